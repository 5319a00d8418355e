// Stand-in for the app's server (the real one can't be had): samples (Specimen/*): in/out order
// lists, look-ups by code or patient + visit, stock-in, stock-out, sample edit and stock query.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.Store.*;

/**
 * "specimens" rows are SampleInfoBean plus {ProjectId, HouseId, Status (0 waiting to be stocked in,
 * 1 in stock, 2 shipped), OrderId}. "specimenOrders" rows are {Id, Kind ("in"/"out"), OrderNo,
 * ProjectId, InHouseId, OutHouseId, InStockStatus / OutStockStatus (1 pending, 2 done), SpecimenIds,
 * courier fields}. Shipping samples makes an in-order for the project's central sample house.
 */
final class SampleRoutes {

    private SampleRoutes() {
    }

    static void register(StubServer srv) {
        Store s = srv.store;

        srv.on("GET", "Specimen/InStockList", q -> orders(s, q, "in", "InHouseId", q.p("InHouseId"), "InStockStatus"));
        srv.on("GET", "Specimen/OutStockList", q -> orders(s, q, "out", "OutHouseId", q.p("OutHouseId"), "OutStockStatus"));

        srv.on("GET", "Specimen/QueryUnInSpecimen_ZK", q -> {
            JsonObject o = s.need("specimenOrders", "Id", q.p("Id"), "入库单不存在");
            return arr(waiting(s, o));
        });

        srv.on("GET", "Specimen/GetSpecimenInfoByCode", q -> byCode(s, q.p("ProjectId"), q.p("specimenCode")));

        // The universal scan: a sample code gives the sample; a code of the app's own QR kind (JSON
        // with a type) is answered "样本信息已登记", on which the app routes it by its type.
        srv.on("GET", "Specimen/QueryInStockDetail", q -> {
            if (qrPayload(q.p("specimenCode"))) throw new StubServer.Fail("样本信息已登记");
            try {
                return byCode(s, q.p("ProjectId"), q.p("specimenCode"));
            } catch (StubServer.Fail unknown) {
                throw new StubServer.Fail("编号不存在");
            }
        });

        srv.on("GET", "Specimen/QueryOutStockDetail", q -> {
            JsonObject sp = byCode(s, q.p("ProjectId"), q.p("specimenCode"));
            if (integer(sp, "Status") != 1 || !eq(q.p("houseId"), sp, "HouseId")) throw new StubServer.Fail("该样本不在库存中");
            return sp;
        });

        // type 2 (stock-in) looks among samples waiting to come in, else among those in the house. A
        // known patient + visit with no sample yet gives a new, editable sample to fill in.
        srv.on("GET", "Specimen/GetSpecimenInfoByNumber", q -> {
            boolean in = q.i("type") == 2;
            for (JsonObject sp : s.t("specimens")) {
                if (eq(q.p("projectId"), sp, "ProjectId") && str(sp, "PatientNumber").equals(q.p("patientNumber"))
                        && str(sp, "VisitName").equals(q.p("visitName"))
                        && (in ? integer(sp, "Status") == 0 : integer(sp, "Status") == 1 && eq(q.p("houseId"), sp, "HouseId"))) {
                    return sp;
                }
            }
            JsonObject p = s.where("patients", pt -> eq(q.p("projectId"), pt, "ProjectId") && str(pt, "PatientNumber").equals(q.p("patientNumber")))
                    .stream().findFirst().orElse(null);
            JsonObject v = s.where("visits", vi -> eq(q.p("projectId"), vi, "Project_Id") && str(vi, "Visit_Name").equals(q.p("visitName")))
                    .stream().findFirst().orElse(null);
            if (!in || p == null || v == null) throw new StubServer.Fail("未找到样本");
            return obj("PatientId", str(p, "PatientId"), "PatientNumber", str(p, "PatientNumber"), "PatientNum", str(p, "PatientNumber"),
                    "VisitId", str(v, "Id"), "VisitName", str(v, "Visit_Name"), "canEdit", true, "Children", new JsonArray());
        });

        // DetailStr names the samples (codes, as text or JSON); empty = all the order still waits for.
        // Returns the order's Id (ResultActivity's 详情 opens it).
        srv.on("POST", "Specimen/SaveInStock", q -> {
            JsonObject o = s.need("specimenOrders", "Id", q.p("Id"), "入库单不存在");
            Set<String> codes = codes(q.p("DetailStr"));
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject sp : waiting(s, o)) if (codes.isEmpty() || codes.contains(str(sp, "SpecimenCode"))) in.add(sp);
            if (in.isEmpty()) throw new StubServer.Fail("没有待入库的样本");
            String house = empty(q.p("InHouseId")) ? str(o, "InHouseId") : q.p("InHouseId");
            for (JsonObject sp : in) {
                sp.addProperty("Status", 1);
                sp.addProperty("HouseId", house);
                sp.addProperty("InDate", empty(q.p("InDate")) ? now() : q.p("InDate"));
            }
            if (waiting(s, o).isEmpty()) o.addProperty("InStockStatus", 2);
            o.addProperty("UserName", q.p("UserName"));
            o.addProperty("StockDate", now());
            o.addProperty("SignPicture", q.p("SignPicture"));
            return str(o, "Id");
        });

