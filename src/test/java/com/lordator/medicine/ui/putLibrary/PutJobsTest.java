/*
 * Robolectric tests of the stock-in, purchase, stock-out and courier screens, each against a fresh
 * StubServer and a session set as if a project and role had been chosen. Tests add logistics
 * orders straight into the server store. They open the list screen with extras that pick the flow
 * and tap through to the order screen. After submitting, they check the server's logistics and
 * stock rows and the next queued screen. Local helpers set the session, find rows by their shown
 * text and follow each tap with a main-looper idle.
 */
package com.lordator.medicine.ui.putLibrary;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.next;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.putLibrary.activity.PutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayRandomOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayTotalPutActivity;
import com.lordator.medicine.ui.scan.QRCodeScanActivity;
import com.lordator.medicine.ui.scan.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AppGlobals.UserSession;
import json.JsonUtils;
import server.StubServer;

/** Drug stock-in, purchase stock-in, stock-out and courier registration, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PutJobsTest {

    /**
     * ROLE_DRUG is the role for the drug stock-in and stock-out tests; ROLE_TOTAL is used only by
     * openPurchase.
     */
    private static final String ROLE_DRUG = "3d324437-d0b7-413f-90f7-d40d27503eb7";
    private static final String ROLE_TOTAL = "90f4ab1e-7027-4fc0-8057-f219e6531190";

    /** 张医生 in project p-1 (old flow), as the project and role choice leave the session. */
    @Before
    public void setUp() {
        // startServer clears the static session, so the session fields below are set after it.
        StartUi.startServer();
        UserSession.projectId = "p-1";
        UserSession.userId = "u-admin";
        // appMode 1 selects the old flow; the random stock-out test sets 0 for the new one.
        UserSession.appMode = 1;
        // Only userId and RelName are given; the parser leaves the other fields of the login info
        // at their defaults.
        UserSession.setLoginInfo(JsonUtils.getInstance().fromJson("{userId:'u-admin',RelName:'张医生'}", LoginInfoBean.class));
        // The default house is the hospital's drug site; tests acting as a central house replace
        // it through session.
        session(ROLE_DRUG, "{FieldId:'hs-drug-site',FieldName:'一院中心药房',FieldNumber:'YF01',Category:1}");
    }

    @After
    public void finish() {
        StartUi.finish();
    }

    /** 待入库 → the order → damaged count → 提交: it leaves the pending list, the rest goes into stock. */
    @Test
    public void receivesAPendingOrderLessTheDamaged() {
        // The order's two statuses put it on the site's pending stock-in list, which the await
        // below checks; its one line holds 10 of m-2 in batch B2402.
        addOrder("{Id:'lg-9',OrderNo:'CK20261201009',OutHouseId:'hs-drug-central',InHouseId:'hs-drug-site',"
                + "LogisticsOutStatus:2,LogisticsInStatus:1,Details:[{LogisticsDetailId:'ld-9',MedicineId:'m-2',ShouldCount:10}],"
                + "Lines:[{MedicineId:'m-2',BatchNo:'B2402',EffectiveDate:'2028-03-31',ItemCode:'',ItemCount:10}]}");
        // putType 0 opens the stock-in list; openOrderToShip uses putType 1 for the stock-out
        // list.
        PutActivity put = Robolectric.buildActivity(PutActivity.class, new Intent().putExtra("putType", 0).putExtra("type", 0)).setup().get();
        ViewPager pages = put.findViewById(R.id.pager);
        // texts reads only shown views, so the order number appears once its page's list is bound
        // and on screen.
        await("the pending order", () -> texts(pages).contains("CK20261201009"));

        // Tapping the row queues the order screen; next asserts its target and returns the intent.
        click(rowWith(list(pages), "CK20261201009"));
        StayPutActivity stay = Robolectric.buildActivity(StayPutActivity.class, next(put, StayPutActivity.class)).setup().get();
        await("its line", () -> texts(stay.getWindow().getDecorView()).contains("对照药B胶囊"));
        // The damaged count 2 goes into the line's damaged field, leaving 8 of the 10 to stock.
        View row = rowWith(stay.findViewById(R.id.rec_stay), "对照药B胶囊");
        ((EditText) row.findViewById(R.id.sub_broken_one).findViewById(R.id.et_number)).setText("2");

        click(stay.findViewById(com.lordator.scanner.R.id.card_save));
        // Submitting asks for confirmation first; confirm taps the dialog's positive button.
        confirm();
        // peekNextStartedActivity leaves the intent queued, so next below can still pop and check
        // it.
        await("the stock-in page", () -> shadowOf(stay).peekNextStartedActivity() != null);
        assertEquals(1, next(stay, DrugWebActivity.class).getIntExtra("type", 0));
        // The in status moves from 1 to 2 once the order is received.
        assertEquals(2, StubServer.store().find("logistics", "Id", "lg-9").get("LogisticsInStatus").getAsInt());
        // Stock row st-6 ends at 18; with 10 less 2 damaged, that is 8 added, which fits a
        // starting 10.
        assertEquals(18, StubServer.store().find("stock", "Id", "st-6").get("Quantity").getAsInt());
        // The pending list reloads after the submit and no longer shows the order.
        await("the pending list without it", () -> !texts(pages).contains("CK20261201009"));
    }

    /** 新增入库 with a batch-tracked row and a plain one → 提交 puts both into the house. */
    @Test
    public void purchasesTwoRowsIntoTheHouse() {
        Dialog dialog = openPurchase();
        // The batch-tracked drug gets batch S2501, an effective date and a count of 3.
        fillDrug(dialog, "S2501", "2030-01-31", "3");
        click(dialog.findViewById(R.id.card_save));
        // Saving a complete row closes the picker.
        assertFalse(dialog.isShowing());

        // openPurchase set the purchase screen as the dialog's owner, so getOwnerActivity gives it
        // back here.
        StayTotalPutActivity total = (StayTotalPutActivity) dialog.getOwnerActivity();
        // The row's editor has a date picker of its own; once it is closed, 入库日期's picker still writes 入库日期.
        RecyclerView rows = total.findViewById(R.id.rec_stay);
        // The row appears once the adapter updates; getChildCount counts only laid-out rows.
        await("the row", () -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ig_close));
        TextView inDate = total.findViewById(com.lordator.scanner.R.id.tv_put_time);
        // The month is passed 1-based; pickDate takes one off for DatePicker.
        pickDate(inDate, 2026, 12, 1);
        assertEquals("2026-12-01", inDate.getText().toString());
        click(total.findViewById(R.id.tv_rec_add));
        // The same dialog object is shown again, so its drug grid is found through it.
        RecyclerView grid = dialog.findViewById(R.id.m_recycler_view);
        click(rowWith(grid, "冰袋"));
        // The plain item needs no batch or date, only a count of 20.
        fillDrug(dialog, null, null, "20");
        click(dialog.findViewById(R.id.card_save));
        // Both saved rows, the batch-tracked one and the plain one, are now on the purchase
        // screen.
        assertEquals(2, ((RecyclerView) total.findViewById(R.id.rec_stay)).getAdapter().getItemCount());

        click(total.findViewById(com.lordator.scanner.R.id.card_save));
        confirm();
        await("the stock-in page", () -> shadowOf(total).peekNextStartedActivity() != null);
        Intent web = next(total, DrugWebActivity.class);
        // The web page's claimerId extra is the id of the order the purchase created.
        JsonObject order = StubServer.store().find("logistics", "Id", web.getStringExtra("claimerId"));
        // The purchase's order has GenerateType 3, unlike the 1 that addOrder gives to orders the
        // tests add.
        assertEquals(3, order.get("GenerateType").getAsInt());
        // Only the first ten characters of InDate, the date part, are compared, so any time part
        // the server adds does not matter.
        assertEquals("2026-12-01", order.get("InDate").getAsString().substring(0, 10));
        // Stock row st-8 ends at 120, which with the 20 just added fits a starting 100.
        assertEquals(120, StubServer.store().find("stock", "Id", "st-8").get("Quantity").getAsInt());
        // The batch-tracked row makes a new stock row in hs-sup-central, found by scanning the
        // whole stock table for batch S2501 with quantity 3.
        assertTrue(StubServer.store().t("stock").stream().anyMatch(r -> "S2501".equals(r.get("BatchNo").getAsString())
                && "hs-sup-central".equals(r.get("HouseId").getAsString()) && r.get("Quantity").getAsInt() == 3));
    }

    /** The purchase rule: a batch-tracked drug is not taken without its batch number. */
    @Test
    public void purchaseRefusesABatchTrackedDrugWithoutBatch() {
        Dialog dialog = openPurchase();
        // The batch is left null, so only the date and count are filled.
        fillDrug(dialog, null, "2030-01-31", "3");
        click(dialog.findViewById(R.id.card_save));
        // No wait is needed, as the refusal toast shows during the click itself.
        assertEquals("请填写批号", toastText());
        assertTrue(dialog.isShowing());
    }

    /** 待出库 → the order → pick a batch → 保存: the stock leaves the house, the courier page follows. */
    @Test
    public void shipsAPendingOrderFromThePickedBatch() {
        // openStockOut opens order lg-8, which has no lines yet, so a batch has to be picked.
        StayOutNewActivity out = openStockOut();
        View row = rowWith(out.findViewById(R.id.rec_stay), "对照药B胶囊");
        // rl_add on the drug's row opens the list of batches for it.
        click(row.findViewById(R.id.rl_add));
        Dialog batches = ShadowDialog.getLatestDialog();
        // Choosing B2402 and saving the dialog puts that batch on the line, which the screen then
        // shows.
        click(rowWith(batches.findViewById(R.id.rec_data), "B2402"));
        click(batches.findViewById(R.id.card_save));
        assertTrue(texts(out.getWindow().getDecorView()).contains("B2402"));

        click(out.findViewById(com.lordator.scanner.R.id.card_save));
        await("the courier page", () -> shadowOf(out).peekNextStartedActivity() != null);
        // The courier page gets the order's id as claimerId.
        Intent scan = next(out, ScanActivity.class);
        assertEquals("lg-8", scan.getStringExtra("claimerId"));
        // The out status moves from 1 to 2; st-3 ends at 45, which with 5 shipped fits a starting
        // 50.
        assertEquals(2, StubServer.store().find("logistics", "Id", "lg-8").get("LogisticsOutStatus").getAsInt());
        assertEquals(45, StubServer.store().find("stock", "Id", "st-3").get("Quantity").getAsInt());
    }

    /** The stock-out rule: 保存 with no batch chosen ships nothing and stays. */
    @Test
    public void stockOutWithNoBatchChosenShipsNothing() {
        StayOutNewActivity out = openStockOut();
        click(out.findViewById(com.lordator.scanner.R.id.card_save));
        // The refusal is awaited, as the toast may only show after a main-looper turn.
        await("the refusal", () -> "请选择出库药品".equals(toastText()));
        assertNull(shadowOf(out).getNextStartedActivity());
        // Nothing was queued and the order's out status is still 1, so nothing shipped.
        assertEquals(1, StubServer.store().find("logistics", "Id", "lg-8").get("LogisticsOutStatus").getAsInt());
    }

    /** An order that can't be loaded: the server's word shows, and 出库类型 (the web page) stays shut. */
    @Test
    public void stockOutOfAMissingOrderSaysSoAndStays() {
        // The session moves to the central drug house, and lg-none is not in the store, so the
        // order load fails.
        session(ROLE_DRUG, "{FieldId:'hs-drug-central',FieldName:'药品总库',FieldNumber:'ZK01',Category:1}");
        StayOutNewActivity out = Robolectric.buildActivity(StayOutNewActivity.class, new Intent().putExtra("stockId", "lg-none")).setup().get();
        await("the failure", () -> "单据不存在".equals(toastText()));
        // Tapping the stock-out type field queues nothing once the load has failed.
        click(out.findViewById(com.lordator.scanner.R.id.tv_put_type));
        assertNull(shadowOf(out).getNextStartedActivity());
    }

    /** New flow: 待出库 → the order shows the batches the server gave it; a long press takes one off. */
    @Test
    public void randomStockOutShowsItsBatchesAndALongPressTakesOneOff() {
        // appMode 0 selects the new flow, where the list leads to StayRandomOutNewActivity.
        UserSession.appMode = 0;
        // Unlike lg-8, this order comes with a batch line already set, B2402 with 5 units, which
        // the screen shows.
        StayRandomOutNewActivity out = openOrderToShip("{Id:'lg-7',OrderNo:'CK20261201007',OutHouseId:'hs-drug-central',InHouseId:'hs-drug-site',"
                + "LogisticsOutStatus:1,LogisticsInStatus:0,Details:[{LogisticsDetailId:'ld-7',MedicineId:'m-2',ShouldCount:5}],"
                + "Lines:[{MedicineId:'m-2',BatchNo:'B2402',EffectiveDate:'2028-03-31',ItemCount:5}]}", "CK20261201007", StayRandomOutNewActivity.class);
        await("its batch", () -> texts(out.getWindow().getDecorView()).contains("B2402"));

        // performLongClick returns true only if a listener took it; the looper is then idled so
        // any posted update runs before the check.
        assertTrue(rowWith(out.findViewById(R.id.rec_stay_child), "B2402").performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(out.getWindow().getDecorView()).contains("B2402"));
    }

    /** Company from the list, waybill from the scanner → 保存 records the courier on the order. */
    @Test
    public void registersTheCourierOfAShipment() {
        ScanActivity scan = openCourier();
        pickCompany(scan, "样例速运");

        // ig_scan queues the QR scanner, which is built from that request so its result can be
        // routed back to it.
        click(scan.findViewById(R.id.ig_scan));
        Intent request = next(scan, QRCodeScanActivity.class);
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, request).setup().get();
        // handleResult gets a waybill number as a camera decode would deliver it; the scanner sets
        // its result and finishes.
        scanner.handleResult(new Result("YD2026120101", null, null, null));
        assertTrue(scanner.isFinishing());
        // The scanner's result intent is handed back to the courier page through receiveResult, as
        // the system would on return.
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("YD2026120101", ((TextView) scan.findViewById(R.id.et_courier)).getText().toString());

        click(scan.findViewById(com.lordator.scanner.R.id.card_save));
        await("the shipment page", () -> shadowOf(scan).peekNextStartedActivity() != null);
        // Saving leads to the web page with type 4.
        assertEquals(4, next(scan, DrugWebActivity.class).getIntExtra("type", 0));
        JsonObject order = StubServer.store().find("logistics", "Id", "lg-1");
        assertEquals("样例速运", order.get("ExpressName").getAsString());
        // Order lg-1 now stores both the courier's name and the scanned waybill.
        assertEquals("YD2026120101", order.get("Express").getAsString());
    }

    /** The courier rules: no company, then no waybill, is refused before anything is sent. */
    @Test
    public void courierNeedsACompanyAndAWaybill() {
        ScanActivity scan = openCourier();
        click(scan.findViewById(com.lordator.scanner.R.id.card_save));
        // With no company chosen, save is refused first.
        assertEquals("请选择快递公司", toastText());
        pickCompany(scan, "样例速运");
        click(scan.findViewById(com.lordator.scanner.R.id.card_save));
        // With a company but no waybill, save is refused next.
        assertEquals("请填写快递单号", toastText());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // lg-1 keeps its seeded waybill, so neither refused save reached the server.
        assertEquals("SF100000001", StubServer.store().find("logistics", "Id", "lg-1").get("Express").getAsString());
    }

    // ---- steps ----

    /** 总库管理员 in the supplies central house: 入库 → 新增 opens the drug picker once the drugs load. */
    private Dialog openPurchase() {
        // The supplies central house with ROLE_TOTAL is the session the purchase flow runs under.
        session(ROLE_TOTAL, "{FieldId:'hs-sup-central',FieldName:'耗材总库',FieldNumber:'ZK02',Category:2}");
        PutActivity put = Robolectric.buildActivity(PutActivity.class, new Intent().putExtra("putType", 0).putExtra("type", 1)).setup().get();
        // fl_add queues the purchase screen, which is built from that intent.
        click(put.findViewById(com.lordator.scanner.R.id.fl_add));
        StayTotalPutActivity total = Robolectric.buildActivity(StayTotalPutActivity.class, next(put, StayTotalPutActivity.class)).setup().get();
        // The picker opens only after the drugs load, so the latest dialog is polled until it
        // exists and is showing.
        await("the drug picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Recording the purchase screen on the dialog lets tests get it back through
        // getOwnerActivity.
        dialog.setOwnerActivity(total);
        // 采血管 showing in the grid means the drug list has loaded.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("采血管"));
        return dialog;
    }

    /** Taps a date field and confirms the day in the picker that opens. */
    private static void pickDate(View field, int year, int month, int day) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker's content view is walked by index: the DatePicker is child 1 and the confirm
        // view is child 1 of child 0.
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) box.getChildAt(1)).updateDate(year, month - 1, day);
        click(((ViewGroup) box.getChildAt(0)).getChildAt(1));
    }

    private static void fillDrug(Dialog dialog, String batchNo, String date, String count) {
        // A null leaves its field alone, so one helper fills both batch-tracked and plain rows.
        if (batchNo != null) ((EditText) dialog.findViewById(R.id.et_no)).setText(batchNo);
        // The date is written straight into the text view rather than through a picker.
        if (date != null) ((TextView) dialog.findViewById(R.id.tv_time)).setText(date);
        ((EditText) dialog.findViewById(R.id.sub_actual_one).findViewById(R.id.et_number)).setText(count);
    }

    /** The central drug house ships 5 bottles of 对照药B胶囊 to the hospital: 出库 → the order. */
    private StayOutNewActivity openStockOut() {
        // Lines is empty, so the order has no batch until the test picks one.
        StayOutNewActivity out = openOrderToShip("{Id:'lg-8',OrderNo:'CK20261201008',OutHouseId:'hs-drug-central',InHouseId:'hs-drug-site',"
                + "LogisticsOutStatus:1,LogisticsInStatus:0,Details:[{LogisticsDetailId:'ld-8',MedicineId:'m-2',ShouldCount:5}],Lines:[]}", "CK20261201008", StayOutNewActivity.class);
        await("its line", () -> texts(out.getWindow().getDecorView()).contains("对照药B胶囊"));
        return out;
    }

    /** The central drug house's 出库 list → the given order, opened on the screen the list leads to. */
    private static <T extends Activity> T openOrderToShip(String order, String orderNo, Class<T> screen) {
        session(ROLE_DRUG, "{FieldId:'hs-drug-central',FieldName:'药品总库',FieldNumber:'ZK01',Category:1}");
        addOrder(order);
        // putType 1 opens the stock-out list.
        PutActivity put = Robolectric.buildActivity(PutActivity.class, new Intent().putExtra("putType", 1).putExtra("type", 1)).setup().get();
        ViewPager pages = put.findViewById(R.id.pager);
        await("the order to ship", () -> texts(pages).contains(orderNo));
        click(rowWith(list(pages), orderNo));
        // The screen class is a parameter, so the same steps open either the old or the new
        // stock-out screen.
        return Robolectric.buildActivity(screen, next(put, screen)).setup().get();
    }

    /** The courier page as the stock-out save opens it, for the shipped order lg-1. */
    private ScanActivity openCourier() {
        Intent intent = new Intent().putExtra("claimerId", "lg-1").putExtra("claimerOrdId", "CK20261121001")
                .putExtra("InHouseName", "一院中心药房").putExtra("drugName", "试验药A片").putExtra("drugSize", 1).putExtra("fromType", 0);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    private static void pickCompany(ScanActivity scan, String name) {
        // The courier list loads from the server; a poll that opens the dialog before the name is
        // there dismisses it, and the next poll opens a new one.
        await("the couriers", () -> {
            click(scan.findViewById(com.lordator.scanner.R.id.rl_select_courier));
            Dialog d = ShadowDialog.getLatestDialog();
            boolean loaded = texts(d.getWindow().getDecorView()).contains(name);
            if (!loaded) d.dismiss();
            return loaded;
        });
        click(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.rec_data), name));
        // Choosing a company closes the dialog and writes the name into tv_courier_name.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(name, ((TextView) scan.findViewById(R.id.tv_courier_name)).getText().toString());
    }

    private static void session(String roleId, String houseJson) {
        HouseListBean house = JsonUtils.getInstance().fromJson(houseJson, HouseListBean.class);
        UserSession.currentHouse = house;
        // houseList is cleared and then holds only this house; reset gives it a new list, so clear
        // never meets null.
        UserSession.houseList.clear();
        UserSession.houseList.add(house);
        // houseCategory copies the house's Category: 1 for the drug houses and 2 for supplies in
        // these tests.
        UserSession.houseCategory = house.Category;
        // Id and RoleId both take the same role id.
        UserSession.currentRole = JsonUtils.getInstance().fromJson("{Id:'" + roleId + "',RoleId:'" + roleId + "'}", RoleListBean.class);
    }

    private static void addOrder(String json) {
        // addOrder fills the fields every order here shares: project p-1, Category 1, GenerateType
        // 1, an empty ApplyId and a creation time.
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        o.addProperty("ProjectId", "p-1");
        o.addProperty("Category", 1);
        o.addProperty("GenerateType", 1);
        o.addProperty("ApplyId", "");
        o.addProperty("CreateDate", "2026-12-01 09:00:00");
        // The order goes straight into the logistics table, so no request is made and the screens
        // see it on their next load.
        StubServer.store().t("logistics").add(o);
    }

    private static void confirm() {
        // The latest dialog must be an androidx AlertDialog, or the cast fails.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debounce resets there). */
    private static void click(View view) {
        assertTrue(view.performClick());
        // Unlike StartUi.click, this also idles the looper, so a second tap on the same button is
        // not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown page's list. */
    private static RecyclerView list(ViewPager pages) {
        // The pager's shown list is found by a tree search from the pager itself.
        return shownList(pages);
    }

    private static RecyclerView shownList(View view) {
        // The first RecyclerView in tree order that isShown wins; a hidden page's list is skipped.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        // Null when no shown RecyclerView is under the view.
        return null;
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure lists the shown texts of the whole list, so a mismatch is easy to see.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
