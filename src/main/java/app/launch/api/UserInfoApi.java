/*
 * Retrofit declaration of a POST with no body that returns user info as a TcpResponse of
 * UserInfoResponse.
 */
package app.launch.api;

import com.sf.baselib.bean.UserInfoResponse;
import com.sf.baselib.http.response.TcpResponse;

import retrofit2.Call;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserInfoApi {

    @Headers({"Content-Type:application/json"})
    @POST("/app/auth/findUserInfos")
    Call<TcpResponse<UserInfoResponse>> findUserInfos();

}
