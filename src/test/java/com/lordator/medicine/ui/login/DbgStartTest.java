package com.lordator.medicine.ui.login;

import static com.lordator.medicine.ui.login.StartUi.texts;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DbgStartTest {
    static void spin(int n) throws Exception { for (int i = 0; i < n; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10);} }

    @Test
    public void dbg() throws Exception {
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
        com.lordator.medicine.ui.main.activity.SplashActivity splash = Robolectric.buildActivity(com.lordator.medicine.ui.main.activity.SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.navigation_bar)).selectTab(1);
        spin(200);
        System.out.println("DBG unread=" + ((com.lordator.medicine.ui.main.viewModel.MainViewModel) main.getViewModel()).getUnreadCount().getValue());
        dump(main.findViewById(R.id.navigation_bar), "");
        System.out.println("DBG texts=" + texts(main.findViewById(R.id.navigation_bar)));
        android.view.View b = main.findViewById(R.id.navigation_bar); android.graphics.Rect r = new android.graphics.Rect(); System.out.println("DBG shown=" + b.isShown() + " rect=" + b.getGlobalVisibleRect(r) + r);
        System.out.println("DBG since=" + System.currentTimeMillis() + " nano=" + System.nanoTime());
    }

    public static void dump(android.view.View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " w=" + v.getWidth() + " h=" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup && ind.length() < 40) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
