/*
 * Robolectric tests for the sample screens: stock-in by scan and by hand, an unknown code,
 * stock-out with courier registration, keyword search and the universal scanner's routing. setUp
 * puts one sample house, role, program and login into the static UserSession. Each test then
 * builds screens one after another from the Intents the previous screen started, passes scans
 * straight to handleResult as ZXing Results, and checks the outcome on screen and in the
 * StubServer store. The helpers poll against a ten-second limit and drain the main looper on every
 * round, so asynchronous answers have time to arrive.
 */
package com.lordator.medicine.ui.depSum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.depSum.activity.GeneralSearchActivity;
import com.lordator.medicine.ui.depSum.activity.QRCodeSumScanActivity;
import com.lordator.medicine.ui.depSum.activity.RegisterExpressActivity;
import com.lordator.medicine.ui.depSum.activity.SampleInActivity;
import com.lordator.medicine.ui.depSum.activity.SampleScannerActivity;
import com.lordator.medicine.ui.depSum.activity.SampleStockActivity;
import com.lordator.medicine.ui.depSum.activity.SampleStockIOActivity;
import com.lordator.medicine.ui.depSum.activity.StockScanIOActivity;
import com.lordator.medicine.ui.depSum.activity.WebViewActivity;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.putLibrary.activity.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.binding.AppGlobals.UserSession;
import json.JsonUtils;
import server.StubServer;

