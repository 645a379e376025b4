// Stand-in for the app's HTTP API: the partner (merchant) app: its own device keys, sign-in, profile, voucher lookup and redeeming.
package stubapi;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Partner staff accounts are seed rows of "partner_accounts" {email, password, name, avatar, partner}. The
 * partner app subscribes its own device (partner_access_keys; no or a foreign key: 3005, another device's
 * key: 3006) and signs in for a token (partner_sessions; a missing or ended session: 100000). A voucher is
 * found by its code and can be redeemed once, only by staff of the deal's partner, before it expires.
 */
final class PartnerApp implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/partner_app/device/subscribe", q -> {
            String device = q.header("device_id");
            if (!Json.has(device)) throw ApiServer.fail(-3, "Missing device id");
            JsonObject k = Store.put("partner_access_keys", Json.obj("uuid", Store.id() + Store.id(), "device_id", device, "time", Store.now()));
            return Json.ok(Json.obj("id", Json.s(k, "uuid")));
        }).free();
        r.post("/partner_app/auth/login", q -> {
            device(q);
            String email = Accounts.need(q, "email");
            JsonObject a = Store.first("partner_accounts", x -> email.equalsIgnoreCase(Json.s(x, "email")));
            if (a == null || !q.s("password", "").equals(Json.s(a, "password"))) throw ApiServer.fail(100003, "Wrong email or password");
            String token = Store.id() + Store.id();
            Store.put("partner_sessions", Json.obj("uuid", token, "account", Json.s(a, "uuid"), "device_id", q.header("device_id"), "time", Store.now()));
            return Json.ok(profile(a, token));
        }).free();
        r.get("/partner_app/auth/get_profile", q -> Json.ok(profile(account(q), q.header("token")))).free();
        r.post("/partner_app/auth/logout", q -> {
            account(q);
            Store.remove("partner_sessions", q.header("token"));
            return Json.ok();
        }).free();
        r.get("/partner_app/voucher/get_voucher/{uuid}", q -> {
            JsonObject v = voucher(account(q), q.path("uuid"));
            return Json.ok(Json.obj("promotion", Deals.voucher(v, Store.get("users", Json.s(v, "user")))));
        }).free();
        r.post("/partner_app/voucher/redeem_voucher", q -> {
            JsonObject a = account(q), v = voucher(a, Accounts.need(q, "code"));
            v.addProperty("is_used", 1);
            v.addProperty("date_used", Store.now());
            v.addProperty("redeemed_by", Json.s(a, "uuid"));
            JsonObject owner = Store.get("users", Json.s(v, "user"));
            if (owner != null) Explore.recount(owner);
            List<JsonObject> challenges = new ArrayList<>();
            for (JsonObject c : Partners.of("challenges", Store.get("partners", Json.s(a, "partner")))) challenges.add(Challenges.card(c, owner));
            return Json.ok(Json.obj("challenges", challenges));
        }).free();
    }

    /** The partner app's own access key check. */
    static void device(Req q) {
        JsonObject k = Store.get("partner_access_keys", q.header("accessKey"));
        if (k == null) throw ApiServer.fail(401, 3005, "Device not subscribed");
        if (Json.has(q.header("device_id")) && !q.header("device_id").equals(Json.s(k, "device_id"))) throw ApiServer.fail(401, 3006, "Access key belongs to another device");
    }

    static JsonObject account(Req q) {
        device(q);
        JsonObject s = Store.get("partner_sessions", q.header("token"));
        JsonObject a = s == null ? null : Store.get("partner_accounts", Json.s(s, "account"));
        if (a == null) throw ApiServer.fail(401, 100000, "Please sign in again");
        return a;
    }

    /** A voucher of one of the account's partner's deals, still usable. */
    static JsonObject voucher(JsonObject a, String code) {
        JsonObject v = Deals.byCode(code);
        JsonObject p = v == null ? null : Store.get("promotions", Json.s(v, "promotion"));
        if (p == null || !Json.s(a, "partner", "").equals(Json.s(p, "partner"))) throw ApiServer.fail(404, 404, "No voucher of yours has this code");
        if (Json.i(v, "is_used") == 1) throw ApiServer.fail(403, 403, "This voucher was already used");
        if (Json.l(v, "date_expired") < Store.now()) throw ApiServer.fail(403, 403, "This voucher has expired");
        return v;
    }

    /** SPartnerLoginData, with the login of the partner's chat account (xmpp), as a user's sign-in hands out its own. */
    static JsonObject profile(JsonObject a, String token) {
        JsonObject p = Store.get("partners", Json.s(a, "partner"));
        return Json.obj("user_id", Json.s(a, "uuid"), "name", Json.s(a, "name"), "avatar", Json.s(a, "avatar"), "partner_id", Json.s(p, "uuid"),
                "partner_name", Json.s(p, "name"), "partner_logo", Json.s(p, "image"), "token", token,
                "xmpp", Json.obj("jid", Json.s(p, "uuid") + Chat.USERS, "credentials", Chat.account(p)));
    }
}
