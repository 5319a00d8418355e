/*
 * Shows one server-hosted page for a medicine workflow record inside a WebView, chosen by the
 * integer "type" extra, and wraps it with a native toolbar, approve/reject buttons and navigation
 * to other screens. initViews copies the intent extras into fields and then runs configureToolbar,
 * initView and initWebView in that order, so every field must be set before those three run. When
 * a page from the app's own origin finishes loading, the session token and device id are passed
 * into the page's getJsWebview function. Any JavaScript alert from the page acts as the signal to
 * open the next native screen. Toolbar, approval and save actions call MedicineClient, and on
 * success they post an EventBus event, open another activity or finish this one.
 */
package com.lordator.medicine.ui.apply.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import prefs.AppPrefs;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayRandomOutNewActivity;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutActivity;

import io.reactivex.disposables.Disposable;

import app.dialog.RemarkDialog;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.binding.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import api.MedicineClient;

import role.RoleChecker;

import app.network.ApiClient;
import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * All record data lives in fields read once in initViews; actionType decides the toolbar layout,
 * the URL loaded, what the right toolbar button does and where an alert navigates.
 */
public class DrugWebActivity extends BaseActivity {
    @BindView(R.id.toolbar_right_tv)
    public TextView toolbarRightTv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;
    /**
     * This view and the loading overlay are bound through the scanner module's R ids, not this
     * module's.
     */
    @BindView(com.lordator.scanner.R.id.tv_put_type)
    public TextView tvPutType;
    @BindView(R.id.web)
    public WebView web;
    /**
     * 主键
     */
    private String claimerId;
    /**
     * 类型  1国家药 2院内药
     */
    private int drugType;
    /**
     * 药名
     */
    private String drugName;
    /**
     * 规格
     */
    private int drugSize;
    /**
     * 流程编号
     */
    private String claimerOrdId;
    /**
     * 入领用流程
     */
    private int actionType;
    /**
     * Read with a default of -1, which falls into the default branch of updatePutTypeView and
     * hides the type label.
     */
    private int generateType;

    /**
     * Sent as the type query parameter for type 0 and the default page, and picks the out branch
     * (value 1) or the put branch in navigateToNextPage.
     */
    private int roleType;

    /**
     * Only read in initView: status 8 with isRoleTwo shows the approve/reject buttons, and status
     * 9 with isRoleSeven shows the save card.
     */
    private int approveStatus;

    /**
     * This and inHouseName are only forwarded to ScanActivity for types 3 and 4.
     */
    private String inHouseId;
    private String inHouseName;
    //    0 通过 1 不通过
    private int commitStatus;
    /**
     * Cleared on approval and taken from the remark dialog on rejection; submitApproval sends it
     * together with commitStatus.
     */
    private String rejectReason;
    @BindView(R.id.save_card)
    public CardView saveCard;
    @BindView(R.id.card_yes_commit)
    public CardView cardYesCommit;
    @BindView(R.id.card_no_commit)
    public CardView cardNoCommit;
    @BindView(R.id.ll_card_button)
    public LinearLayout llCardButton;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;

    /**
     * Called for every page title. When a process number is present, the page title is ignored.
     * Without one, the page title replaces whatever configureToolbar set, so the fixed titles of
     * types 6, 7 and 9 last only until the first title arrives.
     */
    private void setToolbarTitle(String title) {
        // 无流程编号时使用网页标题
        if (TextUtils.isEmpty(claimerOrdId)) {
            toolbarTitleTv.setText(title);
        }
    }

