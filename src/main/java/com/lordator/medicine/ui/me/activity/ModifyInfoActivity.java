/*
 * Lets the user change their password, display name or phone number, one per screen, picked by the
 * MODE intent extra. getLayoutId reads that extra into mode and chooses the layout, so initView
 * and onSubmitClick depend on it having run first. onSubmitClick checks the fields for that mode
 * and calls one MedicineClient request; its observer registers the Disposable through
 * addDisposable, hides the loading dialog and closes the screen on success. Name and phone changes
 * also store the returned LoginInfoBean in AppGlobals.UserSession and persist it as JSON through
 * AppPrefs. In phone mode, a send time kept in AppPrefs drives a 60-second resend lock, which the
 * handler redraws every 500 ms.
 */
package com.lordator.medicine.ui.me.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import prefs.AppPrefs;
import json.JsonUtils;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import api.MedicineClient;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import app.network.ResponseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class ModifyInfoActivity extends BaseActivity {
    /**
     * Intent key whose int value should be one of the MODE_ constants; any other value, including
     * the -1 default, matches no case in getLayoutId, initView or onSubmitClick.
     */
    public static final String EXTRA_MODE = "MODE";
    public static final int MODE_PASSWORD = 1;
    public static final int MODE_NAME = 2;
    public static final int MODE_PHONE = 3;

    @BindView(R.id.toolbar)
    public ToolBar toolbar;

    /**
     * Only the views of the current mode's layout are looked up, so the fields of the other modes
     * stay null; each branch of onSubmitClick touches only its own mode's fields.
     */
    private EditText oldPassEdit;
    private EditText newPassEdit;
    private EditText confirmPassEdit;

    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText codeEdit;
    /**
     * Only set in phone mode, which is why updateCountdown and sendVerifyCode null-check it before
     * use.
     */
    private TextView verifyCodeView;
    private TextView confirmView;

    private int mode;

    /**
     * Bound to the looper of the thread that builds the activity; requireNonNull throws if that
     * thread has no looper. Messages with what == 1 are countdown ticks posted by updateCountdown.
     */
    private Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 判断是否发送的消息
            if (msg.what == 1) {
                updateCountdown();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // mode is read here rather than in initViews because the layout itself depends on it; a
        // missing extra gives -1.
        mode = getIntent().getIntExtra(EXTRA_MODE, -1);
        switch (mode) {
            case MODE_PASSWORD:
                return com.lordator.medicine.R.layout.layout_modify_password;
            case MODE_NAME:
                return com.lordator.medicine.R.layout.layout_modify_name;
            case MODE_PHONE:
                return com.lordator.medicine.R.layout.layout_modify_phone;
        }
        // Unknown mode: no layout resource is chosen.
        return 0;
    }

    @Override
    public void initViews() {
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onSendCodeClick(View view) {
        sendVerifyCode();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns, so no request is sent.
     * In password mode an empty field shows its own hint as the message. For example, a new
     * password "abc12" passes the empty check but fails the length check.
     */
    private void onSubmitClick(View view) {
        switch (mode) {
            case MODE_PASSWORD:
                if (AppUtils.isEmptyOrNull(oldPassEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(oldPassEdit.getHint()));
                    return;
                }
                if (AppUtils.isEmptyOrNull(newPassEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(newPassEdit.getHint()));
                    return;
                }
                // Both bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 fail. The
                // length counts chars as typed, with no trimming.
                if (newPassEdit.getText().toString().length()<6||newPassEdit.getText().toString().length()>20){
                    AppUtils.showToast("新密码长度6-20位");
                    return;
                }
                if (AppUtils.isEmptyOrNull(confirmPassEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(confirmPassEdit.getHint()));
                    return;
                }
                if (!newPassEdit.getText().toString().equals(confirmPassEdit.getText().toString())) {
                    AppUtils.showToast("新密码和确认密码不一致");
                    return;
                }
                changePassword(oldPassEdit.getText().toString(), newPassEdit.getText().toString());
                break;
            case MODE_NAME:
                if (AppUtils.isEmptyOrNull(nameEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(nameEdit.getHint()));
                    return;
                }
                changeName(nameEdit.getText().toString());
                break;
            case MODE_PHONE:
                if (AppUtils.isEmptyOrNull(mobileEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(mobileEdit.getHint()));
                    return;
                }
                if (AppUtils.isEmptyOrNull(codeEdit.getText().toString())) {
                    AppUtils.showToast(String.valueOf(codeEdit.getHint()));
                    return;
                }
                changePhone(mobileEdit.getText().toString(),codeEdit.getText().toString());
                break;
        }
    }

    /**
     * Shows the loading dialog until the response arrives. If the server returns no data, the
     * dialog is hidden but the screen stays open with no message.
     */
    private void changeName(String name) {
        showLoadingDialog();
        MedicineClient.getInstance().modifyName(name, new ResponseObserver<BaseResponse<LoginInfoBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<LoginInfoBean> model) {
                dismissLoadingDialog();
                LoginInfoBean loginInfoBean = model.getData();
                if (loginInfoBean==null){
                    return;
                }
                ToastUtils.showSuccess("保存成功");
                // The session is updated first and the JSON is then built from the session, so the
                // stored copy matches what the rest of the app reads.
                AppGlobals.UserSession.setLoginInfo(loginInfoBean);
                AppPrefs.TokenManager.setLoggedIn(true);
                AppPrefs.TokenManager.saveUserInfo(JsonUtils.getInstance().toJson(AppGlobals.UserSession.getLoginInfo()));
                finish();
            }

            @Override
            public void fail(int errorCode, String error) {
                LogUtils.debug("response", error);
                dismissLoadingDialog();
                ToastUtils.showError(error);
            }
        });
    }
    /**
     * On success the returned string is not read; a success toast and finish follow.
     */
    private void changePassword(String oldPassword,String newPassword) {
        showLoadingDialog();
        MedicineClient.getInstance().modifyPassword(oldPassword, newPassword, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<String> model) {
                dismissLoadingDialog();
                ToastUtils.showSuccess("保存成功");
                finish();
            }

            @Override
            public void fail(int errorCode, String error) {
                LogUtils.debug("response", error);
                dismissLoadingDialog();
                ToastUtils.showError(error);
            }
        });
    }
    /**
     * Handled like changeName: the returned LoginInfoBean replaces the session user and is
     * persisted, and no data leaves the screen open.
     */
    private void changePhone(String newPhone,String smsCode) {
        showLoadingDialog();
        MedicineClient.getInstance().modifyPhone(newPhone, smsCode, new ResponseObserver<BaseResponse<LoginInfoBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<LoginInfoBean> model) {
                dismissLoadingDialog();
                LoginInfoBean loginInfoBean = model.getData();
                if (loginInfoBean==null){
                    return;
                }
                ToastUtils.showSuccess("保存成功");
                AppGlobals.UserSession.setLoginInfo(loginInfoBean);
                AppPrefs.TokenManager.setLoggedIn(true);
                AppPrefs.TokenManager.saveUserInfo(JsonUtils.getInstance().toJson(AppGlobals.UserSession.getLoginInfo()));
                finish();
            }

            @Override
            public void fail(int errorCode, String error) {
                LogUtils.debug("response", error);
                dismissLoadingDialog();
                ToastUtils.showError(error);
            }
        });
    }

    /**
     * Works out the time since the last code was sent. After more than 60000 ms it restores the
     * colour and hint text and stops ticking. Otherwise it shows 60 minus the whole seconds
     * elapsed and posts itself again in 500 ms. For example, a code sent 12300 ms ago gives second
     * 12, so the view shows 48. At exactly 60000 ms the view shows 0 and ticks once more.
     */
    private void updateCountdown() {
        long oldTimestamp = AppPrefs.getCodeSendTime();
        long time = System.currentTimeMillis() - oldTimestamp;
        long second = time / 1000;
        if (time > 60 * 1000) {
            if (verifyCodeView != null) {
                verifyCodeView.setTextColor(Color.parseColor("#2EB6C2"));
                verifyCodeView.setText(com.lordator.medicine.R.string.hint_verify_code);
            }
            return;
        }
        if (verifyCodeView != null) {
            verifyCodeView.setText(String.format(getString(com.lordator.medicine.R.string.format_verify_code), 60 - second));
        }
        // handler is null after onDestroy, so a late call from a network callback does not
        // schedule further ticks.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Finds only the views of the chosen layout. tv_confirm is looked up for every mode, so each
     * of the three layouts needs it.
     */
    private void initView() {
        switch (mode) {
            case MODE_NAME:
                nameEdit = findViewById(com.lordator.medicine.R.id.et_name);
                break;
            case MODE_PASSWORD:
                oldPassEdit = findViewById(com.lordator.medicine.R.id.et_old_pass);
                newPassEdit = findViewById(com.lordator.medicine.R.id.et_new_pass);
                confirmPassEdit = findViewById(com.lordator.medicine.R.id.et_req_pass);
                break;
            case MODE_PHONE:
                mobileEdit = findViewById(com.lordator.medicine.R.id.et_mobile);
                codeEdit = findViewById(com.lordator.medicine.R.id.et_code);
                verifyCodeView = findViewById(com.lordator.medicine.R.id.tv_option);
                verifyCodeView.setOnClickListener(this::onSendCodeClick);
                // Because the send time lives in AppPrefs, reopening this screen within 60 s of an
                // earlier send resumes the countdown instead of showing the hint.
                updateCountdown();
                break;
        }
        confirmView = findViewById(com.lordator.medicine.R.id.tv_confirm);
        confirmView.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Taps within 60 s of the last saved send do nothing. Otherwise the mobile number is trimmed
     * and must be non-empty. The view is disabled while the request runs and enabled again on
     * success or failure.
     */
    private void sendVerifyCode() {
        long oldTimestamp = AppPrefs.getCodeSendTime();
        long time = System.currentTimeMillis() - oldTimestamp;
        // 60秒内不重复发送
        if (time > 60 * 1000) {
            String mobile = mobileEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showInfo("请输出手机号");
                return;
            }
            if (verifyCodeView != null) {
                verifyCodeView.setEnabled(false);
            }
            MedicineClient.getInstance().sendVerifyCode(mobile, new ResponseObserver<BaseResponse<String>>() {
                @Override
                public void onSubscribed(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void success(BaseResponse<String> model) {
                    LogUtils.debug("loginTag", "response:" + model.toString());
                    if (verifyCodeView != null) {
                        verifyCodeView.setEnabled(true);
                    }
                    // The time is saved before updateCountdown so that the elapsed time is near
                    // zero and the countdown starts from 60.
                    AppPrefs.saveCodeSendTime();
                    updateCountdown();
                }

                @Override
                public void fail(int errorCode, String error) {
                    LogUtils.debug("loginTag", "code:" + errorCode);
                    LogUtils.debug("loginTag", "message:" + error);
                    if (verifyCodeView != null) {
                        verifyCodeView.setEnabled(true);
                    }
                    ToastUtils.showInfo(error);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清空所有消息
        handler.removeCallbacksAndMessages(null);
        // Cleared after pending messages are removed, so the null checks in updateCountdown stop
        // any tick that callbacks start later.
        handler = null;
    }
}
