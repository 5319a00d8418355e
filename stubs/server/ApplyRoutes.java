// Stand-in for the app's server (the real one can't be had): applications for drugs, supplies and
// patient/visit labels, with their submit / audit / withdraw / delete / receive steps.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.Store.*;

/**
 * An "applies" row is an application: {id, orderno, approve_Status, DrugApplyStyle, ProjectId,
 * UserId, HouseId, SupplyType (= house category: 1 drugs, 2 supplies), CreateTime, ApplyCenter,
 * ApplyDrugs [{MedicineId, ApplyCount}], Patients (label applications)}. approve_Status: 1 draft,
 * 8 waiting for audit, 9 rejected, 3 approved (an allot order from the central house is made),
 * 4 shipped, 5 received (6 and 7 for a label application).
 */
final class ApplyRoutes {

    private ApplyRoutes() {
    }

    static void register(StubServer srv) {
        Store s = srv.store;

        // isTotal 1 (all applications) and 3 (the audit tabs) list everyone's applications, else the
        // user's; approve_Status may list several codes ("3,4"). The tabs ask for 2 = submitted (every
        // status but draft) and 3 = approved (approved, shipped or received).
        srv.on("GET", "Medicine/ApplyIndex", q -> {
            Set<String> statuses = new HashSet<>(Arrays.asList(q.p("approve_Status").split(",")));
            if (statuses.remove("2")) statuses.addAll(Arrays.asList("3", "4", "5", "6", "7", "8", "9"));
            if (statuses.contains("3")) statuses.addAll(Arrays.asList("4", "5", "6", "7"));
            List<JsonObject> rows = s.where("applies", a -> eq(q.p("projectId"), a, "ProjectId")
                    && (q.i("isTotal") == 1 || q.i("isTotal") == 3 || str(a, "UserId").equals(q.p("userId")))
                    && (q.i("supply_Type") <= 0 || integer(a, "SupplyType") == q.i("supply_Type"))
                    && (empty(q.p("approve_Status")) || statuses.contains(str(a, "approve_Status")))
                    && eq(q.p("HouseId"), a, "HouseId"));
            rows.sort(Comparator.comparing((JsonObject a) -> str(a, "CreateTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                JsonObject v = applyBean(s, a);
                if (like(q.p("searchtext"), v, "orderno", "housename", "medicineNames")) out.add(v);
            }
            return arr(page(out, q.i("pageIndex"), q.i("pageSize")));
        });

        // The application (id) or a new one for the house; the medicines are those of the house's category.
        srv.on("GET", "Medicine/EditV1", q -> detail(s, q.p("id"), q.p("projectId"), q.p("HouseId"), q.p("userId")));
        srv.on("GET", "Medicine/MaterialEdit", q -> detail(s, q.p("id"), q.p("projectId"), q.p("houseid"), q.p("userId")));
        srv.on("GET", "Medicine/MaterialUpdate", q -> {
            s.need("applies", "id", q.p("id"), "申领单不存在");
            return detail(s, q.p("id"), q.p("projectId"), q.p("HouseId"), q.p("userId"));
        });

        // ApplyDetailBean or NewApplyDetailBean: the lines with ApplyCount > 0, from ApplyDrugs and from
        // ApplyMaterial[].materialTypes[]. ApplyCenter.CenterId is the applying house.
        srv.on("POST", "Medicine/SaveApply", q -> {
            JsonObject b = q.json;
            JsonObject a = editable(s, str(b, "ApplyId"));
            List<JsonObject> lines = new ArrayList<>(objects(list(b, "ApplyDrugs")));
            for (JsonObject t : objects(list(b, "ApplyMaterial"))) lines.addAll(objects(list(t, "materialTypes")));
            JsonArray drugs = new JsonArray();
            for (JsonObject l : lines) {
                if (num(l, "ApplyCount") <= 0) continue;
                if (s.med(str(l, "MedicineId")) == null) throw new StubServer.Fail("药品不存在");
                drugs.add(obj("MedicineId", str(l, "MedicineId"), "ApplyCount", num(l, "ApplyCount")));
            }
            if (drugs.isEmpty()) throw new StubServer.Fail("请填写申领数量");
            JsonObject house = s.need("houses", "FieldId", str(child(b, "ApplyCenter"), "CenterId"), "请选择申领仓库");
            a = save(s, a, b, house, drugs, 0);
            return detailOf(s, a, str(a, "HouseId"), str(a, "UserId"));
        });

        // Label application (ApplyCheckResultBean): the chosen patients, one unit each of the first
        // medicine of its category (SupplyType, else the house's) unless ApplyDrugs (a JSON text) lists the drugs.
        srv.on("POST", "Medicine/SaveComplexApply", q -> {
            JsonObject b = q.json;
            JsonObject a = editable(s, str(b, "ApplyId"));
            List<JsonObject> patients = objects(list(b, "Patients"));
            if (patients.isEmpty()) throw new StubServer.Fail("请选择患者");
            for (JsonObject p : patients) s.need("patients", "PatientId", str(p, "PatientId"), "患者不存在");
            JsonObject house = s.need("houses", "FieldId", str(child(b, "ApplyCenter"), "CenterId"), "请选择申领仓库");
            JsonArray drugs = new JsonArray();
            for (JsonObject d : parseList(str(b, "ApplyDrugs"))) {
                if (num(d, "ApplyCount") > 0) drugs.add(obj("MedicineId", str(d, "MedicineId"), "ApplyCount", num(d, "ApplyCount")));
            }
            if (drugs.isEmpty()) {
                int category = integer(b, "SupplyType") > 0 ? integer(b, "SupplyType") : integer(house, "Category");
                JsonObject drug = s.where("medicines", m -> str(m, "ProjectId").equals(str(house, "ProjectId")) && integer(m, "Category") == category)
                        .stream().findFirst().orElseThrow(() -> new StubServer.Fail("项目没有药品"));
                drugs.add(obj("MedicineId", str(drug, "MedicineId"), "ApplyCount", patients.size()));
            }
            a = save(s, a, b, house, drugs, 1);
            a.add("Patients", arr(patients));
            return obj("Id", str(a, "id"), "OrderNo", str(a, "orderno"), "ApplyId", str(a, "id"), "ApplyOrderNo", str(a, "orderno"));
        });

        // Draft or rejected → waiting for audit (project IsAudit 1) or approved at once.
        srv.on("POST", "Medicine/AppalySubmit", q -> {
            JsonObject a = s.need("applies", "id", q.p("Id"), "申领单不存在");
            int st = integer(a, "approve_Status");
            if (st != 1 && st != 9) throw new StubServer.Fail("当前状态不能提交");
            JsonObject p = s.find("projects", "ProjectId", str(a, "ProjectId"));
            if (integer(p, "IsAudit") == 1) a.addProperty("approve_Status", 8);
            else approve(s, a);
            a.addProperty("SubmitTime", now());
            return "提交成功";
        });

        // AuditStatus 0 passes, 1 rejects; only a role-2 member of the project may audit.
        srv.on("POST", "Medicine/AuditApplyInfo", q -> {
            JsonObject a = s.need("applies", "id", q.p("Id"), "申领单不存在");
            if (integer(a, "approve_Status") != 8) throw new StubServer.Fail("该申领单不在待审核状态");
            JsonObject p = s.find("projects", "ProjectId", str(a, "ProjectId"));
            if (s.rolesOf(p, q.p("UserId")).stream().noneMatch(r -> integer(r, "No") == 2)) throw new StubServer.Fail("没有审核权限");
            if (q.i("AuditStatus") == 0) {
                approve(s, a);
            } else {
                a.addProperty("approve_Status", 9);
            }
            a.addProperty("AuditRemark", q.p("Remark"));
            a.addProperty("AuditUserName", q.p("UserName"));
            return "审核成功";
        });

        // Back to draft while waiting for audit, or approved but not yet shipped (its order is dropped).
        srv.on("POST", "Medicine/AppalyWithdraw", q -> {
            JsonObject a = s.need("applies", "id", q.p("Id"), "申领单不存在");
            int st = integer(a, "approve_Status");
            JsonObject o = s.find("logistics", "ApplyId", str(a, "id"));
            if (st == 3 && o != null && integer(o, "LogisticsOutStatus") == 1) s.t("logistics").remove(o);
            else if (st != 8) throw new StubServer.Fail("当前状态不能撤回");
            a.addProperty("approve_Status", 1);
            return "撤回成功";
        });

        srv.on("POST", "Medicine/DeleteApplyInfo", q -> {
            JsonObject a = s.need("applies", "id", q.p("Id"), "申领单不存在");
            if (integer(a, "approve_Status") != 1) throw new StubServer.Fail("只能删除待申请的申领单");
            s.t("applies").remove(a);
            return "删除成功";
        });

        // The supplying house's 立即发出 ships an approved application's order (its planned lines);
        // the applicant's 确认收到 receives the shipped order into its house. A label application
        // (DrugApplyStyle 1) is then 6 shipped and 7 received instead of 4 and 5.
        srv.on("POST", "Medicine/ConfirmReceipt", q -> {
            JsonObject a = s.need("applies", "id", q.p("Id"), "申领单不存在");
            JsonObject o = s.find("logistics", "ApplyId", str(a, "id"));
            int label = integer(a, "DrugApplyStyle") == 1 ? 2 : 0;
            if (o != null && integer(a, "approve_Status") == 3) {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject d : objects(list(o, "Details"))) {
                    lines.add(StockRoutes.line(str(d, "MedicineId"), "", "", "", num(d, "ShouldCount")));
                }
                StockRoutes.ship(s, o, lines, s.userName(q.p("UserId")));
                a.addProperty("approve_Status", 4 + label);
                return "发出成功";
            }
            if (o == null || integer(a, "approve_Status") != 4 + label) throw new StubServer.Fail("该申领单尚未发货");
            StockRoutes.receive(s, o, new ArrayList<>(), null, s.userName(q.p("UserId")), "", "");
            a.addProperty("approve_Status", 5 + label);
            return "确认收货成功";
        });

        // Patients for a label application, filtered: with an application id, its patients (selected);
        // else tabType 2 (已申请标签) those in a label application of the house, 1 those in none.
        srv.on("GET", "Medicine/MaterialComplexEdit", q -> {
            JsonObject a = s.find("applies", "id", q.p("id"));
            String projectId = empty(q.p("projectId")) ? str(a, "ProjectId") : q.p("projectId");
            Set<String> chosen = new HashSet<>();
            for (JsonObject ap : a != null ? List.of(a) : s.where("applies", ap -> integer(ap, "DrugApplyStyle") == 1
                    && str(ap, "ProjectId").equals(projectId) && eq(q.p("houseid"), ap, "HouseId"))) {
                for (JsonObject p : objects(list(ap, "Patients"))) chosen.add(str(p, "PatientId"));
            }
            String tab = a != null ? "2" : q.p("tabType");
            JsonArray patients = new JsonArray();
            for (JsonObject p : s.where("patients", p -> str(p, "ProjectId").equals(projectId) && like(q.p("PatientName"), p, "PatientName")
                    && like(q.p("patientnumber"), p, "PatientNumber") && inRange(str(p, "PatientNumber"), q.p("startNo"), q.p("endNo"))
                    && eq(q.p("visitid"), p, "VisitId") && eq(q.p("groupid"), p, "GroupId") && eq(q.p("hosid"), p, "HosId")
                    && (q.i("recent") != 1 || !empty(str(p, "PredictReceiveDate")))
                    && (empty(tab) || chosen.contains(str(p, "PatientId")) == "2".equals(tab)))) {
                JsonObject v = p.deepCopy();
                v.addProperty("isSelect", a != null);
                patients.add(v);
            }
            JsonArray groups = new JsonArray();
            for (JsonObject g : s.where("groups", g -> str(g, "ProjectId").equals(projectId))) {
                groups.add(obj("GroupId", str(g, "GroupId"), "GroupName", str(g, "GroupName"),
                        "visit", arr(s.where("visits", v -> str(v, "Group_Id").equals(str(g, "GroupId"))))));
            }
            JsonObject center = a != null ? child(a, "ApplyCenter") : center(s, s.house(q.p("houseid")), q.p("userId"));
            return obj("ApplyId", str(a, "id"), "UserId", q.p("userId"), "ProjectId", projectId, "SupplyType", "1",
                    "mList", groups, "Patients", patients, "ApplyCenter", center);
        });

        srv.on("GET", "Specimen/GetVisitInfo", q -> {
            List<JsonObject> rows = s.where("visits", v -> eq(q.p("projectid"), v, "Project_Id"));
            rows.sort(Comparator.comparingDouble((JsonObject v) -> num(v, "Sort")));
            return arr(rows);
        });
    }

    /** The application to save into (null = a new one); only drafts and rejected ones may change. */
    private static JsonObject editable(Store s, String id) {
        if (empty(id)) return null;
        JsonObject a = s.need("applies", "id", id, "申领单不存在");
        int st = integer(a, "approve_Status");
        if (st != 1 && st != 9) throw new StubServer.Fail("当前状态不能修改");
        return a;
    }

    /** Stores the body's lines; ApplyCenter is the house's default one with the body's non-empty fields over it. */
    private static JsonObject save(Store s, JsonObject a, JsonObject b, JsonObject house, JsonArray drugs, int style) {
        if (a == null) {
            a = obj("id", s.newId(), "orderno", s.nextNo("SQ"), "CreateTime", now());
            s.t("applies").add(a);
        }
        a.addProperty("approve_Status", 1);
        a.addProperty("DrugApplyStyle", style);
        a.addProperty("ProjectId", str(house, "ProjectId"));
        a.addProperty("UserId", str(b, "UserId"));
        a.addProperty("HouseId", str(house, "FieldId"));
        a.addProperty("SupplyType", integer(b, "SupplyType") > 0 ? integer(b, "SupplyType") : integer(house, "Category"));
        JsonObject center = center(s, house, str(b, "UserId"));
        JsonObject sent = child(b, "ApplyCenter");
        sent.entrySet().forEach(e -> {
            if (!empty(str(sent, e.getKey()))) center.add(e.getKey(), e.getValue());
        });
        a.add("ApplyCenter", center);
        a.add("ApplyDrugs", drugs);
        return a;
    }

    private static void approve(Store s, JsonObject a) {
        StockRoutes.allot(s, a);
        a.addProperty("approve_Status", 3);
    }

    /** ApplyBean: one row of the application list. */
    private static JsonObject applyBean(Store s, JsonObject a) {
        JsonObject o = s.find("logistics", "ApplyId", str(a, "id"));
        JsonObject h = s.house(str(a, "HouseId"));
        JsonArray lines = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject d : objects(list(a, "ApplyDrugs"))) {
            JsonObject m = s.med(str(d, "MedicineId"));
            names.add(str(m, "MedicineName"));
            lines.add(obj("medicineName", str(m, "MedicineName"), "unit_Name", str(m, "UnitName"), "conversion", str(m, "Conversion"),
                    "item_Count", num(d, "ApplyCount"), "display_Total_Count", StockRoutes.display(num(d, "ApplyCount"), m)));
        }
        int logistics = o == null ? 0 : integer(o, "LogisticsInStatus") == 2 ? 2 : integer(o, "LogisticsOutStatus") == 2 ? 1 : 0;
        return obj("id", str(a, "id"), "orderno", str(a, "orderno"), "approve_Status", integer(a, "approve_Status"),
                "logistics_Status", logistics, "undetials", lines, "Express", str(o, "Express"), "ExpressName", str(o, "ExpressName"),
                "housename", str(h, "FieldName"), "houseNumber", str(h, "FieldNumber"), "DrugApplyStyle", integer(a, "DrugApplyStyle"),
                "medicineNames", String.join(",", names));
    }

