/*
 * Robolectric tests of the start and login screens, each run against a freshly seeded StubServer
 * that StartUi.startServer brings up before the test and StartUi.finish drains after it. An
 * activity's shadow holds the intent it starts without launching the target. The test reads that
 * intent and builds the next screen from it, so one screen's result leads into the next. Waits go
 * through StartUi.await, which runs the main looper, where the network answers arrive.
 */
package com.lordator.medicine.ui.login;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.login.activity.LoginOutActivity;
import com.lordator.medicine.ui.main.activity.MainActivity;
import com.lordator.medicine.ui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Starting the server first waits out any requests left from an earlier test and clears the
     * static session.
     */
    @Before
    public void server() {
        StartUi.startServer();
    }

    /**
     * Waits until this test's requests end and the main looper is idle, so no late answer runs
     * screen code during the next test.
     */
    @After
    public void finish() {
        StartUi.finish();
    }

    @Test
    public void startWithoutStoredLoginOpensLogin() {
        // setup() drives create, start and resume; with no login stored, the splash queues Login
        // and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity pops the queued intent; Robolectric does not launch it, so only
        // its target is checked.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptyFieldKeepsLoginOffAndWrongPasswordIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.tv_login);
        ((EditText) login.findViewById(R.id.et_account)).setText("admin");
        // The account field is typed first, so waiting until the view model holds it means the
        // disabled button is checked after the view model has seen the input.
        await("the account reaching the view model", () -> "admin".equals(login.getViewModel().getAccount().getValue()));
        assertFalse(button.isEnabled());

        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-pass");
        // The button turns on once both fields are filled; waiting for that first keeps the click
        // below from landing on a disabled view.
        await("the login button", button::isEnabled);
        button.performClick();
        // The refusal comes as a toast once the server's answer is handled on the main looper.
        await("the server's refusal", () -> "账号或密码错误".equals(toastText()));
        // A refused login queues no intent, so the Login screen stays.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodLoginOpensMainWithTheUsersProjects() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("nurse");
        ((EditText) login.findViewById(R.id.et_password)).setText("nurse123");
        TextView button = login.findViewById(R.id.tv_login);
        await("the login button", button::isEnabled);
        button.performClick();
        // Login finishes itself after a good answer, so isFinishing marks the point where the next
        // intent is queued.
        await("login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // texts collects only shown, on-screen text, so project A's name must actually be
        // displayed, not just bound.
        await("the project list", () -> texts(main.getWindow().getDecorView()).contains("示例临床试验A"));
        // The nurse is a member of project A only.
        assertFalse(texts(main.getWindow().getDecorView()).contains("示例临床试验B"));
    }

    /** A stored login of a user the server no longer has is logged out, Login opens under the server's notice. */
    @Test
    public void unknownUserLogsOutWithTheServersNotice() {
        StartUi.storeLogin("u-nurse");
        // The seeded row is taken out of the users table after storeLogin copied it, so the stored
        // login no longer matches any server user.
        StubServer.store().t("users").remove(StubServer.store().find("users", "UserId", "u-nurse"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash queues Main for the stored login, and building Main sends the requests whose
        // answer leads to the logout.
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await("the logout", () -> !AppPrefs.TokenManager.isLoggedIn());
        // Two intents are queued in this order: the notice screen first, then Login.
        Intent notice = app.getNextStartedActivity();
        assertEquals(LoginOutActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Building the notice screen shows a dialog, and the server's notice is read from that
        // dialog's shown views.
        Robolectric.buildActivity(LoginOutActivity.class, notice).setup();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
    }
}
