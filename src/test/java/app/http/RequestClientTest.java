package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static runner.AppHost.waitUntil;


import app.common.SpUtils;
import app.launch.view.LoginView;
import app.launch.view.UserInfoView;
import app.util.DateUtils;

import com.sf.baselib.bean.UserInfoResponse;
import com.sf.cacps.bean.LoginResponse;
import com.sf.cacps.presenter.LoginPresenter;
import com.sf.cacps.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Login and user info through the presenters, AppInitializer.request and the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void loginSavesTokenAndUserInfoIsThatUsers() {
        LoginViewRecorder loginView = new LoginViewRecorder();
        LoginPresenter login = new LoginPresenter();
        login.attach(loginView, "LoginActivity");
        login.loginWithResponse(form("13800000002", "driver5678"));
        waitUntil(() -> loginView.done);

        assertNull(loginView.failure);
        assertTrue(loginView.succeeded);
        assertTrue(!SpUtils.getString("token", "").isEmpty());

        UserInfoViewRecorder infoView = new UserInfoViewRecorder();
        MainPresenter main = new MainPresenter();
        main.attach(infoView, "MainActivity");
        main.loadUserInfo();
        waitUntil(() -> infoView.info != null || infoView.error != null);

        assertNull(infoView.error);
        UserInfoResponse info = infoView.info;
        assertEquals("李娜", info.getName());
        assertEquals("CAN", info.getAirportThrLetterCode());
        assertEquals("ACPS_DRIVER", info.getPosts().get(0).getPostCode());
        List<String> modules = new ArrayList<>();
        for (UserInfoResponse.ModulesBean m : info.getModules()) modules.add(m.getModuleCode());
        assertEquals(List.of("short"), modules);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginViewRecorder loginView = new LoginViewRecorder();
        LoginPresenter login = new LoginPresenter();
        login.attach(loginView, "LoginActivity");
        login.loginWithResponse(form("13800000001", "not-the-password"));
        waitUntil(() -> loginView.done);

        assertTrue(!loginView.succeeded);
        assertEquals("账号或密码错误", loginView.failure);
        assertEquals("", SpUtils.getString("token", ""));
    }

    static Map<String, String> form(String account, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("userName", account);
        form.put("password", DateUtils.encryptPassword(password));
        return form;
    }
    static class LoginViewRecorder implements LoginView {
        volatile boolean done;
        boolean succeeded;
        String failure;

        @Override public void onLoginSuccess(LoginResponse response) {
            assertNotNull(response);
            succeeded = true;
            done = true;
        }

        @Override public void onLoginFailed(String error) {
            failure = error;
            done = true;
        }

        @Override public void showLoading2() { }
        @Override public void hideLoading2() { }
        @Override public void navigateToHome() { }
        @Override public void navigateToRegister() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    static class UserInfoViewRecorder implements UserInfoView {
        volatile UserInfoResponse info;
        volatile String error;

        @Override public void onUserInfoLoaded(UserInfoResponse response) { info = response; }
        @Override public void showError(String e) { error = e; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }
}
