/*
 * Robolectric tests for two kinds of screens. One is a data-bound screen whose text must follow a
 * value on its view model. The others are list screens on the MVVM list base, whose loading,
 * content, empty and error panels swap visibility as data arrives, is filtered away or cannot be
 * fetched. StartUi supplies the shared helpers (texts, await), the server and the stored login,
 * and its finish is called after each test.
 */
package com.lordator.medicine.ui.base;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.me.activity.AboutUsActivity;
import com.lordator.medicine.ui.me.viewModel.AboutUsViewModel;
import com.lordator.medicine.ui.search.activity.SearchHouseActivity;
import com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel;
import com.lordator.medicine.ui.terms.activity.RoleListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AppGlobals.UserSession;
import json.JsonUtils;

/** A screen's data binding follows its view model; the MVVM list base shows its states. */
@RunWith(RobolectricTestRunner.class)
public class MvvmBaseTest {

    @After
    public void finish() {
        // Runs after every test, passed or failed, so that what StartUi started or stored during
        // one test does not reach the next.
        StartUi.finish();
    }

    @Test
    public void aScreensBindingShowsItsViewModelAndFollowsItsChanges() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View screen = about.getWindow().getDecorView();
        // The screen must first show the view model's starting hotline; the later check that this
        // number is gone proves the binding replaced the text rather than adding a second view.
        assertTrue(texts(screen).contains("400-000-0000"));

        ((AboutUsViewModel) about.getViewModel()).getHotline().setValue("400-123-4567");
        // Drains the main looper so that pending binding updates reach the views before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen).contains("400-123-4567"));
        assertFalse(texts(screen).contains("400-000-0000"));
    }

    @Test
    public void theListBaseShowsLoadingContentEmptyAndError() {
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
        // Session state is set before the activity is built so that the screen's first load runs
        // for this user and project.
        UserSession.projectId = "p-1";
        // Only created and started, not set up fully; the loading panel is already visible at this
        // point, before any answer has come back.
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class).create().start().get();
        assertEquals(View.VISIBLE, roles.findViewById(R.id.rl_loading).getVisibility());
        // Polls until the refresh layout holding the content is visible, which is when the base
        // has switched away from loading.
        await("the roles", () -> shown(roles, R.id.smart_refresh));
        assertFalse(shown(roles, R.id.rl_loading));

        UserSession.houseList.clear();
        // One house in the session list gives the search screen one row, so the content panel
        // shows at once without waiting.
        UserSession.houseList.add(JsonUtils.getInstance().fromJson("{FieldId:'h',FieldName:'一院中心药房',FieldNumber:'YF01'}", HouseListBean.class));
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        SearchHouseViewModel houses = (SearchHouseViewModel) search.getRecViewModel();
        assertTrue(shown(search, R.id.smart_refresh));
        // "none" matches neither the house's name nor its number, so no rows are left and the base
        // shows the empty panel instead of the content.
        houses.filterHouses("none");
        assertTrue(shown(search, R.id.rl_empty));
        assertFalse(shown(search, R.id.smart_refresh));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the load that follows fails, and the base shows the error panel
        // in place of the empty one.
        shadowOf(network).setActiveNetworkInfo(null);
        houses.loadData(true, true);
        assertTrue(shown(search, R.id.rl_error));
        assertFalse(shown(search, R.id.rl_empty));
    }

    /**
     * Checks only the view's own visibility flag; unlike View.isShown, a hidden parent does not
     * make this false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
