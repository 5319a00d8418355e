/*
 * Declares the Retrofit endpoints the app uses for medicine and specimen logistics: stock and
 * warehouse queries, inventory checks, applications and their audit, in-stock and out-stock slips,
 * recycling, specimens, messages, home reports and version checks. Retrofit builds the
 * implementation at runtime. It resolves each relative path against the client's base URL and
 * turns the annotated parameters into query strings, form fields or a JSON body. Every method
 * except getProjectVersion wraps its payload in BaseResponse and returns an RxJava Observable, so
 * nothing is sent until a subscriber attaches. Several endpoints are declared more than once, with
 * different parameter sets or bean types, so callers can pick the request and reply shape they
 * need.
 */
package api;

import io.reactivex.Observable;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.apply.ApplyBean;
import com.lordator.medicine.bean.apply.ApplyCheckResultBean;
import com.lordator.medicine.bean.apply.ApplyDetailBean;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.bean.apply.NewApplyDetailBean;
import com.lordator.medicine.bean.check.AddCheckBean;
import com.lordator.medicine.bean.check.CheckBean;
import com.lordator.medicine.bean.check.CheckResultBean;
import com.lordator.medicine.bean.check.MedicineBean;
import com.lordator.medicine.bean.check.MedicineDetailBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.bean.depSum.SampleStockIOBean;
import com.lordator.medicine.bean.depSum.VisitInfoBean;
import com.lordator.medicine.bean.dispensing.InventoryBean;
import com.lordator.medicine.bean.dispensing.dispensingBean;
import com.lordator.medicine.bean.gc.HasGcBean;
import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.bean.gc.StayGcEditBean;
import com.lordator.medicine.bean.gc.StayGcNewResultBean;
import com.lordator.medicine.bean.gc.StayGcResultBean;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.message.MsgBean;
import com.lordator.medicine.bean.message.MsgIOStockBean;
import com.lordator.medicine.bean.message.TypeBean;
import com.lordator.medicine.bean.out.TotalDetailBean;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.bean.program.RecentBean;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.bean.put.SaveResultBean;
import com.lordator.medicine.bean.put.SerialNewBean;
import com.lordator.medicine.bean.put.StayDetailBean;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.bean.scan.MissionCountBean;
import com.lordator.medicine.bean.user.HouseBean;
import com.lordator.medicine.bean.version.VerInfoBean;
import com.lordator.medicine.bean.version.VersionMsgBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MedicineRxApi {

    /**
     * 获取当前项目药品库库存详情接口
     * MedicineId为药品id,ProjectId为项目id,LogId为日志id（需要知道还是否需要）,页码,页容量
     */
    @GET("Stock/GetRandomMedicineStockBagDetail")
    Observable<BaseResponse<List<InventoryBean>>> getRandomMedicineStockBagDetail(@Query("HouseId") String houseId, @Query("ProjectId") String projectId
            , @Query("medcineId") String medcineId, @Query("conversionId") String conversionId,
                                                               @Query("logId") String logId, @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * Lists stock rows for one project and house, paged by pageIndex and pageSize. For example,
     * listMedicineStock("p1", 1, "h1", 1, 20) requests
     * Stock/GetMedicineStockList?projectId=p1&category=1&houseId=h1&pageIndex=1&pageSize=20, with
     * keys appended in declaration order and in the exact case written.
     */
    @GET("Stock/GetMedicineStockList")
    Observable<BaseResponse<List<MedicineBean>>> listMedicineStock(@Query("projectId") String projectId, @Query("category") int category
            , @Query("houseId") String houseId,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize
    );

    /**
     * All three ints always go out, while a null projectId or userId is omitted. So
     * listWareHouses(1, 2, 0, null, "u1") produces the query
     * type=1&category=2&houseType=0&userId=u1.
     */
    @GET("Stock/GetWareHouseList")
    Observable<BaseResponse<List<HouseBean>>> listWareHouses(@Query("type") int type
            , @Query("category") int category
            , @Query("houseType") int houseType
            , @Query("projectId") String projectId
            , @Query("userId") String userId);

    /**
     * Here status and category are Strings rather than ints, so either can be left out of the
     * query by passing null. The int category parameters on other methods are always sent.
     */
    @GET("Medicine/InventoryIndex")
    Observable<BaseResponse<List<CheckBean>>> listInventory(@Query("HouseId") String houseId, @Query("status") String status
            , @Query("category") String category,
                                                      @Query("projectId") String projectId,
                                                      @Query("userId") String userId
    );

    /**
     * The CheckResultBean is serialised by the configured converter as the request body, and the
     * explicit Content-type header labels it as UTF-8 JSON. The reply is read as a
     * SaveCheckResultBean, the same result type used by both out-stock saves below.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Medicine/EditInventory")
    Observable<BaseResponse<SaveCheckResultBean>> editInventory(@Body CheckResultBean Bean);

    /**
     * Posts a StayGcResultBean as JSON to Logistics/SaveOutStock. The endpoint is shared with
     * saveOutStock, which differs in body type and in having no Content-type header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Logistics/SaveOutStock")
    Observable<BaseResponse<SaveCheckResultBean>> saveOutStockResult(@Body StayGcResultBean bodyBean);

   /**
    * Same endpoint as saveOutStockResult, but with a StayGcNewResultBean body and no explicit
    * Content-type header. The body's media type is therefore whatever the configured converter
    * assigns when it serialises the bean.
    */
   @POST("Logistics/SaveOutStock")
    Observable<BaseResponse<SaveCheckResultBean>> saveOutStock(@Body StayGcNewResultBean bodyBean);


    /**
     * Fetches editable recycling data for one house within a project, parsed as a single
     * StayGcEditBean rather than a list.
     */
    @GET("Medicine/RecyclingEdit")
    Observable<BaseResponse<StayGcEditBean>> getRecyclingEdit(@Query("houseId") String houseId
            , @Query("projectId") String projectId
    );

    /**
     * Reads Medicine/MaterialEdit into an ApplyDetailBean. getNewMaterialEdit hits the same path
     * with the same keys but parses the reply as NewApplyDetailBean, so the same JSON is mapped
     * onto whichever bean the caller chooses. The lowercase houseid key is sent verbatim.
     */
    @GET("Medicine/MaterialEdit")
    Observable<BaseResponse<ApplyDetailBean>> getApplyEditMaterial(@Query("projectId") String projectId
            , @Query("houseid") String houseid, @Query("userId") String userId
            , @Query("id") String id);

    /**
     * Loads one application for editing by id from the EditV1 path. Unlike getApplyEditMaterial,
     * the house key here is spelled HouseId and comes last.
     */
    @GET("Medicine/EditV1")
    Observable<BaseResponse<ApplyDetailBean>> getApplyEdit(@Query("projectId") String projectId
            , @Query("userId") String userId
            , @Query("id") String id, @Query("HouseId") String HouseId);

    /**
     * Loads an inventory check for editing. category is an int and is always sent, whereas id and
     * from are Strings that drop out of the query when null.
     */
    @GET("Medicine/EditInventoryV1")
    Observable<BaseResponse<AddCheckBean>> getInventoryEdit(@Query("category") int category
            , @Query("projectId") String projectId
            , @Query("userId") String userId, @Query("HouseId") String HouseId
            , @Query("id") String id, @Query("from") String from);

    /**
     * Posts an ApplyDetailBean as JSON to Medicine/SaveApply, and the reply is parsed into the
     * same bean type as the request.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Medicine/SaveApply")
    Observable<BaseResponse<ApplyDetailBean>> saveApplyDetail(@Body ApplyDetailBean bodyBean);

    /**
     * Same SaveApply endpoint as saveApplyDetail, using NewApplyDetailBean for both the request
     * body and the parsed reply.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Medicine/SaveApply")
    Observable<BaseResponse<NewApplyDetailBean>> saveApply(@Body NewApplyDetailBean bodyBean);

    /**
     * 提交申领信息
     */
    @FormUrlEncoded
    @POST("Medicine/AppalySubmit")
    Observable<BaseResponse<String>> submitApply(@Field("Id") String id,
                                           @Field("ComplexApply") int ComplexApply,
                                           @Field("SupplyType") int SupplyType,
                                           @Field("ProjectId") String ProjectId,
                                           @Field("UserId") String UserId,
                                           @Field("UserName") String UserName);

    /**
     * Form-posts a receipt confirmation. ComplexApply and HouseType travel as Strings here, so
     * passing null removes the field entirely instead of sending a number. SupplyType is an int
     * and is always included.
     */
    @FormUrlEncoded
    @POST("Medicine/ConfirmReceipt")
    Observable<BaseResponse<String>> confirmReceipt(
            @Field("ComplexApply") String ComplexApply,
            @Field("Id") String id,
            @Field("HouseType") String HouseType,
            @Field("ProjectId") String ProjectId,
            @Field("SupplyType") int SupplyType,
            @Field("UserId") String UserId);

    /**
     * Form-posts a withdrawal of the application identified by Id within a project. The server's
     * answer is read as a plain String inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("Medicine/AppalyWithdraw")
    Observable<BaseResponse<String>> withdrawApply(
            @Field("Id") String id,
            @Field("ProjectId") String ProjectId,
            @Field("SupplyType") int SupplyType,
            @Field("UserId") String UserId);

    /**
     * 删除申领信息
     */
    @FormUrlEncoded
    @POST("Medicine/DeleteApplyInfo")
    Observable<BaseResponse<String>> deleteApply(@Field("Id") String id,
                                           @Field("ProjectId") String ProjectId,
                                           @Field("UserName") String UserName,
                                           @Field("UserId") String UserId);

    /**
     * 获取申领审核信息
     * 申领类型,项目id,用户id,申领状态,申领列表请求携带houseId
     */
    @GET("Medicine/ApplyIndex")
    Observable<BaseResponse<List<ApplyBean>>> listApplies(@Query("isTotal") int isTotal, @Query("projectId") String projectId
            , @Query("userId") String userId, @Query("supply_Type") int supply_Type,
                                                    @Query("searchtext") String searchtext,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("approve_Status") String approve_Status,
                                                    @Query("HouseId") String houseId
    );

    /**
     * 申领审核审核提交
     *
     * @param id          申领单id
     * @param projectId   项目id
     * @param userId      用户id
     * @param userName    用户姓名
     * @param auditStatus 审核结果
     */
    @FormUrlEncoded
    @POST("Medicine/AuditApplyInfo")
    Observable<BaseResponse<String>> auditApply(@Field("Id") String id,
                                          @Field("ProjectId") String projectId,
                                          @Field("UserId") String userId,
                                          @Field("UserName") String userName,
                                          @Field("AuditStatus") int auditStatus,
                                          @Field("Remark") String Remark
    );

    /**
     * Paged stock detail for one medicine. tabType, type and IsGroup are ints and always sent,
     * while String filters such as ybstatus are omitted when null. The keys mix cases (houseId,
     * projectid, IsGroup) and are sent exactly as written.
     */
    @GET("Stock/GetMedicineStockDetail")
    Observable<BaseResponse<List<MedicineDetailBean>>> getMedicineStockDetail(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("tabType") int tabType, @Query("conversionId") String conversionId
            , @Query("medcineId") String medcineId, @Query("houseId") String houseId
            , @Query("ybstatus") String ybstatus
            , @Query("projectid") String projectid
            , @Query("type") int type
            , @Query("IsGroup") int IsGroup);

    /**
     * Same endpoint as getMedicineStockDetail but without tabType, so no tabType key appears in
     * the URL at all. Use this overload when that filter must be absent rather than sent as zero.
     */
    @GET("Stock/GetMedicineStockDetail")
    Observable<BaseResponse<List<MedicineDetailBean>>> getMedicineStockDetailByConversion(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize, @Query("conversionId") String conversionId
            , @Query("medcineId") String medcineId, @Query("houseId") String houseId
            , @Query("ybstatus") String ybstatus
            , @Query("projectid") String projectid
            , @Query("type") int type
            , @Query("IsGroup") int IsGroup);

    /**
     * Looks up send and receive records by logistics id and application id. The reply is a single
     * TotalDetailBean, not a list.
     */
    @GET("Logistics/QueryMedicSendRecList")
    Observable<BaseResponse<TotalDetailBean>> queryMedicSendRecList(@Query("id") String id
            , @Query("applyid") String applyid
            , @Query("Category") int category
            , @Query("projectId") String projectId);

    /**
     * Uses the same four keys as queryMedicSendRecList on the QueryMedicOutInfo path. It returns a
     * TotalOutV2Bean, the same type as queryMedicSendRecListV2.
     */
    @GET("Logistics/QueryMedicOutInfo")
    Observable<BaseResponse<TotalOutV2Bean>> queryMedicOutInfo(@Query("id") String id
            , @Query("applyid") String applyid
            , @Query("Category") int Category
            , @Query("projectId") String projectId);

    /**
     * V2 path of the send and receive query. Its parameters match queryMedicSendRecList exactly,
     * but the reply is parsed as TotalOutV2Bean instead of TotalDetailBean.
     */
    @GET("Logistics/QueryMedicSendRecListV2")
    Observable<BaseResponse<TotalOutV2Bean>> queryMedicSendRecListV2(@Query("id") String id
            , @Query("applyid") String applyid
            , @Query("Category") int category
            , @Query("projectId") String projectId);

    //事件消息
    @GET("Notice/GetMessage")
    Observable<BaseResponse<List<MsgBean>>> getMessages(@Query("userId") String id
            , @Query("projectId") String projectId
            , @Query("haveRead") String haveRead
            , @Query("title") String title
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 消息未读数量
     */
    @GET("Notice/GetNotReadMsgCount")
    Observable<BaseResponse<String>> getUnreadMsgCount(@Query("userId") String id);

    /**
     * 更新消息读取状态
     */
    @GET("Notice/UpdateMsgRead")
    Observable<BaseResponse<String>> markMsgRead(@Query("msgId") String msgId);

    //消息跳转合法性检测
    @GET("Notice/MsgCheckRightJump")
    Observable<BaseResponse<MsgIOStockBean>> checkMsgJump(@Query("id") String id
            , @Query("msgType") int msgType);

    //筛选项目
    @GET("Config/GetAllUserProject")
    Observable<BaseResponse<List<ProgramBean>>> getAllUserProject(@Query("userId") String userId
            , @Query("Category") int Category);

    //首页
    @GET("Report/HomeReport")
    Observable<BaseResponse<ProgramDetailBean>> getHomeReport(@Query("projectId") String id
            , @Query("roleName") String roleName
            , @Query("userId") String userId
            , @Query("houseId") String houseId);

    /**
     * Home report from the SCHomeReport path. It takes the same ids as getHomeReport plus an int
     * Type that is always sent, and returns the same ProgramDetailBean.
     */
    @GET("Report/SCHomeReport")
    Observable<BaseResponse<ProgramDetailBean>> getScHomeReport(
            @Query("userId") String userId
            , @Query("projectId") String projectId
            , @Query("roleName") String roleName
            , @Query("houseId") String houseId
            , @Query("Type") int type);

    /**
     * Returns per-mission counts for a project and user. The project key is lowercase projectid
     * here, unlike most other calls.
     */
    @GET("Report/GetMissionCount")
    Observable<BaseResponse<List<MissionCountBean>>> getMissionCount(@Query("projectid") String projectid
            , @Query("userId") String userId);

    /**
     * Returns the recent delivery list for a project, scoped by role name and user id.
     */
    @GET("Report/RecentDelivery")
    Observable<BaseResponse<List<RecentBean>>> getRecentDelivery(
            @Query("projectId") String projectId
            , @Query("roleName") String roleName
            , @Query("userId") String userId);

    /**
     * The path starts with DemandProcess/api/ but is still resolved relative to the client's base
     * URL. A fixed header named HEADER with value HEADER_VERSION_INFO is added. The reply is
     * parsed directly into VerInfoBean rather than BaseResponse, so it is not unwrapped like the
     * other calls here.
     */
    @GET("DemandProcess/api/Project/GetProjectVersion")
    @Headers({"HEADER: HEADER_VERSION_INFO"})
    Observable<VerInfoBean<VersionMsgBean>> getProjectVersion(
            @Query("projectId") String projectId
            , @Query("type") String type
            , @Query("versionNumber") String versionNumber);

    /**
     * Parameterless GET that returns the express company list as ExpressBean entries.
     */
    @GET("Config/GetExpressCompany")
    Observable<BaseResponse<List<ExpressBean>>> getExpressCompanies();

    /**
     * Form-posts express details for a logistics record, including a contact phone.
     * saveExpressSimple hits the same endpoint without the expressPhone field.
     */
    @FormUrlEncoded
    @POST("Logistics/SaveExpress")
    Observable<BaseResponse<String>> saveExpress(@Field("expressId") String expressId
            , @Field("expressNo") String expressNo
            , @Field("logisticId") String logisticId
            , @Field("userId") String userId
            , @Field("expressPhone") String expressPhone);

    /**
     * Same as saveExpress without expressPhone. Calling saveExpress with a null phone also drops
     * that field, so in that case the two requests are identical.
     */
    @FormUrlEncoded
    @POST("Logistics/SaveExpress")
    Observable<BaseResponse<String>> saveExpressSimple(@Field("expressId") String expressId
            , @Field("expressNo") String expressNo
            , @Field("logisticId") String logisticId
            , @Field("userId") String userId);

    /**
     * 经销商入库费随机码
     */
    //入库单>待入库
    @GET("Logistics/InStockList")
    Observable<BaseResponse<List<PutLibBean>>> listInStock(@Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("Category") int Category,
                                                     @Query("OutHouseId") String OutHouseId,
                                                     @Query("StockStatus") String StockStatus,
                                                     @Query("ProjectId") String ProjectId,
                                                     @Query("UserId") String UserId);

    //入库单>待入库>详情
    @GET("Logistics/QueryRandomInStockDetail")
    Observable<BaseResponse<SerialNewBean>> queryRandomInStockDetail(@Query("id") String id
            , @Query("applyid") String applyid
            , @Query("projectId") String projectId);

    //入库单>待入库>入库操作
    @FormUrlEncoded
    @POST("Logistics/SaveRandomInStock")
    Observable<BaseResponse<SaveResultBean>> saveRandomInStock(@Field("AllotId") String AllotId
            , @Field("DetailStr") String DetailStr
            , @Field("IsAbnormal") int IsAbnormal
            , @Field("InHouseId") String InHouseId
            , @Field("LogisticsId") String LogisticsId
            , @Field("OutHouseId") String OutHouseId
            , @Field("SignPicture") String SignPicture
            , @Field("ProjectId") String ProjectId
            , @Field("UserId") String UserId
            , @Field("UserName") String UserName
            , @Field("Category") int Category
            , @Field("GenerateType") int GenerateType
            , @Field("InDate") String inDate
    );


    //回收信息
    @GET("Medicine/RecyclingIndex")
    Observable<BaseResponse<List<StayGcBean>>> listRecycling(@Query("HouseId") String houseId
            , @Query("ProjectId") String projectId);

    //待供货
    /**
     *
     * {
     *	"AllotId":"",
     *	"DetailStr":"",
     *	"InHouseId":"",
     *	"LogisticsId":"",
     *	"OutHouseId":"",
     * 	"SignPicture":"",
     * 	"ProjectId":"",
     * 	"UserId":"",
     * 	"UserName":"",
     * 	"InDate":""
     *
     * }
     */

    @FormUrlEncoded
    @POST("Logistics/SaveInStock")
    Observable<BaseResponse<SaveResultBean>> saveInStock(@Field("AllotId") String AllotId
            , @Field("DetailStr") String DetailStr
            , @Field("InHouseId") String InHouseId
            , @Field("LogisticsId") String LogisticsId
            , @Field("OutHouseId") String OutHouseId
            , @Field("SignPicture") String SignPicture
            , @Field("ProjectId") String ProjectId
            , @Field("UserId") String UserId
            , @Field("UserName") String UserName
            , @Field("InDate") String InDate
    );


    /**
     * Form-posts a purchase into a house. The keys are spelled Conactor and DetailsStr, unlike the
     * DetailStr key used by the stock saves, and Retrofit sends them exactly as written.
     */
    @FormUrlEncoded
    @POST("Logistics/SavePurchase")
    Observable<BaseResponse<SaveResultBean>> savePurchase(@Field("Conactor") String Conactor
            , @Field("InDate") String InDate
            , @Field("DetailsStr") String DetailsStr
            , @Field("InHouseId") String InHouseId
            , @Field("ProjectId") String ProjectId
            , @Field("UserId") String UserId
    );

    //自采>自采
    @GET("Logistics/Purchase")
    Observable<BaseResponse<List<TotalDrugBean>>> listPurchase(@Query("Type") int Type
            , @Query("ProjectId") String ProjectId
    );

    //总仓出库
    @GET("Logistics/OutStockList")
    Observable<BaseResponse<List<PutLibBean>>> listOutStock(@Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("Category") int Category,
                                                      @Query("InHouseId") String InHouseId,
                                                      @Query("StockStatus") String StockStatus,
                                                      @Query("ProjectId") String ProjectId,
                                                      @Query("UserId") String UserId);

    // 配货single
    @GET("Medicine/DrugDistributionIndex")
    Observable<BaseResponse<dispensingBean>> getDrugDistributionIndex(
            @Query("HouseId") String houseId
            , @Query("ProjectId") String projectId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 经销商已入库
     */
    @GET("Logistics/QueryInStockDetail")
    Observable<BaseResponse<StayDetailBean>> queryInStockDetail(@Query("id") String id
            , @Query("applyid") String applyid
            , @Query("projectId") String projectId);

    /**
     * 查询样本库存
     */
    @GET("Specimen/QuerySpecimenStock")
    Observable<BaseResponse<List<SampleInfoBean>>> querySpecimenStock(@Query("HouseId") String houseId
            , @Query("ProjectId") String projectId
            , @Query("searchContent") String searchContent
            , @Query("searchFor") String searchFor
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 获取入库信息
     */
    //搜索入库信息
    @GET("Specimen/GetSpecimenInfo")
    Observable<BaseResponse<List<SampleStockIOBean>>> listSpecimenInfo(@Query("ProjectId") String projectId
            , @Query("SearchContent") String searchContent
            , @Query("userId") String userId
            , @Query("houseId") String houseId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
    );

    /**
     * 待样本入库
     */
    @GET("Specimen/QueryUnInSpecimen_ZK")
    Observable<BaseResponse<List<SampleInfoBean>>> queryUninSpecimen(@Query("Id") String id);

    // 待样本入库中 列表记录 根据Id 查询样本入库明细信息
    @GET("Specimen/QueryInStockDetail")
    Observable<BaseResponse<SampleInfoBean>> querySpecimenInStockDetail(@Query("ID") String id
            , @Query("ProjectId") String projectId
            , @Query("houseId") String houseId
            , @Query("specimenCode") String specimenCode);

    // 待样本入库中 列表记录 根据Id 查询样本--点击待入库 进入明细--点击样本管理中的样本卡
    @GET("Specimen/GetSpecimenInfoByCode")
    Observable<BaseResponse<SampleInfoBean>> getSpecimenInfoByCode(@Query("ProjectId") String ProjectId
            , @Query("houseId") String houseId
            , @Query("specimenCode") String specimenCode);

    //待供货---点击待入库--进入明细
    @GET("Specimen/QueryOutStockDetail")
    Observable<BaseResponse<SampleInfoBean>> queryOutStockDetail(@Query("ProjectId") String ProjectId
            , @Query("houseId") String houseId
            , @Query("specimenCode") String specimenCode);

    //确认入库
    @FormUrlEncoded
    @POST("Specimen/SaveSpecimenInfo")
    Observable<BaseResponse<String>> saveSpecimenInfo(@Field("DetailStr") String DetailStr
            , @Field("MedicineId") String MedicineId
            , @Field("PatientId") String PatientId
            , @Field("PatientNum") String PatientNum
            , @Field("ProjectId") String ProjectId
            , @Field("Remark") String Remark
            , @Field("SortingDate") String SortingDate
            , @Field("SortingUser") String SortingUser
            , @Field("SpecimenCode") String SpecimenCode
            , @Field("TakeDate") String TakeDate
            , @Field("TakeUser") String TakeUser
            , @Field("UserId") String UserId
            , @Field("UserName") String UserName
            , @Field("VisitId") String VisitId
            , @Field("VisitName") String VisitName
            , @Field("InHouseId") String InHouseId
    );

    //查询项目的访视信息
    @GET("Specimen/GetVisitInfo")
    Observable<BaseResponse<List<VisitInfoBean>>> getVisitInfo(@Query("projectid") String projectid);

    //通过访视名称或者患者编号查询样本信息
    @GET("Specimen/GetSpecimenInfoByNumber")
    Observable<BaseResponse<SampleInfoBean>> getSpecimenInfoByNumber(@Query("type") int type
            , @Query("houseId") String houseId
            , @Query("patientNumber") String patientNumber
            , @Query("projectId") String projectId
            , @Query("visitName") String visitName
    );


    /***样本入库单列表********/
    @GET("Specimen/InStockList")
    Observable<BaseResponse<List<SampleStockIOBean>>> listSpecimenInStock(@Query("ProjectId") String ProjectId
            , @Query("SearchContent") String SearchContent
            , @Query("userId") String userId
            , @Query("InHouseId") String InHouseId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
    );

    //样本入库单：确认待入库
    @FormUrlEncoded
    @POST("Specimen/SaveInStock")
    Observable<BaseResponse<String>> saveSpecimenInStock(@Field("DetailStr") String DetailStr
            , @Field("Id") String Id
            , @Field("InDate") String InDate
            , @Field("InHouseId") String InHouseId
            , @Field("ProjectId") String ProjectId
            , @Field("SignPicture") String SignPicture
            , @Field("UserId") String UserId
            , @Field("UserName") String UserName
    );

    /***样本出库单列表********/
    @GET("Specimen/OutStockList")
    Observable<BaseResponse<List<SampleStockIOBean>>> listSpecimenOutStock(@Query("ProjectId") String ProjectId
            , @Query("SearchContent") String SearchContent
            , @Query("userId") String userId
            , @Query("OutHouseId") String OutHouseId
            , @Query("StockStatus") String StockStatus
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
    );

    //样本出库单：确认待出库 一整单连同包裹id 一起确认出库
    @FormUrlEncoded
    @POST("Specimen/SaveOutStock")
    Observable<BaseResponse<String>> saveSpecimenOutStock(@Field("DetailStr") String DetailStr
            , @Field("Id") String Id
            , @Field("InDate") String InDate
            , @Field("OutHouseId") String OutHouseId
            , @Field("ProjectId") String ProjectId
            , @Field("SignPicture") String SignPicture
            , @Field("UserId") String UserId
            , @Field("UserName") String UserName
    );

    //样本出库单：待出库 查询出库包裹信息
    @GET("Specimen/QueryOutExpress")
    Observable<BaseResponse<SampleStockIOBean>> queryOutExpress(@Query("Id") String Id);

    // 医院出库 标签管理
    @GET("Medicine/MaterialComplexEdit")
    Observable<BaseResponse<ApplyLabelBean>> getComplexEdit(@Query("PatientName") String PatientName
            , @Query("endNo") String endNo
            , @Query("id") String id
            , @Query("patientnumber") String patientnumber
            , @Query("projectId") String projectId
            , @Query("startNo") String startNo
            , @Query("userId") String userId
            , @Query("visitid") String visitid
            , @Query("houseid") String houseid
            , @Query("groupid") String groupid
            , @Query("hosid") String hosid
            , @Query("recent") int recent
    );

    //查询出品药品标签状态 判断随机码发药标签状态
    @GET("Medicine/MaterialComplexEdit")
    Observable<BaseResponse<ApplyLabelBean>> getComplexEditWithTab(@Query("PatientName") String PatientName
            , @Query("endNo") String endNo
            , @Query("id") String id
            , @Query("patientnumber") String patientnumber
            , @Query("projectId") String projectId
            , @Query("startNo") String startNo
            , @Query("userId") String userId
            , @Query("visitid") String visitid
            , @Query("houseid") String houseid
            , @Query("groupid") String groupid
            , @Query("hosid") String hosid
            , @Query("recent") int recent
            , @Query("tabType") String tabType
            , @Query("IsLiverwear") int isLiverwear
    );

    // 医院管理单 药品标签管理
    @GET("Medicine/MaterialUpdate")
    Observable<BaseResponse<NewApplyDetailBean>> getMaterialUpdate(@Query("projectId") String projectId
            , @Query("HouseId") String houseid
            , @Query("userId") String userId
            , @Query("id") String id

    );

    /**
     * Calls MaterialEdit again with the same query keys as getApplyEditMaterial, but maps the
     * reply onto NewApplyDetailBean, the type that saveApply and getMaterialUpdate also use.
     */
    @GET("Medicine/MaterialEdit")
    Observable<BaseResponse<NewApplyDetailBean>> getNewMaterialEdit(@Query("projectId") String projectId
            , @Query("houseid") String houseid
            , @Query("userId") String userId
            , @Query("id") String id);

    // 医院管理单
    @GET("Medicine/RecycledIndex")
    Observable<BaseResponse<HasGcBean>> listRecycled(@Query("houseId") String houseId
            , @Query("logisticsStatus") String logisticsStatus
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("projectId") String projectId
    );

    // 保存医院管理单
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Medicine/SaveComplexApply")
    Observable<BaseResponse<SaveCheckResultBean>> saveComplexApply(@Body ApplyCheckResultBean bodyBean);

    //消息展示数据
    @GET("Config/GetMessageType")
    Observable<BaseResponse<List<TypeBean>>> getMessageTypes();


    /**
     * 更新医院随机住院号
     *
     * @param projectId :项目id
     * @param projectName :项目名称
     */
    @FormUrlEncoded
    @POST("Specimen/UpdaetPatientInfo")
    Observable< BaseResponse<String> > updatePatientInfo(@Field("ProjectName") String projectName, @Field("Projectid") String projectId);


}
