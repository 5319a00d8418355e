/*
 * Handles callbacks from the push SDK's GTIntentService. Most callbacks only log, and the client
 * id is also saved to preferences. A pass-through message posts an UPDATE_MESSAGE event on the
 * default EventBus and then restarts the UI. If stored user info exists and parses, that restart
 * opens MainActivity with extra "type" 1; otherwise it clears the login flag and token and opens
 * LoginActivity.
 */
package com.lordator.medicine.service;

import android.content.Context;
import android.content.Intent;

import prefs.AppPrefs;
import json.JsonUtils;

import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.main.activity.MainActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推消息接收服务，继承自GTIntentService
 */
public class PushMessageService extends GTIntentService {

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.log("pushTag", "onNotificationMessageArrived:" + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // 通知被点击回调方法
        LogUtils.log("pushTag", "onNotificationMessageClicked:" + msg.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        AppPrefs.saveClientId(clientId);
        LogUtils.log("pushTag", "onReceiveClientId:" + clientId);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.log("pushTag", "onReceiveCommandResult:" + cmdMessage.getPkgName());
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息回调方法
        LogUtils.log("pushTag", "MessageId:"+msg.getMessageId());
        LogUtils.log("pushTag", "PayloadId:"+msg.getPayloadId());
        // new String decodes the payload bytes with the platform default charset.
        LogUtils.log("pushTag", "Payload:"+new String(msg.getPayload()));
        LogUtils.log("pushTag", "TaskId:"+msg.getTaskId());

        // Posted before any navigation, so subscribers are told about the message whether or not
        // the user is logged in.
        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_MESSAGE));

        // 已登录则进入主页，否则清除登录状态并跳转登录页
        boolean userState = AppPrefs.TokenManager.isLoggedIn();
        LogUtils.log("pushTag", "userState:" + userState);
        if (userState) {
            String userInfo = AppPrefs.TokenManager.getUserInfo();
            // Only whether user info exists is logged; its content is replaced by a placeholder.
            LogUtils.log("pushTag", "userInfo:" + (userInfo == null ? "null" : "<hidden>"));
            // If parsing the stored user info yields null, control falls through to the logout path
            // below, the same as a logged-out user.
            LoginInfoBean loginInfoBean = JsonUtils.getInstance().fromJson(userInfo, LoginInfoBean.class);
            if (loginInfoBean != null) {
                // The parsed bean is stored in the in-memory session before MainActivity is
                // started.
                AppGlobals.UserSession.setLoginInfo(loginInfoBean);
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK is required to start an activity from a service context. CLEAR_TASK
                // removes the existing task, so the started activity becomes the only one in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // MainActivity receives the extra "type" with value 1 only on this path.
                intent.putExtra("type", 1);
                startActivity(intent);
                // Returning here keeps the logout steps below from running after MainActivity has
                // been started.
                return;
            }
        }
        // Both the logged-in flag and the token are reset before LoginActivity opens, so the user
        // is treated as logged out.
        AppPrefs.TokenManager.setLoggedIn(false);
        AppPrefs.TokenManager.saveToken("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.log("pushTag", "onReceiveOnlineState:" + online);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.log("pushTag", "onReceiveServicePid:" + pid);
    }


}
