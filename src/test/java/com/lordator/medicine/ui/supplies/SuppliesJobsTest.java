/*
 * Drives the supplies receive and ship screens under Robolectric, plus one direct view-model
 * check. Each UI test opens an activity through its start helper, waits with StartUi.await for
 * background loads, taps views through a click helper that first advances the main looper, then
 * checks the next started Intent and the records in StubServer's store. The @Before fills shared
 * static session fields (admin login, project p-1, house category 2), and @After tears the run
 * down. The last test builds models by hand and calls SuppliesOutViewModel.selectBatch to check
 * how a group's count is derived from its children.
 */
package com.lordator.medicine.ui.supplies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.supplies.SuppliesBatchModel;
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel;
import com.lordator.medicine.databinding.ActivityCourierDetailBinding;
import com.lordator.medicine.databinding.ActivitySuppliesOutBinding;
import com.lordator.medicine.ui.courier.CourierDetailActivity;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesInWebActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutWebActivity;
import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.binding.AppGlobals.UserSession;
import app.dialog.BatchSelectDialog;
import server.StubServer;

/** Supplies stock-in and stock-out with the courier, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SuppliesJobsTest {

    @Before
    public void session() {
        StartUi.startServer();
        StartUi.storeLogin("u-admin");
        // These session fields are static, so they are set again before every test and each test
        // starts from project p-1 and category 2, whatever an earlier test changed.
        UserSession.projectId = "p-1";
        UserSession.houseCategory = 2;
    }

    @After
    public void finish() {
        // JUnit runs this after every test, including a failing one, so it pairs with startServer
        // above.
        StartUi.finish();
    }

    @Test
    public void receivesASuppliesOrderAndShowsTheResult() {
        JsonObject order = StubServer.store().find("logistics", "Id", "lg-2");
        // Puts order lg-2 into the state this test needs: out status 2, in status 1, and one line
        // of 10 items of m-3 in batch S2401.
        order.addProperty("LogisticsOutStatus", 2);
        order.addProperty("LogisticsInStatus", 1);
        order.add("Lines", JsonParser.parseString(
                "[{\"MedicineId\":\"m-3\",\"BatchNo\":\"S2401\",\"EffectiveDate\":\"2029-12-31\",\"ItemCode\":\"\",\"ItemCount\":10}]"));

        Activity in = open(SuppliesInActivity.class, () -> SuppliesInActivity.Companion.start(context(), "lg-2", false));
        RecyclerView list = in.findViewById(R.id.rec_supplies);
        // The list fills asynchronously; one row matches the single line added above.
        StartUi.await("the order", () -> list.getAdapter().getItemCount() == 1);
        click(in.findViewById(R.id.card_save));
        // Saving asks for confirmation first; only the positive button goes on to the server call
        // and the next screen.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = awaitStarted(SuppliesInWebActivity.class);

        // Receiving moves the order's in status from 1 to 2.
        assertEquals(2, StubServer.store().find("logistics", "Id", "lg-2").get("LogisticsInStatus").getAsInt());
        // 0 is the allowed difference for the double comparison, so the quantity must be exactly
        // 30.
        assertEquals(30, StubServer.store().find("stock", "Id", "st-9").get("Quantity").getAsDouble(), 0);
        Activity web = Robolectric.buildActivity(SuppliesInWebActivity.class, next).setup().get();
        // The result page is read from the URL the web view last loaded; it must name the
        // warehousing page and carry the order id.
        String url = shadowOf((WebView) web.findViewById(R.id.web_supplies)).getLastLoadedUrl();
        assertTrue(url, url.contains("materialWarehousing") && url.contains("id=lg-2"));

        // The sign-in token goes to the result page, not to a page on another host it leads to.
        WebView page = web.findViewById(R.id.web_supplies);
        // A finished load on another host must not evaluate any script, so nothing has been
        // evaluated yet.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://elsewhere.example/");
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // The same callback for the result page's own URL then evaluates the getJsWebview call.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:getJsWebview("));
    }

    @Test
    public void shipsPickedBatchesThenRecordsTheCourier() {
        Activity out = open(SuppliesOutActivity.class, () -> SuppliesOutActivity.Companion.start(context(), "lg-2", false));
        RecyclerView list = out.findViewById(R.id.rec_supplies);
        // Both conditions are needed: the adapter count shows the data arrived, and the child
        // count shows the row is laid out, since its nested batch list is read through that child
        // view.
        StartUi.await("the order", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        // The suggested batch opens the batch dialog; more than the count to send is refused.
        RecyclerView batches = list.getChildAt(0).findViewById(R.id.rec_batch);
        StartUi.await("its batch", () -> batches.getChildCount() == 1);
        click(batches.getChildAt(0));
        BatchSelectDialog dialog = (BatchSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rec_data);
        // Lets the dialog's list bind its rows before child 0 is read.
        ShadowLooper.idleMainLooper();
        // One add takes the picked count above the count to send, so the save below is refused
        // with a toast and the dialog stays open.
        click(rows.getChildAt(0).findViewById(R.id.tv_add));
        click(dialog.findViewById(R.id.card_save));
        assertTrue(dialog.isShowing());
        assertEquals(out.getString(R.string.supplies_count_over), ShadowToast.getTextOfLatestToast());
        // Two subtractions bring the count back within the limit, so the next save closes the
        // dialog.
        click(rows.getChildAt(0).findViewById(R.id.tv_subtract));
        click(rows.getChildAt(0).findViewById(R.id.tv_subtract));
        click(dialog.findViewById(R.id.card_save));
        assertFalse(dialog.isShowing());

        // getBinding needs the root of the inflated layout, which content returns.
        ActivitySuppliesOutBinding binding = DataBindingUtil.getBinding(content(out));
        click(binding.saveButton);
        Intent courier = awaitStarted(CourierDetailActivity.class);
        assertEquals("lg-2", courier.getStringExtra("claimerId"));
        // The courier screen receives the order id and a drug size of 9 through its extras.
        assertEquals(9, courier.getIntExtra("drugSize", 0));
        assertEquals(491, StubServer.store().find("stock", "Id", "st-7").get("Quantity").getAsDouble(), 0);

        CourierDetailActivity detail = Robolectric.buildActivity(CourierDetailActivity.class, courier).setup().get();
        // Three express companies must be loaded before the chooser is opened.
        StartUi.await("the couriers", () -> detail.getViewModel().getExpressList().size() == 3);
        click(detail.findViewById(R.id.rl_select_courier));
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rec_data);
        // Lets the chooser's list lay out before its first row is clicked.
        ShadowLooper.idleMainLooper();
        click(companies.getChildAt(0));
        ActivityCourierDetailBinding courierBinding = DataBindingUtil.getBinding(content(detail));
        courierBinding.expressNumberEdit.setText("SF200000001");
        click(courierBinding.saveButton);
        Intent result = awaitStarted(SuppliesOutWebActivity.class);
        Activity web = Robolectric.buildActivity(SuppliesOutWebActivity.class, result).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_supplies)).getLastLoadedUrl();
        assertTrue(url, url.contains("materialTobeRecycled") && url.contains("id=lg-2"));
        JsonObject shipped = StubServer.store().find("logistics", "Id", "lg-2");
        // The first company in the chooser is the one recorded, along with the typed tracking
        // number.
        assertEquals("示例快递", shipped.get("ExpressName").getAsString());
        assertEquals("SF200000001", shipped.get("Express").getAsString());
    }

    @Test
    public void aGroupCountsOnlyTheCompleteSetsOfItsPickedBatches() {
        // The group has two children: tubes sets of 2 with 7.9 already counted, packs sets of 5
        // with none.
        SuppliesOutDataModel group = new SuppliesOutDataModel();
        SuppliesOutDataModel tubes = child(2, 7.9);
        SuppliesOutDataModel packs = child(5, 0);
        group.setGroupDetails(new ArrayList<>(Arrays.asList(tubes, packs)));
        SuppliesOutViewModel model = new SuppliesOutViewModel();

        // Giving packs 10 and one batch: tubes give 3 whole sets of 2 and packs 2 sets of 5, so
        // the group counts the smaller, 2.
        model.selectBatch(group, packs, 10, Arrays.asList(new SuppliesBatchModel()));
        assertEquals(2, group.getActualCount(), 0);   // min(7 / 2, 10 / 5)
        // Clearing the tubes to 0 with no batches leaves no complete set, so the group drops to 0.
        model.selectBatch(group, tubes, 0, new ArrayList<>());
        assertEquals(0, group.getActualCount(), 0);
    }

    private static SuppliesOutDataModel child(int multiple, double count) {
        SuppliesOutDataModel c = new SuppliesOutDataModel();
        c.setMultipleConfig(multiple);
        c.setActualCount(count);
        return c;
    }

    /** Clicks after the 300 ms the app's click debounce waits (the test clock stands still otherwise). */
    private static void click(View view) {
        // Idling for 400 ms also runs any work posted before the click, and leaves 100 ms above
        // the debounce.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    private static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The first child of android.R.id.content is the root of the activity's own layout.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the screen as the app does (through its start helper) and brings it up. */
    private static <T extends Activity> T open(Class<T> type, Runnable start) {
        start.run();
        // getNextStartedActivity removes the intent, so it cannot be found again by a later wait.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks that the start helper targeted the expected screen before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent awaitStarted(Class<? extends Activity> type) {
        // A one-element array, because the lambda below cannot assign to a local variable.
        Intent[] found = new Intent[1];
        StartUi.await(type.getSimpleName(), () -> {
            // Each poll takes one started intent off the queue; an intent for another screen is
            // dropped, so polling goes on until the wanted class turns up or the wait ends.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
