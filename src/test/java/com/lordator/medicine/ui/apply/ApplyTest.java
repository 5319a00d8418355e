/*
 * Drives the application screens end to end under Robolectric, with StubServer's store as the
 * backend. It covers creating and submitting a drug application and a supplies application, and
 * approving a label application for two patients that is then offered for shipping. It also covers
 * approving or rejecting an application that awaits audit. Each test starts the server, logs in
 * one fixed user on project p-1, and then calls session() to set the role, house and category;
 * StartUi.finish() runs after each test. Results are checked both on screen, through texts() of
 * the current pager page, and in the stored records. There, approve_Status reads 8 after submit, 3
 * after approval and 9 after rejection.
 */
package com.lordator.medicine.ui.apply;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.click;
import static com.lordator.medicine.ui.login.StartUi.firstOf;
import static com.lordator.medicine.ui.login.StartUi.next;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static com.lordator.medicine.ui.login.StartUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.apply.activity.ApplyActivity;
import com.lordator.medicine.ui.apply.activity.ApplyCheckAddActivity;
import com.lordator.medicine.ui.apply.activity.ApplyDrugWebActivity;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.apply.activity.MaterClaimerActivity;
import com.lordator.medicine.ui.apply.activity.NewApplyLabelActivity;
import com.lordator.medicine.ui.apply.activity.NewClaimerActivity;
import com.lordator.medicine.ui.apply.adapter.NewMaterClaimerAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.putLibrary.activity.PutActivity;
import com.lordator.medicine.ui.scan.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AppGlobals.UserSession;
import json.JsonUtils;
import server.StubServer;

