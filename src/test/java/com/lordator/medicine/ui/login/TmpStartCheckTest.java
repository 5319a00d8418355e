package com.lordator.medicine.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordator.medicine.ui.login.activity.LoginOutActivity;
import com.lordator.medicine.ui.me.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TmpStartCheckTest {
    @Test
    public void forced() throws Exception {
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
        LoginOutActivity.start("您的账号已在其他设备登录");
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CHK " + first.getComponent().getShortClassName() + " then " + second.getComponent().getShortClassName() + " loggedIn=" + prefs.AppPrefs.TokenManager.isLoggedIn());
        LoginOutActivity out = Robolectric.buildActivity(LoginOutActivity.class, first).setup().get();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("CHK dialog texts=" + StartUi.texts(d.getWindow().getDecorView()));
        d.findViewById(com.lordator.medicine.R.id.tv_confirm).performClick();
        System.out.println("CHK finishing=" + out.isFinishing());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        System.out.println("CHK about=" + StartUi.texts(about.getWindow().getDecorView()));
    }
}
