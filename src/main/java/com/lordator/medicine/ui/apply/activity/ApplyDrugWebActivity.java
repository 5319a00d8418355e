/*
 * Shows a server-rendered web page for one medicine record in a WebView and adds native toolbar
 * and button actions around it. initViews copies the intent extras into fields. refreshActionViews
 * then sets the toolbar title, the right-hand action and the bottom button from roleType,
 * approveStatus, operationType and drugType, and initWebView picks the page URL from
 * operationType. When a page finishes loading, the login token and device id are passed to the
 * page; a JavaScript alert from the page leads to navigateStayPage, which opens a follow-up stock
 * or scan screen. The bottom button confirms through a dialog before submitApply, and the response
 * observers read fields through the static accessors.
 */
package com.lordator.medicine.ui.apply.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import com.lordator.medicine.ui.supplies.activity.SuppliesOutActivity;

import api.MedicineClient;

import app.binding.AppGlobals;
import app.binding.AppGlobals.EventCodes;
import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.network.ApiClient;
import app.network.ResponseObserver;

import io.reactivex.disposables.Disposable;

import role.RoleChecker;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApplyDrugWebActivity extends BaseActivity {

    // 顶部
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;
    /**
     * Badge showing generateType. refreshActionViews makes it visible only for operationType 1 or
     * 5 when an order number is present.
     */
    @BindView(com.lordator.scanner.R.id.tv_put_type)
    public TextView tvPutType;
    /**
     * Its text, colour and click action depend on operationType: revoke for 0 and 8 (shown only
     * when drugType is 2), and the consumption view for 2.
     */
    @BindView(R.id.toolbar_right_tv)
    public TextView toolbarRightTv;

    // 业务按钮
    @BindView(R.id.bt_tv_button)
    public TextView bt_tv_button;

    // WebView
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    /**
     * Set to null in onDestroy, which is why the loads and the page-finished callback check it
     * first.
     */
    @BindView(R.id.web)
    public WebView web;

    /**
     * Sent as a string to confirmReceipt, so the default 0 becomes "0".
     */
    private int supType = 0;
    private String claimerId;
    /**
     * Used as the toolbar title in most modes. When it is empty, setWebTitle uses the page title
     * instead. Modes 5 and 7 also send it in the URL instead of claimerId.
     */
    private String claimerOrdId;
    private int drugType;
    private String inHouseId;
    private String inHouseName;
    private String drugName;
    private int drugSize;
    /**
     * Read from the "type" extra. It chooses the page URL, the toolbar layout, the right-hand
     * action and what a page alert does; values outside 0 to 8 load the same page as 0 but leave
     * the toolbar views as the layout defines them.
     */
    private int operationType;
    /**
     * A value of 1 shows the dispatch button at approveStatus 3 and leads to the scan screen after
     * submit. Any other value shows the receipt button at approveStatus 6 and closes the screen
     * after submit.
     */
    private int roleType;
    /**
     * Defaults to -1, which reaches the default branch of updatePutTypeView and hides the badge.
     */
    private int generateType;
    private int approveStatus;

    /**
     * Built on the first click and reused after that, so its message is fixed by roleType at that
     * moment.
     */
    private AlertDialog confirmDialog;

    @Override
    public void initViews() {
        // Every field must be filled before the two calls below, because both branch on these
        // values.
        Intent intent = getIntent();
        claimerId = intent.getStringExtra("claimerId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        drugType = intent.getIntExtra("drugType", 0);
        operationType = intent.getIntExtra("type", 0);
        generateType = intent.getIntExtra("generateType",-1);
        approveStatus = intent.getIntExtra("approveStatus", 0);
        inHouseId = intent.getStringExtra("InHouseId");
        inHouseName = intent.getStringExtra("InHouseName");
        drugName = intent.getStringExtra("drugName");
        drugSize = intent.getIntExtra("drugSize", 0);
        roleType = intent.getIntExtra("roleType", 0);
        supType = intent.getIntExtra("supType", 0);
        LogUtils.log("roleTag","roleType:"+roleType);
        LogUtils.log("roleTag","supType:"+supType);
        refreshActionViews();
        initWebView();
    }

    // 没有单号时使用网页标题
    private void setWebTitle(String title) {
        // The page title only fills in when there is no order number. For example, mode 6 with an
        // empty claimerOrdId first shows its fixed title, and the page title then replaces it.
        if (TextUtils.isEmpty(claimerOrdId) && toolbarTitleTv != null && !TextUtils.isEmpty(title)) {
            toolbarTitleTv.setText(title);
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshActionViews() {
        LogUtils.log("roleType:", roleType);
        // The button appears only in two cases: roleType 1 at approveStatus 3, or any other role
        // at approveStatus 6. In every other case it is hidden.
        if (roleType == 1) {
            if(approveStatus == 3) {
                bt_tv_button.setText("立即发出");
                bt_tv_button.setVisibility(View.VISIBLE);
            } else {
                bt_tv_button.setVisibility(View.GONE);
            }
        } else {
            if(approveStatus  == 6) {
                bt_tv_button.setText("确认收到");
                bt_tv_button.setVisibility(View.VISIBLE);
            } else {
                bt_tv_button.setVisibility(View.GONE);
            }
        }
        // toolbarRightTv 的状态由 operationType 决定
        switch (operationType) {
            // Revoke mode for both the medicine page (0) and the material page (8);
            // onRightTvClicked tells the two apart.
            case 0:
            case 8:
                toolbarRightTv.setText("撤回");
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                if (drugType == 2) {
                    toolbarRightTv.setVisibility(View.VISIBLE);
                } else {
                    toolbarRightTv.setVisibility(View.GONE);
                }
                tvPutType.setVisibility(View.GONE);
                toolbarTitleTv.setText(claimerOrdId);
                break;
            // Receiving modes show the generation badge only when an order number is known.
            case 1:
            case 5:
                toolbarRightTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText(claimerOrdId);
                    tvPutType.setVisibility(View.VISIBLE);
                    updatePutTypeView();
                } else {
                    tvPutType.setVisibility(View.GONE);
                }
                break;
            case 2:
                toolbarRightTv.setText("查看消耗");
                toolbarRightTv.setTextColor(Color.parseColor("#3394EA"));
                toolbarRightTv.setVisibility(View.VISIBLE);
                tvPutType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    toolbarTitleTv.setText(claimerOrdId);
                }
                break;
            // Both modes load the same page; only the title differs, with mode 3 prefixing the
            // order number.
            case 3:
            case 4:
                toolbarRightTv.setVisibility(View.GONE);
                tvPutType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(claimerOrdId)) {
                    if (operationType == 3) {
                        toolbarTitleTv.setText("出库单" + claimerOrdId);
                    } else {
                        toolbarTitleTv.setText(String.valueOf(claimerOrdId));
                    }
                }
                break;
            // Fixed titles here can still be replaced by the page title when claimerOrdId is empty
            // (see setWebTitle).
            case 6:
                toolbarRightTv.setVisibility(View.GONE);
                toolbarTitleTv.setText("消耗详情");
                tvPutType.setVisibility(View.GONE);
                break;
            case 7:
                toolbarRightTv.setVisibility(View.GONE);
                toolbarTitleTv.setText("快递信息");
                tvPutType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Settings and both clients are installed before loadUrl, so the first page already gets the
     * token hand-off and the alert handling.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (rlLoading != null) {
            // Shown here and hidden in onPageFinished, so it covers the whole first load.
            rlLoading.setVisibility(View.VISIBLE);
        }
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);

        // Always loads from the network, so the page shows the current server state of the record.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Enables localStorage and sessionStorage for the page.
        settings.setDomStorageEnabled(true);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.log("webTag", "url:" + url);
                super.onPageFinished(view, url);
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                // For mode 6 the times counter moves on after every finished load, in addition to
                // the advance made right after the URL is built.
                if (operationType == 6) {
                    AppPrefs.updateTimes();
                }
                // Comma-joined string of token, device id and the literal 3, for example
                // "tok,dev,3".
                String jsString = AppPrefs.TokenManager.getToken() + "," + AppUtils.getDeviceId() + "," + 3;
                LogUtils.log("webTag", "ApplyJSString:" + jsString);
                // web is nulled in onDestroy, so a load finishing after teardown skips the call. The
                // token goes only to a page of the app's own web host.
                Uri page = Uri.parse(url);
                Uri app = Uri.parse(ApiClient.host("https://web.example/"));
                // Only scheme and host are compared, ignoring case, so port and path do not
                // matter. A URL with no host never matches, because equalsIgnoreCase(null) returns
                // false.
                if (web != null && app.getScheme().equalsIgnoreCase(page.getScheme()) && app.getHost().equalsIgnoreCase(page.getHost())) {
                    // The page must define a global getJsWebview; the returned value is only
                    // logged.
                    web.evaluateJavascript("javascript:getJsWebview('" + jsString + "')", value -> LogUtils.log("webTag", "ApplyWeb:" + value));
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
                navigateStayPage();
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setWebTitle(title);
            }

        });

        LogUtils.log("webTag", "claimerId:" + claimerId);
        LogUtils.log("webTag", "projectId:" + AppGlobals.UserSession.projectId);
        LogUtils.log("webTag", "userId:" + AppGlobals.UserSession.userId);
        // Modes 0 and default build the same apply page, and modes 3 and 4 share one page.
        // roleName is always sent empty.
        switch (operationType) {
            case 0:
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicineApply?id=%s&type=%s&roleName=%s", claimerId, roleType, ""));
                }
                break;
            case 1:
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://web.example/") + "vue/app/medicineWarehousing?id=" + claimerId);
                }
                break;
            case 2:
                if (web != null) {
                    // This page also receives the current session's project and user ids.
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicineInventory?id=%s&projectId=%s&userId=%s", claimerId, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId));
                }
                break;
            case 3:
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://web.example/") + "vue/app/medicineTobeRecycled?id=" + claimerId);
                }
                break;
            case 4:
                if (web != null) {
                    web.loadUrl(ApiClient.host("https://web.example/") + "vue/app/medicineTobeRecycled?id=" + claimerId);
                }
                break;
            case 5:
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicinePurchase?id=%s&projectId=%s", claimerOrdId, AppGlobals.UserSession.projectId));
                }
                break;
            case 6:
                if (web != null) {
                    // The times value is read into the URL before updateTimes below advances it,
                    // so the page gets the value from before the advance.
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicineMiddleInventory?projectId=%s&houseid=%s&inventoryid=%s&times=%s",
                            AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse.FieldId, claimerId, AppPrefs.getTimes()));
                }
                AppPrefs.updateTimes();
                break;
            case 7:
                if (web != null) {
                    // shipperCode and mobile are sent empty; the order number and drugName fill
                    // the other two parameters.
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicineLogistics?shipperCode=%s&order=%s&mobile=%s&expressName=%s",
                            "", claimerOrdId, "", drugName));
                }
                break;
            case 8:
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/materialApply?id=%s", claimerId));
                }
                break;
            default:
                if (web != null) {
                    web.loadUrl(String.format(ApiClient.host("https://web.example/") + "vue/app/medicineApply?id=%s&type=%s&roleName=%s", claimerId, roleType, ""));
                }
                break;
        }
    }

    /**
     * Positive-button handler; the dialog and button index are not used.
     */
    private void onConfirmClicked(DialogInterface dialog, int which) {
        // 确认收货或者立即出库
        submitApply();
    }

    /**
     * Modes 0 and 8 send the same revoke request but land on different screens. Any other mode
     * does nothing.
     */
    private void onRightTvClicked() {
        switch (operationType) {
            case 0:
                revokeToClaimer();
                break;
            case 8:
                revokeToCheckAdd();
                break;
            case 2:
                openMiddleInventory();
                break;
        }
    }

    private void updatePutTypeView() {
        if(tvPutType == null) return;
        // Values 4 and 9 show the same label. An unknown value hides the badge even though
        // refreshActionViews has just made it visible.
        switch (generateType) {
            case 1:
                tvPutType.setText("分发");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 2:
                tvPutType.setText("申请");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 3:
                tvPutType.setText("采购");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 4:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 5:
                tvPutType.setText("入库");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 6:
                tvPutType.setText("出库");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 7:
                tvPutType.setText("过期");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 8:
                tvPutType.setText("换药");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 9:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            default:
                tvPutType.setVisibility(View.GONE);
                break;
        }
    }

    private void showConfirmDialog() {
        if (confirmDialog == null) {
            String msg;
            if (roleType == 1) {
                msg = "是否确认出库？";
            } else {
                msg = "是否确认收到？";
            }
            confirmDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage(msg).setPositiveButton(R.string.confirm, this::onConfirmClicked)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        confirmDialog.show();
    }

    // 确认收货或者立即出库
    private void submitApply() {
        // The first argument is the constant "1"; supType goes as its decimal string.
        MedicineClient.getInstance().confirmReceipt("1", claimerId,String.valueOf(supType),new ResponseObserver<BaseResponse<String>>() {

            @Override
            public void onSubscribed(Disposable d) {
                // Handing the subscription to addDisposable ties its lifetime to this activity.
                addDisposable(d);
            }

            @Override
            public void fail(int errorCode, String error) {
                rlLoading.setVisibility(View.GONE);
                ToastUtils.showInfo(error);
            }

            @Override
            public void success(BaseResponse<String> response) {
                // roleType 1 posts the refresh event and moves on to the scan screen with this
                // record's fields, fromType 0 and applyDrug 1. Any other role posts the event and
                // closes this screen.
                if (getRoleType(ApplyDrugWebActivity.this) == 1) {
                    ToastUtils.showError("保存成功");
                    EventBus.getDefault().post(new EventBean(EventCodes.UPDATE_APPLY_DATA));
                    // 去扫描出库
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("claimerId", getClaimerId(ApplyDrugWebActivity.this));
                    map.put("claimerOrdId", getClaimerOrdId(ApplyDrugWebActivity.this));
                    map.put("InHouseId", getInHouseId(ApplyDrugWebActivity.this));
                    map.put("InHouseName", getInHouseName(ApplyDrugWebActivity.this));
                    map.put("drugName", getDrugName(ApplyDrugWebActivity.this));
                    map.put("drugSize", getDrugSize(ApplyDrugWebActivity.this));
                    map.put("fromType", 0);
                    map.put("applyDrug", 1);
                    navigateTo(ScanActivity.class, map, true);
                } else {
                    ToastUtils.showError("保存成功");
                    EventBus.getDefault().post(new EventBean(EventCodes.UPDATE_APPLY_DATA));
                    ApplyDrugWebActivity.this.finish();
                }
                // Hides the overlay after either branch; the overlay may already be gone from the
                // page load.
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    // 网页弹窗确认后，按类型跳转出入库或扫描页面
    private void navigateStayPage() {
        // Only modes 0, 3 and 4 navigate. In any other mode an alert only dismisses itself.
        Map<String, Object> map = new LinkedHashMap<>();
        switch (operationType) {
            case 0:
                map.put("stockId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                map.put("fromType", 2);
                // Decision table: with appMode above 1 and role three or seven, the new random-out
                // or new put page is chosen by roleType. Otherwise roleType 1 goes to the
                // supplies-out screen or the new out page, and other roles go to the old or new
                // put page. For example, appMode 0 with role three and roleType 2 reaches the
                // check below and opens StayPutNewActivity.
                if (AppGlobals.UserSession.appMode > 1 && (RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven())) {
                    if (roleType == 1) {
                        navigateTo(StayRandomOutNewActivity.class, map, true);
                    } else {
                        navigateTo(StayPutNewActivity.class, map, true);
                    }
                } else {
                    if (roleType == 1) {
                        if (!RoleChecker.instance.isRoleThree() && !RoleChecker.instance.isRoleSeven()) {
                            // This path starts its screen directly and finishes itself, instead of
                            // going through navigateTo.
                            SuppliesOutActivity.Companion.start(this, claimerId,true);
                            finish();
                        } else {
                            navigateTo(StayOutNewActivity.class, map, true);
                        }
                    } else {
                        if (!RoleChecker.instance.isRoleThree() && !RoleChecker.instance.isRoleSeven()) {
                            navigateTo(StayPutActivity.class, map, true);
                        } else {
                            // Reached only when appMode is at most 1, so only exactly 1 keeps the
                            // old put page.
                            if (AppGlobals.UserSession.appMode == 1) {
                                navigateTo(StayPutActivity.class, map, true);
                            } else {
                                navigateTo(StayPutNewActivity.class, map, true);
                            }

                        }
                    }
                }
                break;
            case 3:
            case 4:
                // Return-scan modes send the full record with fromType 1, while mode 0 sends
                // claimerId under the key stockId.
                map.put("claimerId", claimerId);
                map.put("claimerOrdId", claimerOrdId);
                map.put("InHouseId", inHouseId);
                map.put("InHouseName", inHouseName);
                map.put("drugName", drugName);
                map.put("drugSize", drugSize);
                map.put("fromType", 1);
                navigateTo(ScanActivity.class, map, true);
                break;
        }
    }

    private void openMiddleInventory() {
        // Opens a second instance of this screen in mode 6 and keeps this one open. roleType and
        // approveStatus are not passed, so they read as 0 and the bottom button stays hidden.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("claimerId", claimerId);
        map.put("claimerOrdId", claimerOrdId);
        map.put("drugType", -1);
        map.put("type", 6);
        navigateTo(ApplyDrugWebActivity.class, map, false);
    }

    // 撤回后跳转核对申请页面
    private void revokeToCheckAdd() {
        // Same request as revokeToClaimer; only the screen it goes to on success differs.
        showLoadingDialog();
        MedicineClient.getInstance().confirmCheckItem(claimerId, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse response) {
                dismissLoadingDialog();
                ToastUtils.showError("撤回成功");
                EventBus.getDefault().post(new EventBean(EventCodes.UPDATE_APPLY_DATA));
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("claimerType", 1);
                map.put("claimerId", getClaimerId(ApplyDrugWebActivity.this));
                map.put("claimerOrdId", getClaimerOrdId(ApplyDrugWebActivity.this));
                navigateTo(ApplyCheckAddActivity.class, map, true);
            }

            @Override
            public void fail(int errorCode, String error) {
                dismissLoadingDialog();
                ToastUtils.showInfo(error);
            }
        });
    }

    // 撤回后跳转申领页面
    private void revokeToClaimer() {
        showLoadingDialog();
        MedicineClient.getInstance().confirmCheckItem(claimerId, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse response) {
                dismissLoadingDialog();
                ToastUtils.showError("撤回成功");
                EventBus.getDefault().post(new EventBean(EventCodes.UPDATE_APPLY_DATA));
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("claimerType", 1);
                map.put("claimerId", getClaimerId(ApplyDrugWebActivity.this));
                map.put("claimerOrdId", getClaimerOrdId(ApplyDrugWebActivity.this));
                // && binds tighter than ||, so the old claimer page opens when the user has
                // neither role three nor seven, or when appMode is 1; otherwise the new page
                // opens.
                if (!RoleChecker.instance.isRoleThree() && !RoleChecker.instance.isRoleSeven() || AppGlobals.UserSession.appMode == 1) {
                    navigateTo(ClaimerActivity.class, map, true);
                } else {
                    navigateTo(NewClaimerActivity.class, map, true);
                }
            }

            @Override
            public void fail(int errorCode, String error) {
                dismissLoadingDialog();
                ToastUtils.showInfo(error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_drug_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed inside a try block, and the field is nulled either way, so
        // callbacks that arrive later skip it.
        try {
            if (web != null) {
                web.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        web = null;
    }

    @OnClick({R.id.toolbar_right_tv, R.id.bt_tv_button, com.lordator.scanner.R.id.toolbar_left_im})
    public void onViewClicked(View view) {
        // View ids come from the click bindings, which route all three clickable views here.
        switch (view.getId()) {
            case com.lordator.scanner.R.id.toolbar_left_im:
                finish();
                break;
            case R.id.toolbar_right_tv:
                onRightTvClicked();
                break;
            case R.id.bt_tv_button:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors give the anonymous observers and other callers read access to private
     * state.
     */
    public static int getOperationType(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.operationType;
    }

    public static void navigateStayPage(ApplyDrugWebActivity applyDrugWebActivity) {
        applyDrugWebActivity.navigateStayPage();
    }

    public static void applyWebTitle(ApplyDrugWebActivity applyDrugWebActivity, String title) {
        applyDrugWebActivity.setWebTitle(title);
    }

    public static int getRoleType(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.roleType;
    }

    public static String getInHouseId(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.inHouseId;
    }

    public static String getInHouseName(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.inHouseName;
    }

    public static String getDrugName(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.drugName;
    }

    public static int getDrugSize(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.drugSize;
    }

    public static String getClaimerId(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.claimerId;
    }

    public static String getClaimerOrdId(ApplyDrugWebActivity applyDrugWebActivity) {
        return applyDrugWebActivity.claimerOrdId;
    }
}