    /** The edit view of application id, else a new one for the house. */
    private static JsonObject detail(Store s, String id, String projectId, String houseId, String userId) {
        if (!empty(id)) {
            JsonObject a = s.need("applies", "id", id, "申领单不存在");
            return detailOf(s, a, str(a, "HouseId"), userId);
        }
        JsonObject house = s.need("houses", "FieldId", houseId, "请选择仓库");
        if (!empty(projectId) && !projectId.equals(str(house, "ProjectId"))) throw new StubServer.Fail("仓库不属于该项目");
        return detailOf(s, null, houseId, userId);
    }

    /**
     * ApplyDetailBean and NewApplyDetailBean at once: every medicine of the house's category with the
     * applied count (ApplyMax = what the central house has), also grouped by TypeName in ApplyMaterial.
     * The app seeds a form's counts from DisplayApplyCountDetail.Packing_Quantity and caps AddDrugDialog
     * at it: a saved application's is its applied count, a new form's the cap (ApplyMax).
     */
    private static JsonObject detailOf(Store s, JsonObject a, String houseId, String userId) {
        JsonObject house = s.house(houseId);
        String projectId = str(house, "ProjectId");
        int category = a != null ? integer(a, "SupplyType") : integer(house, "Category");
        JsonObject central = s.centralHouse(projectId, category);
        JsonArray drugs = new JsonArray();
        JsonObject byType = new JsonObject();
        for (JsonObject m : s.where("medicines", m -> str(m, "ProjectId").equals(projectId) && integer(m, "Category") == category)) {
            double count = 0;
            for (JsonObject d : objects(list(a, "ApplyDrugs"))) if (str(d, "MedicineId").equals(str(m, "MedicineId"))) count += num(d, "ApplyCount");
            double max = StockRoutes.sum(s.where("stock", r -> central != null && str(r, "HouseId").equals(str(central, "FieldId"))
                    && str(r, "MedicineId").equals(str(m, "MedicineId")) && integer(r, "Status") == 0), "Quantity");
            JsonObject shown = StockRoutes.displayDetail(m, count);
            if (a == null) shown.addProperty("Packing_Quantity", (int) max);
            JsonObject v = obj("MedicineId", str(m, "MedicineId"), "MedicineName", str(m, "MedicineName"),
                    "ConversionId", str(m, "ConversionId"), "ConversionName", str(m, "Conversion"), "UnitId", str(m, "UnitId"),
                    "UnitName", str(m, "UnitName"), "ApplyCount", count, "ApplyMax", (int) max, "isSelect", count > 0,
                    "isSelected", count > 0, "TypeName", str(m, "TypeName"), "IsGroup", "0", "ApplicationRestrictions", 0,
                    "SafetyStock", str(m, "SafetyStock"), "SafetyUnitName", str(m, "UnitName"),
                    "DisplayApplyCountDetail", shown);
            drugs.add(v);
            if (!byType.has(str(m, "TypeName"))) byType.add(str(m, "TypeName"), new JsonArray());
            byType.getAsJsonArray(str(m, "TypeName")).add(v);
        }
        JsonArray material = new JsonArray();
        byType.entrySet().forEach(e -> material.add(obj("MaterialType", e.getKey(), "materialTypes", e.getValue())));
        JsonObject center = a != null ? child(a, "ApplyCenter") : center(s, house, userId);
        return obj("ApplyId", str(a, "id"), "ApplyOrderNo", str(a, "orderno"), "ProjectId", projectId,
                "UserId", a != null ? str(a, "UserId") : userId, "SupplyType", category, "ApplyCenter", center,
                "ApplyDrugs", drugs, "ApplyMaterial", material);
    }

    /** ApplyData / ApplyCenter for a new application from the house by the user. */
    private static JsonObject center(Store s, JsonObject house, String userId) {
        JsonObject u = s.user(userId);
        return obj("CenterId", str(house, "FieldId"), "CenterName", str(house, "FieldName"), "Address", str(house, "Address"),
                "Applicant", str(u, "RelName"), "ApplyPhone", str(u, "Phone"), "ApplyTime", now(), "ApplyCount", "0",
                "DeliveryRemark", "", "Receiver", str(u, "RelName"), "ReceiverPhone", str(u, "Phone"), "Sum", 0);
    }

    /** Patient numbers compared as numbers when they are, else as text; an empty bound is open. */
    private static boolean inRange(String no, String from, String to) {
        return (empty(from) || compare(no, from) >= 0) && (empty(to) || compare(no, to) <= 0);
    }

    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
