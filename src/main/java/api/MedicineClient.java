/*
 * Wraps the server's medicine and auth endpoints in one lazily built singleton, so screens pass
 * their own inputs plus a ResponseObserver and get the parsed BaseResponse back. Each method reads
 * the shared session in AppGlobals.UserSession (projectId, userId, houseCategory, currentHouse,
 * currentRole, login info), builds an Observable from ApiFactory and subscribes the caller's
 * observer. All but modifyName and modifyPhone route through the inherited execute; those two set
 * their own schedulers. Building the instance also requests a device token and stores it in the
 * session. When currentHouse, currentRole or the login info is null, the methods send an empty
 * string in place of the value read from it.
 */
package api;

import android.text.TextUtils;

import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.AppGlobals;
import app.network.ApiFactory;
import app.network.BaseApi;
import app.network.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;

import callback.DetailCallback;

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
import com.lordator.medicine.bean.check.SaveCheckBean;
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
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.out.TotalDetailBean;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.bean.program.RecentBean;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.bean.put.SaveResultBean;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.bean.put.SerialNewBean;
import com.lordator.medicine.bean.put.StayDetailBean;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.bean.user.DeviceTokenBean;
import com.lordator.medicine.bean.user.HouseBean;

import json.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import role.RoleChecker;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-request state of its own. Each call reads its context from AppGlobals.UserSession
 * at the moment it runs, so after the session changes (another house, role or project), later
 * calls send the new values while requests already built keep the old ones.
 */
