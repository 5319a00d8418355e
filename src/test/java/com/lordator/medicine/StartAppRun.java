package com.lordator.medicine;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.main.activity.MainActivity;
import com.lordator.medicine.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way a user does, against the stand-in server, and prints each screen's
 * visible texts: the launcher, the login screen, then the main screen after logging in as the
 * seeded user admin. Not part of the normal test run: mvn -f app/pom.xml test -Dtest=StartAppRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppRun {

    @Test
    public void start() {
        StartUi.startServer();
        System.out.println("stand-in server: " + System.getProperty("medicine.server"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show(login);
        ((EditText) login.findViewById(R.id.et_account)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        TextView button = login.findViewById(R.id.tv_login);
        await("the login button", button::isEnabled);
        System.out.println("log in as admin / admin123");
        button.performClick();
        await("login", login::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        await("the project list", () -> texts(main.getWindow().getDecorView()).contains("示例临床试验A"));
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