        // Ships the samples (DetailStr, else those of order Id) out of OutHouseId; without Id a new
        // out-order is made. Returns the out-order's Id (for the courier).
        srv.on("POST", "Specimen/SaveOutStock", q -> {
            JsonObject o;
            if (empty(q.p("Id"))) {
                JsonObject h = s.need("houses", "FieldId", q.p("OutHouseId"), "请选择出库仓库");
                JsonObject central = s.centralHouse(str(h, "ProjectId"), integer(h, "Category"));
                o = obj("Id", s.newId(), "Kind", "out", "OrderNo", s.nextNo("YBCK"), "ProjectId", str(h, "ProjectId"),
                        "OutHouseId", str(h, "FieldId"), "InHouseId", str(central, "FieldId"), "OutStockStatus", 1,
                        "CreateDate", now(), "SpecimenIds", new JsonArray());
                s.t("specimenOrders").add(o);
            } else {
                o = s.need("specimenOrders", "Id", q.p("Id"), "出库单不存在");
                if (integer(o, "OutStockStatus") != 1) throw new StubServer.Fail("该出库单已出库");
            }
            Set<String> codes = codes(q.p("DetailStr"));
            List<JsonObject> out = new ArrayList<>();
            if (codes.isEmpty()) {
                for (JsonElement id : list(o, "SpecimenIds")) out.add(s.find("specimens", "Id", id.getAsString()));
            } else {
                for (String c : codes) out.add(byCode(s, str(o, "ProjectId"), c));
            }
            if (out.isEmpty()) throw new StubServer.Fail("请扫描出库样本");
            for (JsonObject sp : out) {
                if (sp == null || integer(sp, "Status") != 1 || !str(sp, "HouseId").equals(str(o, "OutHouseId"))) {
                    throw new StubServer.Fail((sp == null ? "" : str(sp, "SpecimenCode")) + " 样本不在库存中");
                }
            }
            JsonArray ids = new JsonArray();
            out.forEach(sp -> ids.add(str(sp, "Id")));
            o.add("SpecimenIds", ids);
            o.addProperty("OutStockStatus", 2);
            o.addProperty("UserName", q.p("UserName"));
            o.addProperty("StockDate", now());
            JsonObject next = empty(str(o, "InHouseId")) ? null : obj("Id", s.newId(), "Kind", "in", "OrderNo", s.nextNo("YBRK"),
                    "ProjectId", str(o, "ProjectId"), "OutHouseId", str(o, "OutHouseId"), "InHouseId", str(o, "InHouseId"),
                    "InStockStatus", 1, "CreateDate", now(), "SpecimenIds", ids, "FromOrderId", str(o, "Id"));
            if (next != null) s.t("specimenOrders").add(next);
            for (JsonObject sp : out) {
                sp.addProperty("Status", next == null ? 2 : 0);
                sp.addProperty("OrderId", next == null ? str(o, "Id") : str(next, "Id"));
            }
            return str(o, "Id");
        });

