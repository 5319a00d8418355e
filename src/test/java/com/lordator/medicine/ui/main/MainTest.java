/*
 * Robolectric tests of the main screen's tabs, the update flow and push handling, each against a
 * freshly seeded StubServer. Most tests go through openMain, which stores u-admin's login and
 * opens Main the way Splash does. They then switch tabs on the bottom navigation bar and wait for
 * server data to show. Message tests read both the navigation badge and the list inside the
 * messages fragment's child pages. They also check the server's stored rows after taps that change
 * them.
 */
package com.lordator.medicine.ui.main;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lordator.medicine.bean.version.VersionMsgBean;
import com.lordator.medicine.R;
import com.lordator.medicine.service.PushMessageService;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.login.activity.LoginActivity;
import com.lordator.medicine.ui.main.activity.MainActivity;
import com.lordator.medicine.ui.main.activity.SplashActivity;
import com.lordator.medicine.ui.main.fragment.MessageFragment;
import com.lordator.medicine.ui.message.fragment.AllMsgFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.binding.AppUpdater;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void server() {
        // Fresh data for each test: marking read changes it.
        StartUi.startServer();
    }

    /**
     * Waits until this test's requests end and the main looper is idle, so no answer reaches a
     * screen of the next test.
     */
    @After
    public void finish() {
        StartUi.finish();
    }

    /** Main as the app opens it for a stored login: Splash restores the session. */
    private MainActivity openMain() {
        // The login is stored before Splash is built, so Splash finds it and queues Main rather
        // than Login.
        StartUi.storeLogin("u-admin");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Main is built from Splash's queued intent, so it starts with whatever Splash put on that
        // intent.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static View screen(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    private static View navigation(MainActivity main) {
        return main.findViewById(R.id.navigation_bar);
    }

    /** The messages tab's unread badge text while the badge is shown, else null. */
    private static String badge(MainActivity main) {
        // The path walks child indexes 0, 1, 1 under the navigation bar to the messages tab's
        // item, then looks the badge up by id; it follows the library's view layout, so a layout
        // change breaks a cast or the lookup.
        TextView badge = ((ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) navigation(main)).getChildAt(0)).getChildAt(1)).getChildAt(1))
                .findViewById(R.id.fixed_bottom_navigation_badge);
        // A hidden badge gives null, so an await comparing it with a count keeps waiting until the
        // badge is both shown and right.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    @Test
    public void messagesTabListsMessagesAndTheUnreadCount() {
        MainActivity main = openMain();
        ((BottomNavigationBar) navigation(main)).selectTab(1);
        // Tab 1 is the messages tab; its list fills after the server answers, so the first title
        // is awaited and the second checked once the list is there.
        await("the messages", () -> texts(screen(main)).contains("申领待审核"));
        assertTrue(texts(screen(main)).contains("待入库提醒"));
        // The badge is updated separately from the list and may come later, so it gets its own
        // wait; the seeded data leaves 2 unread.
        await("the unread badge", () -> "2".equals(badge(main)));
    }

    @Test
    public void tappingAMessageMarksItReadAndLowersTheUnreadCount() {
        MainActivity main = openMain();
        ((BottomNavigationBar) navigation(main)).selectTab(1);
        // Waiting for 2 before the tap ensures the later 1 comes from the tap and not from a late
        // first load.
        await("the unread badge", () -> "2".equals(badge(main)));
        RecyclerView list = allMessagesList(main);
        // All three seeded messages must be bound before the search, as the loop below only sees
        // rows the RecyclerView has laid out.
        await("the messages", () -> list.getAdapter().getItemCount() == 3);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // The last row whose title matches is kept; row stays null if none matches.
            if (title.getText().toString().equals("待入库提醒")) row = list.getChildAt(i);
        }
        row.performClick();
        // Marking one message read lowers the badge from 2 to 1.
        await("the lower count", () -> "1".equals(badge(main)));
        // The server's own row for msg-1 now has HaveRead 1, so the tap reached the server, not
        // only the screen.
        assertEquals(1, server.StubServer.store().find("messages", "Id", "msg-1").get("HaveRead").getAsInt());
    }

    private static RecyclerView allMessagesList(MainActivity main) {
        // Pages are looked for among the MessageFragment's child fragments; the page whose type
        // argument equals the empty string is the one taken as the all-messages list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MessageFragment)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof AllMsgFragment && "".equals(page.getArguments().getString("type"))) {
                    return page.requireView().findViewById(R.id.rv_data);
                }
            }
        }
        // Reached when no fragment or page matches, such as before they are attached, so the test
        // fails with a clear message.
        throw new AssertionError("no message list");
    }

    @Test
    public void meTabShowsTheUsersName() {
        MainActivity main = openMain();
        ((BottomNavigationBar) navigation(main)).selectTab(2);
        // Tab 2 shows the name from the session's login info, which storeLogin copied from
        // u-admin's seeded RelName.
        await("the name", () -> texts(screen(main)).contains("张医生"));
    }

    /**
     * The update check asks Bugly, whose server can't be had here, so it answers that there is
     * no newer version; an update it would report opens the tips, downloads the release from the
     * object store and hands it to the installer through the FileProvider.
     */
    @Test
    public void updateCheckAnswersAndAnUpdateDownloadsAndInstalls() throws Exception {
        MainActivity main = openMain();
        ((BottomNavigationBar) navigation(main)).selectTab(2);
        // Idling lets the newly selected tab finish its pending work, so the update view exists
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_update).performClick();
        // The no-update answer shows as a toast with the no_version string.
        await("the answer", () -> main.getString(R.string.no_version).equals(ShadowToast.getTextOfLatestToast()));

        // These bytes are only a marker; the test compares them with the downloaded file and never
        // installs them.
        byte[] apk = "release 1.1.2".getBytes();
        String url = server.StubServer.baseUrl() + "release/medicine.apk";
        // The release is first PUT to the StubServer at this URL, so the download below finds it
        // there.
        new OkHttpClient().newCall(new Request.Builder().url(url).put(RequestBody.create(apk)).build()).execute().close();
        // Storage permissions are granted before the download, so the test does not depend on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VersionMsgBean version = new VersionMsgBean();
        version.version_Name = "1.1.2";
        // showUpdateTips is called directly with version 1.1.2, as if the check had found an
        // update, to drive the download path.
        AppUpdater.Companion.getInstance().showUpdateTips(main, version, url);
        Dialog tips = ShadowDialog.getLatestDialog();
        // The dialog's version line is update_ver formatted with the version name, here 1.1.2.
        assertEquals(main.getString(R.string.update_ver, "1.1.2"), ((TextView) tips.findViewById(R.id.tv_update_ver)).getText().toString());
        tips.findViewById(R.id.tv_update).performClick();

        // A one-element array lets the lambda keep the intent it pops, since a lambda can't assign
        // a local variable.
        Intent[] install = new Intent[1];
        // Each poll pops one queued intent from the application's shadow; the first one to appear
        // is taken as the installer.
        await("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The installer's data URI carries the app's FileProvider authority, so the file is handed
        // over as a content URI.
        assertEquals("com.lordator.medicine.fileprovider", install[0].getData().getAuthority());
        // The download is saved as ctmsa.apk in the app's external files directory, and its bytes
        // must equal the upload.
        File file = new File(main.getExternalFilesDir(null), "ctmsa.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // DownLoadCompleteReceiver's spelling of the authority resolves as well.
        assertEquals("com.lordator.medicine.fileProvider",
                FileProvider.getUriForFile(main, "com.lordator.medicine.fileProvider", file).getAuthority());
    }

    @Test
    public void pushOpensTheMessagesTabWhenLoggedInElseLogin() {
        // setupService creates the push service; messages are delivered by calling
        // onReceiveMessageData directly.
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        GTTransmitMessage message = new GTTransmitMessage("m1", "p1", "{}".getBytes(), "t1");
        // With no login stored, the push opens Login.
        service.onReceiveMessageData(service, message);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The same push, after a login is stored, opens Main.
        StartUi.storeLogin("u-admin");
        service.onReceiveMessageData(service, message);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Main, built from the push's intent, turns its pager to page 1, the messages tab.
        await("the messages tab", () -> ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        // Handling the push leaves the stored login in place.
        assertTrue(AppPrefs.TokenManager.isLoggedIn());
    }
}