/** Sample stock-in, stock-out, information and scanning through the depSum screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SampleJobsTest {

    /**
     * Used both as the current role and inside the program's RoleInfos, so the two name the same
     * role.
     */
    private static final String ROLE_DEP_SUM = "83390032-3f8d-46d9-a377-564fb680891e";

    @Before
    public void setUp() {
        // Started before the session is filled, because every screen built later sends its
        // requests to it.
        StartUi.startServer();
        // A sample-department user (role one) of project p-1 working in the hospital's sample house.
        HouseListBean house = JsonUtils.getInstance().fromJson("{FieldId:'hs-sample-site',FieldName:'一院样本库',FieldNumber:'YB01',"
                + "Category:3,DefaultHouseId:'hs-sample-central',DefaultHouse_Name:'样本总库',DefaultHouse_No:'YBZK'}", HouseListBean.class);
        UserSession.projectId = "p-1";
        // The house carries its default house fields next to its own id, name and number.
        UserSession.currentHouse = house;
        UserSession.currentRole = JsonUtils.getInstance().fromJson("{Id:'" + ROLE_DEP_SUM + "',RoleId:'" + ROLE_DEP_SUM + "'}", RoleListBean.class);
        UserSession.currentProgram = JsonUtils.getInstance().fromJson("{ProjectId:'p-1',projectName:'示例临床试验A',RoleInfos:[{Id:'"
                + ROLE_DEP_SUM + "',RoleId:'" + ROLE_DEP_SUM + "'}]}", ProgramBean.class);
        UserSession.currentProgram.setHouseList(Collections.singletonList(house));
        // Set last, once the project, house and role are in place.
        UserSession.setLoginInfo(JsonUtils.getInstance().fromJson("{userId:'u-nurse',RelName:'李护士'}", LoginInfoBean.class));
    }

    @After
    public void finish() {
        // Called after each test so that what StartUi started does not reach the next test.
        StartUi.finish();
    }

    /** Stock-in of a pending in-order: 样本出入库 → 入库管理 → the order → scan → 确认 → result. */
    @Test
    public void stocksInAPendingOrderByScanning() {
        SampleStockIOActivity io = Robolectric.buildActivity(SampleStockIOActivity.class).setup().get();
        // Waits until the first visible list holds one order laid out as a row, so the click below
        // has a child to press.
        RecyclerView list = waitForRows(io, 1);
        click(list.getChildAt(0));
        // start() waits for the screen the click started and builds it from that same Intent.
        SampleScannerActivity scanner = start(io, SampleScannerActivity.class);
        RecyclerView pending = scanner.findViewById(R.id.rec_drug);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);   // the order's sample, loaded by its id
        TextView count = scanner.findViewById(R.id.tv_count);
        assertEquals("0", count.getText().toString());

        // The scan goes straight to handleResult, so no camera or decoding takes part.
        scanner.handleResult(code("S0002"));
        // The count is read with no waiting, so a code from the loaded pending list is counted at
        // once.
        assertEquals("1", count.getText().toString());
        scanner.handleResult(code("S0002"));   // scanned twice: still one sample
        assertEquals("1", count.getText().toString());

        click(scanner.findViewById(R.id.card_save));
        // Saving ends on the result screen with type 2 once the server has answered.
        Intent result = waitForStart(scanner, ResultActivity.class);
        assertEquals(2, result.getIntExtra("type", 0));
        JsonObject sample = StubServer.store().find("specimens", "SpecimenCode", "S0002");
        // The store shows the sample with Status 1 in the site house and the order so-1 with
        // InStockStatus 2.
        assertEquals(1, sample.get("Status").getAsInt());
        assertEquals("hs-sample-site", sample.get("HouseId").getAsString());
        assertEquals(2, StubServer.store().find("specimenOrders", "Id", "so-1").get("InStockStatus").getAsInt());
    }

    /** Stock-in by hand: 入库登记, subject number + visit in the dialog, 确认 → the sample is stocked in. */
    @Test
    public void registersASampleFromSubjectNumberAndVisit() {
        // type 2 with fromType 0 opens the scanner for stock-in by hand.
        SampleScannerActivity scanner = Robolectric.buildActivity(SampleScannerActivity.class,
                new Intent().putExtra("type", 2).putExtra("fromType", 0)).setup().get();
        // A one-slot array, because the lambda below cannot assign to a local variable.
        Dialog[] input = new Dialog[1];
        waitFor(() -> {   // the visit list opens once the project's visits have come in
            click(scanner.findViewById(R.id.tv_manually));
            input[0] = ShadowDialog.getLatestDialog();
            click(input[0].findViewById(R.id.tv_visit));
            // A different latest dialog means the visit list has opened; otherwise the input
            // dialog is closed before the next try, so dialogs do not pile up.
            if (ShadowDialog.getLatestDialog() != input[0]) return true;
            input[0].dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // 第2周期
        ((EditText) input[0].findViewById(R.id.et_no)).setText("0002");
        click(input[0].findViewById(R.id.tv_confirm));

        TextView count = scanner.findViewById(R.id.tv_count);
        // Awaited because the sample is added only once the server has answered the dialog's
        // lookup.
        waitFor(() -> "1".equals(count.getText().toString()));
        click(scanner.findViewById(R.id.card_save));
        waitForStart(scanner, ResultActivity.class);
        assertEquals("hs-sample-site", StubServer.store().find("specimens", "SpecimenCode", "S0002").get("HouseId").getAsString());
    }

    /** An unknown code is answered with the server's message and adds nothing. */
    @Test
    public void unknownCodeShowsTheServerMessage() {
        // type 2 without fromType; the unknown code gets the same answer either way.
        SampleScannerActivity scanner = Robolectric.buildActivity(SampleScannerActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        scanner.handleResult(code("X9999"));
        // The toast appears only after the server's answer, so it is polled for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到样本：X9999", ShadowToast.getTextOfLatestToast());
        // A count still at 0 shows the unknown code added nothing.
        assertEquals("0", ((TextView) scanner.findViewById(R.id.tv_count)).getText().toString());
    }

    /** Stock-out and its courier: 集合转运 → scan → 下一步 → 确认出库 → result → 登记快递 → saved. */
    @Test
    public void shipsASampleAndRegistersTheCourier() {
        // type 1 with fromType 1 opens the scanner for stock-out.
        SampleScannerActivity scanner = Robolectric.buildActivity(SampleScannerActivity.class,
                new Intent().putExtra("type", 1).putExtra("fromType", 1)).setup().get();
        scanner.handleResult(code("S0001"));
        TextView count = scanner.findViewById(R.id.tv_count);
        waitFor(() -> "1".equals(count.getText().toString()));
        click(scanner.findViewById(R.id.card_save));

        SampleInActivity preview = start(scanner, SampleInActivity.class);
        click(preview.findViewById(R.id.card_put));
        Intent toResult = waitForStart(preview, ResultActivity.class);
        // EXTRA_ID carries the id of the new out-order, which is checked in the store and later
        // updated by the courier form.
        String outOrder = toResult.getStringExtra("EXTRA_ID");
        assertEquals(2, StubServer.store().find("specimenOrders", "Id", outOrder).get("OutStockStatus").getAsInt());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        click(result.findViewById(R.id.tv_register_express));
        RegisterExpressActivity express = start(result, RegisterExpressActivity.class);
        TextView code = express.findViewById(R.id.tv_code);
        // Awaited until the form shows a code beginning with YBCK, which means the order has
        // loaded.
        waitFor(() -> code.getText().toString().startsWith("YBCK"));
        click(express.findViewById(R.id.pi_express));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // 冷链物流
        ((EditText) express.findViewById(R.id.et_order_num)).setText("SF123");
        click(express.findViewById(R.id.bb_save));
        // The form finishes itself once the save has gone through.
        waitFor(express::isFinishing);
        JsonObject order = StubServer.store().find("specimenOrders", "Id", outOrder);
        assertEquals("冷链物流", order.get("ExpressName").getAsString());
        assertEquals("SF123", order.get("Express").getAsString());
    }

    /** 样本信息 lists the house's stock; the search finds by keyword and opens the sample page. */
    @Test
    public void queriesSampleStockByKeyword() {
        SampleStockActivity stock = Robolectric.buildActivity(SampleStockActivity.class).setup().get();
        waitForRows(stock, 2);   // S0001 and S0003 are in the house

        // The toolbar's right icon opens the search screen.
        click(stock.getToolBar().getRightIm());
        GeneralSearchActivity search = start(stock, GeneralSearchActivity.class);
        waitForRows(search, 2);   // it opens on the house's stock; a search sent before that arrives could be overwritten by it
        EditText input = search.findViewById(R.id.et_search);
        input.setText("S0003");
        // Acts as the keyboard's search key, the only trigger of the keyword search used here.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // One row is left after filtering, and clicking it opens the sample page.
        click(waitForRows(search, 1).getChildAt(0));
        assertTrue(waitForStart(search, WebViewActivity.class).getStringExtra("EXTRA_URL").contains("specimenDetail?code=S0003"));
    }

    /** The universal scan opens a sample's page, and routes the app's own codes by their type. */
    @Test
    public void universalScanRoutesByType() {
        // Each pair is a scanned text and the screen it must open: a plain sample code, then the
        // app's JSON codes of types 2, 1 and 6.
        Object[][] routes = {
                {"S0001", WebViewActivity.class},
                {"{\"type\":2,\"id\":\"so-2\",\"projectId\":\"p-1\"}", WebViewActivity.class},
                {"{\"type\":1,\"id\":\"so-2\",\"projectId\":\"p-1\"}", StockScanIOActivity.class},
                {"{\"type\":6,\"id\":\"\",\"projectId\":\"p-1\"}", SampleScannerActivity.class},
        };
        for (Object[] route : routes) {
            // A fresh scanner for each route, because each handled scan starts one screen.
            QRCodeSumScanActivity scan = Robolectric.buildActivity(QRCodeSumScanActivity.class).setup().get();
            scan.handleResult(code((String) route[0]));
            Intent next = waitForStart(scan, (Class<?>) route[1]);
            // Only the plain code's URL and the stock screen's title are checked; the other routes
            // are checked by their target class alone.
            if (route[0].equals("S0001")) assertTrue(next.getStringExtra("EXTRA_URL").contains("specimenDetail?code=S0001"));
            if (route[1] == StockScanIOActivity.class) assertEquals("待出库", next.getStringExtra("TITLE"));
        }
        // With no house chosen the scan still goes out, with an empty field id.
        UserSession.currentHouse = null;
        // Built after currentHouse is cleared, so the scan runs with no house chosen.
        QRCodeSumScanActivity noHouse = Robolectric.buildActivity(QRCodeSumScanActivity.class).setup().get();
        noHouse.handleResult(code("S0001"));
        waitForStart(noHouse, WebViewActivity.class);
        // Another fresh scanner, since the one before has already started its screen.
        QRCodeSumScanActivity scan = Robolectric.buildActivity(QRCodeSumScanActivity.class).setup().get();
        scan.handleResult(code("NOPE"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("编号不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static Result code(String text) {
        // Only the text and the format are given; the raw bytes and result points are null.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    private static void click(View view) {
        // Fails at once on a missing view rather than with a NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Runs what the click posted to the main looper before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** Polls (main looper included) until the condition holds; fails after 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of real time, since answers come from other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that holds on the last round still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short sleep hands time to background threads between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen started, skipping requests without one (such as the camera permission's). */
    private static Intent waitForStart(Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes one Intent off the queue per call, so an Intent without a
        // component is dropped and the next poll looks at the following one.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // Compares class names, so starting the wrong screen fails with both names shown.
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Activity> T start(Activity from, Class<T> target) {
        // Builds and fully sets up the started screen from its own Intent, extras included.
        return Robolectric.buildActivity(target, waitForStart(from, target)).setup().get();
    }

    /** The first RecyclerView on screen once it holds n rows. */
    private static RecyclerView waitForRows(Activity activity, int n) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Searched again on every round, because the list may only appear after a load.
            list[0] = find(activity.getWindow().getDecorView(), RecyclerView.class);
            if (list[0] == null || list[0].getAdapter() == null || list[0].getAdapter().getItemCount() != n) return false;
            // The list is measured and laid out by hand at 1080 by 1920, so its rows become child
            // views that can be clicked.
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            return list[0].getChildCount() >= n;
        });
        return list[0];
    }

    /** The first view of the type that is on screen (a pager's other pages are not). */
    private static <V extends View> V find(View root, Class<V> type) {
        // getGlobalVisibleRect is false for a view with no visible area, so a list that is shown
        // but takes no space on screen is skipped.
        if (type.isInstance(root) && root.isShown() && root.getGlobalVisibleRect(new Rect())) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
