package api;

import io.reactivex.Observable;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.login.LoginInfoBean;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Login and user-account requests. Paths that MedicineApi also declares keep its host and keys:
 * Login/* on the main host, api/User/* on the user service (HEADER_USER) with userTokenId in the
 * query, as api/User/EditHeadImg.
 */
public interface AuthApi {

    /**
     * 登录：usepwd "1" 为账号密码，"0" 为手机验证码（验证码放在 password）
     */
    @FormUrlEncoded
    @POST("Login/UserLogin")
    Observable<BaseResponse<LoginInfoBean>> loginByPhone(@Field("loginName") String loginName
            , @Field("password") String password
            , @Field("usepwd") String usePwd
            , @Field("clientId") String clientId
            , @Field("clientType") String clientType);

    /**
     * 获取用户信息
     */
    @GET("api/User/GetUserInfo")
    @Headers("HEADER: HEADER_USER")
    Observable<BaseResponse<LoginInfoBean>> fetchLoginInfo(@Query("userTokenId") String userTokenId
            , @Query("source") int source
            , @Query("projectId") String projectId
            , @Query("IsGetHos") int isGetHos
            , @Query("sysId") String sysId);

    /**
     * 修改姓名
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/EditRelName")
    Observable<BaseResponse<String>> modifyName(@Query("userTokenId") String userTokenId
            , @Field("userId") String userId
            , @Field("relName") String relName
            , @Field("operateUserId") String operateUserId);

    /**
     * 修改手机号，需短信验证码
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/EditPhone")
    Observable<BaseResponse<String>> modifyPhone(@Query("userTokenId") String userTokenId
            , @Field("userId") String userId
            , @Field("phone") String phone
            , @Field("verifyCode") String verifyCode
            , @Field("operateUserId") String operateUserId);

    /**
     * 修改登录密码：body 同 MedicineApi.modifyLoginPwd（UserId, OldPassword, NewPassword, OperatorId，密码为 md5）
     */
    @POST("Login/ModifyLoginPwd")
    Observable<BaseResponse<String>> modifyPassword(@Body HashMap<String, Object> params);

    /**
     * 发送短信验证码：body 同 MedicineApi.sendSmsVerifyCode（phone, verifyCodeType, clientId, clientType）
     */
    @POST("Login/SendSMSVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Body HashMap<String, Object> params);

    /**
     * 忘记密码：手机号 + 短信验证码设置新密码（md5）
     */
    @FormUrlEncoded
    @POST("Login/ResetLoginPwd")
    Observable<BaseResponse<String>> submitVerify(@Field("phone") String phone
            , @Field("verifyCode") String verifyCode
            , @Field("NewPassword") String newPassword);
}
