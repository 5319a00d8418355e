/*
 * Robolectric tests of the profile screens: changing the name, uploading a head image, changing
 * the password and logging out. Each test starts a fresh StubServer, stores u-admin's login,
 * drives one screen, then checks both the server's user row and the app's session. A change
 * therefore has to reach both places. Screens opened by a tap are built from the queued intent.
 * Results from other screens are fed back through receiveResult.
 */
package com.lordator.medicine.ui.me;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.click;
import static com.lordator.medicine.ui.login.StartUi.firstOf;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import prefs.AppPrefs;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void login() {
        // startServer clears the static session, so the login must be stored after it, not before.
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
    }

    @After
    public void finish() {
        // Waits until this test's requests end and the main looper is idle, so no answer reaches a
        // screen of the next test.
        StartUi.finish();
    }

    @Test
    public void changesTheName() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Tapping the name row queues the edit screen, which is built from that intent so it gets
        // its extras.
        profile.findViewById(R.id.pi_name).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.et_name)).setText("王医生");
        // The screen finishes only after the server's answer is handled, which the await below
        // waits for.
        modify.findViewById(R.id.tv_confirm).performClick();
        await("the change", modify::isFinishing);
        // The server's row and the session's login info must both hold the new name.
        assertEquals("王医生", StubServer.store().find("users", "UserId", "u-admin").get("RelName").getAsString());
        assertEquals("王医生", AppGlobals.UserSession.getLoginInfo().RelName);
    }

    /** A picture picked from the album goes to the object store, and its URL becomes the user's head image. */
    @Test
    public void uploadsThePickedHeadImage() throws IOException {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // click asserts that the tap reached a listener; the avatar row opens a dialog listing
        // ways to pick a picture.
        click(profile.findViewById(R.id.pi_avatar));
        ListView choices = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1); // 相册选择
        Intent picker = shadowOf(profile).getNextStartedActivity();
        // The content matters only for the byte-for-byte comparison with the uploaded object.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        File file = File.createTempFile("head", ".jpg");
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The picker's result is fed back with RESULT_OK and the intent PictureSelector builds for
        // the chosen media, as if the album had returned it.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        JsonObject admin = StubServer.store().find("users", "UserId", "u-admin");
        // The await re-reads the admin row on each poll and ends only when Head_Img is non-empty
        // and equals the session's value, so both the upload and the local update are done.
        await("the new head image", () -> !admin.get("Head_Img").getAsString().isEmpty()
                && admin.get("Head_Img").getAsString().equals(AppGlobals.UserSession.getLoginInfo().Head_Img));
        String url = admin.get("Head_Img").getAsString();
        // The stored URL starts with the server's base URL; the rest is the object key, whose
        // bytes must equal the picked picture.
        assertArrayEquals(picture, StubServer.uploadedObject(url.substring(StubServer.baseUrl().length())));
    }

    @Test
    public void newPasswordMustHave6To20Characters() throws InterruptedException {
        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_old_pass)).setText("admin123");
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText("12345");
        ((EditText) modify.findViewById(R.id.et_req_pass)).setText("12345");
        // The confirm field is set last, so once its value shows in the view model the other two
        // inputs are taken to be there too.
        await("the inputs", () -> "12345".equals(((ModifyPassViewModel) modify.getViewModel()).getConfirmPassword().getValue()));
        modify.findViewById(R.id.tv_confirm).performClick();
        // Five characters, one under the minimum of 6, is refused with a toast and the screen
        // stays.
        assertEquals("新密码长度6-20位", toastText());

        // Twenty characters is exactly the upper bound, so this value passes the length rule.
        String twenty = "abcdefghij0123456789";
        ((EditText) modify.findViewById(R.id.et_new_pass)).setText(twenty);
        ((EditText) modify.findViewById(R.id.et_req_pass)).setText(twenty);
        await("the inputs", () -> twenty.equals(((ModifyPassViewModel) modify.getViewModel()).getConfirmPassword().getValue()));
        Thread.sleep(400); // the button ignores a second tap within 300 ms
        modify.findViewById(R.id.tv_confirm).performClick();
        await("the change", modify::isFinishing);
        // The server keeps an MD5 of the password; it must equal AppUtils.md5 of the twenty
        // characters.
        assertEquals(AppUtils.md5(twenty), StubServer.store().find("users", "UserId", "u-admin").get("PasswordMd5").getAsString());
    }

    @Test
    public void logOutGoesBackToLogin() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_login_out).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's positive button carries out the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirmation posted to the main looper before the intent and the
        // stored state are read.
        shadowOf(profile.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored login flag is cleared by the logout.
        assertFalse(AppPrefs.TokenManager.isLoggedIn());
    }
}
