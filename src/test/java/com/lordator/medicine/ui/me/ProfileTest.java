package com.lordator.medicine.ui.me;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.me.activity.ModifyInfoActivity;
import com.lordator.medicine.ui.me.activity.ModifyPassActivity;
import com.lordator.medicine.ui.me.activity.ProfileActivity;
import com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import prefs.AppPrefs;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void login() {
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
    }

    @After
    public void finish() {
        StartUi.finish();
    }

    @Test
    public void changesTheName() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.pi_name).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.et_name)).setText("王医生");
        modify.findViewById(R.id.tv_confirm).performClick();
        await("the change", modify::isFinishing);
        assertEquals("王医生", StubServer.store().find("users", "UserId", "u-admin").get("RelName").getAsString());
        assertEquals("王医生", AppGlobals.UserSession.getLoginInfo().RelName);
    }

    @Test
    public void newPasswordMustHave6To20Characters() throws InterruptedException {
        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_old_pass)).setText("admin123");
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText("12345");
        ((EditText) modify.findViewById(R.id.et_req_pass)).setText("12345");
        await("the inputs", () -> "12345".equals(((ModifyPassViewModel) modify.getViewModel()).getConfirmPassword().getValue()));
        modify.findViewById(R.id.tv_confirm).performClick();
        assertEquals("新密码长度6-20位", toastText());

        String twenty = "abcdefghij0123456789";
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText(twenty);
        ((EditText) modify.findViewById(R.id.et_req_pass)).setText(twenty);
        await("the inputs", () -> twenty.equals(((ModifyPassViewModel) modify.getViewModel()).getConfirmPassword().getValue()));
        Thread.sleep(400); // the button ignores a second tap within 300 ms
        modify.findViewById(R.id.tv_confirm).performClick();
        await("the change", modify::isFinishing);
        assertEquals(AppUtils.md5(twenty), StubServer.store().find("users", "UserId", "u-admin").get("PasswordMd5").getAsString());
    }

    @Test
    public void logOutGoesBackToLogin() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_login_out).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(profile.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPrefs.TokenManager.isLoggedIn());
    }
}
