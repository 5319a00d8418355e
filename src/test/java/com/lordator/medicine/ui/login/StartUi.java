package com.lordator.medicine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordator.medicine.bean.login.LoginInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.AppGlobals;
import app.network.ApiClient;
import butterknife.internal.DebouncingOnClickListener;
import json.JsonUtils;
import prefs.AppPrefs;
import server.StubServer;

/**
 * Shared steps of the start-area tests: the stand-in server, waiting for the main looper, and
 * reading what the screen shows.
 */
public final class StartUi {

    private StartUi() {
    }

    /**
     * Puts back what outlives a test in the one test JVM: requests still running (they would reach
     * the next, freshly seeded stand-in), the session (static), the event bus with the screens of
     * earlier tests still subscribed (they are never destroyed), and ButterKnife's click debouncer,
     * which a tap turns off until a main-looper post that the looper's reset between tests drops.
     */
    public static void reset() {
        await("the requests of earlier tests", StartUi::noRequests);
        try {
            for (Field f : AppGlobals.UserSession.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(null, f.getType().isPrimitive() ? 0 : null);
            }
            AppGlobals.UserSession.houseList = new ArrayList<>();
            AppGlobals.UserSession.defaultStep = 1;
            set(EventBus.class, "defaultInstance", null);
            set(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Run after a test that used the stand-in: its requests end and their answers run while its
     * screens are alive; an answer left for later would run the screens' code in the next test,
     * as the main looper is reset in between.
     */
    public static void finish() {
        await("the test's requests", () -> noRequests() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** ApiClient reads the stand-in's address once: it is not touched before that is set. */
    private static boolean noRequests() {
        return System.getProperty("medicine.server") == null
                || ApiClient.INSTANCE.getOkHttpClient$medicine().dispatcher().runningCallsCount() == 0;
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Resets (see {@link #reset}), then starts a freshly seeded stand-in and points the app at it.
     * ApiClient reads medicine.server once per test JVM, so a later start reuses the port of the
     * first one.
     */
    public static void startServer() {
        reset();
        String before = System.getProperty("medicine.server");
        String url = StubServer.start(before == null ? 0 : URI.create(before).getPort());
        System.setProperty("medicine.server", url);
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, 10 s at most. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Texts of the TextViews under view that are shown and on screen, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The first shown view of class cls under view, in tree order, or null. */
    public static <T extends View> T firstOf(View view, Class<T> cls) {
        if (!view.isShown()) return null;
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap, checked to reach a click listener. */
    public static void click(View view) {
        assertTrue(view.performClick());
    }

    /** The intent the activity started last, checked to open cls. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the latest toast, or null. */
    public static String toastText() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stores a login of a seeded user as LoginViewModel does after Login/UserLogin. */
    public static void storeLogin(String userId) {
        JsonObject u = StubServer.store().find("users", "UserId", userId);
        LoginInfoBean info = new LoginInfoBean();
        info.userId = userId;
        info.name = u.get("LoginName").getAsString();
        info.RelName = u.get("RelName").getAsString();
        info.phone = u.get("Phone").getAsString();
        info.Head_Img = u.get("Head_Img").getAsString();
        AppGlobals.UserSession.setLoginInfo(info);
        AppPrefs.TokenManager.setLoggedIn(true);
        AppPrefs.TokenManager.saveUserInfo(JsonUtils.getInstance().toJson(info));
    }
}
