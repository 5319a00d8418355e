/*
 * Robolectric tests that walk the drug-house screens in order: recycling a picked batch,
 * submitting a new inventory check, narrowing stock down to codes, paging dispensing records, and
 * re-creating list screens. setUp fills the static UserSession with one house, role, program and
 * login before any activity is built. Each test then builds the next screen from the Intent that
 * the previous screen started, taken with StartUi.next. Outcomes are checked both on screen and in
 * the StubServer store. The tall w411dp-h1600dp screen lets more rows of a list be laid out as
 * child views, which the row helpers search.
 */
package com.lordator.medicine.ui.check;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.click;
import static com.lordator.medicine.ui.login.StartUi.next;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.check.activity.CheckActivity;
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity;
import com.lordator.medicine.ui.check.activity.RepertoryActivity;
import com.lordator.medicine.ui.check.activity.RepertoryNewActivity;
import com.lordator.medicine.ui.check.activity.StockDetailsActivity;
import com.lordator.medicine.ui.dispensing.activity.DispensingActivity;
import com.lordator.medicine.ui.dispensing.activity.InventoryActivity;
import com.lordator.medicine.ui.gc.activity.GcActivity;
import com.lordator.medicine.ui.gc.activity.OutLibActivity;
import com.lordator.medicine.ui.gc.activity.StayLibActivity;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.lordator.medicine.ui.terms.activity.ProgramDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.binding.AppGlobals.UserSession;
import json.JsonUtils;
import server.StubServer;

