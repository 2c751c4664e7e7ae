/*
 * Retrofit declarations for account endpoints, each returning a Call that wraps TcpResponse. Login
 * and the two verification-code requests send form-encoded fields from the map. The password
 * update and reset send the map as a JSON body.
 */
package app.launch.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.cacps.bean.LoginResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.Map;

public interface AccountApi {

    /**
     * Only login sends a fixed User-Agent header.
     */
    @Headers("User-Agent:android")
    @FormUrlEncoded
    @POST("/user/login")
    Call<TcpResponse<LoginResponse>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/updatePwd/sendVerifyCode")
    Call<TcpResponse<Object>> sendUpdatePwdCode(@FieldMap Map<String, String> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/updatePwd/updatePassword")
    Call<TcpResponse<Object>> updatePassword(@Body Map<String, String> params);

    /**
     * Forgot-password paths sit under /app/pub, unlike the update-password paths.
     */
    @FormUrlEncoded
    @POST("/app/pub/forgetPwd/sendForgetPwdCode")
    Call<TcpResponse<Object>> sendForgetPwdCode(@FieldMap Map<String, String> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/pub/forgetPwd/forgetPassword")
    Call<TcpResponse<Object>> resetPassword(@Body Map<String, String> params);
}
