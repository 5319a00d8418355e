/*
 * Walks the project home flow: openRoleList goes splash, main and role list by building each
 * activity from the intent the last one started, and the tests then pick roles and houses and
 * check what ProgramDetailActivity shows and where its taps lead. Two tests skip the screens, set
 * static session fields directly and check which menus ProgramDetailAdapter holds for each role id
 * and which houses RoleListViewModel keeps. Helpers find rows by their visible texts or by
 * home-entry id, and the tall w411dp-h1600dp screen lets lists such as the six roles lay out all
 * their rows, since only laid-out children are counted and clicked.
 */
package com.lordator.medicine.ui.terms;

import static com.lordator.medicine.ui.login.StartUi.await;
import static com.lordator.medicine.ui.login.StartUi.next;
import static com.lordator.medicine.ui.login.StartUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.program.MenuBean;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.apply.activity.ApplyActivity;
import com.lordator.medicine.ui.login.StartUi;
import com.lordator.medicine.ui.main.activity.MainActivity;
import com.lordator.medicine.ui.main.activity.SplashActivity;
import com.lordator.medicine.ui.putLibrary.activity.PutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity;
import com.lordator.medicine.ui.search.activity.SearchHouseActivity;
import com.lordator.medicine.ui.terms.activity.ProcessActivity;
import com.lordator.medicine.ui.terms.activity.ProgramDetailActivity;
import com.lordator.medicine.ui.terms.activity.RecentSendCountActivity;
import com.lordator.medicine.ui.terms.activity.RoleListActivity;
import com.lordator.medicine.ui.terms.adapter.ProgramDetailAdapter;
import com.lordator.medicine.ui.terms.viewModel.RoleListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.AppGlobals;
import app.binding.AppGlobals.MenuType;
import server.StubServer;