        // Creates or edits a sample by its code and puts it in stock in InHouseId; DetailStr holds its
        // child tubes (QuerySpecimenChild list).
        srv.on("POST", "Specimen/SaveSpecimenInfo", q -> {
            if (empty(q.p("SpecimenCode"))) throw new StubServer.Fail("请输入样本编号");
            JsonObject house = s.need("houses", "FieldId", q.p("InHouseId"), "请选择入库仓库");
            JsonObject sp = null;
            for (JsonObject r : s.t("specimens")) {
                if (str(r, "SpecimenCode").equals(q.p("SpecimenCode")) && str(r, "ProjectId").equals(str(house, "ProjectId"))) sp = r;
            }
            if (sp != null && integer(sp, "Status") == 1 && !str(sp, "HouseId").equals(str(house, "FieldId"))) {
                throw new StubServer.Fail("样本编号已在其他仓库");
            }
            if (sp == null) {
                sp = obj("Id", s.newId(), "ProjectId", str(house, "ProjectId"), "canEdit", true);
                s.t("specimens").add(sp);
            }
            for (String f : new String[]{"SpecimenCode", "MedicineId", "PatientId", "PatientNum", "Remark", "SortingDate", "SortingUser",
                    "TakeDate", "TakeUser", "VisitId", "VisitName"}) {
                sp.addProperty(f, q.p(f));
            }
            sp.addProperty("PatientNumber", q.p("PatientNum"));
            sp.add("Children", arr(parseList(q.p("DetailStr"))));
            sp.addProperty("Status", 1);
            sp.addProperty("HouseId", str(house, "FieldId"));
            sp.addProperty("InDate", now());
            for (JsonObject o : s.t("specimenOrders")) {
                if ("in".equals(str(o, "Kind")) && integer(o, "InStockStatus") == 1 && waiting(s, o).isEmpty()) o.addProperty("InStockStatus", 2);
            }
            return str(sp, "Id");
        });

        // searchFor "1" = the house's stock, "2" = what the house has shipped; any other text (the
        // general search) is a keyword over both, as searchContent is.
        srv.on("GET", "Specimen/QuerySpecimenStock", q -> {
            String f = q.p("searchFor");
            boolean tab = "1".equals(f) || "2".equals(f);
            List<JsonObject> rows = s.where("specimens", sp -> eq(q.p("ProjectId"), sp, "ProjectId")
                    && ("2".equals(f) ? shipped(s, sp, q.p("HouseId"))
                    : integer(sp, "Status") == 1 && eq(q.p("HouseId"), sp, "HouseId") || !tab && shipped(s, sp, q.p("HouseId")))
                    && (tab || like(f, sp, "SpecimenCode", "PatientNumber", "VisitName", "SpecimenName"))
                    && like(q.p("searchContent"), sp, "SpecimenCode", "PatientNumber", "VisitName", "SpecimenName"));
            rows.sort(Comparator.comparing((JsonObject sp) -> str(sp, "SpecimenCode")));
            return arr(page(rows, q.i("pageIndex"), q.i("pageSize")));
        });

        srv.on("GET", "Specimen/QueryOutExpress", q -> view(s, s.need("specimenOrders", "Id", q.p("Id"), "出库单不存在")));