/** Recycling, inventory check, stock query and dispensing records, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StockJobsTest {

    /**
     * Used both as the current role and inside the program's RoleInfos, so the two name the same
     * role.
     */
    private static final String ROLE_DRUG = "3d324437-d0b7-413f-90f7-d40d27503eb7";

    /** 张医生, 药品管理员 of project p-1, working in the hospital's drug house hs-drug-site. */
    @Before
    public void setUp() {
        // Started first, because the screens built later send their requests to it and the tests
        // read its store.
        StartUi.startServer();
        HouseListBean house = JsonUtils.getInstance().fromJson("{FieldId:'hs-drug-site',FieldName:'一院中心药房',FieldNumber:'YF01',"
                + "Category:1}", HouseListBean.class);
        UserSession.projectId = "p-1";
        UserSession.houseCategory = 1;
        // The same house object becomes the current house, the only entry of houseList and,
        // further down, the program's house list, so every screen sees one consistent house.
        UserSession.currentHouse = house;
        // houseList is a static field, so it is cleared before the add; otherwise entries from an
        // earlier test would remain.
        UserSession.houseList.clear();
        UserSession.houseList.add(house);
        UserSession.currentRole = JsonUtils.getInstance().fromJson("{Id:'" + ROLE_DRUG + "',RoleId:'" + ROLE_DRUG
                + "',RoleName:'药品管理员'}", RoleListBean.class);
        UserSession.currentProgram = JsonUtils.getInstance().fromJson("{ProjectId:'p-1',projectName:'示例临床试验A',RoleInfos:[{Id:'"
                + ROLE_DRUG + "',RoleId:'" + ROLE_DRUG + "',RoleName:'药品管理员'}]}", ProgramBean.class);
        UserSession.currentProgram.setHouseList(Collections.singletonList(house));
        UserSession.setLoginInfo(JsonUtils.getInstance().fromJson("{userId:'u-admin',RelName:'张医生'}", LoginInfoBean.class));
    }

    @After
    public void finish() {
        // Called after each test so that what StartUi started does not reach the next test.
        StartUi.finish();
    }

    /** 回收 → 待回收 → 出库 → pick the batch → 出库确认 → courier; the lists follow. */
    @Test
    public void recyclesAPickedBatchAndTheListsFollow() {
        // setup() runs the full lifecycle, but the pending list arrives asynchronously, hence the
        // await below.
        GcActivity gc = Robolectric.buildActivity(GcActivity.class).setup().get();
        View screen = gc.getWindow().getDecorView();
        // Both the drug name and its "x1" count must be on screen before the test goes on.
        await("the batch waiting for recycling", () -> texts(screen).contains("试验药A片") && texts(screen).contains("x1"));

        click(gc.findViewById(R.id.card_put));
        // Built from the Intent the recycle screen started, so the new screen gets the same extras
        // it would get in the app.
        OutLibActivity outLib = Robolectric.buildActivity(OutLibActivity.class, next(gc, OutLibActivity.class)).setup().get();
        await("its batches", () -> texts(outLib.getWindow().getDecorView()).contains("批号: B2301"));
        // Ticks the batch; without a pick, 出库 stays on the page, as the next test shows.
        click(outLib.findViewById(R.id.ig_house_check));
        click(outLib.findViewById(R.id.bt_out));
        Intent confirm = next(outLib, StayLibActivity.class);
        // The confirm screen is sent to the central house hs-drug-central, not to the site house
        // held in the session.
        assertEquals("hs-drug-central", confirm.getStringExtra("HouseId"));

        StayLibActivity stayLib = Robolectric.buildActivity(StayLibActivity.class, confirm).setup().get();
        assertTrue(texts(stayLib.getWindow().getDecorView()).contains("ZK01 药品总库"));
        // A batch row opens its editor; a damaged count saved there shows on the row.
        RecyclerView batches = stayLib.findViewById(R.id.rec_stay);
        // Clicks the first laid-out row of the list, which is the batch picked above.
        click(batches.getChildAt(0));
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        // The add button inside the damaged-count control raises that count by one.
        click(edit.findViewById(R.id.sub_broken_one).findViewById(R.id.tv_add));
        // The save card's id comes from the scanner module's R class, not from the app's.
        click(edit.findViewById(com.lordator.scanner.R.id.card_save));
        assertFalse(edit.isShowing());
        // Awaited because the row's damaged-count block shows only once the list has been redrawn.
        await("the damaged count on the row", () -> batches.getChildAt(0).findViewById(R.id.rl_broken).isShown());
        click(stayLib.findViewById(com.lordator.scanner.R.id.card_save));
        // peekNextStartedActivity leaves the Intent in the queue, so next() below can still take
        // it.
        await("the courier page", () -> shadowOf(stayLib).peekNextStartedActivity() != null);
        Intent scan = next(stayLib, ScanActivity.class);
        // The claimerId extra carries the id of the new logistics order, which is then looked up
        // in the store.
        JsonObject order = StubServer.store().find("logistics", "Id", scan.getStringExtra("claimerId"));
        assertEquals(9, order.get("GenerateType").getAsInt());
        assertEquals("hs-drug-central", order.get("InHouseId").getAsString());
        // The stock record st-5 no longer exists in the store once the recycle is saved.
        assertNull(StubServer.store().find("stock", "Id", "st-5"));

        // The save's event reloads both tabs: nothing waits any more, the order is recycled.
        ViewPager pages = gc.findViewById(R.id.gc_pager);
        // page() gives the current tab's fragment view, so the empty view found belongs to the
        // pending tab.
        await("the empty pending list", () -> page(pages).findViewById(R.id.empty_view).isShown());
        // Passing false switches the tab at once, with no scroll animation to wait for.
        pages.setCurrentItem(1, false);
        // The order number read from the store must show on the recycled tab.
        await("the recycled order", () -> texts(screen).contains(order.get("OrderNo").getAsString()));
    }

    /** The recycle rule: 出库 with no batch picked stays on the page. */
    @Test
    public void recycleWithNoBatchPickedDoesNotGoOn() {
        // Built with no Intent; the batch list still loads for the session's house.
        OutLibActivity outLib = Robolectric.buildActivity(OutLibActivity.class).setup().get();
        await("the batches", () -> texts(outLib.getWindow().getDecorView()).contains("批号: B2301"));
        click(outLib.findViewById(R.id.bt_out));
        // The toast text is the reason given for staying on the page.
        assertEquals("未选中药品批号", toastText());
        // getNextStartedActivity returns null only when the click started no screen.
        assertNull(shadowOf(outLib).getNextStartedActivity());
    }

    /** 盘点 → 新增 lists the house's stock; a counted quantity, 提交 → the check is submitted. */
    @Test
    public void submitsANewCheckWithTheCountedQuantities() {
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ViewPager pages = check.findViewById(com.lordator.scanner.R.id.vp_msg);
        // The second tab holds the submitted checks, where PD20261130001 is expected.
        pages.setCurrentItem(1, false);
        await("the submitted check", () -> texts(check.getWindow().getDecorView()).contains("PD20261130001"));

        // fl_add also comes from the scanner module's R class.
        click(check.findViewById(com.lordator.scanner.R.id.fl_add));
        NewCheckAddActivity add = Robolectric.buildActivity(NewCheckAddActivity.class, next(check, NewCheckAddActivity.class)).setup().get();
        // The new check lists exactly two stock rows for the house.
        await("the house's stock", () -> list(add, R.id.rec_drug).getChildCount() == 2);
        assertTrue(texts(add.getWindow().getDecorView()).contains("对照药B胶囊"));
        // Enters a counted quantity of 8 in the row's number field; the row is found by its drug
        // name.
        View row = rowWith(list(add, R.id.rec_drug), "对照药B胶囊");
        ((EditText) row.findViewById(R.id.sub_he).findViewById(R.id.et_number)).setText("8");

        // Submitting opens a confirmation dialog whose confirm button has to be clicked as well.
        click(add.findViewById(R.id.card_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        await("the check's web page", () -> shadowOf(add).peekNextStartedActivity() != null);
        Intent web = next(add, DrugWebActivity.class);
        // The check's page is opened with type 2; 0 is only the default used when the extra is
        // missing.
        assertEquals(2, web.getIntExtra("type", 0));
        JsonObject saved = StubServer.store().find("inventories", "Id", web.getStringExtra("claimerId"));
        // The saved check has Status 1, and the counted 8 has become the quantity of stock record
        // st-6.
        assertEquals(1, saved.get("Status").getAsInt());
        assertEquals(8, StubServer.store().find("stock", "Id", "st-6").get("Quantity").getAsInt());

        // The submitted list now shows it; a submitted check opens its web page.
        await("the new check", () -> texts(check.getWindow().getDecorView()).contains(saved.get("StockInventoryCode").getAsString()));
        // A row on the submitted tab opens the web page of check iv-1.
        click(rowWith(list(page(pages)), "PD20261130001"));
        assertEquals("iv-1", next(check, DrugWebActivity.class).getStringExtra("claimerId"));
    }

    /** 库存 → a drug → its available batches → the batch's codes; 总库 adds the to-destroy list. */
    @Test
    public void queriesTheHouseStockDownToTheCodes() {
        // The type extra selects the screen's mode; 0 here shows one stock list without the pager
        // used by type 1 below.
        RepertoryActivity stock = Robolectric.buildActivity(RepertoryActivity.class, new Intent().putExtra("type", 0)).setup().get();
        View screen = stock.getWindow().getDecorView();
        await("the house's stock", () -> texts(screen).contains("试验药A片") && texts(screen).contains("对照药B胶囊"));
        // list(screen) returns the first shown RecyclerView, which is the stock list.
        click(rowWith(list(screen), "试验药A片"));

        RepertoryNewActivity drug = Robolectric.buildActivity(RepertoryNewActivity.class, next(stock, RepertoryNewActivity.class)).setup().get();
        await("the available batch", () -> texts(drug.getWindow().getDecorView()).contains("批号: B2401"));
        click(rowWith(list(drug.getWindow().getDecorView()), "批号: B2401"));
        // The batch's codes screen must show R0004 once it has loaded.
        InventoryActivity codes = Robolectric.buildActivity(InventoryActivity.class, next(drug, InventoryActivity.class)).setup().get();
        await("the batch's code", () -> texts(codes.getWindow().getDecorView()).contains("R0004"));

        RepertoryActivity total = Robolectric.buildActivity(RepertoryActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ViewPager totalPages = total.findViewById(R.id.pager);
        // The second page of the type 1 screen is the to-destroy list.
        totalPages.setCurrentItem(1, false);
        await("the to-destroy list", () -> texts(total.getWindow().getDecorView()).contains("试验药A片"));
        // Searched on the current page only, so that a row on the other page cannot match.
        click(rowWith(list(page(totalPages)), "试验药A片"));
        StockDetailsActivity batches = Robolectric.buildActivity(StockDetailsActivity.class, next(total, StockDetailsActivity.class)).setup().get();
        await("the drug's batches", () -> texts(batches.getWindow().getDecorView()).contains("批号: B2301"));
    }

    /** The home's 配货记录 button → the records, latest first; paging appends the next page. */
    @Test
    public void listsTheDispensingRecordsPageByPage() {
        // Adds ten records, ds-3 to ds-12; for example i = 3 gives patient number 0013 and code
        // R013. The later checks expect 12 records in all, 10 on the first page and 2 on the
        // second.
        for (int i = 3; i <= 12; i++) {
            StubServer.store().t("distributions").add(JsonUtils.getInstance().fromJson("{Id:'ds-" + i + "',ProjectId:'p-1',"
                    + "HouseId:'hs-drug-site',PatinetNumber:'00" + (10 + i) + "',VisitName:'随访',MedicineCode:'R01" + i
                    + "',IssueDate:'2026-10-" + (10 + i) + " 09:00'}", JsonObject.class));
        }
        ProgramDetailActivity home = Robolectric.buildActivity(ProgramDetailActivity.class).setup().get();
        // clickRow returns true only once the button row is on screen and clicked, so await keeps
        // retrying until the server's buttons have loaded.
        await("the server buttons", () -> clickRow(home.getWindow().getDecorView(), "配货记录"));
        DispensingActivity records = Robolectric.buildActivity(DispensingActivity.class, next(home, DispensingActivity.class)).setup().get();
        View screen = records.getWindow().getDecorView();
        // list(screen) is null until a list is shown, so it is checked before the adapter is read.
        await("the first page", () -> list(screen) != null && list(screen).getAdapter().getItemCount() == 10);
        RecyclerView rows = list(screen);
        // The first row must be R0007, so the sort puts that record ahead of all the added ones.
        assertEquals("R0007", ((TextView) rows.getChildAt(0).findViewById(com.lordator.scanner.R.id.tv_code)).getText().toString());

        ((SmartRefreshLayout) records.findViewById(com.lordator.scanner.R.id.smart_refresh)).autoLoadMore();
        // autoLoadMore asks for the next page; 10 rows plus the remaining 2 makes 12.
        await("the second page", () -> rows.getAdapter().getItemCount() == 12);
    }

    /** 库存, a drug's batches, a batch's codes, 盘点 and 配货记录 come back with their lists when the system re-creates them. */
    @Test
    public void stockListsComeBackWhenTheSystemRecreatesTheScreen() {
        // Each screen is re-created and must show its list again before the test moves on to the
        // next.
        RepertoryActivity stock = recreated(Robolectric.buildActivity(RepertoryActivity.class, new Intent().putExtra("type", 0)).setup(), "试验药A片");
        click(rowWith(list(stock.getWindow().getDecorView()), "试验药A片"));
        RepertoryNewActivity drug = recreated(Robolectric.buildActivity(RepertoryNewActivity.class, next(stock, RepertoryNewActivity.class)).setup(), "批号: B2401");
        click(rowWith(list(drug.getWindow().getDecorView()), "批号: B2401"));
        recreated(Robolectric.buildActivity(InventoryActivity.class, next(drug, InventoryActivity.class)).setup(), "R0004");
        recreated(Robolectric.buildActivity(DispensingActivity.class).setup(), "R0007");
        // The controller is kept, not just its activity, so the screen can be re-created after its
        // tab is switched.
        ActivityController<CheckActivity> check = Robolectric.buildActivity(CheckActivity.class).setup();
        ((ViewPager) check.get().findViewById(com.lordator.scanner.R.id.vp_msg)).setCurrentItem(1, false);
        recreated(check, "PD20261130001");
    }

    // ---- helpers ----

    /** Lets the system re-create the screen, and waits for text on the new one. */
    private static <T extends Activity> T recreated(ActivityController<T> screen, String text) {
        // recreate() replaces the activity, so only the returned instance shows the restored
        // screen.
        T shown = screen.recreate().get();
        await(text, () -> texts(shown.getWindow().getDecorView()).contains(text));
        return shown;
    }

    private static RecyclerView list(Activity activity, int id) {
        // The generic findViewById casts the view to the RecyclerView the caller expects.
        return activity.findViewById(id);
    }

    /** The first shown list under view. */
    private static RecyclerView list(View view) {
        // A view that is not shown, and everything under it, is skipped; the search is depth-first
        // in child order.
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the pager's current page. */
    private static View page(ViewPager pager) {
        // Assumes the pager's adapter is a BasePagerFgAdapter; requireView throws if the fragment
        // has no view yet.
        return ((BasePagerFgAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static View rowWith(RecyclerView list, String text) {
        // Only rows laid out as children are searched; a row off screen is not found and ends in
        // the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks the innermost list row that shows the text; false when none is on screen yet. */
    private static boolean clickRow(View view, String text) {
        // Children are tried before the group itself, so the deepest matching row inside a list is
        // the one clicked.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickRow(group.getChildAt(i), text)) return true;
            // Only a direct child of a RecyclerView counts as a row; true is returned only when
            // performClick reports that it handled the click.
            if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view.performClick();
        }
        return false;
    }
}