/** Drug, supplies and label applications, and their review, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ApplyTest {

    /**
     * session() puts one of these ids into both Id and RoleId of the session's current role.
     */
    private static final String ROLE_DRUG = "3d324437-d0b7-413f-90f7-d40d27503eb7";
    private static final String ROLE_AUDIT = "d810e280-468b-4303-a17d-a1cfe653ac5e";
    private static final String ROLE_TOTAL = "90f4ab1e-7027-4fc0-8057-f219e6531190";
    private static final String ROLE_SUPPLIES = "64447d30-7444-4a0d-ada2-03ad65eb0386";

    @Before
    public void setUp() {
        StartUi.startServer();
        // Gson reads this lenient JSON, with unquoted names and single-quoted strings.
        UserSession.setLoginInfo(JsonUtils.getInstance().fromJson("{userId:'u-admin',RelName:'张医生',phone:'13800000001'}",
                LoginInfoBean.class));
        UserSession.projectId = "p-1";
    }

    @After
    public void finish() {
        StartUi.finish();
    }

    private static void runQueued() {
        // Runs every task queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 张医生 of project p-1 in the given role and house, as role choice and the project home leave the session. */
    private static void session(String roleId, String houseId, int category) {
        // The id is spliced into the JSON text inside single quotes, so it must not contain a
        // quote.
        UserSession.currentRole = JsonUtils.getInstance().fromJson("{Id:'" + roleId + "',RoleId:'" + roleId + "'}", RoleListBean.class);
        HouseListBean house = JsonUtils.getInstance().fromJson("{FieldId:'" + houseId + "',HosId:'h-1',Category:" + category + "}",
                HouseListBean.class);
        UserSession.currentHouse = house;
        // The list is cleared first so it holds only this house. That matters when a test calls
        // session() twice, as the label test does when it moves to the central house.
        UserSession.houseList.clear();
        UserSession.houseList.add(house);
        // houseCategory and userType both take the category: 1 for the drug houses and 2 for the
        // supplies houses in these tests.
        UserSession.houseCategory = category;
        UserSession.userType = category;
    }

    /** Applications as the project home's 申领 opens it (apply_type 0). */
    private static ApplyActivity openApplications() {
        return openApplications(0);
    }

    private static ApplyActivity openApplications(int applyType) {
        // The launcher starts from the application context, so the intent is read from the
        // application's shadow. The activity is then built with that intent so the apply type
        // extra reaches it.
        ApplyActivity.Launcher.launch(RuntimeEnvironment.getApplication(), applyType);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    /** 新申请 starts each drug at what may be applied; 对照药B胶囊 set to none → 提交; the application leaves 待申请 for 已申请. */
    @Test
    public void drugApplicationSavedAndSubmittedAppearsUnderSubmitted() {
        session(ROLE_DRUG, "hs-drug-site", 1);
        ApplyActivity apply = openApplications();
        // The draft's order number must appear on the first page before 新申请 is tapped.
        await("the draft", () -> texts(page(apply)).contains("SQ20261201001"));

        click(apply.findViewById(R.id.fl_add));
        NewClaimerActivity claimer = Robolectric.buildActivity(NewClaimerActivity.class, next(apply, NewClaimerActivity.class)).setup().get();
        RecyclerView drugs = claimer.findViewById(R.id.rec_drug);
        // Exactly two drug rows must be laid out.
        await("the drugs the central house has", () -> drugs.getChildCount() == 2);
        ((EditText) rowWith(drugs, "对照药B胶囊").findViewById(R.id.sub_he).findViewById(R.id.et_number)).setText("0");
        click(claimer.findViewById(R.id.card_commit));
        // peek does not consume the started intent, so next() still finds it afterwards.
        await("the application's page", () -> shadowOf(claimer).peekNextStartedActivity() != null);
        Intent web = next(claimer, DrugWebActivity.class);
        // The claimerId extra is the id of the saved record in "applies".
        JsonObject saved = StubServer.store().find("applies", "id", web.getStringExtra("claimerId"));
        // 8 is the status a submitted application holds in the store.
        assertEquals(8, saved.get("approve_Status").getAsInt());
        // The drug whose count was set to 0 is left out of the saved application, so one drug
        // remains.
        assertEquals(1, saved.getAsJsonArray("ApplyDrugs").size());
        // The remaining drug is saved with a count of 2.
        assertEquals(2, saved.getAsJsonArray("ApplyDrugs").get(0).getAsJsonObject().get("ApplyCount").getAsInt());

        ViewPager pages = apply.findViewById(R.id.apply_pager);
        // Page 1 is 已申请. Passing false switches pages without the scroll animation.
        pages.setCurrentItem(1, false);
        // The claimerOrdId extra is the order number shown in the submitted list.
        await("the submitted application", () -> texts(page(apply)).contains(web.getStringExtra("claimerOrdId")));
    }

    /** Supplies role → 新申请 → 申请物资 opens the supplies form; a count, 提交 → under 已申请. */
    @Test
    public void suppliesApplicationSavedAndSubmittedAppearsUnderSubmitted() {
        session(ROLE_SUPPLIES, "hs-sup-site", 2);
        ApplyActivity apply = openApplications();
        // Entry 1 of the chooser must read 申请物资.
        choose(apply, 1, "申请物资");
        MaterClaimerActivity claimer = Robolectric.buildActivity(MaterClaimerActivity.class, next(apply, MaterClaimerActivity.class)).setup().get();
        RecyclerView rows = claimer.findViewById(R.id.rec_drug);
        await("the supplies", () -> rows.getChildCount() == 2);
        // The latest dialog is dismissed before the row is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        // A single tap on tv_add raises the 采血管 count.
        click(rowWith(rows, "采血管").findViewById(R.id.sub_he).findViewById(R.id.tv_add));
        click(claimer.findViewById(R.id.card_commit));
        await("the application's page", () -> shadowOf(claimer).peekNextStartedActivity() != null);
        Intent web = next(claimer, DrugWebActivity.class);
        JsonObject saved = StubServer.store().find("applies", "id", web.getStringExtra("claimerId"));
        // SupplyType 2 marks the saved application as a supplies one.
        assertEquals(2, saved.get("SupplyType").getAsInt());
        assertEquals(8, saved.get("approve_Status").getAsInt());

        ViewPager pages = apply.findViewById(R.id.apply_pager);
        pages.setCurrentItem(1, false);
        // The order number to wait for is taken from the stored record.
        await("the submitted application", () -> texts(page(apply)).contains(saved.get("orderno").getAsString()));
    }

    /** A recycled supplies row: a material with no cap keeps none from the capped row it showed before. */
    @Test
    public void aSuppliesRowWithoutACapTakesNoneFromTheRowBefore() {
        // An activity gives the parent a themed context for inflating the row.
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // The holder is made directly by the adapter with view type 0, without any RecyclerView.
        BaseRecHolder<NewApplyData> row = new NewMaterClaimerAdapter().onCreateViewHolder(parent, 0);
        // The first bind is capped: restrictions are on, the maximum is 2, and the count is
        // already 2.
        row.bindData(JsonUtils.getInstance().fromJson("{MedicineName:'采血管',ApplicationRestrictions:1,ApplyMax:2,ApplyCount:2}", NewApplyData.class), 0);
        // The second bind uses the same holder for an uncapped material that also starts at 2.
        row.bindData(JsonUtils.getInstance().fromJson("{MedicineName:'采样拭子',ApplicationRestrictions:0,ApplyCount:2}", NewApplyData.class), 0);
        View count = row.itemView.findViewById(R.id.sub_he);
        click(count.findViewById(R.id.tv_add));
        // One tap moves 2 to 3. A cap of 2 left over from the first bind would keep the count at
        // 2.
        assertEquals("3", ((EditText) count.findViewById(R.id.et_number)).getText().toString());
    }

    /**
     * Two patients picked → 确定 → the confirmation lists them → 提交 saves one label application;
     * once approved, the 总库's 出库 list offers it for 立即发出.
     */
    @Test
    public void labelApplicationWithTwoPatients() {
        session(ROLE_SUPPLIES, "hs-sup-site", 2);
        ApplyActivity apply = openApplications();
        choose(apply, 0, "申请标签");
        NewApplyLabelActivity label = Robolectric.buildActivity(NewApplyLabelActivity.class, next(apply, NewApplyLabelActivity.class)).setup().get();
        // The first tab lists the patients with a planned delivery (近6个月).
        RecyclerView patients = page(label.findViewById(R.id.apply_pager)).findViewById(R.id.rv_program);
        // Exactly two patient rows must be laid out before any is checked.
        await("the patients", () -> patients.getChildCount() == 2);
        click(label.findViewById(R.id.bt_out));
        // With nothing selected, bt_out shows a toast and starts no activity.
        assertEquals("未选中标签", toastText());
        assertNull(shadowOf(label).getNextStartedActivity());

        click(rowWith(patients, "0001").findViewById(R.id.ig_check));
        click(rowWith(patients, "0002").findViewById(R.id.ig_check));
        // tv_number counts the checked patients.
        assertEquals("2", ((TextView) label.findViewById(R.id.tv_number)).getText().toString());
        // Runs the tasks queued by the two checks before bt_out is tapped again.
        runQueued();
        click(label.findViewById(R.id.bt_out));

        ApplyCheckAddActivity check = Robolectric.buildActivity(ApplyCheckAddActivity.class, next(label, ApplyCheckAddActivity.class)).setup().get();
        // The confirmation screen lists 2份 for the two patients.
        assertTrue(texts(check.getWindow().getDecorView()).contains("2份"));
        click(check.findViewById(R.id.card_commit));
        await("the application's page", () -> shadowOf(check).peekNextStartedActivity() != null);
        Intent web = next(check, DrugWebActivity.class);
        // The type extra passed to the application's page is 8.
        assertEquals(8, web.getIntExtra("type", 0));
        JsonObject saved = StubServer.store().find("applies", "id", web.getStringExtra("claimerId"));
        // Both patients are saved with the one application.
        assertEquals(2, saved.getAsJsonArray("Patients").size());
        // DrugApplyStyle 1 is stored for this label application.
        assertEquals(1, saved.get("DrugApplyStyle").getAsInt());
        assertEquals(8, saved.get("approve_Status").getAsInt());

        // The label application is reviewed in the supplies house, category 2.
        DrugWebActivity review = openForReview(saved.get("orderno").getAsString(), "hs-sup-site", 2);
        click(review.findViewById(R.id.card_yes_commit));
        await("the approval", review::isFinishing);
        // Approval creates a logistics record keyed by ApplyId. Its OrderNo is what the central
        // house's list shows.
        String orderNo = StubServer.store().find("logistics", "ApplyId", saved.get("id").getAsString()).get("OrderNo").getAsString();
        session(ROLE_TOTAL, "hs-sup-central", 2);
        // PutActivity is built straight from an intent with putType 1 and type 1, without any
        // launching screen.
        PutActivity put = Robolectric.buildActivity(PutActivity.class, new Intent().putExtra("putType", 1).putExtra("type", 1)).setup().get();
        ViewPager orders = put.findViewById(R.id.pager);
        await("the label order to ship", () -> texts(page(orders)).contains(orderNo));
        click(rowWith(list(page(orders)), orderNo));
        ApplyDrugWebActivity ship = Robolectric.buildActivity(ApplyDrugWebActivity.class, next(put, ApplyDrugWebActivity.class)).setup().get();
        TextView send = ship.findViewById(R.id.bt_tv_button);
        assertEquals("立即发出", send.getText().toString());
        click(send);
        // Confirms the send through the dialog's positive button.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await("the courier page", () -> shadowOf(ship).peekNextStartedActivity() != null);
        // The courier step opens ScanActivity with applyDrug set to 1.
        assertEquals(1, next(ship, ScanActivity.class).getIntExtra("applyDrug", 0));
    }

    /** The reviewer opens an application waiting for audit; 通过 approves it (an order is made). */
    @Test
    public void approvingAnApplicationApprovesIt() {
        DrugWebActivity web = openForReview();
        click(web.findViewById(R.id.card_yes_commit));
        await("the page to close", web::isFinishing);
        // Approval moves the application to status 3.
        assertEquals(3, StubServer.store().find("applies", "id", "ap-4").get("approve_Status").getAsInt());
        // Approval also creates a logistics record for the application.
        assertNotNull(StubServer.store().find("logistics", "ApplyId", "ap-4"));
    }

    /** Rejecting needs a reason: none keeps it waiting; with one it is rejected. */
    @Test
    public void rejectingAnApplicationNeedsAReason() {
        DrugWebActivity web = openForReview();
        click(web.findViewById(R.id.card_no_commit));
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        // card_save comes from the scanner module's R class, not from this app's.
        click(remark.findViewById(com.lordator.scanner.R.id.card_save));
        // Saving without a reason leaves the page open.
        assertFalse(web.isFinishing());
        // Saving without a reason also leaves the status at 8.
        assertEquals(8, StubServer.store().find("applies", "id", "ap-4").get("approve_Status").getAsInt());

        ((EditText) remark.findViewById(R.id.et_remark)).setText("数量过多");
        click(remark.findViewById(com.lordator.scanner.R.id.card_save));
        await("the page to close", web::isFinishing);
        JsonObject a = StubServer.store().find("applies", "id", "ap-4");
        // With a reason, the status becomes 9.
        assertEquals(9, a.get("approve_Status").getAsInt());
        // The reason is stored as AuditRemark.
        assertEquals("数量过多", a.get("AuditRemark").getAsString());
    }

    /**
     * The reviewer's list (审核员; the home's audit button opens apply_type 3, everyone's applications),
     * 已申请 → 李护士's application waiting for audit → its page with 通过/不通过.
     */
    private static DrugWebActivity openForReview() {
        // The default is an application waiting in the drug house, category 1.
        return openForReview("SQ20261205004", "hs-drug-site", 1);
    }

    private static DrugWebActivity openForReview(String orderNo, String houseId, int category) {
        // Switches the session to the audit role in the given house.
        session(ROLE_AUDIT, houseId, category);
        // Apply type 3 lists the applications of all users.
        ApplyActivity apply = openApplications(3);
        ViewPager pages = apply.findViewById(R.id.apply_pager);
        // The application waiting for audit is listed on page 1.
        pages.setCurrentItem(1, false);
        await("the application waiting for audit", () -> texts(page(apply)).contains(orderNo));
        click(rowWith(list(page(apply)), orderNo));
        DrugWebActivity web = Robolectric.buildActivity(DrugWebActivity.class, next(apply, DrugWebActivity.class)).setup().get();
        // ll_card_button holds the approve and reject buttons, so it must be shown for review.
        assertTrue(web.findViewById(R.id.ll_card_button).isShown());
        return web;
    }

    // ---- helpers ----

    /** 新申请 → the chooser's entry at position, checked to read text. */
    private static void choose(ApplyActivity apply, int position, String text) {
        // Taps 新申请 to open the chooser dialog.
        click(apply.findViewById(R.id.fl_add));
        // The chooser's entries are read from the first ListView in the latest dialog.
        ListView choices = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Fails if the entry at that position does not read the expected text.
        assertEquals(text, choices.getAdapter().getItem(position));
        // performItemClick is given a null view, with the position doubling as the id.
        choices.performItemClick(null, position, position);
    }

    /** The view of the application list's current page. */
    private static View page(ApplyActivity apply) {
        return page(apply.findViewById(R.id.apply_pager));
    }

    private static View page(ViewPager pager) {
        // Asks the adapter's getItem for the current position and takes that fragment's view.
        // requireView throws if that fragment has no view.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    /** The first shown list under view. */
    private static RecyclerView list(View view) {
        // firstOf returns the first RecyclerView found under the view.
        return firstOf(view, RecyclerView.class);
    }

    /**
     * Only rows that are laid out as children are searched.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Fails the test, naming the missing text, when no row shows it.
        throw new AssertionError("no row shows " + text);
    }
}