        // Syncs the project's patients from the (absent) randomisation system: reports how many there are.
        srv.on("POST", "Specimen/UpdaetPatientInfo", q -> {
            JsonObject p = s.need("projects", "ProjectId", q.p("Projectid"), "项目不存在");
            int n = s.where("patients", pt -> str(pt, "ProjectId").equals(str(p, "ProjectId"))).size();
            return "已更新" + n + "位患者";
        });
    }

    private static JsonArray orders(Store s, StubServer.Req q, String kind, String houseField, String house, String statusField) {
        List<JsonObject> rows = s.where("specimenOrders", o -> kind.equals(str(o, "Kind")) && eq(q.p("ProjectId"), o, "ProjectId")
                && eq(house, o, houseField) && eq(q.p("StockStatus"), o, statusField));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "CreateDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = view(s, o);
            if (like(q.p("SearchContent"), v, "OrderNo", "SpecimenCode")) out.add(v);
        }
        return arr(page(out, q.i("pageIndex"), q.i("pageSize")));
    }

    /** SampleStockIOBean of an order; UnInDetail = its samples still waiting to come in. */
    private static JsonObject view(Store s, JsonObject o) {
        List<String> codes = new ArrayList<>();
        for (JsonElement id : list(o, "SpecimenIds")) codes.add(str(s.find("specimens", "Id", id.getAsString()), "SpecimenCode"));
        boolean in = "in".equals(str(o, "Kind"));
        return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"), "InHouseId", str(o, "InHouseId"), "OutHouseId", str(o, "OutHouseId"),
                "HouseName", s.houseName(str(o, "InHouseId")), "OutHouseName", s.houseName(str(o, "OutHouseId")),
                "UserName", str(o, "UserName"), "Express", str(o, "Express"), "ExpressName", str(o, "ExpressName"),
                "TotalCount", codes.size(), "InStockStatus", integer(o, "InStockStatus"), "OutStockStatus", integer(o, "OutStockStatus"),
                "StockDate", empty(str(o, "StockDate")) ? str(o, "CreateDate") : str(o, "StockDate"),
                "UnInDetail", in ? arr(waiting(s, o)) : new JsonArray(), "SpecimenCode", String.join(",", codes));
    }

    private static boolean qrPayload(String code) {
        try {
            JsonElement e = JsonParser.parseString(code);
            return e.isJsonObject() && e.getAsJsonObject().has("type");
        } catch (RuntimeException notJson) {
            return false;
        }
    }

    /** Whether an out-order from that house (any house when empty) has shipped the sample. */
    private static boolean shipped(Store s, JsonObject sp, String house) {
        for (JsonObject o : s.where("specimenOrders", o -> "out".equals(str(o, "Kind")) && integer(o, "OutStockStatus") == 2
                && eq(house, o, "OutHouseId"))) {
            for (JsonElement id : list(o, "SpecimenIds")) if (id.getAsString().equals(str(sp, "Id"))) return true;
        }
        return false;
    }

    /** The order's samples still waiting to be stocked in. */
    private static List<JsonObject> waiting(Store s, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : list(o, "SpecimenIds")) {
            JsonObject sp = s.find("specimens", "Id", id.getAsString());
            if (sp != null && integer(sp, "Status") == 0 && str(sp, "OrderId").equals(str(o, "Id"))) out.add(sp);
        }
        return out;
    }

    /** The sample with that code (or a child tube with it) in the project. */
    private static JsonObject byCode(Store s, String projectId, String code) {
        if (empty(code)) throw new StubServer.Fail("请输入样本编号");
        for (JsonObject sp : s.t("specimens")) {
            if (!eq(projectId, sp, "ProjectId")) continue;
            if (code.equals(str(sp, "SpecimenCode"))) return sp;
            for (JsonObject c : objects(list(sp, "Children"))) if (code.equals(str(c, "SpecimenCode"))) return sp;
        }
        throw new StubServer.Fail("未找到样本：" + code);
    }

    /** Sample codes from a DetailStr: a JSON array of codes or of objects with SpecimenCode, or a comma list. */
    private static Set<String> codes(String detail) {
        Set<String> out = new LinkedHashSet<>();
        if (empty(detail)) return out;
        try {
            JsonElement e = JsonParser.parseString(detail);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.isJsonObject() ? str(x.getAsJsonObject(), "SpecimenCode") : x.getAsString());
                }
                out.remove("");
                return out;
            }
        } catch (RuntimeException ignored) {
            // not JSON: a comma list
        }
        for (String c : detail.split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        return out;
    }
}
