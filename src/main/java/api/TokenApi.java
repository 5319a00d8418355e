/*
 * Requests a device token by form-posting grant type, client id and secret to token/grant with a
 * fixed HEADER value. It returns either an Observable or a Call.
 */
package api;

import io.reactivex.Observable;

import com.lordator.medicine.bean.user.DeviceTokenBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TokenApi
{
    @FormUrlEncoded
    @Headers("HEADER: HEADER_TOKEN")
    @POST("token/grant")
    Observable<DeviceTokenBean> requestToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_Secret") String secret);

    /**
     * A Call can be run synchronously with execute().
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_TOKEN")
    @POST("token/grant")
    Call<DeviceTokenBean> requestTokenCall(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_Secret") String secret);

}
