package com.sf.cacps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.sf.cacps.activity.LoginActivity;
import com.sf.cacps.activity.ModifyPasswordActivity;
import com.sf.cacps.activity.ResetPasswordActivity;
import com.sf.cacps.fragment.HomeFragment;
import com.sf.cacps.fragment.MineFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import runner.AppHost;
import standin.ApiServer;
import standin.StandIn;

/**
 * The app's start as its users go through it: splash, login, the main tabs and logout, against the
 * stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void launcherRoutesByStoredToken() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(LauncherActivity.SPLASH_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), started(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        SpUtils.putString("token", "stored");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(LauncherActivity.SPLASH_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), started(launcher).getComponent().getClassName());
    }

    @Test
    public void arouterStartsAnActivityFromItsRoute() throws Exception {
        AppHost.registerRoutes();
        ARouter.getInstance().build("/activity/LoginActivity").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheDownloadPictureOnlyOnceStorageIsGranted() {
        AppHost.phoneEnvironment(RuntimeEnvironment.getApplication());
        MainActivity main = logIn("13800000001", "acps1234");
        View share = main.findViewById(R.id.permission_view);
        Dialog update = ShadowDialog.getLatestDialog();
        share.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        AppHost.answerPermissions(main, asked.requestCode, asked.requestedPermissions, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(update, ShadowDialog.getLatestDialog());

        share.performClick();
        asked = shadowOf(main).getLastRequestedPermission();
        AppHost.answerPermissions(main, asked.requestCode, asked.requestedPermissions, true);
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), main.getString(R.string.share_to_android));
        clickText(picker.getWindow().getDecorView(), "确定");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_qq).performClick();

        Intent chooser = started(main);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mobileqq", send.getComponent().getPackageName());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sf.cacps.fileprovider/external/acps/sharepic/ic_share_android.png", picture.toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals("账号或密码错误", toastText.getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", SpUtils.getString("token", ""));
    }

    @Test
    public void loginOpensMainWithTheUsersModules() {
        MainActivity main = logIn("13800000003", "cargo0003");
        assertEquals("13800000003", SpUtils.getString("account", ""));

        RecyclerView grid = main.findViewById(R.id.rv_tab_home);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals(Arrays.asList("3", "4"), SpUtils.getList("menuRole", String.class));
        assertEquals(main.getString(R.string.delivery_goods), text(grid.getChildAt(0), R.id.tv_desc));
        assertEquals(main.getString(R.string.pick_goods), text(grid.getChildAt(1), R.id.tv_desc));
    }

    @Test
    public void tabsSwitchBetweenFragments() {
        MainActivity main = logIn("13800000001", "acps1234");
        main.findViewById(R.id.mineTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HOME");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("MINE");
        assertTrue(home instanceof HomeFragment && home.isHidden());
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        assertEquals("张伟", text(mine.getView(), R.id.tv_user_name));
        assertEquals("13800000001", text(mine.getView(), R.id.tv_user_phone));
        assertEquals(main.getColor(R.color.orange), ((TextView) main.findViewById(R.id.tvTabMainMine)).getCurrentTextColor());
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        MainActivity main = logIn("13800000002", "driver5678");
        main.findViewById(R.id.mineTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("MINE").getView().findViewById(R.id.logout_view).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(SpUtils.getString("token", "").isEmpty());
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", SpUtils.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void passwordChangeNeedsTheSmsCode() {
        logIn("13800000004", "shift0004");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        modify.findViewById(R.id.tv_send_sms_code).performClick();
        waitUntil(() -> modify.smsCodeSent);
        assertFalse(modify.tvSendSmsCode.isEnabled());
        String code = ApiServer.smsCodes.get("13800000004");

        type(modify, R.id.et_msg_code, "000000".equals(code) ? "000001" : "000000");
        type(modify, R.id.et_password, "newpass1");
        type(modify, R.id.et_password_repeat, "newpass1");
        modify.findViewById(R.id.bt_confirm).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_msg_code, code);
        modify.findViewById(R.id.bt_confirm).performClick();
        waitUntil(modify::isFinishing);
        logIn("13800000004", "newpass1");
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = started(login);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();

        type(reset, R.id.et_phone, "13800000005");
        reset.findViewById(R.id.tv_send_sms_code).performClick();
        waitUntil(() -> ApiServer.smsCodes.containsKey("13800000005"));
        waitUntil(() -> ShadowToast.getLatestToast() != null && "验证码已发送".equals(text(ShadowToast.getLatestToast().getView(), com.sf.baselib.R.id.tv_msg)));
        assertFalse(reset.btConfirm.isEnabled());
        type(reset, R.id.et_msg_code, ApiServer.smsCodes.get("13800000005"));
        type(reset, R.id.et_password, "dawn0005");
        type(reset, R.id.et_password_repeat, "dawn0005");
        reset.findViewById(R.id.bt_confirm).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", text(ShadowToast.getLatestToast().getView(), com.sf.baselib.R.id.tv_msg));
        logIn("13800000005", "dawn0005");
    }

    /**
     * Logs in on the login page and opens the main page it starts, once the user info is in.
     */
    public static MainActivity logIn(String account, String password) {
        // A call an earlier test left in flight ends first: its reply must not fill this login's profile.
        waitUntil(() -> !AppHost.networkBusy());
        shadowOf(Looper.getMainLooper()).idle();
        SpUtils.putString("userName", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = started(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> !SpUtils.getString("userName", "").isEmpty());
        return main;
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
