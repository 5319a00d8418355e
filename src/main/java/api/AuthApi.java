package api;

import io.reactivex.Observable;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.login.LoginInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Login and user-account requests. loginByPhone is the same Login/UserLogin form as
 * MedicineApi.loginUser, on the main host. The others go to the user service (HEADER_USER) and,
 * like api/User/GetUserInfo and api/User/EditHeadImg, pass userTokenId in the query.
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
     * 修改密码
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/EditPassword")
    Observable<BaseResponse<String>> modifyPassword(@Query("userTokenId") String userTokenId
            , @Field("userId") String userId
            , @Field("oldPassword") String oldPassword
            , @Field("newPassword") String newPassword
            , @Field("operateUserId") String operateUserId);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/SendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Query("userTokenId") String userTokenId
            , @Field("phone") String phone
            , @Field("sysId") String sysId);

    /**
     * 忘记密码：手机号 + 验证码设置新密码
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/ResetPassword")
    Observable<BaseResponse<String>> submitVerify(@Field("phone") String phone
            , @Field("verifyCode") String verifyCode
            , @Field("newPassword") String newPassword
            , @Query("userTokenId") String userTokenId);
}