public class MedicineClient extends BaseApi {
    /**
     * Set once by getInstance and never cleared in this class, so the constructor and its token
     * request run only once for the life of this field.
     */
    private static MedicineClient instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MedicineClient() {
        // Requested once per instance, when getInstance first builds it. Only a non-null result
        // replaces AppGlobals.UserSession.deviceToken. On error the failure is only logged and the previous
        // token is kept.
        Observable<DeviceTokenBean> observable = ApiFactory.loginApi().requestToken("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

        execute(observable)
                .subscribe(new Observer<DeviceTokenBean>() {
                    // The Disposable is not stored, so nothing in this class can cancel the token
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceTokenBean deviceTokenBean) {
                        if (deviceTokenBean != null) {
                            AppGlobals.UserSession.deviceToken = deviceTokenBean;
                            LogUtils.log("logTag", "onNext: ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("logTag", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.log("logTag", "onComplete: ");
                    }
                });
    }

    /**
     * The first caller builds the instance, and that also starts the device-token request. Every
     * later caller gets the same object back.
     */
    public static MedicineClient getInstance() {
        if (instance == null) {
            instance = new MedicineClient();
        }
        return instance;
    }

    /**
     * Sends the audit decision for one apply. The caller's reason, state and applyCode pass
     * through unchanged, and the session's projectId and userId are inserted between applyId and
     * reason.
     */
    public void saveCheckItemRecord(String applyId, String reason, int state, String applyCode, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().auditApply(applyId, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, reason, state, applyCode);
        execute(observable).subscribe(ro);
    }

    /**
     * Pages the medicine stock list for the session's project and house category. Only the third
     * argument changes between the two branches below.
     */
    public void loadMedicineByKeyword(int pageIndex, int pageSize, String keyword, ResponseObserver<BaseResponse<List<MedicineBean>>> ro) {
        Observable<BaseResponse<List<MedicineBean>>> observable;
        // TextUtils.isEmpty treats null and "" alike. With an empty keyword, the current house's
        // FieldId goes in the keyword slot instead. For example, keyword "" with
        // currentHouse.FieldId "H1" sends "H1", and with no current house it sends "".
        if (!TextUtils.isEmpty(keyword)) {
            observable = ApiFactory.medicineApi().listMedicineStock(AppGlobals.UserSession.projectId, AppGlobals.UserSession.houseCategory, keyword, pageIndex, pageSize);
        } else {
            observable = ApiFactory.medicineApi().listMedicineStock(AppGlobals.UserSession.projectId, AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "", pageIndex, pageSize);
        }
        execute(observable).subscribe(ro);
    }

    /**
     * The caller's bean is posted as it is. No session values are added here, so the bean must
     * already carry any project or user fields the server needs.
     */
    public void saveNewApplyDetail(NewApplyDetailBean bean, ResponseObserver<BaseResponse<NewApplyDetailBean>> ro) {
        Observable<BaseResponse<NewApplyDetailBean>> observable = ApiFactory.medicineApi().saveApply(bean);
        execute(observable).subscribe(ro);
    }

    /**
     * Adapts the ResponseObserver callbacks to the simpler DetailCallback, so the caller only sees
     * onSubscribe, onSuccess with the data, or onError with a message.
     */
    public void loadOutboundTotalRecords(String date, int type, final DetailCallback<TotalOutV2Bean> callback) {
        String cabId = "";
        String proId = "";
        // Only one of cabId and proId carries the value and the other stays "". For type 2 with
        // date "P9", the call sends cabId "" and proId "P9". Any other type sends cabId "P9" and
        // proId "".
        if (type == 2) {
            proId = date;
        } else {
            cabId = date;
        }
        Observable<BaseResponse<TotalOutV2Bean>> observable = ApiFactory.medicineApi().queryMedicOutInfo(cabId, proId, AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(new ResponseObserver<BaseResponse<TotalOutV2Bean>>() {
            @Override
            public void onSubscribed(@org.jetbrains.annotations.Nullable Disposable disposable) {
                callback.onSubscribe(disposable);
            }

            @Override
            public void success(@org.jetbrains.annotations.Nullable BaseResponse<TotalOutV2Bean> baseResponse) {
                // A null response is turned into onError with an empty message, so onSuccess is
                // never reached without a response object.
                if (baseResponse == null) {
                    callback.onError("");
                    return;
                }
                callback.onSuccess(baseResponse.getData());
            }

            @Override
            public void fail(int code, @org.jetbrains.annotations.Nullable String message) {
                // The numeric code is dropped. Only the message reaches the callback.
                callback.onError(message);
            }
        });
    }

    /**
     * The request order differs from this method's parameters. The call takes detail, proId,
     * pageIndex, date, then cabId before proNo, then medNo, then the session's projectId and
     * houseCategory, and finally a fixed 0. Keep this order in mind when changing either
     * signature.
     */
    public void loadMedicineDetailsPage(String medNo, int detail, int proId, int pageIndex, String date, String proNo, String cabId,
                                        ResponseObserver<BaseResponse<List<MedicineDetailBean>>> ro) {
        Observable<BaseResponse<List<MedicineDetailBean>>> observable = ApiFactory.medicineApi()
                .getMedicineStockDetail(detail, proId, pageIndex, date, cabId, proNo, medNo, AppGlobals.UserSession.projectId,
                        AppGlobals.UserSession.houseCategory, 0);
        execute(observable).subscribe(ro);
    }

    public void loadNewApplyDetailById(String id, ResponseObserver<BaseResponse<NewApplyDetailBean>> ro) {
        // Logs the project, house id, user and id that this request sends, with "" standing in for
        // a missing house.
        LogUtils.log("newApplyTag", "-----------projectId:" + AppGlobals.UserSession.projectId
                + "----------currHouse:" + (AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "")
                + "-------------userid:" + AppGlobals.UserSession.userId + "--------------id:" + id);
        // Uses getNewMaterialEdit. loadNewApplyDetail sends the same arguments to
        // getMaterialUpdate.
        Observable<BaseResponse<NewApplyDetailBean>> observable = ApiFactory.medicineApi().getNewMaterialEdit(AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "",
                AppGlobals.UserSession.userId, id);
        execute(observable).subscribe(ro);
    }

    /**
     * Adds the session's projectId, houseCategory and userId after the caller's three identifiers.
     */
    public void confirmReceipt(String medNo, String sendRecId, String proNo, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().confirmReceipt(medNo, sendRecId, proNo, AppGlobals.UserSession.projectId, AppGlobals.UserSession.houseCategory,
                AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * Sends no session values. The device id from AppUtils and the constant "3" follow the
     * caller's phone, code and password.
     */
    public void loginByPhone(String phone, String code, String password, ResponseObserver<BaseResponse<LoginInfoBean>> ro) {
        Observable<BaseResponse<LoginInfoBean>> observable = ApiFactory.authApi().loginByPhone(phone, code, password, AppUtils.getDeviceId(), "3");
        execute(observable).subscribe(ro);
    }

    /**
     * Builds the home report from the project, the current role's name, the user and the current
     * house id. Missing role or house each become "".
     */
    public void loadProgramDetail(ResponseObserver<BaseResponse<ProgramDetailBean>> ro) {
        Observable<BaseResponse<ProgramDetailBean>> observable = ApiFactory.medicineApi().getHomeReport(AppGlobals.UserSession.projectId,
                AppGlobals.UserSession.currentRole == null ? "" : AppGlobals.UserSession.currentRole.getRoleName(),
                AppGlobals.UserSession.userId, AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "");
        execute(observable).subscribe(ro);
    }

    /**
     * Unlike the other methods here, this one replaces a null projectId with "" before sending it.
     */
    public void loadTotalDrug(ResponseObserver<BaseResponse<List<TotalDrugBean>>> ro) {
        Observable<BaseResponse<List<TotalDrugBean>>> observable = ApiFactory.medicineApi().listPurchase(AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.projectId != null ? AppGlobals.UserSession.projectId : "");
        execute(observable).subscribe(ro);
    }

    /**
     * currentProgram must be set before this call. It is read without a null check, first for the
     * log line and again for the request.
     */
    public void loadApplyPatientInfo(ResponseObserver<BaseResponse<String>> ro) {
        LogUtils.log("loadGetApplyPatientInfoTag", "projectId:" + AppGlobals.UserSession.projectId + "--------ProjectName：" + AppGlobals.UserSession.currentProgram.getProjectName());
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().updatePatientInfo(AppGlobals.UserSession.currentProgram.getProjectName(), AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * Takes no session values, so it can be called before any project or house is chosen.
     */
    public void loadExpressList(ResponseObserver<BaseResponse<List<ExpressBean>>> ro) {
        Observable<BaseResponse<List<ExpressBean>>> observable = ApiFactory.medicineApi().getExpressCompanies();
        execute(observable).subscribe(ro);
    }

    /**
     * type 2 moves the value into cabId and blanks proNo. For proNo "C3", type 2 sends ("", "C3")
     * and any other type sends ("C3", ""). This is the reverse of loadOutboundTotalRecords, where
     * type 2 fills the project slot.
     */
    public void loadTotalDetail(String proNo, int type, ResponseObserver<BaseResponse<TotalDetailBean>> ro) {
        String cabId = "";
        if (type == 2) {
            cabId = proNo;
            proNo = "";
        }
        Observable<BaseResponse<TotalDetailBean>> observable = ApiFactory.medicineApi().queryMedicSendRecList(proNo, cabId, AppGlobals.UserSession.houseCategory,
                AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }


    /**
     * The fixed first argument 1 precedes the paging values. The session's projectId and userId go
     * last.
     */
    public void loadHouseList(int pageIndex, int pageSize, ResponseObserver<BaseResponse<List<HouseBean>>> ro) {
        Observable<BaseResponse<List<HouseBean>>> observable = ApiFactory.medicineApi().listWareHouses(1, pageIndex, pageSize, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * The current house id goes first, then projectId and the paging values.
     */
    public void loadDispensingPage(int pageIndex, int pageSize, ResponseObserver<BaseResponse<dispensingBean>> ro) {
        Observable<BaseResponse<dispensingBean>> observable = ApiFactory.medicineApi().getDrugDistributionIndex(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, AppGlobals.UserSession.projectId, pageIndex, pageSize);
        execute(observable).subscribe(ro);
    }

    /**
     * The caller's keyword, showName and reason go to savePurchase, followed by the current house
     * id, projectId and userId.
     */
    public void updateApplyRecord(String keyword, String showName, String reason, ResponseObserver<BaseResponse<SaveResultBean>> ro) {
        Observable<BaseResponse<SaveResultBean>> observable = ApiFactory.medicineApi().savePurchase(keyword, showName, reason, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * The request order differs from the parameters: pageIndex, projectId, userId, pageSize,
     * drugName, applyType, status, then the begin and end dates.
     */
    public void loadApplyList(int pageIndex, String applyBDate, String applyEDate, int status, int applyType, int pageSize, String drugName, ResponseObserver<BaseResponse<List<ApplyBean>>> ro) {
        Observable<BaseResponse<List<ApplyBean>>> observable = ApiFactory.medicineApi().listApplies(pageIndex, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, pageSize,
                drugName, applyType, status, applyBDate, applyEDate);
        execute(observable).subscribe(ro);
    }

    /**
     * Two project ids are sent: the session's projectId after the house id, and the caller's int
     * projectId as the last argument after category.
     */
    public void loadInventoryList(int category, int projectId, String ruleName, String selectedItem, String no, ResponseObserver<BaseResponse<List<InventoryBean>>> ro) {
        Observable<BaseResponse<List<InventoryBean>>> observable = ApiFactory.medicineApi().getRandomMedicineStockBagDetail(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                AppGlobals.UserSession.projectId, ruleName, selectedItem, no, category, projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * type 1 selects listOutStock and every other value selects listInStock. Both receive the same
     * arguments.
     */
    public void loadPutLib(int type, int inStock, int pageIndex, int pageSize, String keyword, String meds, ResponseObserver<BaseResponse<List<PutLibBean>>> ro) {
        Observable<BaseResponse<List<PutLibBean>>> observable = null;
        if (type == 1) {
            observable = ApiFactory.medicineApi().listOutStock(inStock, pageIndex, pageSize, keyword, meds, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId);
        } else {
            observable = ApiFactory.medicineApi().listInStock(inStock, pageIndex, pageSize, keyword, meds, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId);
        }
        execute(observable).subscribe(ro);
    }

    /**
     * The request carries houseName and the start and end times, followed by the session's
     * projectId and userId.
     */
    public void loadCheckList(String startTime, String endTime, int pageIndex, int pageSize, String houseName, ResponseObserver<BaseResponse<List<CheckBean>>> ro) {
        Observable<BaseResponse<List<CheckBean>>> observable = ApiFactory.medicineApi().listInventory(houseName, startTime, endTime, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    public void loadNewApplyDetail(String id, ResponseObserver<BaseResponse<NewApplyDetailBean>> ro) {
        LogUtils.log("newApplyTag", "-----------projectId:" + AppGlobals.UserSession.projectId
                + "----------currHouse:" + (AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "")
                + "-------------userid:" + AppGlobals.UserSession.userId + "--------------id:" + id);
        // Same arguments as loadNewApplyDetailById, sent to getMaterialUpdate.
        Observable<BaseResponse<NewApplyDetailBean>> observable = ApiFactory.medicineApi().getMaterialUpdate(AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "",
                AppGlobals.UserSession.userId, id);
        execute(observable).subscribe(ro);
    }

    /**
     * Loads the recycling edit data for the current house, or "" when none is selected, within the
     * session's project.
     */
    public void loadStayGcEdit(ResponseObserver<BaseResponse<StayGcEditBean>> ro) {
        Observable<BaseResponse<StayGcEditBean>> observable = ApiFactory.medicineApi().getRecyclingEdit(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    public void loadStayGcList(int pageIndex, int pageSize, ResponseObserver<BaseResponse<List<StayGcBean>>> ro) {
        Observable<BaseResponse<List<StayGcBean>>> observable = ApiFactory.medicineApi().listRecycling(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * MedicineId sits between BeginDate and EndDate in the request. houseId comes from the caller
     * here rather than from currentHouse, and the trailing 0 is fixed.
     */
    public void loadMedicineDetails(String houseId, int pageIndex, int pageSize,
                                    String BeginDate, String EndDate, String MedicineId, ResponseObserver<BaseResponse<List<MedicineDetailBean>>> ro) {
        Observable<BaseResponse<List<MedicineDetailBean>>> observable = ApiFactory.medicineApi().getMedicineStockDetailByConversion(pageIndex, pageSize, BeginDate,
                MedicineId, EndDate, houseId, AppGlobals.UserSession.projectId, AppGlobals.UserSession.houseCategory, 0);
        execute(observable).subscribe(ro);
    }

    /**
     * A fixed "" fills the slot between projectId and keyword.
     */
    public void loadSampleList(String keyword, int pageIndex, int pageSize, ResponseObserver<BaseResponse<List<SampleInfoBean>>> ro) {
        Observable<BaseResponse<List<SampleInfoBean>>> observable = ApiFactory.medicineApi().querySpecimenStock(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                AppGlobals.UserSession.projectId, "", keyword, pageIndex, pageSize);
        execute(observable).subscribe(ro);
    }

    /**
     * type goes first unchanged, then the current house id, keyword, projectId and medicineId.
     */
    public void loadSpecimenInfoByNumber(int type, String keyword, String medicineId, ResponseObserver<BaseResponse<SampleInfoBean>> ro) {
        Observable<BaseResponse<SampleInfoBean>> observable = ApiFactory.medicineApi().getSpecimenInfoByNumber(type, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                keyword, AppGlobals.UserSession.projectId, medicineId);
        execute(observable).subscribe(ro);
    }

    /**
     * Visit info is looked up by the session's projectId alone.
     */
    public void loadVisitInfoList(ResponseObserver<BaseResponse<List<VisitInfoBean>>> ro) {
        Observable<BaseResponse<List<VisitInfoBean>>> observable = ApiFactory.medicineApi().getVisitInfo(AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * Sends only the receipt number, with no session values.
     */
    public void loadSampleInfo(String receiptNumber, ResponseObserver<BaseResponse<List<SampleInfoBean>>> ro) {
        Observable<BaseResponse<List<SampleInfoBean>>> observable = ApiFactory.medicineApi().queryUninSpecimen(receiptNumber);
        execute(observable).subscribe(ro);
    }

    /**
     * Uses the same swap as loadTotalDetail: type 2 sends ("", proNo) and any other type sends
     * (proNo, "").
     */
    public void loadStayDetail(String proNo, int type, ResponseObserver<BaseResponse<StayDetailBean>> ro) {
        String cabId = "";
        if (type == 2) {
            cabId = proNo;
            proNo = "";
        }
        Observable<BaseResponse<StayDetailBean>> observable = ApiFactory.medicineApi().queryInStockDetail(proNo, cabId, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * The same swap applies to keyword. Type 2 sends it as cabId with an empty keyword, otherwise
     * it goes as keyword with an empty cabId.
     */
    public void loadSerialNew(String keyword, int type, ResponseObserver<BaseResponse<SerialNewBean>> ro) {
        String cabId = "";
        if (type == 2) {
            cabId = keyword;
            keyword = "";
        }
        Observable<BaseResponse<SerialNewBean>> observable = ApiFactory.medicineApi().queryRandomInStockDetail(keyword, cabId, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * type 2 looks up the specimen by code, and any other type queries the out-stock detail. Both
     * take url, medNo and no unchanged, with no session values.
     */
    public void loadVisitSample(int type, String url, String medNo, String no, ResponseObserver<BaseResponse<SampleInfoBean>> ro) {
        Observable<BaseResponse<SampleInfoBean>> observable = null;
        if (type == 2) {
            observable = ApiFactory.medicineApi().getSpecimenInfoByCode(url, medNo, no);
        } else {
            observable = ApiFactory.medicineApi().queryOutStockDetail(url, medNo, no);
        }
        execute(observable).subscribe(ro);
    }

    /**
     * type 1 lists specimen out-stock with an extra fixed "" before the paging values. Any other
     * type lists in-stock.
     */
    public void loadSampleStockIo(int type, String id, int pageIndex, int pageSize, ResponseObserver<BaseResponse<List<SampleStockIOBean>>> ro) {
        Observable<BaseResponse<List<SampleStockIOBean>>> observable = null;
        if (type == 1) {
            observable = ApiFactory.medicineApi().listSpecimenOutStock(AppGlobals.UserSession.projectId, id, AppGlobals.UserSession.userId, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, "", pageIndex, pageSize);
        } else {
            // roleId is the id of the first role in currentProgram. It stays "" when there is no
            // program, no role list or an empty list.
            String roleId = "";
            if (AppGlobals.UserSession.currentProgram != null && AppGlobals.UserSession.currentProgram.getRoleInfos() != null && AppGlobals.UserSession.currentProgram.getRoleInfos().size() != 0) {
                roleId = AppGlobals.UserSession.currentProgram.getRoleInfos().get(0).getId();
            }
            if (RoleChecker.instance.isRoleFive(roleId)) {
                observable = ApiFactory.medicineApi().listSpecimenInStock(AppGlobals.UserSession.projectId, id, AppGlobals.UserSession.userId, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, pageIndex, pageSize);
            } else {
                observable = ApiFactory.medicineApi().listSpecimenInStock(AppGlobals.UserSession.projectId, id, AppGlobals.UserSession.userId, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, pageIndex, pageSize);
            }
        }
        execute(observable).subscribe(ro);
    }

    /**
     * The session userId is appended to the caller's importId, reason and number.
     */
    public void submitCheckReview(String importId, String submitReason, String no, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().saveExpressSimple(importId, submitReason, no, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    public void loadRecentList(ResponseObserver<BaseResponse<List<RecentBean>>> ro) {
        // Role name falls back to "" when AppGlobals.UserSession.currentRole is null.
        Observable<BaseResponse<List<RecentBean>>> observable = ApiFactory.medicineApi().getRecentDelivery(AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentRole == null ? "" : AppGlobals.UserSession.currentRole.getRoleName(), AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * checkType goes first. A fixed "" follows checkId at the end of the request.
     */
    public void addCheck(String checkId, int checkType, ResponseObserver<BaseResponse<AddCheckBean>> ro) {
        Observable<BaseResponse<AddCheckBean>> observable = ApiFactory.medicineApi().getInventoryEdit(checkType, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId,
                AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, checkId, "");
        execute(observable).subscribe(ro);
    }

    /**
     * Posts the caller's bean unchanged, with no session fields filled in.
     */
    public void submitApplyDetail(ApplyDetailBean bean, ResponseObserver<BaseResponse<ApplyDetailBean>> ro) {
        Observable<BaseResponse<ApplyDetailBean>> observable = ApiFactory.medicineApi().saveApplyDetail(bean);
        execute(observable).subscribe(ro);
    }

    /**
     * The current house id goes last, after the caller's number.
     */
    public void loadApplyDetailByNo(String no, ResponseObserver<BaseResponse<ApplyDetailBean>> ro) {
        Observable<BaseResponse<ApplyDetailBean>> observable = ApiFactory.medicineApi().getApplyEdit(AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, no,
                AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId);
        execute(observable).subscribe(ro);
    }

    /**
     * currentHouse supplies two values, FieldId and HosId, and each is "" when no house is set. A
     * fixed "" follows patientId, date follows projectId, and applyType is last.
     */
    public void submitApplyLabel(String address, String date, String no, String applyNo, String reason, String patientId
            , int applyType, ResponseObserver<BaseResponse<ApplyLabelBean>> ro) {
        Observable<BaseResponse<ApplyLabelBean>> observable = ApiFactory.medicineApi().getComplexEdit(address, no, patientId, "", AppGlobals.UserSession.projectId, date, AppGlobals.UserSession.userId,
                applyNo, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, reason, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.HosId, applyType);
        execute(observable).subscribe(ro);
    }

    /**
     * Sends the caller's number after the project, current house id and userId.
     */
    public void loadApplyDetailByAddress(String no, ResponseObserver<BaseResponse<ApplyDetailBean>> ro) {
        Observable<BaseResponse<ApplyDetailBean>> observable = ApiFactory.medicineApi().getApplyEditMaterial(AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                AppGlobals.UserSession.userId, no);
        execute(observable).subscribe(ro);
    }

    /**
     * Passes voucherId and hasGcDate to deleteApply, with projectId between them and userId last.
     */
    public void loadHasGc(String voucherId, String hasGcDate, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().deleteApply(voucherId, AppGlobals.UserSession.projectId, hasGcDate, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * Same request as submitApplyLabel with two extra values, disabledGuids and patientFileNumber,
     * placed after HosId. applyType stays last.
     */
    public void submitApplyLabelExtended(String address, String date, String no, String applyNo, String reason, String patientId
            , String patientFileNumber, int disabledGuids, int applyType, ResponseObserver<BaseResponse<ApplyLabelBean>> ro) {
        Observable<BaseResponse<ApplyLabelBean>> observable = ApiFactory.medicineApi().getComplexEditWithTab(address, no, patientId, "", AppGlobals.UserSession.projectId, date, AppGlobals.UserSession.userId,
                applyNo, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                reason, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.HosId, disabledGuids, patientFileNumber, applyType);
        execute(observable).subscribe(ro);
    }

    /**
     * The request carries the current house id, then the caller's fieldId, the paging values and
     * projectId.
     */
    public void loadHasGcByField(String keyword, String fieldId, int pageIndex, int pageSize, ResponseObserver<BaseResponse<HasGcBean>> ro) {
        Observable<BaseResponse<HasGcBean>> observable = ApiFactory.medicineApi().listRecycled(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, fieldId, pageIndex, pageSize, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(ro);
    }

    /**
     * The caller's houseId goes first, then the session's projectId, houseCategory and userId.
     */
    public void confirmCheckItem(String houseId, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().withdrawApply(houseId, AppGlobals.UserSession.projectId, AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.userId);
        execute(observable).subscribe(ro);
    }

    /**
     * storeId is an int here, while saveSerialRecord takes it as a String. The operator's real
     * name (RelName, or "" without login info) and a fixed 1 precede stockCat and registrant.
     */
    public void saveRandomInStockRecord(String no, String proNo, int storeId, String vcNo, String startNo, String endNo, String no7, int stockCat, String registrant, ResponseObserver<BaseResponse<SaveResultBean>> ro) {
        Observable<BaseResponse<SaveResultBean>> observable = ApiFactory.medicineApi().saveRandomInStock(no, proNo, storeId, vcNo, startNo, endNo, no7, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName, 1, stockCat, registrant);
        execute(observable).subscribe(ro);
    }

    /**
     * Same shape as saveRandomInStockRecord, without no7, stockCat and the fixed 1.
     */
    public void saveSerialRecord(String no, String proNo, String storeId, String vcNo, String startNo, String endNo, String registrant, ResponseObserver<BaseResponse<SaveResultBean>> ro) {
        Observable<BaseResponse<SaveResultBean>> observable = ApiFactory.medicineApi().saveInStock(no, proNo, storeId, vcNo, startNo, endNo, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName, registrant);
        execute(observable).subscribe(ro);
    }

    /**
     * userId is inserted between voucherDate and SentId.
     */
    public void submitCheckItem(String applyId, String barcode, String voucherDate, String SentId, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().saveExpress(applyId, barcode, voucherDate, AppGlobals.UserSession.userId, SentId);
        execute(observable).subscribe(ro);
    }

    /**
     * Field mapping: applyId becomes AllotId, applyDate becomes OutDate, inField and outField
     * become InHouseId and OutHouseId, and signUrl becomes SignPicture. Project, user, category
     * and name come from the session before the bean is posted to saveOutStockResult.
     */
    public void saveStayGc(List<SaveSerBean> details, String applyId, int generateType, String inField, String applyDate, String outField, String signUrl, String remark, ResponseObserver<BaseResponse<SaveCheckResultBean>> ro) {
        LogUtils.log("libTag", "AllotId:" + applyId);
        StayGcResultBean bean = new StayGcResultBean();
        bean.Details = details;
        bean.GenerateType = generateType;
        bean.InHouseId = inField;
        bean.OutDate = applyDate;
        bean.OutHouseId = outField;
        bean.ProjectId = AppGlobals.UserSession.projectId;
        bean.SignPicture = signUrl;
        bean.UserId = AppGlobals.UserSession.userId;
        bean.AllotId = applyId;
        bean.Category = AppGlobals.UserSession.houseCategory;
        bean.UserName = AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName;
        bean.OutRemark = remark;
        Observable<BaseResponse<SaveCheckResultBean>> observable = ApiFactory.medicineApi().saveOutStockResult(bean);
        execute(observable).subscribe(ro);
    }

    /**
     * Same mapping as saveStayGc but with the StayGcNewResultBean type and its detail list. It has
     * no remark field and posts to saveOutStock, after logging the bean's toString.
     */
    public void saveStayGcNew(List<TotalOutV2Bean.DetailsOutBean> details, String applyId, int generateType, String inField, String applyDate, String outField, String signUrl, ResponseObserver<BaseResponse<SaveCheckResultBean>> ro) {
        LogUtils.log("libTag", "AllotId:" + applyId);
        StayGcNewResultBean bean = new StayGcNewResultBean();
        bean.Details = details;
        bean.GenerateType = generateType;
        bean.InHouseId = inField;
        bean.OutDate = applyDate;
        bean.OutHouseId = outField;
        bean.ProjectId = AppGlobals.UserSession.projectId;
        bean.SignPicture = signUrl;
        bean.UserId = AppGlobals.UserSession.userId;
        bean.AllotId = applyId;
        bean.Category = AppGlobals.UserSession.houseCategory;
        bean.UserName = AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName;
        LogUtils.log("resultBeanTag", bean.toString() + "");
        Observable<BaseResponse<SaveCheckResultBean>> observable = ApiFactory.medicineApi().saveOutStock(bean);
        execute(observable).subscribe(ro);
    }

    /**
     * applyId becomes Id, applyDate becomes InventoryDate and keeper becomes InventoryUserName.
     * The session adds ProjectId and UserId before the bean goes to editInventory.
     */
    public void saveCheckResult(List<SaveCheckBean> details, String houseId, String houseName, String applyId, String applyDate, String keeper, int status, ResponseObserver<BaseResponse<SaveCheckResultBean>> ro) {
        CheckResultBean bean = new CheckResultBean();
        bean.Detail = details;
        bean.HouseId = houseId;
        bean.HouseName = houseName;
        bean.Id = applyId;
        bean.InventoryDate = applyDate;
        bean.InventoryUserName = keeper;
        bean.Status = status;
        bean.ProjectId = AppGlobals.UserSession.projectId;
        bean.UserId = AppGlobals.UserSession.userId;
        Observable<BaseResponse<SaveCheckResultBean>> observable = ApiFactory.medicineApi().editInventory(bean);
        execute(observable).subscribe(ro);
    }

    public void modifyName(String name, ResponseObserver<BaseResponse<LoginInfoBean>> ro) {
        // Two steps: edit, then reload the user. The edit's result must equal 1 before fetchLoginInfo runs. Any
        // other result becomes an error carrying the server's message, so ro's error path fires
        // and fetchLoginInfo is never called.
        Observable<BaseResponse<LoginInfoBean>> observable = ApiFactory.authApi().modifyName(AppGlobals.UserSession.userId, AppGlobals.UserSession.userId, name, AppGlobals.UserSession.userId)
                .flatMap(response -> {
                    if (response.getResult() != 1) {
                        return Observable.error(new Throwable(response.getErrorMsg()));
                    }
                    // userId is read again here, when the edit has already succeeded, so the
                    // reload uses the session as it is at that moment. The other arguments are
                    // fixed.
                    return ApiFactory.authApi().fetchLoginInfo(AppGlobals.UserSession.userId, 2, "", 1, "5");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // This chain does not go through execute. Its own subscribeOn and observeOn run the edit
        // and the reload on an io thread and call ro on the Android main thread.
        observable.subscribe(ro);
    }

    public void modifyPassword(String oldPassword, String newPassword, ResponseObserver<BaseResponse<String>> ro) {
        // Same body as ModifyPassViewModel sends: both passwords md5.
        HashMap<String, Object> params = new HashMap<>();
        // UserId and OperatorId both carry the session user. The passwords are put into params
        // only after AppUtils.md5 hashes them.
        params.put("UserId", AppGlobals.UserSession.userId);
        params.put("OldPassword", AppUtils.md5(oldPassword));
        params.put("NewPassword", AppUtils.md5(newPassword));
        params.put("OperatorId", AppGlobals.UserSession.userId);
        Observable<BaseResponse<String>> observable = ApiFactory.authApi().modifyPassword(params);
        execute(observable).subscribe(ro);
    }

    public void sendVerifyCode(String phone, ResponseObserver<BaseResponse<String>> ro) {
        // LoginViewModel asks for verifyCodeType 2 (the login code); this wrapper passes 5.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCodeType", 5);
        params.put("clientId", AppUtils.getDeviceId());
        // clientType is the int 3 here, while loginByPhone sends the string "3".
        params.put("clientType", 3);
        Observable<BaseResponse<String>> observable = ApiFactory.authApi().sendVerifyCode(params);
        execute(observable).subscribe(ro);
    }

    public void modifyPhone(String phone, String code, ResponseObserver<BaseResponse<LoginInfoBean>> ro) {
        // Same two-step shape as modifyName: fetchLoginInfo runs only when the code check
        // returns result 1, otherwise ro receives an error with the server's message.
        Observable<BaseResponse<LoginInfoBean>> observable = ApiFactory.authApi().modifyPhone(AppGlobals.UserSession.userId, AppGlobals.UserSession.userId, phone, code, AppGlobals.UserSession.userId)
                .flatMap(response -> {
                    if (response.getResult() != 1) {
                        return Observable.error(new Throwable(response.getErrorMsg()));
                    }
                    return ApiFactory.authApi().fetchLoginInfo(AppGlobals.UserSession.userId, 2, "", 1, "5");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // As in modifyName, ro is called on the Android main thread and the requests run on an io
        // thread.
        observable.subscribe(ro);
    }

    /**
     * Only the new password is hashed with md5. The phone and verification code are sent as given,
     * and no session values are added.
     */
    public void submitVerify(String phone, String verifyCode, String newPassword, ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable = ApiFactory.authApi().submitVerify(phone, verifyCode, AppUtils.md5(newPassword));
        execute(observable).subscribe(ro);
    }

    public void saveSpecimen(int type, String code, List<SampleInfoBean> list, String recordId, String date, String houseId,
                             String operator, String remark, String receiver, String sender, String note,
                             ResponseObserver<BaseResponse<String>> ro) {
        Observable<BaseResponse<String>> observable;
        // Three request shapes: type 2 with a non-empty recordId uses saveSpecimenInStock, type 2
        // without one uses saveSpecimenInfo, and any other type uses saveSpecimenOutStock with
        // the same arguments as saveSpecimenInStock.
        if (type == 2) {
            // A null or empty recordId counts as missing and falls through to the saveSpecimenInfo
            // branch.
            if (recordId != null && !recordId.equals("")) {
                LogUtils.debug("ceshi", code);
                observable = ApiFactory.medicineApi().saveSpecimenInStock(code, recordId, date, houseId, operator, remark, receiver, sender);
            } else {
                // With a null or empty list the method returns before subscribing, so ro receives
                // no callback at all. Callers that wait for a result must not rely on one in this
                // case.
                if (list == null || list.size() <= 0) {
                    return;
                }
                LogUtils.debug("ceshi", code);
                // Only the first element of list is sent and any further elements are ignored. Its
                // children go out as one JSON string built by JsonUtils. date fills two
                // argument slots and sender fills two, so both values repeat in the request.
                observable = ApiFactory.medicineApi().saveSpecimenInfo(JsonUtils.getInstance().toJson(list.get(0).getChildren()),
                        list.get(0).getMedicineId(), list.get(0).getPatientId(), list.get(0).getPatientNum(), operator,
                        list.get(0).getRemark(), date, list.get(0).getSortingUser(), list.get(0).getSpecimenCode(), date,
                        sender, receiver, sender, list.get(0).getVisitId(), list.get(0).getVisitName(), note);
            }
        } else {
            // Only the saveSpecimenInfo branch uses list and note.
            observable = ApiFactory.medicineApi().saveSpecimenOutStock(code, recordId, date, houseId, operator, remark, receiver, sender);
        }
        execute(observable).subscribe(ro);
    }

    public void submitApplyCheck(ApplyLabelBean.ApplyCenter center, List<ApplyLabelBean.ApplyPatients> patients, String applyId,
                                 ResponseObserver<BaseResponse<SaveCheckResultBean>> ro) {
        ApplyCheckResultBean bean = new ApplyCheckResultBean();
        bean.ApplyCenter = center;
        // center must not be null. Applicant is written onto the caller's own object, already
        // attached to the bean, so the caller's center also carries the operator's name
        // afterwards.
        center.Applicant = AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName;
        bean.ApplyDrugs = "";
        bean.ApplyId = applyId;
        bean.Patients = patients;
        bean.ProjectId = AppGlobals.UserSession.projectId;
        // houseCategory travels in SupplyType here, not in a category field.
        bean.SupplyType = AppGlobals.UserSession.houseCategory;
        bean.UserId = AppGlobals.UserSession.userId;
        Observable<BaseResponse<SaveCheckResultBean>> observable = ApiFactory.medicineApi().saveComplexApply(bean);
        execute(observable).subscribe(ro);
    }

    /**
     * Submits the apply with the given status, adding houseCategory, projectId, userId and the
     * operator's real name ("" without login info).
     */
    public void commitApply(String id, int status, ResponseObserver<BaseResponse<String>> ro) {
        LogUtils.log("loadCommitApplyTag", "id:" + id + ",projectId:" + AppGlobals.UserSession.projectId + ",userId:" + AppGlobals.UserSession.userId);
        Observable<BaseResponse<String>> observable = ApiFactory.medicineApi().submitApply(id, status, AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.projectId,
                AppGlobals.UserSession.userId, AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName);
        execute(observable).subscribe(ro);
    }

    public void loadHomeData(ResponseObserver<BaseResponse<ProgramDetailBean>> ro) {
        LogUtils.log("homeTag", "Real_Name:" + (AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName));
        LogUtils.log("homeTag", "FieldName:" + (AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldName));
        LogUtils.log("homeTag", "FieldName:" + (AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId));
        LogUtils.log("homeTag", "FieldName:" + (AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldNumber));
        LogUtils.log("homeTag", "category:" + AppGlobals.UserSession.houseCategory);
        // Unlike loadProgramDetail, this report puts userId before projectId and also sends
        // houseCategory after the current house id.
        Observable<BaseResponse<ProgramDetailBean>> observable = ApiFactory.medicineApi().getScHomeReport(AppGlobals.UserSession.userId, AppGlobals.UserSession.projectId,
                AppGlobals.UserSession.currentRole == null ? "" : AppGlobals.UserSession.currentRole.getRoleName(),
                AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "", AppGlobals.UserSession.houseCategory);
        execute(observable).subscribe(ro);
    }

    public void loadOutboundRecords(String date, int type, final DetailCallback<TotalOutV2Bean> callback) {
        String cabId = "";
        String proId = "";
        // Same routing as loadOutboundTotalRecords: type 2 puts date in proId, anything else in
        // cabId. Only the endpoint differs, queryMedicSendRecListV2 here instead of queryMedicOutInfo.
        if (type == 2) {
            proId = date;
        } else {
            cabId = date;
        }
        Observable<BaseResponse<TotalOutV2Bean>> observable = ApiFactory.medicineApi().queryMedicSendRecListV2(cabId, proId, AppGlobals.UserSession.houseCategory, AppGlobals.UserSession.projectId);
        execute(observable).subscribe(new ResponseObserver<BaseResponse<TotalOutV2Bean>>() {
            @Override
            public void onSubscribed(@org.jetbrains.annotations.Nullable Disposable disposable) {
                callback.onSubscribe(disposable);
            }

            @Override
            public void success(@org.jetbrains.annotations.Nullable BaseResponse<TotalOutV2Bean> baseResponse) {
                // A null response goes to onError with an empty message, as in
                // loadOutboundTotalRecords, and the error code is dropped in fail below.
                if (baseResponse == null) {
                    callback.onError("");
                    return;
                }
                callback.onSuccess(baseResponse.getData());
            }

            @Override
            public void fail(int code, @org.jetbrains.annotations.Nullable String message) {
                callback.onError(message);
            }
        });
    }

}
