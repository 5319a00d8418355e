/*
 * Checks the application object that Robolectric creates from the manifest. MyApp.application must
 * point at that object. A new SmartRefreshLayout must carry a ClassicsHeader and a ClassicsFooter.
 * The default uncaught-exception handler must restart the app at SplashActivity in a new task.
 */
package com.lordator.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.lordator.medicine.ui.main.activity.SplashActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startsAsTheManifestNamesIt() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApp.application);

        // The refresh-layout creators give every refresh layout the classic header and footer.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        activity.setContentView(layout);
        assertTrue(layout.getRefreshHeader() instanceof ClassicsHeader);
        assertTrue(layout.getRefreshFooter() instanceof ClassicsFooter);

        // The crash handler restarts the app at the splash screen.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        // The handler is called directly on the test thread, and the restart shows up as the
        // application's next started activity.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK is needed because the restart is started from the application context, not from
        // an activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
