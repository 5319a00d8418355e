/*
 * Declares the Retrofit contract for the medicine and supplies backend, where each suspend method
 * maps to one HTTP endpoint whose relative path is resolved against the base URL of whatever
 * Retrofit instance creates it. @Query parameters go into the URL, @Field parameters are sent
 * form-encoded only on @FormUrlEncoded methods, and @Body objects and HashMaps are serialized by
 * the converter configured on that Retrofit instance. Most calls return a BaseResponse wrapper
 * around the payload type, while the version lookup returns VerInfoBean instead. A non-2xx status
 * is thrown from the suspend call as an HttpException rather than returned.
 */
package api

import com.lordator.medicine.bean.BaseResponse
import com.lordator.medicine.bean.apply.ApplyBean
import com.lordator.medicine.bean.check.SaveCheckResultBean
import com.lordator.medicine.bean.check.SuppliesLibBean
import com.lordator.medicine.bean.gc.StayGcResultBean
import com.lordator.medicine.bean.login.LoginInfoBean
import com.lordator.medicine.bean.login.ProgramBean
import com.lordator.medicine.bean.message.MsgBean
import com.lordator.medicine.bean.message.MsgIOStockBean
import com.lordator.medicine.bean.message.TypeBean
import com.lordator.medicine.bean.put.SuppliesResultBean
import com.lordator.medicine.bean.scan.ExpressBean
import com.lordator.medicine.bean.scan.MissionCountBean
import com.lordator.medicine.bean.supplies.SuppliesInResultModel
import com.lordator.medicine.bean.supplies.SuppliesInSaveModel
import com.lordator.medicine.bean.supplies.SuppliesOutResultBean
import com.lordator.medicine.bean.supplies.SuppliesOutSaveModel
import com.lordator.medicine.bean.supplies.SuppliesSaveResultModel
import com.lordator.medicine.bean.user.HouseBean
import com.lordator.medicine.bean.version.VerInfoBean
import com.lordator.medicine.bean.version.VersionMsgBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MedicineApi {

    @GET("api/User/GetUserInfo")
    @Headers("HEADER: HEADER_USER")
    suspend fun getUserInfo(
        @Query("userTokenId") token: String?,
        @Query("source") source: Int,
        @Query("projectId") proId:String?,
        @Query("IsGetHos") hos:Int,
        @Query("sysId")  sysId:String?
    ): BaseResponse<LoginInfoBean>?

    @GET("Notice/MsgCheckRightJump")
    suspend fun checkMsgRightJump(
        @Query("id") id: String?,
        @Query("msgType") msgType: Int
    ): BaseResponse<MsgIOStockBean>?

    /**
     * 查询消息类型
     */
    @GET("Config/GetMessageType")
    suspend fun getMessageTypes():BaseResponse<MutableList<TypeBean>>?

    @GET("Notice/GetMessage")
    suspend fun getMessages(
        @Query("userId") userId: String?,
        @Query("projectId") proId:String?,
        @Query("haveRead") haveRead:String?,
        @Query("title") title: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<MutableList<MsgBean>>?

    @GET("Notice/GetNotReadMsgCount")
    suspend fun getNotReadMsgCount(
        @Query("userId") userId: String?
    ): BaseResponse<Int>?

    @POST("Login/SendSMSVerifyCode")
    suspend fun sendSmsVerifyCode(@Body params: HashMap<String, Any?>): BaseResponse<Any>?

    /**  修改登录密码*/
    @POST("Login/ModifyLoginPwd")
    suspend fun modifyLoginPwd(@Body params: HashMap<String, Any?>): BaseResponse<Any>

    /**
     *  登录方法
     */
    @FormUrlEncoded
    @POST("Login/UserLogin")
    suspend fun loginUser(
        @Field("loginName") loginName: String?,
        @Field("password") loginPwd: String?,
        @Field("usepwd") useLocal: String?,
        @Field("clientId") appClientId: String?,
        @Field("clientType") clientType: String?,
    ): BaseResponse<LoginInfoBean>?

    /**
     * 根据用户id，获取用户项目
     */
    @GET("Config/GetAllUserProject")
    suspend fun getAllUserProjects(
        @Query("userId") userId: String?,
        @Query("Category") category: Int
    ): BaseResponse<List<ProgramBean>>?

    /**
     * 获取仓库
     * @param userId  用户id
     */
    @GET("Stock/GetWareHouseList")
    suspend fun getWareHouseList(
        @Query("type") type: Int,
        @Query("category") category: Int,
        @Query("houseType") houseTypes: Int,
        @Query("projectId") projectId: String?,
        @Query("userId") userId: String?
    ): BaseResponse<List<HouseBean>>?

    /**
     * 获取我的任务数量
     */
    @GET("Report/GetMissionCount")
    suspend fun getMissionCount(
        @Query("projectId") programId:String?,
        @Query("userId") userId:String?
    ):BaseResponse<List<MissionCountBean>>?


    @GET("Medicine/ApplyIndex")
    suspend fun getApplyIndex(
        @Query("isTotal") isTotal: Int,
        @Query("projectId") projectId: String?,
        @Query("userId") userId: String?,
        @Query("supply_Type") supply_Type: Int,
        @Query("searchtext") search_text: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("approve_Status") approve_Status: String?,
        @Query("HouseId") houseId: String?
    ): BaseResponse<MutableList<ApplyBean>>

    /**
     * 获取快递公司
     * @return BaseResponse<MutableList<ExpressBean>>
     */
    @GET("Config/GetExpressCompany")
    suspend fun getExpressCompanies():BaseResponse<MutableList<ExpressBean>>?


    /**
     * 保存快递信息
     * @return BaseResponse<String>
     */
    @FormUrlEncoded
    @POST("Logistics/SaveExpress")
    suspend fun saveExpress(
        @Field("expressId") expressId: String?,
        @Field("expressNo") expressNo: String?,
        @Field("logisticId") logisticId: String?,
        @Field("userId") userId: String?,
        @Field("expressPhone") expressPhone: String?
    ): BaseResponse<String>?

    /**
     * 消息点击更新已读
     * @param msgId String
     * @return BaseResponse<String>
     */
    @GET("Notice/UpdateMsgRead")
    suspend fun updateMsgRead(
        @Query("msgId") msgId:String?
    ):BaseResponse<String>?


    /**
     * 获取耗材平台版本
     */
    @Headers("HEADER: HEADER_VERSION_INFO")
    @GET("DemandProcess/api/Project/GetProjectVersion")
    suspend fun getProjectVersion(
        @Query("projectId") sysId: String?,
        @Query("type") clientType: String?,
        @Query("versionNumber") num: String?
    ): VerInfoBean<VersionMsgBean>?

    /**
     * 更新头像
     * @param userId String
     * @param imgContent String
     * @return BaseResponse<Any>
     */
    @FormUrlEncoded
    @Headers("HEADER: HEADER_USER")
    @POST("api/User/EditHeadImg")
    suspend fun editHeadImg(
        @Query("userTokenId") token: String?,
        @Field("userId") userId: String?,
        @Field("headImg") imgContent: String?,
        @Field("operateUserId") userIdSelf: String?
    ): BaseResponse<Any>?

    /**
     * 获取出入库数据
     */
    @GET("Logistics/MaterialsShippedOutInfo")
    suspend fun getMaterialsShippedOutInfo(
        @Query("id") id:String?,
        @Query("applyid") applyid: String?,
        @Query("Category") category:Int,
        @Query("projectid") projectId:String?
    ):BaseResponse<SuppliesOutResultBean>?

    @GET("Logistics/MaterialInStockDetail")
    suspend fun getMaterialInStockDetail(
        @Query("id") id:String?,
        @Query("applyid") applyid: String?,
        @Query("projectId") projectId: String?
    ):BaseResponse<SuppliesInResultModel>?

    /**
     * 耗材出库
     */
    @POST("Logistics/SaveOutStock")
    suspend fun saveOutStock(@Body resultBean: StayGcResultBean?):BaseResponse<SaveCheckResultBean>?

    /**
     * 获取耗材库列表
     */
    @GET("Stock/GetMedicineStockDetail")
    suspend fun getMedicineStockDetail(
        @Query("pageIndex")  pageIndex:Int,
        @Query("pageSize") pageSize:Int,
        @Query("conversionId") conId: String?,
        @Query("medcineId") medId:String?,
        @Query("houseId") houseId:String?,
        @Query("ybstatus") ybStatus: String?,
        @Query("projectid") pro: String?,
        @Query("type") type: Int,
        @Query("IsGroup") isGroup:Int
    ):BaseResponse<MutableList<SuppliesLibBean>>?

    /**
     * 获取入库数据
     */
    @GET("Logistics/QueryMaterialSendRecInfo")
    suspend fun getMaterialSendRecInfo(
        @Query("id") id:String?,
        @Query("applyid") applyid: String?,
        @Query("Category") category:Int,
        @Query("projectid") projectId:String?
    ):BaseResponse<SuppliesResultBean>?

    /**
     * 耗材出库
     */
    @POST("Logistics/SaveMaterialOutStock")
    suspend fun saveMaterialOutStock(@Body resultBean: SuppliesOutSaveModel):BaseResponse<SaveCheckResultBean>?
    /**
     * 耗材入库
     */
    @POST("Logistics/SaveMaterialInStock")
    suspend fun saveMaterialInStock(@Body resultBean: SuppliesInSaveModel):BaseResponse<SuppliesSaveResultModel>?

}
