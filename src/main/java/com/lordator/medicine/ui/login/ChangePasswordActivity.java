/*
 * Password-change screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password. The time of the last successful code request is stored in AppPrefs. A
 * code request is refused for 60 seconds after that time. updateCountdown reads the same stored
 * time to show the remaining seconds. It keeps itself running by posting message 1 to the handler
 * every 500 ms until the 60 seconds have passed. Because the time is persisted, reopening the
 * screen during that window resumes the countdown. A successful submit shows a toast and closes
 * the activity.
 */
package com.lordator.medicine.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import prefs.AppPrefs;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;
import app.binding.ToastUtils;

import java.util.Objects;

import api.MedicineClient;

import app.network.ResponseObserver;

/**
 * 修改密码页
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public ToolBar toolbar;
    @BindView(com.lordator.medicine.R.id.et_phone)
    public EditText etPhone;
    @BindView(com.lordator.medicine.R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(com.lordator.medicine.R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_password)
    public EditText etPassword;

    /**
     * The handler runs on the looper of the thread that creates the activity. requireNonNull
     * throws if that thread has none. Message 1 is the only one it acts on, and it simply reruns
     * updateCountdown.
     */
    private Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateCountdown();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_change_password;
    }

    @Override
    public void initViews() {
        initView();
        // Called at start so that a code sent less than 60 s ago, even from an earlier visit,
        // shows its remaining seconds right away.
        updateCountdown();
    }

    private void initView() {
        toolbar.getLeftIm().setOnClickListener(this::onBackClicked);
        toolbar.setTitle(getResources().getString(com.lordator.medicine.R.string.modify_password));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages ends the countdown loop. Nulling the handler makes
        // updateCountdown skip reposting if a network reply arrives after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * 返回监听
     */
    private void onBackClicked(View view) {
        finish();
    }


    /****************************************** 流程 *********************************************/
    /**
     * 诸如密码的改变
     */
    private void submitChange() {
        // The three fields are checked in order: phone, code, new password. Only the first empty
        // one gets a toast, and no request is made until all three have text.
        String trim = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showInfo("请输入手机号");
            return;
        }

        String trim1 = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(trim1)) {
            ToastUtils.showInfo("请输入验证码");
            return;
        }

        String trim2 = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(trim2)) {
            ToastUtils.showInfo("请输入新密码");
            return;
        }

        // Sends phone, code and new password together. On failure the server message is shown and
        // the screen stays open.
        MedicineClient.getInstance().submitVerify(trim, trim1, trim2, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void fail(int code, String message) {
                ToastUtils.showError(message);
            }

            @Override
            public void success(BaseResponse<String> response) {
                // 修改成功
                showSuccessAndExit();
            }
        });
    }

    /***
     * 显示消息
     */
    private void showSuccessAndExit() {
        ToastUtils.showSuccess("修改成功");
        finish();
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {

        // 有效时间
        long time = AppPrefs.getCodeSendTime();
        // The request is blocked for up to and including 60,000 ms after the last saved send time.
        // It returns silently, because the countdown label already shows the wait. Sent 45 s ago:
        // 45,000 ≤ 60,000, so nothing happens.
        if ((System.currentTimeMillis() - time) <= (60 * 1000)) {
            return;
        }

        String trim = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showInfo("请输出手机号");
            return;
        }

        if (tvGetCode != null) {
            // Disabled while the request is in flight to stop repeated taps. Both the fail and
            // success callbacks enable it again.
            tvGetCode.setEnabled(false);
        }

        MedicineClient.getInstance().sendVerifyCode(trim, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void fail(int code, String message) {
                LogUtils.log("loginTag", "code:" + code);
                LogUtils.log("loginTag", "message:" + message);

                if (tvGetCode != null) {
                    tvGetCode.setEnabled(true);
                }

                ToastUtils.showInfo(message);
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<String> response) {
                LogUtils.log("loginTag", "response:" + response.toString());
                // It is enabled again here, but the send time saved next makes requestVerifyCode
                // return early for 60 s. updateCountdown then switches the label to the countdown
                // and starts the handler loop.
                if (tvGetCode != null) {
                    tvGetCode.setEnabled(true);
                }

                // 保存时间
                AppPrefs.saveCodeSendTime();

                // 刷新验证码时间
                updateCountdown();
            }
        });

    }

    /***
     * 更新
     */
    private void updateCountdown() {
        long time = AppPrefs.getCodeSendTime();
        long diffTime = System.currentTimeMillis() - time;
        // The label returns to the request text only after strictly more than 60 s. Remaining
        // seconds use integer division: diff 12,300 ms gives 60 - 12 = 48. At exactly 60,000 ms
        // the label shows 0.
        if (diffTime > (60 * 1000)) {
            // 超过时间 修改颜色 重新获取
            if (tvGetCode != null) {
                tvGetCode.setTextColor(Color.parseColor("#2EB6C2"));
            }
            if (tvGetCode != null) {
                tvGetCode.setText(com.lordator.medicine.R.string.hint_verify_code);
            }
        } else {
            // 提示
            if (tvGetCode != null) {
                tvGetCode.setText(String.format(getString(com.lordator.medicine.R.string.format_verify_code), 60 - diffTime / 1000));
            }
            if (handler != null) {
                // Half-second ticks keep the shown second at most 500 ms behind the clock. The
                // loop stops on the first tick that finds more than 60 s have passed.
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }


    /************************************ 点击事件 **********************************************/
    @OnClick({com.lordator.medicine.R.id.tv_get_code, com.lordator.medicine.R.id.tv_login})
    public void onViewClicked(View view) {
        // Both buttons come through here from the binder's click listeners. tv_login submits the
        // change rather than logging in.
        switch (view.getId()) {
            case com.lordator.medicine.R.id.tv_get_code:
                // 获取验证码
                if (etPhone == null) return;
                requestVerifyCode();
                break;

            case com.lordator.medicine.R.id.tv_login:
                // 修改密码
                submitChange();
                break;

        }
    }

    @OnCheckedChanged(com.lordator.medicine.R.id.cb_password_visible)
    public void onVisibleChanged(boolean checked) {
        // 是否显示密码
        if (checked) {
            if (etPassword != null) {
                // Only the input type changes, so the text already typed stays. Checked shows the
                // password in plain text, unchecked masks it.
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else {
            if (etPassword != null) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
