// Stand-in for the app's server (the real one can't be had): login, SMS codes, tokens, user info,
// projects/roles/houses, messages, app version, and the STS + OSS upload stand-ins.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Store.*;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StubServer srv) {
        Store s = srv.store;

        // ---- login, SMS, password, profile ----

        // usepwd "1": loginName + password (plain or md5); "0": phone + the SMS code last sent to it.
        srv.on("POST", "Login/UserLogin", q -> {
            String name = q.p("loginName"), pass = q.p("password");
            if (empty(name) || empty(pass)) throw new StubServer.Fail("请输入账号和密码");
            JsonObject u;
            if ("0".equals(q.p("usepwd"))) {
                u = s.find("users", "Phone", name);
                if (u == null) throw new StubServer.Fail("该手机号未注册");
                if (!pass.equals(s.smsCodes.get(name))) throw new StubServer.Fail("验证码错误");
                s.smsCodes.remove(name);
            } else {
                u = s.find("users", "LoginName", name);
                if (u == null) u = s.find("users", "Phone", name);
                if (u == null || !passwordMatches(u, pass)) throw new StubServer.Fail("账号或密码错误");
            }
            String token = s.newId().replace("-", "");
            s.tokens.put(token, str(u, "UserId"));
            return loginInfo(u, token);
        });

        // verifyCodeType 2 (login) needs a registered phone; the app's other type (5: forgotten
        // password, new phone) also sends to a phone no user has yet (ResetLoginPwd then refuses it).
        srv.on("POST", "Login/SendSMSVerifyCode", q -> {
            String phone = q.p("phone");
            if (empty(phone)) throw new StubServer.Fail("请输入手机号");
            if (q.i("verifyCodeType") == 2 && s.find("users", "Phone", phone) == null) throw new StubServer.Fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.smsCodes.put(phone, code);
            return "验证码已发送";
        });

        // OldPassword and NewPassword arrive md5-hashed (ModifyPassViewModel).
        srv.on("POST", "Login/ModifyLoginPwd", q -> {
            JsonObject u = s.need("users", "UserId", q.p("UserId"), "用户不存在");
            String oldPass = q.p("OldPassword"), newPass = q.p("NewPassword");
            if (!passwordMatches(u, oldPass)) throw new StubServer.Fail("原密码错误");
            if (empty(newPass)) throw new StubServer.Fail("请输入新密码");
            u.addProperty("PasswordMd5", newPass.matches("[0-9a-fA-F]{32}") ? newPass.toLowerCase() : md5(newPass));
            return "修改成功";
        });

        // Forgotten password: the SMS code last sent to the phone sets a new password (md5).
        srv.on("POST", "Login/ResetLoginPwd", q -> {
            String phone = q.p("phone"), newPass = q.p("NewPassword");
            JsonObject u = s.need("users", "Phone", phone, "该手机号未注册");
            if (empty(q.p("verifyCode")) || !q.p("verifyCode").equals(s.smsCodes.get(phone))) throw new StubServer.Fail("验证码错误");
            if (empty(newPass)) throw new StubServer.Fail("请输入新密码");
            s.smsCodes.remove(phone);
            u.addProperty("PasswordMd5", newPass.matches("[0-9a-fA-F]{32}") ? newPass.toLowerCase() : md5(newPass));
            return "修改成功";
        });

        // The user is the one the token (userTokenId, else the Token header) was issued to; the app
        // sends the user's id as userTokenId too (the header goes over HTTPS only), answered with a
        // token issued to the user ("" if none).
        srv.on("GET", "api/User/GetUserInfo", q -> {
            String token = empty(q.p("userTokenId")) ? q.headers.getOrDefault("Token", "") : q.p("userTokenId");
            JsonObject u = s.user(s.tokens.get(token));
            if (u == null && s.user(token) != null) {
                u = s.user(token);
                token = "";
                for (Map.Entry<String, String> e : s.tokens.entrySet()) if (e.getValue().equals(str(u, "UserId"))) token = e.getKey();
            }
            if (u == null) throw new StubServer.Fail("登录已失效，请重新登录");
            return loginInfo(u, token);
        });

        srv.on("POST", "api/User/EditRelName", q -> {
            JsonObject u = s.need("users", "UserId", q.p("userId"), "用户不存在");
            if (empty(q.p("relName").trim())) throw new StubServer.Fail("请输入姓名");
            u.addProperty("RelName", q.p("relName").trim());
            return "修改成功";
        });

        // The new phone must carry the SMS code last sent to it and belong to no other user.
        srv.on("POST", "api/User/EditPhone", q -> {
            JsonObject u = s.need("users", "UserId", q.p("userId"), "用户不存在");
            String phone = q.p("phone");
            if (empty(phone)) throw new StubServer.Fail("请输入手机号");
            JsonObject other = s.find("users", "Phone", phone);
            if (other != null && other != u) throw new StubServer.Fail("该手机号已被使用");
            if (empty(q.p("verifyCode")) || !q.p("verifyCode").equals(s.smsCodes.get(phone))) throw new StubServer.Fail("验证码错误");
            s.smsCodes.remove(phone);
            u.addProperty("Phone", phone);
            return "修改成功";
        });

        srv.on("POST", "api/User/EditHeadImg", q -> {
            JsonObject u = s.need("users", "UserId", q.p("userId"), "用户不存在");
            if (empty(q.p("headImg"))) throw new StubServer.Fail("头像地址为空");
            u.addProperty("Head_Img", q.p("headImg"));
            return "修改成功";
        });

        // TokenApi: a client_credentials grant for a known client. Not wrapped in BaseResponse.
        srv.on("POST", "token/grant", q -> {
            if (!"client_credentials".equals(q.p("grant_type"))) {
                return StubServer.Raw.json(400, obj("error", "unsupported_grant_type"));
            }
            JsonObject c = s.find("clients", "client_id", q.p("client_id"));
            if (c == null || !str(c, "client_Secret").equals(q.p("client_Secret"))) {
                return StubServer.Raw.json(401, obj("error", "invalid_client"));
            }
            return StubServer.Raw.json(200, obj("access_token", s.newId().replace("-", ""), "token_type", "Bearer", "expires_in", 7200));
        });

        // STS credentials as the OSS SDK's auth-credentials provider reads them (FileUploadKt).
        srv.on("GET", "api/sts", q -> StubServer.Raw.json(200, obj(
                "StatusCode", 200,
                "AccessKeyId", "STS.stub",
                "AccessKeySecret", s.newId(),
                "SecurityToken", s.newId(),
                "Expiration", ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))));

        // ---- projects, roles, houses ----

        // Category is not used to filter: every project the user is a member of is returned.
        srv.on("GET", "Config/GetAllUserProject", q -> {
            String userId = q.p("userId");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.t("projects")) {
                List<JsonObject> roles = s.rolesOf(p, userId);
                if (roles.isEmpty()) continue;
                JsonObject v = p.deepCopy();
                v.remove("Members");
                JsonArray roleInfos = new JsonArray();
                for (JsonObject r : roles) roleInfos.add(roleInfo(r));
                v.add("RoleInfos", roleInfos);
                v.add("HouseList", arr(s.where("houses", h -> str(h, "ProjectId").equals(str(p, "ProjectId")))));
                out.add(v);
            }
            return out;
        });

        srv.on("GET", "Report/GetMissionCount", q -> {
            JsonObject p = s.need("projects", "ProjectId", q.p("projectId"), "项目不存在");
            JsonArray out = new JsonArray();
            for (JsonObject r : s.rolesOf(p, q.p("userId"))) {
                int category = integer(r, "Category");
                List<String> houses = new ArrayList<>();
                for (JsonObject h : s.t("houses")) {
                    if (str(h, "ProjectId").equals(str(p, "ProjectId")) && integer(h, "Category") == category) houses.add(str(h, "FieldId"));
                }
                JsonArray missions = StockRoutes.missions(s, str(p, "ProjectId"), houses, q.p("userId"), integer(r, "No"));
                out.add(obj("RoleId", str(r, "RoleId"), "RoleName", str(r, "RoleName"), "MissionCount", missions.size(),
                        "ProjectId", str(p, "ProjectId"), "ProjectName", str(p, "projectName"), "Category", category));
            }
            return out;
        });

        // category and houseType filter when > 0 (houseType only 1..3, as some callers pass paging values there).
        srv.on("GET", "Stock/GetWareHouseList", q -> {
            int category = q.i("category"), houseType = q.i("houseType");
            JsonArray out = new JsonArray();
            for (JsonObject h : s.t("houses")) {
                if (!eq(q.p("projectId"), h, "ProjectId")) continue;
                if (category > 0 && integer(h, "Category") != category) continue;
                if (houseType >= 1 && houseType <= 3 && integer(h, "HouseType") != houseType) continue;
                out.add(obj("Hos_Id", str(h, "HosId"), "House_Name", str(h, "FieldName"), "House_Id", str(h, "FieldId"),
                        "House_No", str(h, "FieldNumber"), "House_Type", integer(h, "HouseType"), "Category", integer(h, "Category")));
            }
            return out;
        });

        srv.on("GET", "Config/GetExpressCompany", q -> arr(s.t("express")));

        // ---- messages ----

        // The app sends the message type filter (a Config/GetMessageType value) as title; any other
        // title is a keyword.
        srv.on("GET", "Notice/GetMessage", q -> {
            String title = q.p("title");
            boolean isType = !empty(title) && s.find("messageTypes", "Value", title) != null;
            List<JsonObject> rows = s.where("messages", m -> eq(q.p("userId"), m, "UserId") && eq(q.p("projectId"), m, "Project_Id")
                    && eq(q.p("haveRead"), m, "HaveRead")
                    && (isType ? title.equals(messageType(s, m)) : like(title, m, "Push_Title", "Push_Body")));
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "Send_Time")).reversed());
            return arr(page(rows, q.i("pageIndex"), q.i("pageSize")));
        });

        srv.on("GET", "Notice/GetNotReadMsgCount", q ->
                s.where("messages", m -> eq(q.p("userId"), m, "UserId") && integer(m, "HaveRead") == 0).size());

        srv.on("GET", "Notice/UpdateMsgRead", q -> {
            s.need("messages", "Id", q.p("msgId"), "消息不存在").addProperty("HaveRead", 1);
            return "ok";
        });

        srv.on("GET", "Config/GetMessageType", q -> arr(s.t("messageTypes")));

        // The message's AppJson names the order ({Id, houseId, Order_No}); a jump is allowed while that
        // order or application still waits for someone, and never for a history message (msgType 1).
        srv.on("GET", "Notice/MsgCheckRightJump", q -> {
            JsonObject m = s.need("messages", "Id", q.p("id"), "消息不存在");
            JsonObject data = empty(str(m, "AppJson")) ? new JsonObject() : JsonParser.parseString(str(m, "AppJson")).getAsJsonObject();
            String id = str(data, "Id");
            JsonObject order = s.find("logistics", "Id", id);
            JsonObject apply = s.find("applies", "id", id);
            boolean pending = order != null ? integer(order, "LogisticsOutStatus") == 1 || integer(order, "LogisticsInStatus") == 1
                    : apply != null && List.of(1, 3, 8, 9).contains(integer(apply, "approve_Status"));
            String no = order != null ? str(order, "OrderNo") : apply != null ? str(apply, "orderno") : str(data, "Order_No");
            return obj("id", id, "OrderNo", no, "CanJump", pending && q.i("msgType") != 1 ? 1 : 0);
        });

        // ---- app version (VerInfoBean, not BaseResponse) ----

        // The record of versionNumber when given, else the newest one, of the requested type.
        srv.on("GET", "DemandProcess/api/Project/GetProjectVersion", q -> {
            JsonObject best = null;
            for (JsonObject v : s.t("versions")) {
                if (!eq(q.p("type"), v, "type")) continue;
                if (!empty(q.p("versionNumber")) ? str(v, "version").equals(q.p("versionNumber"))
                        : best == null || num(v, "version") > num(best, "version")) best = v;
            }
            return StubServer.Raw.json(200, best == null ? obj("code", 404, "msg", "没有版本信息", "result", 0)
                    : obj("code", 200, "msg", "success", "data", best, "result", 1));
        });
    }

    /** The message's type (messageTypes Value): "1" an application, "2" a stock order, "3" a notice. */
    private static String messageType(Store s, JsonObject m) {
        String json = str(m, "AppJson");
        String id = empty(json) ? "" : str(JsonParser.parseString(json).getAsJsonObject(), "Id");
        if (s.find("applies", "id", id) != null) return "1";
        if (s.find("logistics", "Id", id) != null) return "2";
        return "3";
    }

    /** Plain or md5 (any case) against the stored md5. */
    private static boolean passwordMatches(JsonObject u, String pass) {
        String stored = str(u, "PasswordMd5");
        return !empty(pass) && (md5(pass).equals(stored) || pass.equalsIgnoreCase(stored));
    }

    private static JsonObject loginInfo(JsonObject u, String token) {
        return obj("name", str(u, "LoginName"), "userId", str(u, "UserId"), "token", token, "RelName", str(u, "RelName"),
                "phone", str(u, "Phone"), "Head_Img", str(u, "Head_Img"));
    }

    /**
     * RoleListBean. Id carries the role GUID as RoleId does: the app compares both against its
     * known role ids (RoleChecker.hasRoleInProgram reads Id).
     */
    private static JsonObject roleInfo(JsonObject r) {
        return obj("Id", str(r, "RoleId"), "RoleId", str(r, "RoleId"), "RoleName", str(r, "RoleName"),
                "Category", integer(r, "Category"), "Description", str(r, "Description"));
    }
}