/** Project → role → house, the project home, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class TermsTest {

    @Before
    public void server() {
        StartUi.startServer();
        // Every test starts logged in as u-admin against a fresh server run.
        StartUi.storeLogin("u-admin");
    }

    @After
    public void finish() {
        StartUi.finish();
    }

    /** Main as a stored login opens it, its projects tab tapped on project A: the role list. */
    private static RoleListActivity openRoleList() {
        // Built without an intent; with the stored login, its next started intent is the one Main
        // is built from.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // clickRow returns false until the project row is on screen, so await polls until the list
        // has loaded and the row has been tapped.
        await("the projects", () -> clickRow(main.getWindow().getDecorView(), "示例临床试验A"));
        return Robolectric.buildActivity(RoleListActivity.class, next(main, RoleListActivity.class)).setup().get();
    }

    @Test
    public void projectRoleAndHouseReachTheHomeOfThatHouseWithItsMissions() {
        RoleListActivity roles = openRoleList();
        // Rows follow the server's role order; the first is 药品管理员 (category 1, drug management).
        await("the roles", () -> rows(roles).size() == 6);
        // The role tap sets the session's current role before the home screen is started.
        rows(roles).get(0).performClick();
        assertEquals("药品管理员", AppGlobals.UserSession.currentRole.getRoleName());

        // The controller is kept so that the home can be paused, stopped and later restarted
        // around the house search.
        ActivityController<ProgramDetailActivity> home = Robolectric.buildActivity(ProgramDetailActivity.class,
                next(roles, ProgramDetailActivity.class)).setup();
        View screen = home.get().getWindow().getDecorView();
        await("the first drug house", () -> texts(screen).contains("ZK01 药品总库"));

        clickRow(screen, "ZK01 药品总库");
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class,
                next(home.get(), SearchHouseActivity.class)).setup().get();
        // Mirrors the home going to the background while the search screen is in front.
        home.pause().stop();
        await("the houses", () -> clickRow(search.getWindow().getDecorView(), "一院中心药房"));
        // Choosing a house ends the search screen, so the home is what returns.
        assertTrue(search.isFinishing());

        // Bringing the home back through restart, start and resume is what must show the chosen
        // house in place of the first one.
        home.restart().start().resume();
        await("the chosen house", () -> texts(screen).contains("YF01 一院中心药房"));
        // What waits in that house: order lg-1 to receive and the user's draft application ap-1.
        await("its missions", () -> missionIds(home.get()).equals(Arrays.asList("lg-1", "ap-1")));
        // The badge shows the number of missions, 2 here.
        await("the mission badge", () -> texts(screen).contains("2"));

        // A mission tap reaches the routing: an order to receive, new-flow role → StayPutNew.
        ((RecyclerView) entryRow(home.get(), 1).findViewById(com.lordator.medicine.R.id.rec_program)).getChildAt(0).performClick();
        Intent put = next(home.get(), StayPutNewActivity.class);
        assertEquals("lg-1", put.getStringExtra("stockId"));
        // Its "more" opens the to-do list with the same missions.
        entryRow(home.get(), 1).findViewById(com.lordator.medicine.R.id.tv_more).performClick();
        Activity todo = Robolectric.buildActivity(ProcessActivity.class, next(home.get(), ProcessActivity.class)).setup().get();
        // The to-do list shows the same two missions.
        await("the to-do list", () -> rows(todo).size() == 2);
        // A server button (HomeConfigs of 药品管理员) opens its screen: 入库 → Put(in, type 0).
        await("the server buttons", () -> clickRow(screen, "入库"));
        Intent in = next(home.get(), PutActivity.class);
        // 入库 must start Put with both putType and type 0; -1 as the default catches a missing
        // extra.
        assertEquals(0, in.getIntExtra("putType", -1));
        assertEquals(0, in.getIntExtra("type", -1));
    }

    @Test
    public void sampleRoleHomeListsTheRecentDeliveries() {
        RoleListActivity roles = openRoleList();
        await("the roles", () -> rows(roles).size() == 6);
        // Row 4 in server order is the sample role checked on the next line.
        rows(roles).get(4).performClick();
        assertEquals("分中心样本管理员", AppGlobals.UserSession.currentRole.getRoleName());

        ProgramDetailActivity home = Robolectric.buildActivity(ProgramDetailActivity.class,
                next(roles, ProgramDetailActivity.class)).setup().get();
        View screen = home.getWindow().getDecorView();
        // The project's patients with a planned delivery, soonest first.
        List<String> expected = new ArrayList<>();
        // The expected patient numbers are taken from the same store the server serves, keeping
        // those with a non-empty planned receive date.
        for (JsonObject p : StubServer.store().t("patients")) {
            if (!p.get("PredictReceiveDate").getAsString().isEmpty()) expected.add(p.get("PatientNumber").getAsString());
        }
        await("the recent deliveries", () -> texts(screen).containsAll(expected));
        // Checked after the wait so that an empty expected list cannot pass the containsAll above
        // trivially.
        assertEquals(2, expected.size());
        assertTrue(texts(screen).contains("YB01 一院样本库"));
        // Its "more" opens the recent-delivery list.
        entryRow(home, 8).findViewById(com.lordator.medicine.R.id.tv_more).performClick();
        Activity recent = Robolectric.buildActivity(RecentSendCountActivity.class, next(home, RecentSendCountActivity.class)).setup().get();
        await("the recent list", () -> rows(recent).size() == expected.size());
    }

    /** The chosen role's category is the user's type: a material role's 申领 → 新申请 offers the label chooser. */
    @Test
    public void materialRoleOffersTheLabelChooser() {
        RoleListActivity roles = openRoleList();
        await("the roles", () -> rows(roles).size() == 6);
        List<RoleListBean> items = roles.getRecViewModel().getAdapter().getItems();
        // The role is found by name instead of by row position.
        for (int i = 0; i < items.size(); i++) if ("耗材管理员".equals(items.get(i).getRoleName())) rows(roles).get(i).performClick();
        ProgramDetailActivity home = Robolectric.buildActivity(ProgramDetailActivity.class,
                next(roles, ProgramDetailActivity.class)).setup().get();
        // Entry 6 holds the top menus built for the role.
        RecyclerView menus = entryRow(home, 6).findViewById(com.lordator.medicine.R.id.rec_program);
        assertEquals(MenuType.PROGRAM_MENU_APPLY, ((ProgramDetailAdapter) ((RecyclerView) home.findViewById(
                com.lordator.medicine.R.id.rec_program)).getAdapter()).findById(6).menus.get(0).menuId);
        // Repeats the tap until a started activity is queued; peekNextStartedActivity leaves it in
        // place for next to take.
        await("申领 to open", () -> menus.getChildAt(0).performClick() && shadowOf(home).peekNextStartedActivity() != null);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, next(home, ApplyActivity.class)).setup().get();
        apply.findViewById(com.lordator.medicine.R.id.fl_add).performClick();
        await("the chooser", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请标签"));
        // A home section with nothing to show hides its list with it.
        for (int i = 0; i < ((RecyclerView) home.findViewById(com.lordator.medicine.R.id.rec_program)).getChildCount(); i++) {
            View row = ((RecyclerView) home.findViewById(com.lordator.medicine.R.id.rec_program)).getChildAt(i);
            View section = row.findViewById(com.lordator.medicine.R.id.rl_itemView);
            if (section != null && section.getVisibility() == View.GONE) {
                assertFalse(row.findViewById(com.lordator.medicine.R.id.rec_program).isShown());
            }
        }
    }

    /** RoleChecker predicates, first match wins, as ProgramDetailActivity turns them into its menus. */
    @Test
    public void roleChoosesTheHomeMenus() {
        AppGlobals.UserSession.projectId = "p-1";
        // Three houses of categories 1, 2 and 3, so the menus here are chosen by role id alone.
        AppGlobals.UserSession.currentProgram = program(1, 2, 3);
        // For each role id, the first list is expected in entry 6 (top) and the second in entry 5
        // (bottom); null means entry 6 has no menu list at all.
        checkMenus("778437c3-fc12-457e-b5b1-e820b2981ddb", // role 5: sample total
                Arrays.asList(MenuType.PROGRAM_MENU_SCAN, MenuType.PROGRAM_MENU_TOTAL_SUM_PUT),
                Arrays.asList(MenuType.PROGRAM_MENU_TOTAL_SUM_QUERY, MenuType.PROGRAM_MENU_TOTAL_SUM_APPLY));
        checkMenus("83390032-3f8d-46d9-a377-564fb680891e", // role 1: sample department
                Arrays.asList(MenuType.PROGRAM_MENU_SCAN, MenuType.PROGRAM_MENU_DEP_SUM_PUT, MenuType.PROGRAM_MENU_DEP_SUM_TOTAL),
                Arrays.asList(MenuType.PROGRAM_MENU_DEP_SUM_QUERY, MenuType.PROGRAM_MENU_DEP_SUM_IO, MenuType.PROGRAM_MENU_TOTAL_SUM_APPLY));
        checkMenus("3d324437-d0b7-413f-90f7-d40d27503eb7", null, List.of()); // role 3: server buttons only
        checkMenus("a4017b75-3df1-4040-bea7-dd9c970c2d47", // role 7: medicine
                Arrays.asList(MenuType.PROGRAM_MENU_APPLY, MenuType.PROGRAM_MENU_MEDICINE, MenuType.PROGRAM_MENU_RECYCLE,
                        MenuType.PROGRAM_MENU_INVENTORY, MenuType.PROGRAM_MENU_LIBRARY), List.of());
        checkMenus("64447d30-7444-4a0d-ada2-03ad65eb0386", // role 8: supplies
                Arrays.asList(MenuType.PROGRAM_MENU_APPLY, MenuType.PROGRAM_MENU_MEDICINE, MenuType.PROGRAM_MENU_LIBRARY), List.of());
        checkMenus("90f4ab1e-7027-4fc0-8057-f219e6531190", // role 4: total library
                Arrays.asList(MenuType.PROGRAM_MENU_APPLY_ALL, MenuType.PROGRAM_MENU_STRONGER, MenuType.PROGRAM_MENU_OUTBOUND,
                        MenuType.PROGRAM_MENU_INVENTORY, MenuType.PROGRAM_MENU_TOTAL_LIB), List.of());
        checkMenus("74843511-31d0-4096-b8a1-ecb12bf671e8", null, List.of()); // role 6: read only
    }

    /** Roles 3/7 keep drug houses (1), roles 4/8 supply houses (2), every other role the rest. */
    @Test
    public void roleKeepsTheHousesOfItsCategory() {
        // Four houses of categories 1, 2, 3 and 1, so the drug-house roles keep two houses in
        // their original order.
        AppGlobals.UserSession.currentProgram = program(1, 2, 3, 1);
        RoleListViewModel vm = new RoleListViewModel();
        String[] ids = {"3d324437-d0b7-413f-90f7-d40d27503eb7", "a4017b75-3df1-4040-bea7-dd9c970c2d47",
                "90f4ab1e-7027-4fc0-8057-f219e6531190", "64447d30-7444-4a0d-ada2-03ad65eb0386",
                "778437c3-fc12-457e-b5b1-e820b2981ddb", "d810e280-468b-4303-a17d-a1cfe653ac5e"};
        List<RoleListBean> roles = new ArrayList<>();
        for (String id : ids) roles.add(role(id));
        vm.getAdapter().setData(roles);
        int[][] expected = {{1, 1}, {1, 1}, {2}, {2}, {3}, {3}};
        for (int i = 0; i < ids.length; i++) {
            // selectRole fills the session's house list and current house from the role in row i.
            vm.selectRole(i);
            List<Integer> categories = new ArrayList<>();
            for (HouseListBean h : AppGlobals.UserSession.houseList) categories.add(h.Category);
            List<Integer> want = new ArrayList<>();
            for (int c : expected[i]) want.add(c);
            assertEquals(ids[i], want, categories);
            // The first kept house becomes the current house.
            assertEquals(AppGlobals.UserSession.houseList.get(0), AppGlobals.UserSession.currentHouse);
        }
    }

    private static void checkMenus(String roleId, List<MenuType> top, List<MenuType> bottom) {
        AppGlobals.UserSession.currentRole = role(roleId);
        // A fresh home with no intent is built for each role, so the menus reflect only the role
        // just set.
        ProgramDetailAdapter adapter = (ProgramDetailAdapter) ((RecyclerView) Robolectric.buildActivity(ProgramDetailActivity.class)
                .setup().get().findViewById(com.lordator.medicine.R.id.rec_program)).getAdapter();
        assertEquals(roleId, top, menuIds(adapter.findById(6)));
        assertEquals(roleId, bottom, menuIds(adapter.findById(5)));
    }

    private static List<MenuType> menuIds(ProgramViewBean entry) {
        // Null is kept apart from an empty list so that checkMenus can tell no menus from an empty
        // menu list.
        if (entry.menus == null) return null;
        List<MenuType> out = new ArrayList<>();
        for (MenuBean m : entry.menus) out.add(m.menuId);
        return out;
    }

    private static List<String> missionIds(ProgramDetailActivity home) {
        ProgramDetailAdapter adapter = (ProgramDetailAdapter) ((RecyclerView) home.findViewById(com.lordator.medicine.R.id.rec_program)).getAdapter();
        ProgramDetailBean detail = adapter.findById(1).programDetailBeans;
        List<String> out = new ArrayList<>();
        // An empty list while the detail or its missions are not loaded yet keeps the caller's
        // await polling.
        if (detail != null && detail.Missions != null) for (ProgramDetailBean.MissionsBean m : detail.Missions) out.add(m.Id);
        return out;
    }

    /** The row of the home entry with this id (1 missions, 8 recent deliveries, …). */
    private static View entryRow(ProgramDetailActivity home, int id) {
        RecyclerView list = home.findViewById(com.lordator.medicine.R.id.rec_program);
        List<ProgramViewBean> entries = ((ProgramDetailAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < entries.size(); i++) {
            // Matches the entry by its id, not its position, then takes the laid-out row at that
            // position.
            if (entries.get(i).id == id) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no entry " + id);
    }

    private static RoleListBean role(String id) {
        RoleListBean r = new RoleListBean();
        r.setId(id);
        // The same id goes in both fields, so a role built here matches by either one.
        r.setRoleId(id);
        return r;
    }

    /** Project p-1 with one house per given category. */
    private static ProgramBean program(int... categories) {
        ProgramBean p = new ProgramBean();
        p.setProjectId("p-1");
        p.setProjectName("示例临床试验A");
        List<HouseListBean> houses = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            HouseListBean h = new HouseListBean();
            // Houses are named by their index: h0/house0/N0, h1/house1/N1, and so on.
            h.FieldId = "h" + i;
            h.FieldName = "house" + i;
            h.FieldNumber = "N" + i;
            h.Category = categories[i];
            houses.add(h);
        }
        p.setHouseList(houses);
        return p;
    }

    /** The rows of the first list under the activity. */
    private static List<View> rows(Activity activity) {
        RecyclerView list = firstList(activity.getWindow().getDecorView());
        List<View> out = new ArrayList<>();
        // A missing list gives an empty result, so a waiting size check simply keeps polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static RecyclerView firstList(View view) {
        // Depth-first in child order, so the first list met wins even if a later one is larger.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the innermost list row that shows all the texts; false when none is on screen yet. */
    private static boolean clickRow(View view, String... wanted) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried first, so the innermost matching row is clicked and not a row
            // that only contains it.
            for (int i = 0; i < group.getChildCount(); i++) if (clickRow(group.getChildAt(i), wanted)) return true;
            // Only a view directly under a RecyclerView counts as a row, and it must show every
            // wanted text.
            if (view.getParent() instanceof RecyclerView && texts(view).containsAll(Arrays.asList(wanted))) {
                // Returns what performClick returns, which is true only when the row has a click
                // listener.
                return view.performClick();
            }
        }
        return false;
    }
}
