// Stand-in for the app's server (the real one can't be had): stock, stock-in/out orders (drugs and
// supplies), purchase, couriers, recycling, inventory checks, dispensing and the project home reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.*;

/**
 * Data: "stock" rows are one batch (or one random code) of a medicine in a house: {Id, ProjectId,
 * HouseId, MedicineId, BatchNo, EffectiveDate, ItemCode, Quantity, Status (0 available, 1 occupied,
 * 2 waiting for recycling), YBStatus}. "logistics" rows are transfer orders: {Id, OrderNo, ProjectId,
 * Category, GenerateType (1 supply, 3 purchase, 9 recycling), ApplyId, OutHouseId, InHouseId,
 * LogisticsOutStatus / LogisticsInStatus (0 none, 1 pending, 2 done), Details (planned lines:
 * LogisticsDetailId, MedicineId, ShouldCount), Lines (what was shipped: MedicineId, BatchNo,
 * EffectiveDate, ItemCode, ItemCount), courier fields}. Shipping takes stock out of the out-house,
 * receiving puts it into the in-house.
 */
final class StockRoutes {

    private StockRoutes() {
    }

    static void register(StubServer srv) {
        Store s = srv.store;

        // ---- stock queries ----

        // houseId may carry a house id or (MedicineClient.loadMedicineByKeyword) a name keyword.
        srv.on("GET", "Stock/GetMedicineStockList", q -> {
            String house = q.p("houseId");
            boolean byHouse = s.house(house) != null;
            int category = q.i("category");
            Map<String, List<JsonObject>> groups = group(s.where("stock", r -> eq(q.p("projectId"), r, "ProjectId")
                    && integer(r, "Status") == 0 && num(r, "Quantity") > 0
                    && (byHouse ? str(r, "HouseId").equals(house)
                    : (category <= 0 || integer(s.med(str(r, "MedicineId")), "Category") == category)
                    && like(house, s.med(str(r, "MedicineId")), "MedicineName"))));
            JsonArray out = new JsonArray();
            for (List<JsonObject> rows : groups.values()) {
                JsonObject m = s.med(str(rows.get(0), "MedicineId"));
                double qty = sum(rows, "Quantity");
                out.add(obj("Medicine_Id", str(m, "MedicineId"), "Medicine_Name", str(m, "MedicineName"),
                        "Conversion_Id", str(m, "ConversionId"), "Conversion", str(m, "Conversion"),
                        "Unit_Id", str(m, "UnitId"), "Unit_Name", str(m, "UnitName"),
                        "ExpireQuantity", sumWhere(rows, 2), "SoonExpireQuantity", sumWhere(rows, 1), "DamagedCount", 0,
                        "Effective_Date", earliest(rows), "DisplayMedicineQuantity", display(qty, m),
                        "IsGroup", integer(m, "IsGroup"), "YBStatus", integer(rows.get(0), "YBStatus")));
            }
            return arr(page(objects(out), q.i("pageIndex"), q.i("pageSize")));
        });

        // One row per batch (MedicineDetailBean + SuppliesLibBean fields); IsGroup 1 gives one row per
        // medicine with its batches in BatchNoInfos. tabType 1 = available, 2 = occupied, absent = all.
        srv.on("GET", "Stock/GetMedicineStockDetail", q -> {
            String tab = q.p("tabType");
            List<JsonObject> rows = s.where("stock", r -> eq(q.p("projectid"), r, "ProjectId") && eq(q.p("medcineId"), r, "MedicineId")
                    && eq(q.p("houseId"), r, "HouseId") && eq(q.p("ybstatus"), r, "YBStatus") && num(r, "Quantity") > 0
                    && eq(q.p("conversionId"), s.med(str(r, "MedicineId")), "ConversionId")
                    && (empty(tab) || integer(r, "Status") == ("2".equals(tab) ? 1 : 0)));
            List<JsonObject> out = new ArrayList<>();
            if (q.i("IsGroup") == 1) {
                for (List<JsonObject> g : group(rows).values()) {
                    JsonObject v = stockDetail(s, g.get(0));
                    double qty = sum(g, "Quantity");
                    v.addProperty("Quantity", qty);
                    v.addProperty("DisplayQuantity", display(qty, s.med(str(g.get(0), "MedicineId"))));
                    v.addProperty("ExpiredQuantity", sumWhere(g, 2));
                    v.addProperty("WillExpireSoonQuantity", sumWhere(g, 1));
                    v.addProperty("Effective_Date", earliest(g));
                    JsonArray batches = new JsonArray();
                    for (JsonObject r : g) batches.add(obj("Batch_No", str(r, "BatchNo"), "Effective_Date", str(r, "EffectiveDate")));
                    v.add("BatchNoInfos", batches);
                    out.add(v);
                }
            } else {
                for (JsonObject r : rows) out.add(stockDetail(s, r));
            }
            return arr(page(out, q.i("pageIndex"), q.i("pageSize")));
        });

        // The random codes of a medicine in a house; logId (a stock row) narrows to that row's batch.
        srv.on("GET", "Stock/GetRandomMedicineStockBagDetail", q -> {
            JsonObject log = s.find("stock", "Id", q.p("logId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("stock", r -> eq(q.p("ProjectId"), r, "ProjectId") && eq(q.p("HouseId"), r, "HouseId")
                    && eq(q.p("medcineId"), r, "MedicineId") && !empty(str(r, "ItemCode")) && num(r, "Quantity") > 0
                    && eq(q.p("conversionId"), s.med(str(r, "MedicineId")), "ConversionId")
                    && (log == null || str(log, "BatchNo").equals(str(r, "BatchNo"))))) {
                out.add(obj("PatientNumber", str(r, "PatientNumber"), "VisitName", str(r, "VisitName"), "Item_Code", str(r, "ItemCode"),
                        "Batch_No", str(r, "BatchNo"), "Effective_Date", str(r, "EffectiveDate")));
            }
            return arr(page(out, q.i("pageIndex"), q.i("pageSize")));
        });

        // ---- recycling ----

        srv.on("GET", "Medicine/RecyclingIndex", q -> {
            JsonArray out = new JsonArray();
            for (List<JsonObject> g : group(recyclable(s, q.p("HouseId"), q.p("ProjectId"))).values()) {
                JsonObject m = s.med(str(g.get(0), "MedicineId"));
                out.add(obj("Medicine_Name", str(m, "MedicineName"), "Medicine_Id", str(m, "MedicineId"), "Unit_Name", str(m, "UnitName"),
                        "Unit_Id", str(m, "UnitId"), "Conversion_Id", str(m, "ConversionId"), "Conversion", str(m, "Conversion"),
                        "MedicineQuantity", sum(g, "Quantity"), "YBStatus", integer(g.get(0), "YBStatus")));
            }
            return out;
        });

        // inHouse is the central house of the same category, which takes the recycled stock.
        srv.on("GET", "Medicine/RecyclingEdit", q -> {
            JsonObject house = s.need("houses", "FieldId", q.p("houseId"), "请选择仓库");
            JsonObject central = s.centralHouse(str(house, "ProjectId"), integer(house, "Category"));
            JsonArray info = new JsonArray();
            for (List<JsonObject> g : group(recyclable(s, q.p("houseId"), q.p("projectId"))).values()) {
                JsonObject m = s.med(str(g.get(0), "MedicineId"));
                JsonArray details = new JsonArray();
                for (JsonObject r : g) {
                    details.add(obj("Unit_Name", str(m, "UnitName"), "Item_Count", num(r, "Quantity"), "Medicine_Id", str(m, "MedicineId"),
                            "Conversion_Id", str(m, "ConversionId"), "Medicine_Name", str(m, "MedicineName"), "Unit_Id", str(m, "UnitId"),
                            "Batch_No", str(r, "BatchNo"), "Item_Code", str(r, "ItemCode"), "Conversion", str(m, "Conversion"),
                            "EffectiveDateStr", str(r, "EffectiveDate"), "YBStatus", integer(r, "YBStatus"),
                            "DisplayQuantity", display(num(r, "Quantity"), m), "DisplayApplyCountDetail", displayDetail(m, num(r, "Quantity"))));
                }
                info.add(obj("Medicine_Id", str(m, "MedicineId"), "Medicine_Name", str(m, "MedicineName"),
                        "Conversion_Id", str(m, "ConversionId"), "Conversion", str(m, "Conversion"), "Unit_Name", str(m, "UnitName"),
                        "Unit_Id", str(m, "UnitId"), "MedicineQuantity", fmt(sum(g, "Quantity")),
                        "YBStatus", str(g.get(0), "YBStatus"), "recyclingDetials", details));
            }
            JsonObject in = central == null ? null : obj("Id", str(central, "FieldId"), "House_Name", str(central, "FieldName"),
                    "House_No", str(central, "FieldNumber"), "House_Type", integer(central, "HouseType"),
                    "Category", integer(central, "Category"), "Project_Id", str(central, "ProjectId"));
            return obj("inHouse", in, "info", info);
        });

        // Recycling orders (GenerateType 9) sent from the house; logisticsStatus filters on their in-status.
        srv.on("GET", "Medicine/RecycledIndex", q -> {
            List<JsonObject> rows = s.where("logistics", o -> integer(o, "GenerateType") == 9 && eq(q.p("projectId"), o, "ProjectId")
                    && eq(q.p("houseId"), o, "OutHouseId") && eq(q.p("logisticsStatus"), o, "LogisticsInStatus"));
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "CreateDate")).reversed());
            JsonArray result = new JsonArray();
            for (JsonObject o : page(rows, q.i("pageIndex"), q.i("pageSize"))) result.add(putLib(s, o));
            return obj("result", result);
        });

        // ---- transfer orders: lists and details ----

        // The house parameter is the list's filter (全部发货仓库 / 全部收货仓库): the sending house on the
        // in-list, the receiving one on the out-list; empty for all.
        srv.on("GET", "Logistics/InStockList", q -> orderList(s, q, "OutHouseId", q.p("OutHouseId"), "LogisticsInStatus"));
        srv.on("GET", "Logistics/OutStockList", q -> orderList(s, q, "InHouseId", q.p("InHouseId"), "LogisticsOutStatus"));

        // One detail view serves every order-detail bean (StayDetailBean, SerialNewBean, TotalDetailBean,
        // TotalOutV2Bean, Supplies*): the field names don't clash. Only StayDetailBean has a list "Groups".
        srv.on("GET", "Logistics/QueryInStockDetail", q -> orderView(s, order(s, q), true));
        for (String path : new String[]{"Logistics/QueryRandomInStockDetail", "Logistics/QueryMedicSendRecList",
                "Logistics/QueryMedicOutInfo", "Logistics/QueryMedicSendRecListV2", "Logistics/MaterialInStockDetail",
                "Logistics/MaterialsShippedOutInfo", "Logistics/QueryMaterialSendRecInfo"}) {
            srv.on("GET", path, q -> orderView(s, order(s, q), false));
        }

        // ---- shipping (out) ----

        // StayGcResultBean / StayGcNewResultBean: AllotId names the order (or its application); without
        // one a new order is made (recycling: GenerateType 9, to the central house). A row or batch
        // sent without a count (the random flow sends the rows as QueryMedicOutInfo gave them) ships
        // what its row still asks (ShouldCount), of its ItemCode when it names one.
        srv.on("POST", "Logistics/SaveOutStock", q -> {
            JsonObject b = q.json;
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject d : objects(list(b, "Details"))) {
                List<JsonObject> infos = objects(list(d, "BatchNoInfos"));
                if (infos.isEmpty()) infos.add(d);
                double left = num(d, "ShouldCount");
                for (JsonObject i : infos) {
                    double n = num(i, "ItemCount") > 0 ? num(i, "ItemCount") : left;
                    left -= n;
                    String code = empty(str(i, "ItemCode")) ? str(d, "ItemCode") : str(i, "ItemCode");
                    lines.add(line(str(d, "MedicineId"), str(i, "BatchNo"), str(i, "EffectiveDate"), code, n));
                }
            }
            JsonObject o = findOrder(s, str(b, "AllotId"), str(b, "AllotId"));
            boolean made = o == null;
            if (made) o = newOrder(s, str(b, "ProjectId"), integer(b, "Category"), integer(b, "GenerateType"),
                    str(b, "OutHouseId"), str(b, "InHouseId"), lines);
            o.addProperty("OutRemark", str(b, "OutRemark"));
            o.addProperty("SignPicture", str(b, "SignPicture"));
            try {
                ship(s, o, lines, str(b, "UserName"));
            } catch (StubServer.Fail f) {
                // An order made for this request is not kept when nothing could be shipped.
                if (made) s.t("logistics").remove(o);
                throw f;
            }
            return saved(s, o);
        });

        // SuppliesOutSaveModel: each line carries its batches in MaterialBatchNumber (else ActualCount).
        srv.on("POST", "Logistics/SaveMaterialOutStock", q -> {
            JsonObject b = q.json;
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject d : objects(list(b, "Details"))) {
                List<JsonObject> batches = objects(list(d, "MaterialBatchNumber"));
                if (batches.isEmpty()) lines.add(line(str(d, "MedicineId"), "", "", "", num(d, "ActualCount")));
                for (JsonObject bn : batches) {
                    lines.add(line(str(d, "MedicineId"), str(bn, "BatchNo"), str(bn, "EffectiveDate"), "", num(bn, "ItemCount")));
                }
            }
            JsonObject o = findOrder(s, str(b, "LogisticsId"), str(b, "ApplyId"));
            if (o == null) throw new StubServer.Fail("出库单不存在");
            o.addProperty("OutRemark", str(b, "OutRemark"));
            ship(s, o, lines, str(b, "UserName"));
            return saved(s, o);
        });

        // ---- receiving (in) ----

        // DetailStr lists the received lines with their counts (ItemCount, DamagedCount) and YBStatus.
        srv.on("POST", "Logistics/SaveInStock", q -> {
            JsonObject o = findOrder(s, q.p("LogisticsId"), q.p("AllotId"));
            if (o == null) throw new StubServer.Fail("入库单不存在");
            receive(s, o, parseList(q.p("DetailStr")), "ItemCount", q.p("UserName"), q.p("SignPicture"), q.p("InDate"));
            return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"));
        });

        // DetailStr lists the medicines with their codes (BatchNos: ItemCode, BatchNo, YBStatus), no counts.
        srv.on("POST", "Logistics/SaveRandomInStock", q -> {
            JsonObject o = findOrder(s, q.p("LogisticsId"), q.p("AllotId"));
            if (o == null) throw new StubServer.Fail("入库单不存在");
            o.addProperty("IsAbnormal", q.p("IsAbnormal"));
            receive(s, o, parseList(q.p("DetailStr")), null, q.p("UserName"), q.p("SignPicture"), q.p("InDate"));
            return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"));
        });

        srv.on("POST", "Logistics/SaveMaterialInStock", q -> {
            JsonObject b = q.json;
            JsonObject o = findOrder(s, str(b, "LogisticsId"), str(b, "ApplyId"));
            if (o == null) throw new StubServer.Fail("入库单不存在");
            receive(s, o, objects(list(b, "Details")), "ActualCount", str(b, "UserName"), "", str(b, "InDate"));
            return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"));
        });

        // The medicines of a category (Type) a house can buy in, with the central stock on hand.
        // Support_Batchnumber 1 = batch-tracked, as the purchase screens read it (a batch number and
        // expiry date are then required); the count to buy starts at 0.
        srv.on("GET", "Logistics/Purchase", q -> {
            JsonArray out = new JsonArray();
            JsonObject central = s.centralHouse(q.p("ProjectId"), q.i("Type"));
            for (JsonObject m : s.where("medicines", m -> eq(q.p("ProjectId"), m, "ProjectId") && integer(m, "Category") == q.i("Type"))) {
                double onHand = sum(s.where("stock", r -> central != null && str(r, "HouseId").equals(str(central, "FieldId"))
                        && str(r, "MedicineId").equals(str(m, "MedicineId")) && integer(r, "Status") == 0), "Quantity");
                out.add(obj("Id", str(m, "MedicineId"), "Medicine_Id", str(m, "MedicineId"), "Medicine_Name", str(m, "MedicineName"),
                        "Conversion_Id", str(m, "ConversionId"), "Conversion", str(m, "Conversion"), "Unit_Id", str(m, "UnitId"),
                        "Unit_Name", str(m, "UnitName"), "Support_Batchnumber", integer(m, "SupportBatchNo"),
                        "Item_Count", onHand, "ApplyCount", "0", "DisplayApplyCountDetail", displayDetail(m, 0),
                        "House_Name", str(central, "FieldName"), "House_No", str(central, "FieldNumber")));
            }
            return out;
        });

        // DetailsStr: TotalPutBean lines (MedicineId, BatchNo, EffectiveDate, MedicineCount) bought into InHouseId.
        srv.on("POST", "Logistics/SavePurchase", q -> {
            JsonObject house = s.need("houses", "FieldId", q.p("InHouseId"), "请选择入库仓库");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject d : parseList(q.p("DetailsStr"))) {
                if (s.med(str(d, "MedicineId")) == null) throw new StubServer.Fail("药品不存在");
                if (num(d, "MedicineCount") <= 0) throw new StubServer.Fail("入库数量必须大于0");
                lines.add(line(str(d, "MedicineId"), str(d, "BatchNo"), str(d, "EffectiveDate"), "", num(d, "MedicineCount")));
            }
            if (lines.isEmpty()) throw new StubServer.Fail("请添加入库药品");
            JsonObject o = newOrder(s, q.p("ProjectId"), integer(house, "Category"), 3, "", str(house, "FieldId"), lines);
            o.addProperty("LogisticsOutStatus", 0);
            o.addProperty("LogisticsInStatus", 1);
            o.add("Lines", arr(lines));
            o.addProperty("Conactor", q.p("Conactor"));
            receive(s, o, new ArrayList<>(), null, s.userName(q.p("UserId")), "", q.p("InDate"));
            return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"));
        });

        // logisticId names a transfer order (or its application) or a sample shipment.
        srv.on("POST", "Logistics/SaveExpress", q -> {
            JsonObject company = s.need("express", "Id", q.p("expressId"), "请选择快递公司");
            if (empty(q.p("expressNo"))) throw new StubServer.Fail("请输入快递单号");
            JsonObject o = findOrder(s, q.p("logisticId"), q.p("logisticId"));
            if (o == null) o = s.find("specimenOrders", "Id", q.p("logisticId"));
            if (o == null) throw new StubServer.Fail("单据不存在");
            o.addProperty("ExpressId", str(company, "Id"));
            o.addProperty("ExpressName", str(company, "ExpressName"));
            o.addProperty("Express", q.p("expressNo"));
            o.addProperty("ExpressPhone", q.p("expressPhone"));
            return "保存成功";
        });

        // ---- inventory checks ----

        srv.on("GET", "Medicine/InventoryIndex", q -> {
            List<JsonObject> rows = s.where("inventories", r -> eq(q.p("projectId"), r, "ProjectId") && eq(q.p("HouseId"), r, "HouseId")
                    && eq(q.p("status"), r, "Status") && (q.i("category") <= 0 || integer(r, "Category") == q.i("category")));
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "InventoryDate")).reversed());
            return arr(rows);
        });

        // An existing check by id, else a new one listing the house's stock (saved only by EditInventory).
        srv.on("GET", "Medicine/EditInventoryV1", q -> {
            if (!empty(q.p("id"))) return s.need("inventories", "Id", q.p("id"), "盘点单不存在");
            JsonObject house = s.need("houses", "FieldId", q.p("HouseId"), "请选择仓库");
            JsonArray detail = new JsonArray();
            for (JsonObject r : s.where("stock", r -> str(r, "HouseId").equals(q.p("HouseId")) && integer(r, "Status") == 0
                    && num(r, "Quantity") > 0 && (q.i("category") <= 0 || integer(s.med(str(r, "MedicineId")), "Category") == q.i("category")))) {
                JsonObject m = s.med(str(r, "MedicineId"));
                double qty = num(r, "Quantity");
                detail.add(obj("Id", str(r, "Id"), "MedicineId", str(m, "MedicineId"), "MedicineName", str(m, "MedicineName"),
                        "UnitId", str(m, "UnitId"), "UnitName", str(m, "UnitName"), "ConversionId", str(m, "ConversionId"),
                        "Conversion", str(m, "Conversion"), "ItemCode", str(r, "ItemCode"), "EffectiveDate", str(r, "EffectiveDate"),
                        "BatchNo", str(r, "BatchNo"), "InventoryQuantity", qty, "LeftAmount", qty, "WrongCount", 0,
                        "DisplayLeftAmount", displayDetail(m, qty)));
            }
            return obj("Id", "", "HouseId", str(house, "FieldId"), "HouseName", str(house, "FieldName"), "InventoryDate", today(),
                    "InventoryUserName", s.userName(q.p("userId")), "Status", 0, "HasCode", hasCode(detail) ? "1" : "0", "Detail", detail);
        });

        // CheckResultBean, kept as sent. Status 0 saves, 1 submits: the counted quantities then replace the stock's.
        srv.on("POST", "Medicine/EditInventory", q -> {
            JsonObject b = q.json;
            JsonObject house = s.need("houses", "FieldId", str(b, "HouseId"), "请选择仓库");
            JsonObject row = empty(str(b, "Id")) ? null : s.need("inventories", "Id", str(b, "Id"), "盘点单不存在");
            if (row != null && integer(row, "Status") == 1) throw new StubServer.Fail("盘点单已提交，不能修改");
            if (row == null) {
                row = obj("Id", s.newId(), "StockInventoryCode", s.nextNo("PD"), "StockGainsLossesId", "", "StockGainsLossesCode", "",
                        "ProjectId", str(b, "ProjectId"), "Category", integer(house, "Category"), "UserId", str(b, "UserId"));
                s.t("inventories").add(row);
            }
            JsonArray detail = new JsonArray();
            boolean wrong = false;
            for (JsonObject d : objects(list(b, "Detail"))) {
                JsonObject v = d.deepCopy();
                wrong |= num(d, "InventoryQuantity") != num(d, "LeftAmount");
                // A reopened draft shows the counted quantities (the app's WrongCount is kept as sent).
                v.add("DisplayLeftAmount", displayDetail(s.med(str(d, "MedicineId")), num(d, "InventoryQuantity")));
                detail.add(v);
            }
            row.addProperty("HouseId", str(house, "FieldId"));
            row.addProperty("HouseName", str(house, "FieldName"));
            row.addProperty("InventoryDate", empty(str(b, "InventoryDate")) ? today() : str(b, "InventoryDate"));
            row.addProperty("InventoryUserName", str(b, "InventoryUserName"));
            row.addProperty("Status", integer(b, "Status"));
            row.addProperty("HasCode", hasCode(detail) ? 1 : 0);
            row.add("Detail", detail);
            if (integer(b, "Status") == 1) {
                for (JsonObject d : objects(detail)) {
                    JsonObject r = s.find("stock", "Id", str(d, "Id"));
                    if (r == null) continue;
                    if (num(d, "InventoryQuantity") <= 0) s.t("stock").remove(r);
                    else r.addProperty("Quantity", num(d, "InventoryQuantity"));
                }
                if (wrong) {
                    row.addProperty("StockGainsLossesId", s.newId());
                    row.addProperty("StockGainsLossesCode", s.nextNo("SY"));
                }
            }
            return obj("Id", str(row, "Id"), "OrderNo", str(row, "StockInventoryCode"));
        });

        // ---- dispensing records (dispensingBean carries its own paging) ----

        srv.on("GET", "Medicine/DrugDistributionIndex", q -> {
            List<JsonObject> rows = s.where("distributions", r -> eq(q.p("ProjectId"), r, "ProjectId") && eq(q.p("HouseId"), r, "HouseId"));
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "IssueDate")).reversed());
            int size = q.i("pageSize") > 0 ? q.i("pageSize") : Math.max(rows.size(), 1);
            return obj("Result", 1, "Msg", "", "TotalReadCount", rows.size(), "TotalPageCount", (rows.size() + size - 1) / size,
                    "CurrentPage", Math.max(q.i("pageIndex"), 1), "PageSize", size, "Data", arr(page(rows, q.i("pageIndex"), size)));
        });

        // ---- project home ----

        srv.on("GET", "Report/HomeReport", q -> home(s, q, 0));
        srv.on("GET", "Report/SCHomeReport", q -> home(s, q, q.i("Type")));

        // Patients of the project with a planned delivery, soonest first.
        srv.on("GET", "Report/RecentDelivery", q -> {
            s.need("projects", "ProjectId", q.p("projectId"), "项目不存在");
            List<JsonObject> rows = s.where("patients", p -> str(p, "ProjectId").equals(q.p("projectId")) && !empty(str(p, "PredictReceiveDate")));
            rows.sort(Comparator.comparing((JsonObject p) -> str(p, "PredictReceiveDate")));
            return arr(rows);
        });
    }

    // ---- orders ----

    /** The order named by id (else applyid: the app swaps them for some types), or by its application id. */
    static JsonObject findOrder(Store s, String id, String applyId) {
        for (String v : new String[]{id, applyId}) {
            JsonObject o = s.find("logistics", "Id", v);
            if (o != null) return o;
        }
        for (String v : new String[]{applyId, id}) {
            JsonObject o = s.find("logistics", "ApplyId", v);
            if (o != null) return o;
        }
        return null;
    }

    private static JsonObject order(Store s, StubServer.Req q) {
        JsonObject o = findOrder(s, q.p("id"), q.p("applyid"));
        if (o == null) throw new StubServer.Fail("单据不存在");
        return o;
    }

    /** A new order waiting to be shipped, its planned Details made from the lines. */
    static JsonObject newOrder(Store s, String projectId, int category, int generateType, String outHouse, String inHouse, List<JsonObject> lines) {
        if (generateType == 9 && empty(inHouse)) {
            JsonObject h = s.house(outHouse);
            JsonObject central = h == null ? null : s.centralHouse(str(h, "ProjectId"), integer(h, "Category"));
            inHouse = str(central, "FieldId");
        }
        if (category == 0) category = integer(s.house(empty(outHouse) ? inHouse : outHouse), "Category");
        Map<String, Double> planned = new LinkedHashMap<>();
        for (JsonObject l : lines) planned.merge(str(l, "MedicineId"), num(l, "ItemCount"), Double::sum);
        JsonArray details = new JsonArray();
        planned.forEach((m, n) -> details.add(obj("LogisticsDetailId", s.newId(), "MedicineId", m, "ShouldCount", n)));
        JsonObject o = obj("Id", s.newId(), "OrderNo", s.nextNo(generateType == 9 ? "HS" : generateType == 3 ? "RK" : "CK"), "ProjectId", projectId,
                "Category", category, "GenerateType", generateType == 0 ? 1 : generateType, "ApplyId", "",
                "OutHouseId", outHouse, "InHouseId", inHouse, "LogisticsOutStatus", 1, "LogisticsInStatus", 0,
                "CreateDate", now(), "UserName", "", "Details", details, "Lines", new JsonArray());
        s.t("logistics").add(o);
        return o;
    }

    /** The allot order for an approved application: from the central house of its category to its house. */
    static JsonObject allot(Store s, JsonObject apply) {
        JsonObject central = s.centralHouse(str(apply, "ProjectId"), integer(apply, "SupplyType"));
        if (central == null) throw new StubServer.Fail("项目没有供货仓库");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject d : objects(list(apply, "ApplyDrugs"))) {
            lines.add(line(str(d, "MedicineId"), "", "", "", num(d, "ApplyCount")));
        }
        JsonObject o = newOrder(s, str(apply, "ProjectId"), integer(apply, "SupplyType"), 1, str(central, "FieldId"), str(apply, "HouseId"), lines);
        o.addProperty("ApplyId", str(apply, "id"));
        return o;
    }

    static JsonObject line(String medicineId, String batchNo, String effectiveDate, String itemCode, double count) {
        return obj("MedicineId", medicineId, "BatchNo", batchNo, "EffectiveDate", effectiveDate, "ItemCode", itemCode, "ItemCount", count);
    }

    /**
     * Takes the lines out of the order's out-house (a line without batch or code takes from any
     * batch, earliest expiry first) and marks the order shipped. Recycling takes stock waiting for it.
     */
    static void ship(Store s, JsonObject o, List<JsonObject> lines, String userName) {
        if (integer(o, "LogisticsOutStatus") != 1) throw new StubServer.Fail("该单据已出库");
        if (lines.isEmpty()) throw new StubServer.Fail("请选择出库药品");
        int status = integer(o, "GenerateType") == 9 ? 2 : 0;
        List<List<JsonObject>> sources = new ArrayList<>();
        for (JsonObject l : lines) {
            List<JsonObject> src = s.where("stock", r -> str(r, "HouseId").equals(str(o, "OutHouseId")) && integer(r, "Status") == status
                    && str(r, "MedicineId").equals(str(l, "MedicineId")) && num(r, "Quantity") > 0
                    && (empty(str(l, "BatchNo")) || str(l, "BatchNo").equals(str(r, "BatchNo")))
                    && (empty(str(l, "ItemCode")) || str(l, "ItemCode").equals(str(r, "ItemCode"))));
            src.sort(Comparator.comparing((JsonObject r) -> str(r, "EffectiveDate")));
            if (num(l, "ItemCount") <= 0) throw new StubServer.Fail("出库数量必须大于0");
            if (sum(src, "Quantity") < num(l, "ItemCount")) {
                throw new StubServer.Fail(str(s.med(str(l, "MedicineId")), "MedicineName") + " 库存不足");
            }
            sources.add(src);
        }
        JsonArray shipped = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            double need = num(lines.get(i), "ItemCount");
            for (JsonObject r : sources.get(i)) {
                if (need <= 0) break;
                double take = Math.min(need, num(r, "Quantity"));
                need -= take;
                r.addProperty("Quantity", num(r, "Quantity") - take);
                if (num(r, "Quantity") <= 0) s.t("stock").remove(r);
                JsonObject l = line(str(r, "MedicineId"), str(r, "BatchNo"), str(r, "EffectiveDate"), str(r, "ItemCode"), take);
                l.addProperty("YBStatus", integer(r, "YBStatus"));
                shipped.add(l);
            }
        }
        o.add("Lines", shipped);
        o.addProperty("LogisticsOutStatus", 2);
        o.addProperty("LogisticsInStatus", 1);
        o.addProperty("OutDate", now());
        if (!empty(userName)) o.addProperty("UserName", userName);
        JsonObject apply = s.find("applies", "id", str(o, "ApplyId"));
        if (apply != null) apply.addProperty("approve_Status", 4);
    }

    /**
     * Puts the order's shipped lines into its in-house and marks it received. sent: the lines the app
     * took in, kept as Received; with countField, of each medicine only that count less DamagedCount
     * comes in; a code or batch sent with a YBStatus keeps it.
     */
    static void receive(Store s, JsonObject o, List<JsonObject> sent, String countField, String userName, String signPicture, String inDate) {
        if (integer(o, "LogisticsInStatus") != 1) {
            throw new StubServer.Fail(integer(o, "LogisticsInStatus") == 2 ? "该单据已入库" : "该单据尚未出库");
        }
        Map<String, Double> left = new HashMap<>();
        Map<String, Integer> yb = new HashMap<>();
        for (JsonObject d : sent) {
            if (countField != null) left.merge(str(d, "MedicineId"), num(d, countField) - num(d, "DamagedCount"), Double::sum);
            List<JsonObject> codes = objects(list(d, "BatchNos"));
            if (codes.isEmpty()) codes.add(d);
            for (JsonObject c : codes) if (c.has("YBStatus")) yb.put(str(c, "ItemCode") + "|" + str(c, "BatchNo"), integer(c, "YBStatus"));
        }
        for (JsonObject l : objects(list(o, "Lines"))) {
            String m = str(l, "MedicineId");
            double qty = Math.max(0, Math.min(left.getOrDefault(m, num(l, "ItemCount")), num(l, "ItemCount")));
            if (left.containsKey(m)) left.put(m, left.get(m) - qty);
            l.addProperty("YBStatus", yb.getOrDefault(str(l, "ItemCode") + "|" + str(l, "BatchNo"), integer(l, "YBStatus")));
            if (qty <= 0) continue;
            int status = integer(o, "GenerateType") == 9 ? 2 : 0;
            JsonObject same = s.where("stock", r -> str(r, "HouseId").equals(str(o, "InHouseId")) && str(r, "MedicineId").equals(m)
                    && str(r, "BatchNo").equals(str(l, "BatchNo")) && str(r, "ItemCode").equals(str(l, "ItemCode"))
                    && integer(r, "Status") == status && integer(r, "YBStatus") == integer(l, "YBStatus")).stream().findFirst().orElse(null);
            if (same != null) {
                same.addProperty("Quantity", num(same, "Quantity") + qty);
                continue;
            }
            s.t("stock").add(obj("Id", s.newId(), "ProjectId", str(o, "ProjectId"), "HouseId", str(o, "InHouseId"), "MedicineId", m,
                    "BatchNo", str(l, "BatchNo"), "EffectiveDate", str(l, "EffectiveDate"), "ItemCode", str(l, "ItemCode"),
                    "Quantity", qty, "Status", status, "YBStatus", integer(l, "YBStatus")));
        }
        o.addProperty("LogisticsInStatus", 2);
        o.add("Received", arr(sent));
        o.addProperty("InDate", empty(inDate) ? now() : inDate);
        if (!empty(userName)) o.addProperty("InUserName", userName);
        if (!empty(signPicture)) o.addProperty("SignPicture", signPicture);
        JsonObject apply = s.find("applies", "id", str(o, "ApplyId"));
        if (apply != null) apply.addProperty("approve_Status", 5);
    }

    /** SaveCheckResultBean of a saved order. */
    private static JsonObject saved(Store s, JsonObject o) {
        JsonObject apply = s.find("applies", "id", str(o, "ApplyId"));
        return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"), "ApplyId", str(o, "ApplyId"), "ApplyOrderNo", str(apply, "orderno"));
    }

    private static JsonArray orderList(Store s, StubServer.Req q, String houseField, String house, String statusField) {
        List<JsonObject> rows = s.where("logistics", o -> eq(q.p("ProjectId"), o, "ProjectId") && integer(o, statusField) > 0
                && (q.i("Category") <= 0 || integer(o, "Category") == q.i("Category"))
                && eq(house, o, houseField) && eq(q.p("StockStatus"), o, statusField));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "CreateDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(rows, q.i("pageIndex"), q.i("pageSize"))) out.add(putLib(s, o));
        return out;
    }

    /** PutLibBean: one row of an order list. */
    static JsonObject putLib(Store s, JsonObject o) {
        JsonObject apply = s.find("applies", "id", str(o, "ApplyId"));
        List<String> names = new ArrayList<>();
        for (JsonObject d : objects(list(o, "Details"))) names.add(str(s.med(str(d, "MedicineId")), "MedicineName"));
        return obj("Id", str(o, "Id"), "OrderNo", str(o, "OrderNo"), "InHouseName", s.houseName(str(o, "InHouseId")),
                "OutHouseName", s.houseName(str(o, "OutHouseId")), "UserName", str(o, "UserName"),
                "TotalCount", (int) sum(objects(list(o, "Details")), "ShouldCount"), "CreateDate", str(o, "CreateDate"),
                "MedicineName", String.join(",", names), "ApplyId", str(o, "ApplyId"), "ApplyOrderNo", str(apply, "orderno"),
                "Category", integer(o, "Category"), "GenerateType", integer(o, "GenerateType"), "LableStatus", integer(apply, "DrugApplyStyle"),
                "LogisticsOutStatus", integer(o, "LogisticsOutStatus"), "LogisticsInStatus", integer(o, "LogisticsInStatus"),
                "SupportCode", 0, "ExpressName", str(o, "ExpressName"), "Express", str(o, "Express"),
                "ImgUrls", str(o, "SignPicture"), "Exchange_Drug", str(o, "Exchange_Drug"));
    }

    /** An order with its planned lines, the batches it could ship and the batches it shipped. */
    static JsonObject orderView(Store s, JsonObject o, boolean groups) {
        String in = str(o, "InHouseId"), out = str(o, "OutHouseId");
        JsonObject v = obj("AllotId", str(o, "Id"), "LogisticsId", str(o, "Id"), "ApplyId", str(o, "ApplyId"),
                "OrderNo", str(o, "OrderNo"), "OutOrderNo", str(o, "OrderNo"), "InOrderNo", str(o, "OrderNo"),
                "ProjectId", str(o, "ProjectId"), "GenerateType", integer(o, "GenerateType"),
                "OutHouseId", out, "OutHouseName", s.houseName(out), "InHouseId", in, "InHouseName", s.houseName(in),
                "CreateTime", str(o, "CreateDate"), "CreateTimeStr", str(o, "CreateDate"),
                "Operation_Date", str(o, "OutDate"), "Operation_DateStr", str(o, "OutDate"), "UserName", str(o, "UserName"),
                "SignPicture", str(o, "SignPicture"), "ImgUrls", str(o, "SignPicture"), "OutRemark", str(o, "OutRemark"),
                "IsAbnormal", str(o, "IsAbnormal"), "Exchange_Drug", str(o, "Exchange_Drug"), "SupportCode", 0,
                "ExpressNo", str(o, "Express"), "ExpressCompany", str(o, "ExpressName"), "ExpressId", str(o, "ExpressId"));
        JsonArray details = new JsonArray();
        JsonArray groupList = new JsonArray();
        int stockStatus = integer(o, "GenerateType") == 9 ? 2 : 0;
        for (JsonObject d : objects(list(o, "Details"))) {
            String medId = str(d, "MedicineId");
            JsonObject m = s.med(medId);
            double should = num(d, "ShouldCount");
            JsonArray sent = new JsonArray();
            for (JsonObject l : objects(list(o, "Lines"))) {
                if (str(l, "MedicineId").equals(medId)) {
                    JsonObject b = batch(m, l, num(l, "ItemCount"));
                    b.add("DisplayApplyCountDetail", displayDetail(m, num(l, "ItemCount")));
                    sent.add(b);
                }
            }
            JsonArray available = new JsonArray();
            for (JsonObject r : s.where("stock", r -> str(r, "HouseId").equals(out) && str(r, "MedicineId").equals(medId)
                    && integer(r, "Status") == stockStatus && num(r, "Quantity") > 0)) {
                available.add(batch(m, r, num(r, "Quantity")));
            }
            // An order still to ship suggests its batches (MaterialBatchNumber): earliest expiry first, up to ShouldCount.
            JsonArray picked = sent;
            if (integer(o, "LogisticsOutStatus") == 1) {
                picked = new JsonArray();
                List<JsonObject> byExpiry = objects(available);
                byExpiry.sort(Comparator.comparing((JsonObject r) -> str(r, "EffectiveDate")));
                double left = should;
                for (JsonObject r : byExpiry) {
                    if (left <= 0) break;
                    JsonObject p = r.deepCopy();
                    p.addProperty("ItemCount", Math.min(left, num(r, "ItemCount")));
                    left -= num(p, "ItemCount");
                    picked.add(p);
                }
            }
            double sentCount = sum(objects(sent), "ItemCount"), damaged = 0;
            for (JsonObject r : objects(list(o, "Received"))) if (str(r, "MedicineId").equals(medId)) damaged += num(r, "DamagedCount");
            JsonObject first = sent.size() > 0 ? sent.get(0).getAsJsonObject() : new JsonObject();
            JsonObject dv = obj("Id", str(d, "LogisticsDetailId"), "LogisticsDetailId", str(d, "LogisticsDetailId"),
                    "MedicineId", medId, "MedicineName", str(m, "MedicineName"), "ConversionId", str(m, "ConversionId"),
                    "Conversion", str(m, "Conversion"), "ConversionName", str(m, "Conversion"), "UnitId", str(m, "UnitId"),
                    "UnitName", str(m, "UnitName"), "ShouldCount", should, "ShouldCounts", should,
                    "ItemCount", (int) sentCount, "actualCount", sentCount,
                    "DamagedCount", damaged,
                    "SupportCode", integer(m, "SupportCode"), "SupportBatchNo", integer(m, "SupportBatchNo"),
                    "SupportValidity", integer(m, "SupportValidity"), "IsGroup", 0, "MultipleConfig", 0,
                    "BatchNo", str(first, "BatchNo"), "EffectiveDate", str(first, "EffectiveDate"),
                    "EffectiveDateStr", str(first, "EffectiveDate"), "ItemCode", str(first, "ItemCode"), "YBStatus", integer(first, "YBStatus"),
                    "DisplayShouldCount", display(should, m), "DisplayQuantity", display(sentCount, m),
                    "DisplayApplyCountDetail", displayDetail(m, should),
                    "MedicineConfigs", available, "BatchNoInStock", available,
                    "BatchNoInfos", sent, "BatchNos", sent, "MaterialBatchNumber", picked,
                    "ProjectId", str(o, "ProjectId"), "AllotId", str(o, "Id"), "InHouseId", in, "InHouseName", s.houseName(in),
                    "OutHouseId", out, "OutHouseName", s.houseName(out));
            // StayDetailBean's lines take the shipped count as a structured DisplayDetail (the
            // receiver's actual/damaged counts start from it); SerialNewBean's take it as text.
            if (groups) dv.add("DisplayShouldCountDetail", displayDetail(m, sentCount));
            details.add(dv);
            groupList.add(obj("MedicineId", medId, "MedicineName", str(m, "MedicineName"), "UnitName", str(m, "UnitName"),
                    "TotalCount", sentCount, "ConversionId", str(m, "ConversionId"), "Conversion", str(m, "Conversion"),
                    "SupportCode", integer(m, "SupportCode"), "SupportBatchNo", integer(m, "SupportBatchNo"),
                    "SupportValidity", integer(m, "SupportValidity"), "Details", arr(List.of(dv))));
        }
        v.add("Details", details);
        v.add("MaterialDetails", details);
        if (groups) v.add("Groups", groupList);
        return v;
    }

    /** One batch / code of a medicine (MedBatch, BatchNoInfoBean, SerialNewBatchBean, SuppliesBatchModel fields). */
    private static JsonObject batch(JsonObject m, JsonObject r, double count) {
        return obj("Id", empty(str(r, "Id")) ? str(r, "ItemCode") : str(r, "Id"), "MedicineId", str(m, "MedicineId"),
                "MedicineName", str(m, "MedicineName"), "ConversionId", str(m, "ConversionId"), "Conversion", str(m, "Conversion"),
                "UnitId", str(m, "UnitId"), "UnitName", str(m, "UnitName"), "BatchNo", str(r, "BatchNo"),
                "EffectiveDate", str(r, "EffectiveDate"), "EffectiveDateStr", str(r, "EffectiveDate"), "ItemCode", str(r, "ItemCode"),
                "ItemCount", count, "LeftAmount", count, "SupportCode", integer(m, "SupportCode"), "CodeType", str(m, "CodeType"),
                "YBStatus", integer(r, "YBStatus"));
    }

    // ---- home ----

    /**
     * What waits for someone in the houses: 1 orders to ship, 2 orders to receive, 3 the user's draft
     * or rejected applications, 6 unsubmitted inventory checks, 9 applications to audit (role 2). The
     * order of a label application (Drug_Apply_Style 1) stands for the application, whose page the app opens.
     */
    static JsonArray missions(Store s, String projectId, Collection<String> houses, String userId, int roleNo) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.where("logistics", o -> str(o, "ProjectId").equals(projectId))) {
            String medicine = putLib(s, o).get("MedicineName").getAsString();
            int count = (int) sum(objects(list(o, "Details")), "ShouldCount");
            JsonObject a = s.find("applies", "id", str(o, "ApplyId"));
            String id = integer(a, "DrugApplyStyle") == 1 ? str(a, "id") : str(o, "Id");
            if (houses.contains(str(o, "OutHouseId")) && integer(o, "LogisticsOutStatus") == 1) {
                out.add(mission(1, id, str(o, "OrderNo"), integer(o, "Category"), count, s.houseName(str(o, "InHouseId")),
                        str(o, "CreateDate"), medicine, o, a));
            }
            if (houses.contains(str(o, "InHouseId")) && integer(o, "LogisticsInStatus") == 1) {
                out.add(mission(2, id, str(o, "OrderNo"), integer(o, "Category"), count, s.houseName(str(o, "OutHouseId")),
                        str(o, "CreateDate"), medicine, o, a));
            }
        }
        for (JsonObject a : s.where("applies", a -> str(a, "ProjectId").equals(projectId))) {
            int st = integer(a, "approve_Status");
            boolean mine = str(a, "UserId").equals(userId) && houses.contains(str(a, "HouseId")) && (st == 1 || st == 9);
            if (mine || roleNo == 2 && st == 8) {
                out.add(mission(mine ? 3 : 9, str(a, "id"), str(a, "orderno"), integer(a, "SupplyType"),
                        (int) sum(objects(list(a, "ApplyDrugs")), "ApplyCount"), s.houseName(str(a, "HouseId")), str(a, "CreateTime"), "", a, a));
            }
        }
        for (JsonObject c : s.where("inventories", c -> str(c, "ProjectId").equals(projectId) && houses.contains(str(c, "HouseId"))
                && integer(c, "Status") == 0)) {
            JsonObject m = mission(6, str(c, "Id"), str(c, "StockInventoryCode"), integer(c, "Category"), 0, str(c, "HouseName"),
                    str(c, "InventoryDate"), "", c, null);
            m.addProperty("InventoryMsg", "盘点未提交");
            out.add(m);
        }
        return out;
    }

    private static JsonObject mission(int viewType, String id, String no, int category, int count, String house, String time,
                                      String medicine, JsonObject row, JsonObject apply) {
        return obj("ViewType", viewType, "Id", id, "AllotNo", no, "Category", category, "ItemType", category, "ItemCount", count,
                "HouseName", house, "Drug_Apply_Style", integer(apply, "DrugApplyStyle"), "CreateTime", time, "ExpressNo", str(row, "Express"),
                "ExpressName", str(row, "ExpressName"), "MedicineName", medicine);
    }

    /** ProgramDetailBean for the house (else the houses of the role's category, else of Type, else all). */
    private static JsonObject home(Store s, StubServer.Req q, int type) {
        JsonObject p = s.need("projects", "ProjectId", q.p("projectId"), "项目不存在");
        String projectId = str(p, "ProjectId");
        JsonObject role = s.find("roles", "RoleName", q.p("roleName"));
        int category = role != null ? integer(role, "Category") : type;
        List<String> houses = new ArrayList<>();
        for (JsonObject h : s.t("houses")) {
            boolean fits = empty(q.p("houseId")) ? category <= 0 || integer(h, "Category") == category : str(h, "FieldId").equals(q.p("houseId"));
            if (str(h, "ProjectId").equals(projectId) && fits) houses.add(str(h, "FieldId"));
        }
        JsonArray medicineStocks = new JsonArray(), materialStocks = new JsonArray();
        Map<String, List<JsonObject>> byMed = group(s.where("stock", r -> houses.contains(str(r, "HouseId")) && num(r, "Quantity") > 0));
        for (List<JsonObject> g : byMed.values()) {
            JsonObject m = s.med(str(g.get(0), "MedicineId"));
            List<JsonObject> available = new ArrayList<>();
            for (JsonObject r : g) if (integer(r, "Status") == 0) available.add(r);
            double qty = sum(available, "Quantity");
            String earliest = earliest(available);
            if (integer(m, "Category") == 2) {
                materialStocks.add(obj("HouseId", str(g.get(0), "HouseId"), "MedicineId", str(m, "MedicineId"), "Medicine_Name", str(m, "MedicineName"),
                        "ConversionId", str(m, "ConversionId"), "Conversion", str(m, "Conversion"), "Unit_Name", str(m, "UnitName"),
                        "Quantity", (int) qty, "Datetime", earliest));
                continue;
            }
            double recovery = 0;
            for (JsonObject r : g) if (integer(r, "Status") == 2) recovery += num(r, "Quantity");
            medicineStocks.add(obj("HouseId", str(g.get(0), "HouseId"), "MedicineId", str(m, "MedicineId"), "MedicineName", str(m, "MedicineName"),
                    "UnitId", str(m, "UnitId"), "UnitName", str(m, "UnitName"), "ConversionId", str(m, "ConversionId"),
                    "Conversion", str(m, "Conversion"), "BatchNo", available.isEmpty() ? "" : str(available.get(0), "BatchNo"),
                    "RecentEffectiveDate", earliest, "RecentEffectiveDateStr", earliest,
                    "LeftAmount", empty(earliest) ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(earliest.substring(0, 10))),
                    "AvailableStock", fmt(qty), "AvailableUnitName", str(m, "UnitName"), "CurrentStock", fmt(sum(g, "Quantity")),
                    "RecoveryCount", fmt(recovery), "DestroyCount", "0", "DestroyUnitName", str(m, "UnitName"),
                    "DeliveryCount", fmt(pending(s, houses, str(m, "MedicineId"), "OutHouseId", "LogisticsOutStatus")),
                    "DeliveryUnitName", str(m, "UnitName"),
                    "InStockCount", fmt(pending(s, houses, str(m, "MedicineId"), "InHouseId", "LogisticsInStatus")),
                    "InStockUnitName", str(m, "UnitName"), "OverDuingCount", (int) sumWhere(available, 1), "OverDueCount", (int) sumWhere(available, 2)));
        }
        List<JsonObject> configs = s.where("homeConfigs", c -> str(c, "ProjectId").equals(projectId) && eq(q.p("roleName"), c, "RoleName"));
        configs.sort(Comparator.comparingDouble((JsonObject c) -> num(c, "Sort")));
        JsonArray recent = new JsonArray();
        for (JsonObject pt : s.where("patients", pt -> str(pt, "ProjectId").equals(projectId) && !empty(str(pt, "PredictReceiveDate")))) {
            recent.add(obj("PatientId", str(pt, "PatientId"), "Patient_Number", str(pt, "PatientNumber"), "Patient_Name", str(pt, "PatientName"),
                    "Patient_Name_Short", str(pt, "PatientNameShort"), "Predict_Receive_Time", str(pt, "PredictReceiveDate"),
                    "Visit_Name", str(pt, "VisitName")));
        }
        List<JsonObject> specimens = s.where("specimens", sp -> str(sp, "ProjectId").equals(projectId));
        long inStock = specimens.stream().filter(sp -> integer(sp, "Status") == 1 && houses.contains(str(sp, "HouseId"))).count();
        long waiting = specimens.stream().filter(sp -> integer(sp, "Status") == 0).count();
        int roleNo = role == null ? 0 : integer(role, "No");
        return obj("Missions", missions(s, projectId, houses, q.p("userId"), roleNo), "HomeConfigs", arr(configs),
                "MedicineStocks", medicineStocks, "MaterialStocks", materialStocks, "RecentReceives", recent,
                "SampleStocks", String.valueOf(inStock), "SampleCount", String.valueOf(waiting), "SampleSum", String.valueOf(specimens.size()));
    }

    /** Count of a medicine in orders still pending on one side of the houses. */
    private static double pending(Store s, List<String> houses, String medId, String houseField, String statusField) {
        double n = 0;
        for (JsonObject o : s.t("logistics")) {
            if (!houses.contains(str(o, houseField)) || integer(o, statusField) != 1) continue;
            for (JsonObject d : objects(list(o, "Details"))) if (str(d, "MedicineId").equals(medId)) n += num(d, "ShouldCount");
        }
        return n;
    }

    // ---- stock helpers ----

    private static List<JsonObject> recyclable(Store s, String houseId, String projectId) {
        return s.where("stock", r -> eq(houseId, r, "HouseId") && eq(projectId, r, "ProjectId") && integer(r, "Status") == 2 && num(r, "Quantity") > 0);
    }

    /** One stock row with MedicineDetailBean and SuppliesLibBean fields. */
    private static JsonObject stockDetail(Store s, JsonObject r) {
        JsonObject m = s.med(str(r, "MedicineId"));
        double qty = num(r, "Quantity");
        int ds = dateStatus(str(r, "EffectiveDate"));
        return obj("Medicine_Id", str(m, "MedicineId"), "Medicine_Name", str(m, "MedicineName"), "LogId", str(r, "Id"),
                "Conversion_Id", str(m, "ConversionId"), "Unit_Id", str(m, "UnitId"), "Unit_Name", str(m, "UnitName"),
                "EffectiveDateStatus", ds, "Effective_Date", str(r, "EffectiveDate"), "Batch_No", str(r, "BatchNo"),
                "Item_Code", str(r, "ItemCode"), "Quantity", qty, "DisplayQuantity", display(qty, m),
                "YBstatus", integer(r, "YBStatus"), "ExpiredQuantity", ds == 2 ? qty : 0, "WillExpireSoonQuantity", ds == 1 ? qty : 0);
    }

    /** Stock rows by MedicineId, in first-seen order. */
    private static Map<String, List<JsonObject>> group(List<JsonObject> rows) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject r : rows) out.computeIfAbsent(str(r, "MedicineId"), k -> new ArrayList<>()).add(r);
        return out;
    }

    static double sum(List<JsonObject> rows, String field) {
        double n = 0;
        for (JsonObject r : rows) n += num(r, field);
        return n;
    }

    /** Quantity of the rows whose expiry status is ds. */
    private static double sumWhere(List<JsonObject> rows, int ds) {
        double n = 0;
        for (JsonObject r : rows) if (dateStatus(str(r, "EffectiveDate")) == ds) n += num(r, "Quantity");
        return n;
    }

    /** 0 fine, 1 expires within 90 days, 2 expired; 0 without a date. */
    static int dateStatus(String date) {
        if (empty(date) || date.length() < 10) return 0;
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        return d.isBefore(LocalDate.now()) ? 2 : d.isBefore(LocalDate.now().plusDays(90)) ? 1 : 0;
    }

    private static String earliest(List<JsonObject> rows) {
        String e = "";
        for (JsonObject r : rows) {
            String d = str(r, "EffectiveDate");
            if (!empty(d) && (e.isEmpty() || d.compareTo(e) < 0)) e = d;
        }
        return e;
    }

    private static boolean hasCode(JsonArray detail) {
        for (JsonElement d : detail) if (!empty(str(d.getAsJsonObject(), "ItemCode"))) return true;
        return false;
    }

    static String fmt(double n) {
        return n == Math.rint(n) ? String.valueOf((long) n) : String.valueOf(n);
    }

    /** "12 盒". */
    static String display(double n, JsonObject m) {
        return fmt(n) + " " + str(m, "UnitName");
    }

    /** DisplayDetail / NewDisplayApplyData: the count in packing units. */
    static JsonObject displayDetail(JsonObject m, double n) {
        return obj("Medicine_Id", str(m, "MedicineId"), "Unit_Id", str(m, "UnitId"), "Unit_Name", str(m, "UnitName"),
                "Conversion", str(m, "Conversion"), "Packing_Quantity", n, "Mediate_Quantity", 0, "Small_Quantity", 0,
                "actualCount", n);
    }
}