    @SuppressLint("SetTextI18n")
    private void configureToolbar() {
        // Changes only view state. Types outside 0–10 hit the default branch and keep the layout's
        // own settings.
        switch (actionType) {
            case 0:
            case 8: {  //待出库 8 待回收
                toolbarRightTv.setText("撤回");
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                // The revoke button appears only for drugType 2 while a current role exists that
                // is not role two; every other case hides it.
                if (drugType == 2 && AppGlobals.UserSession.currentRole != null) {
                    if (!RoleChecker.instance.isRoleTwo()) {
                        toolbarRightTv.setVisibility(View.VISIBLE);
                    } else {
                        toolbarRightTv.setVisibility(View.GONE);
                    }
                } else {
                    toolbarRightTv.setVisibility(View.GONE);
                }
                // This check comes after the drugType block, so role six hides the revoke button
                // even when that block showed it.
                if (RoleChecker.instance.isRoleSix()){
                    toolbarRightTv.setVisibility(View.GONE);
                }
                // Set without an empty check; when claimerOrdId is null the title shows empty text
                // until setToolbarTitle fills it from the page.
                toolbarTitleTv.setText(claimerOrdId);
                tvPutType.setVisibility(View.GONE);
                break;
            }
            case 1:
            case 5:
            case 10: {
                toolbarRightTv.setVisibility(View.GONE);
                // The put-type label appears only when a process number exists, and
                // updatePutTypeView may hide it again for an unknown generateType.
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText(claimerOrdId);
                    tvPutType.setVisibility(View.VISIBLE);
                    updatePutTypeView();
                } else {
                    tvPutType.setVisibility(View.GONE);
                }
                break;
            }
            case 2: { // 盘库
                toolbarRightTv.setText("查看消耗");
                toolbarRightTv.setTextColor(Color.parseColor("#3394EA"));
                toolbarRightTv.setVisibility(View.VISIBLE);
                tvPutType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText(claimerOrdId);
                }
                break;
            }
            // Prefixes the process number, so "A01" is shown as "出库单A01".
            case 3:  // 出库单
                toolbarRightTv.setVisibility(View.GONE);
                tvPutType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText("出库单" + claimerOrdId);
                }
                break;
            case 4: {
                toolbarRightTv.setVisibility(View.GONE);
                tvPutType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText(String.valueOf(claimerOrdId));
                }
                break;
            }
            case 6: {   //消耗详情
                toolbarRightTv.setVisibility(View.GONE);
                toolbarTitleTv.setText("消耗详情");
                tvPutType.setVisibility(View.GONE);
                break;
            }
            case 7: {
                toolbarRightTv.setVisibility(View.GONE);
                toolbarTitleTv.setText("快递信息");
                tvPutType.setVisibility(View.GONE);
                break;
            }
            // 国药详情
            case 9: {
                // 撤回隐藏
                toolbarRightTv.setVisibility(View.GONE);
                toolbarTitleTv.setText("药品详情");
                tvPutType.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The loading overlay is shown here and hidden only in onPageFinished.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        WebSettings settings = web.getSettings();
        // 启用javascript脚本执行
        settings.setJavaScriptEnabled(true);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        web.getSettings().setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);
        // 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Load events are handled here: the overlay is hidden and, for pages of the app's origin,
        // the credentials are handed to the page.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.log("webTag","url:"+url);
                super.onPageFinished(view, url);
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                // For the consumption detail page, the stored times value is reset again once the
                // page has loaded.
                if (actionType == 6) {
                    AppPrefs.resetTimes();
                }
                // Built on every page finish, so it always uses the token stored at that moment,
                // joined as "token,deviceId,3".
                String jsString = AppPrefs.getToken() + "," + AppUtils.getDeviceId()+",3";
                //判空，页面关闭后 web 为 null
                if (web != null && isAppPage(url)) {
                    // Calls the page's getJsWebview with the joined string as a single quoted
                    // argument; the callback only logs what the page returns.
                    web.evaluateJavascript("javascript:getJsWebview('" + jsString + "')", value -> {
                        //这里的内容就是网页返回来的内容
                        LogUtils.log("webTag","web:"+value);
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Every alert triggers navigation, whatever its message. Only types 0, 3 and 4
                // lead anywhere; other types just confirm.
                navigateToNextPage();
                // Confirming releases the page's alert() call, and returning true stops the
                // WebView from showing its own dialog.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setToolbarTitle(title);
            }
        });
        LogUtils.log("webTag","claimerId:"+claimerId);
        LogUtils.log("webTag","projectId:"+AppGlobals.UserSession.projectId);
        LogUtils.log("webTag","userId:"+AppGlobals.UserSession.userId);
        // Each branch builds its URL on ApiClient.host and checks web first, because the activity
        // may already have been destroyed.
        switch (actionType) {
            case 0: {   // 保管审核
                if (web != null) {
                    // roleName is sent empty when no current role is set.
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineApply?id=%s&type=%s&roleName=%s", claimerId, roleType,AppGlobals.UserSession.currentRole != null?AppGlobals.UserSession.currentRole.getRoleName():""));
                }
                break;
            }
            case 1: {   // 入库单审核
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://api.example/") + "vue/app/medicineWarehousing?id=" + claimerId);
                }
                break;
            }
            case 2: //盘库
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineInventory?id=%s&projectId=%s&userId=%s", claimerId, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId));
                }
                break;
            case 3:
            // Types 3 and 4 load the same page and share the scan navigation in
            // navigateToNextPage.
            case 4: {  //过期单审核  国家药出库单审核 传过期详情审核
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://api.example/") + "vue/app/medicineTobeRecycled?id=" + claimerId);
                }
                break;
            }
            case 5: {   // 采购列表审核
                if (web != null) {
                    // This page is keyed by claimerOrdId, not claimerId.
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicinePurchase?id=%s&projectId=%s", claimerOrdId, AppGlobals.UserSession.projectId));
                }
                break;
            }
            case 6: {//消耗详情
                if (web != null) {
                    // Reads the stored times value into the URL first; the reset after this line
                    // then clears it for the next visit.
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineMiddleInventory?projectId=%s&houseid=%s&inventoryid=%s&times=%s", AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse.FieldId, claimerId, AppPrefs.getTimes()));
                }
                AppPrefs.resetTimes();
                break;
            }
            case 7: {  //快递信息
                if (web != null) {
                    // shipperCode and mobile are sent empty, the order comes from claimerOrdId and
                    // the express name from drugName.
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineLogistics?shipperCode=%s&order=%s&mobile=%s&expressName=%s", "", claimerOrdId, "", drugName));
                }
                break;
            }
            case 8: {
                // 待出库
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/materialApply?id=%s", claimerId));
                }
                break;
            }
            // 国药详情
            case 9: {
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineDispensing?id=%s", claimerId));
                }
                break;
            }
            case 10: {   // 新的入库单审核
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://api.example/") + "vue/app/medicineWarehousingNew?id=" + claimerId);
                }
                break;
            }
            default:
                // An unknown type loads the same page as type 0.
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://api.example/") + "vue/app/medicineApply?id=%s&type=%s&roleName=%s", claimerId, roleType,AppGlobals.UserSession.currentRole != null?AppGlobals.UserSession.currentRole.getRoleName():""));
                }
                break;
        }
    }

    /**
     * Only a URL with the scheme and host of the app's pages (https://api.example, or the server
     * the app is pointed at) counts, compared case-insensitively. A null URL or any other origin
     * returns false.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri app = Uri.parse(ApiClient.host("https://api.example/"));
        // Only scheme and host are compared, so the same host on another port or path still
        // counts, while an http URL for an https host does not.
        return app.getScheme().equalsIgnoreCase(uri.getScheme()) && app.getHost().equalsIgnoreCase(uri.getHost());
    }

    /**
     * A blank remark only shows a message and leaves the dialog open. Otherwise the rejection is
     * submitted with the commitStatus of 1 set by the click handler, and the dialog is closed.
     */
    private void confirmReject(RemarkDialog dialog, View view) {
        // Stored in the field because submitApproval reads rejectReason from there, not from a
        // parameter.
        rejectReason = dialog.getRemark();
        if (AppUtils.isEmptyOrNull(rejectReason)) {
            AppUtils.showMessage("请输入不通过原因");
            return;
        }
        submitApproval();
        LogUtils.log("webCardTag", "dialogNoCommit：" + dialog.getRemark());
        dialog.dismiss();
    }

    /**
     * Only types 0, 2 and 8 have an action; configureToolbar hides the button for every type
     * except 0, 2 and 8.
     */
    private void onToolbarRightClicked() {
        switch (actionType) {
            case 0: // 撤回
                revokeClaimAndOpenClaimer();
                break;
            case 2: // 盘库，查看消耗
                openDrugDetail();
                break;
            case 8: // 待回收 -> 撤回申请
                revokeApplyAndOpenCheck();
                break;
            default:
                break;
        }
    }

    /**
     * Maps generateType to a label, colour and background; 4 and 9 both show 回收, and any other
     * value, including the default -1, hides the label.
     */
    private void updatePutTypeView() {
        if (tvPutType == null) return;
        switch (generateType) {
            case 1: // 分发
                tvPutType.setText("分发");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 2: // 申请
                tvPutType.setText("申请");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 3: // 采购
                tvPutType.setText("采购");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 4: // 回收
            case 9:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 5: // 入库
                tvPutType.setText("入库");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 6: // 出库
                tvPutType.setText("出库");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 7: // 过期
                tvPutType.setText("过期");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 8: // 换药
                tvPutType.setText("换药");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            default:
                tvPutType.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The dialog stays open until confirmReject accepts a non-blank remark.
     */
    private void showRejectDialog() {
        RemarkDialog dialog = new RemarkDialog(this);
        dialog.setSaveListener(view -> confirmReject(dialog, view));
        dialog.show();
    }

    /**
     * Reached from the page's alert. The LinkedHashMap keeps the extras in insertion order for
     * navigateTo.
     */
    private void navigateToNextPage() {
        Map<String, Object> map = new LinkedHashMap<>();
        switch (actionType) {
            case 0: // 申领单
                map.put("stockId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                map.put("fromType", 2);
                // When appMode is above 1, role three or seven always opens a new-style screen.
                // For example, appMode 2 with roleType 1 opens StayRandomOutNewActivity, and any
                // other roleType opens StayPutNewActivity.
                if (AppGlobals.UserSession.appMode>1 && (RoleChecker.instance.isRoleThree()|| RoleChecker.instance.isRoleSeven())){
                    if (roleType == 1){
                        navigateTo(StayRandomOutNewActivity.class, map, true);
                    }else {
                        navigateTo(StayPutNewActivity.class, map, true);
                    }
                    return;
                }
                // From here on, any role three or seven user has appMode of 1 or less, because of
                // the early return above.
                if (roleType == 1) {
                    if (RoleChecker.instance.isRoleThree()|| RoleChecker.instance.isRoleSeven()){

                        navigateTo(StayOutNewActivity.class, map, true);
                    }else {
                        // The supplies screens are started through their own start method, so the
                        // result and finish are done here by hand.
                        SuppliesOutActivity.Companion.start(this,claimerId,true);
                        setResult(Activity.RESULT_OK);
                        this.finish();
                    }

                } else {
                    // Given the early return, this branch only runs for appMode below 1. For
                    // example, appMode 0 with role three opens StayPutNewActivity, while appMode 1
                    // goes on to the role eight check.
                    if ((RoleChecker.instance.isRoleThree()|| RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode!=1) {
                        navigateTo(StayPutNewActivity.class, map, true);
                    }else {
                        if (RoleChecker.instance.isRoleEight()){
                            SuppliesInActivity.Companion.start(this,claimerId,true);
                            setResult(Activity.RESULT_OK);
                            this.finish();
                        }else {
                            navigateTo(StayPutActivity.class, map, true);
                        }
                    }
                }
                break;
            case 3:  // 出库单和扫描过程
            case 4:
                // Passes the record, house and drug details to the scanner with fromType 2.
                map.put("claimerId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                map.put("InHouseId", inHouseId);
                map.put("InHouseName", inHouseName);
                map.put("drugName", drugName);
                map.put("drugSize", drugSize);
                map.put("fromType", 2);
                navigateTo(ScanActivity.class, map, true);
                break;
            default:
                break;
        }

    }

    /**
     * <p>//点击右上角查看 消耗</p>
     */
    private void openDrugDetail() {
        // Opens this same activity again as type 6, so the new instance shows the consumption
        // detail page for the same record; drugType -1 matches none of the drugType checks.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("claimerId", claimerId);
        map.put("claimerOrdId", claimerOrdId);
        map.put("drugType", -1);
        map.put("type", 6);
        navigateTo(DrugWebActivity.class, map, false);
    }

    /**
     * 撤回申请单并跳转到 ApplyCheckAddActivity
     */
    private void revokeApplyAndOpenCheck() {
        // Uses the same server call as revokeClaimAndOpenClaimer; the two differ only in the
        // screen opened after success.
        showLoadingDialog();
        MedicineClient.getInstance().confirmCheckItem(claimerId, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showInfo(msg);
            }

            @Override
            public void onSubscribed(Disposable apiException) {
                // The subscription goes to addDisposable so the base activity holds it.
                addDisposable(apiException);
            }

            @Override
            public void success(BaseResponse response) {
                dismissLoadingDialog();
                ToastUtils.showError("撤回成功");
                // Posts UPDATE_APPLY_DATA on the default EventBus for any subscribers before
                // leaving this screen.
                EventBean bean = new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA);
                EventBus.getDefault().post(bean);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("claimerType", 1);
                map.put("claimerId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                navigateTo(ApplyCheckAddActivity.class, map, true);
            }
        });
    }

    /**
     * 撤回申领单并跳转到领用页面
     */
    private void revokeClaimAndOpenClaimer() {
        showLoadingDialog();
        MedicineClient.getInstance().confirmCheckItem(claimerId, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showInfo(msg);
            }

            @Override
            public void onSubscribed(Disposable apiException) {
                addDisposable(apiException);
            }

            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showError("撤回成功");
                EventBean bean = new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA);
                EventBus.getDefault().post(bean);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("claimerType", 1);
                map.put("claimerId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                map.put("showLog", false);
                // Role three or seven outside appMode 1 opens NewClaimerActivity; otherwise role
                // eight or four opens MaterClaimerActivity, and everyone else opens
                // ClaimerActivity.
                if ((RoleChecker.instance.isRoleThree() ||RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode!=1) {
                    navigateTo(NewClaimerActivity.class, map, true);
                }else {
                    if (RoleChecker.instance.isRoleEight() || RoleChecker.instance.isRoleFour()){
                        navigateTo(MaterClaimerActivity.class, map, true);
                    }else {
                        navigateTo(ClaimerActivity.class, map, true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.toolbar_right_tv,R.id.card_no_commit, R.id.card_yes_commit, R.id.save_card, com.lordator.scanner.R.id.toolbar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.lordator.scanner.R.id.toolbar_left_im:
                this.finish();
                break;
            case R.id.toolbar_right_tv:
                onToolbarRightClicked();
                break;
            case R.id.card_no_commit:
                // Must be set before the dialog opens, because confirmReject submits whatever
                // commitStatus holds.
                commitStatus = 1;
                showRejectDialog();
                LogUtils.log("webCardTag", "不通过");
                break;
            case R.id.card_yes_commit:
                commitStatus = 0;
                // Clears any reason left over from an earlier reject dialog that was not
                // submitted.
                rejectReason = "";
                submitApproval();
                LogUtils.log("webCardTag", "通过");
                break;
            case R.id.save_card: {
                // finish only marks the activity to close, so the navigation below still runs in
                // this call.
                this.finish();
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("claimerType", 1);
                map.put("claimerId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                if ((RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode!=1) {
                    navigateTo(NewClaimerActivity.class, map, false);
                }else {
                    navigateTo(ClaimerActivity.class, map, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        // Missing extras fall back to defaults: type 0 loads the type 0 page, and generateType -1
        // hides the type label.
        Intent intent = getIntent();
        claimerId = intent.getStringExtra("claimerId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        drugType = intent.getIntExtra("drugType", 0);
        actionType = intent.getIntExtra("type", 0);
        generateType = intent.getIntExtra("generateType", -1);
        inHouseId = intent.getStringExtra("InHouseId");
        inHouseName = intent.getStringExtra("InHouseName");
        drugName = intent.getStringExtra("drugName");
        drugSize = intent.getIntExtra("drugSize", 0);
        roleType = intent.getIntExtra("roleType", 0);
        approveStatus = intent.getIntExtra("approveStatus", 0);
        LogUtils.log("roleTag","roleType:"+roleType);
        // These calls need the fields assigned above, and initWebView starts the load last, after
        // the native views are configured.
        configureToolbar();
        initView();
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_web;
    }

    /**
     * The WebView is destroyed and the field set to null; the callbacks check web for null before
     * using it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (web != null) {
                web.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        web = null;
    }

    /**
     * Both button areas start hidden and become visible only for their status and role pair.
     */
    private void initView() {
        llCardButton.setVisibility(View.GONE);
        if (approveStatus == 8 && RoleChecker.instance.isRoleTwo()) {
            llCardButton.setVisibility(View.VISIBLE);
        }else {
            llCardButton.setVisibility(View.GONE);
        }
        if (approveStatus == 9 && RoleChecker.instance.isRoleSeven()){
            saveCard.setVisibility(View.VISIBLE);
        }else {
            saveCard.setVisibility(View.GONE);
        }
    }


    private void submitApproval() {
        showLoadingDialog();
        // RelName is sent empty when there is no login info, together with the current
        // commitStatus and rejectReason fields.
        MedicineClient.getInstance().saveCheckItemRecord(claimerId, AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName, commitStatus, rejectReason, new ResponseObserver<BaseResponse<String>>() {


            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showInfo(msg);
            }

            @Override
            public void onSubscribed(Disposable apiException) {
                addDisposable(apiException);
            }

            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showError("操作成功");
                // Only a successful save closes the screen; after a failure the user stays and can
                // try again.
                finish();
            }
        });
    }
}
