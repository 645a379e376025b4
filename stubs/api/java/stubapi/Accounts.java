// Stand-in for the app's HTTP API: accounts, sessions, sign-in, codes, passwords, profile and settings.
package stubapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Error codes (the app shows its own text for most of them): 100000 no valid session (the app logs out),
 * 100001 no account with that phone, 100002 phone number taken, 100003 wrong password, 100004 passwords differ,
 * 100007 wrong or expired code, 100016 account blocked. Codes sent by sendCode / forgotPassword are printed
 * to stdout as "stubapi: code for PHONE: NNNNNN".
 */
final class Accounts implements ApiServer.Area {
    static final SecureRandom RANDOM = new SecureRandom();

    public void routes(ApiServer.Routes r) {
        r.post("/user/auth/login", Accounts::login);
        r.post("/user/auth/register", Accounts::register);
        r.post("/user/auth/facebook", q -> social(q, "facebook", q.s("access_token"), q.s("email")));
        r.post("/user/auth/google", q -> social(q, "google", q.s("code"), null));
        r.post("/user/auth/logout", Accounts::logout);
        r.post("/user/sendCode", q -> { sendCode(need(q, "phone"), "verify"); return Json.ok(); });
        r.post("/user/verifyCode", Accounts::verifyCode);
        r.post("/user/forgotPassword", Accounts::forgotPassword);
        r.post("/user/verifyForgotPassword", Accounts::verifyForgotPassword);
        r.post("/user/resetPassword", Accounts::resetPassword);
        r.get("/user/my/profile", q -> Json.ok(loginData(q.me(), q.me(), token(q))));
        r.get("/user/profile/{user_id}", q -> Json.ok(loginData(user(q.path("user_id")), q.viewer(), "")));
        r.put("/user/my/profile", Accounts::updateProfile);
        r.put("/user/profile/{user_id}", Accounts::updateProfile);
        r.put("/user/my/phone", Accounts::updatePhone);
        r.put("/user/my/change-password", Accounts::changePassword);
        r.post("/user/update_setting", Accounts::updateSetting);
        r.put("/user/activity", q -> { q.me().addProperty("online_status", q.i("status", 1)); return Json.ok(); });
        r.post("/user/my/update_avatar", q -> { q.me().addProperty("avatar", need(q, "url")); return Json.ok(); });
        r.post("/user/my/update_cover", q -> { q.me().addProperty("cover", need(q, "url")); return Json.ok(); });
        r.get("/placeholder/avatar", q -> placeholders(q, "placeholder_avatars", "avatar_list"));
        r.get("/placeholder/cover", q -> placeholders(q, "placeholder_covers", "cover_list"));
        r.post("/user/my/share_link", q -> Json.ok(Json.obj("link", Json.has(q.s("link")) ? q.s("link")
                : "https://site.example/" + q.s("type", "post") + "/" + q.s("id", ""))));
    }

    /** Seeded users get a password hash from a plain "password" field. */
    static void afterSeed() {
        for (JsonObject u : Store.t("users").values()) {
            if (u.has("password") && !Json.s(u, "password").startsWith("h:")) u.addProperty("password", hash(Json.s(u, "password")));
            if (!u.has("time")) u.addProperty("time", Store.now());
        }
    }

    static String token(Req q) {
        String t = q.header("token");
        if (!Json.has(t)) t = q.header("Authorization");
        if (t == null) return null;
        t = t.replaceFirst("^(JwtToken|Bearer)\\s*", "").trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    static JsonObject userOf(Req q) {
        JsonObject s = Store.get("sessions", token(q));
        return s == null ? null : Store.get("users", Json.s(s, "user"));
    }

    static JsonObject user(String id) {
        JsonObject u = Store.get("users", id);
        if (u == null) throw ApiServer.fail(404, 404, "No such user");
        return u;
    }

    static String need(Req q, String key) {
        String v = q.s(key);
        if (!Json.has(v)) throw ApiServer.fail(400, "Missing " + key);
        return v.trim();
    }

    static String hash(String password) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(("stubapi:" + password).getBytes(StandardCharsets.UTF_8));
            return "h:" + Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject byPhone(String phone) {
        String p = normalize(phone);
        return Store.first("users", u -> Json.has(Json.s(u, "phone")) && normalize(Json.s(u, "phone")).equals(p));
    }

    static String normalize(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return d.startsWith("84") ? "0" + d.substring(2) : d;
    }

    static JsonObject newUser(String name) {
        JsonObject u = Json.obj("name", name, "password", "", "email", "", "address", "", "about", "", "phone", "",
                "point", 0, "level", 1, "is_verify_phone", 0, "is_social", 0, "accept_noti", 1, "public_follow", 2,
                "online_status", 1, "join_date", java.time.LocalDate.now().toString(), "time", Store.now());
        Store.put("users", u);
        u.addProperty("xmpp_password", Store.id());
        return u;
    }

    /** A new session for u on the calling device; answers LoginResponse. */
    static Object session(Req q, JsonObject u) {
        if (Json.i(u, "blocked") == 1) throw ApiServer.fail(100016, "This account has been blocked");
        String token = Store.id() + Store.id();
        Store.put("sessions", Json.obj("uuid", token, "user", Json.s(u, "uuid"), "device_id", q.header("device_id"), "time", Store.now()));
        return Json.ok(loginData(u, u, token));
    }

    static Object login(Req q) {
        JsonObject u = byPhone(need(q, "phone"));
        if (u == null) throw ApiServer.fail(100001, "No account uses this phone number");
        if (!hash(q.s("password", "")).equals(Json.s(u, "password"))) throw ApiServer.fail(100003, "Wrong password");
        return session(q, u);
    }

    static Object register(Req q) {
        String phone = need(q, "phone"), password = need(q, "password");
        if (!password.equals(q.s("confirm_password"))) throw ApiServer.fail(100004, "The passwords differ");
        if (byPhone(phone) != null) throw ApiServer.fail(100002, "This phone number is already registered");
        JsonObject u = newUser(q.s("name", phone));
        u.addProperty("phone", phone);
        u.addProperty("password", hash(password));
        Json.set(u, "invitation_code", q.s("invitation_code"));
        return session(q, u);
    }

    /** The sign-in SDK's token can't be checked here; a JWT's subject or email names the account, else the email, else the token. */
    static Object social(Req q, String provider, String token, String email) {
        if (!Json.has(token)) throw ApiServer.fail(400, "Missing token");
        String id = token, name = null;
        String[] jwt = token.split("\\.");
        if (jwt.length == 3) {
            try {
                JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                id = Json.s(c, "sub", id);
                email = Json.s(c, "email", email);
                name = Json.s(c, "name");
            } catch (RuntimeException ignored) {
                // not a JWT: the token itself names the account
            }
        }
        if (Json.has(email) && id.equals(token)) id = email;
        String key = provider + ":" + id;
        JsonObject u = Store.first("users", x -> key.equals(Json.s(x, "social_id")));
        if (u == null) {
            u = newUser(name != null ? name : Json.has(email) ? email.replaceAll("@.*", "") : provider + " user");
            u.addProperty("social_id", key);
            u.addProperty("is_social", 1);
            Json.set(u, "email", email);
        }
        return session(q, u);
    }

    static Object logout(Req q) {
        Store.remove("sessions", token(q));
        return Json.ok();
    }

    static void sendCode(String phone, String purpose) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        Store.put("codes", Json.obj("uuid", purpose + ":" + normalize(phone), "code", code, "time", Store.now()));
        System.out.println("stubapi: code for " + phone + ": " + code);
    }

    /** Checks and uses up a code sent within the last 10 minutes. */
    static void checkCode(String phone, String purpose, String code) {
        JsonObject c = Store.get("codes", purpose + ":" + normalize(phone));
        if (c == null || code == null || !code.trim().equals(Json.s(c, "code")) || Store.now() - Json.l(c, "time") > 600) {
            throw ApiServer.fail(100007, "Wrong or expired code");
        }
        Store.remove("codes", Json.s(c, "uuid"));
    }

    static Object verifyCode(Req q) {
        String phone = need(q, "phone");
        checkCode(phone, "verify", q.s("code"));
        JsonObject me = q.viewer();
        if (me != null && (!Json.has(Json.s(me, "phone")) || normalize(Json.s(me, "phone")).equals(normalize(phone)))) {
            JsonObject other = byPhone(phone);
            if (other != null && other != me) throw ApiServer.fail(100002, "This phone number is already registered");
            me.addProperty("phone", phone);
            me.addProperty("is_verify_phone", 1);
        }
        return Json.ok();
    }

    static Object updatePhone(Req q) {
        JsonObject me = q.me();
        String phone = need(q, "phone");
        checkCode(phone, "verify", q.s("code"));
        JsonObject other = byPhone(phone);
        if (other != null && other != me) throw ApiServer.fail(100002, "This phone number is already registered");
        me.addProperty("phone", phone);
        me.addProperty("is_verify_phone", 1);
        return Json.ok();
    }

    static Object forgotPassword(Req q) {
        String phone = need(q, "phone");
        if (byPhone(phone) == null) throw ApiServer.fail(100001, "No account uses this phone number");
        sendCode(phone, "reset");
        return Json.ok();
    }

    static Object verifyForgotPassword(Req q) {
        String phone = need(q, "phone");
        checkCode(phone, "reset", q.s("code"));
        String token = Store.id();
        Store.put("codes", Json.obj("uuid", "reset-token:" + normalize(phone), "code", token, "time", Store.now()));
        return Json.ok(Json.obj("token", token));
    }

    static Object resetPassword(Req q) {
        String phone = need(q, "phone"), password = need(q, "new_password");
        if (!password.equals(q.s("confirm_new_password"))) throw ApiServer.fail(100004, "The passwords differ");
        JsonObject u = byPhone(phone);
        if (u == null) throw ApiServer.fail(100001, "No account uses this phone number");
        checkCode(phone, "reset-token", q.s("token"));
        u.addProperty("password", hash(password));
        return Json.ok();
    }

    static Object changePassword(Req q) {
        JsonObject me = q.me();
        if (Json.has(Json.s(me, "password")) && !hash(q.s("old_password", "")).equals(Json.s(me, "password"))) {
            throw ApiServer.fail(100003, "Wrong password");
        }
        String password = need(q, "new_password");
        if (!password.equals(q.s("confirm_new_password"))) throw ApiServer.fail(100004, "The passwords differ");
        me.addProperty("password", hash(password));
        return Json.ok();
    }

    static Object updateProfile(Req q) {
        JsonObject me = q.me();
        String id = q.path("user_id");
        if (Json.has(id) && !id.equals(Json.s(me, "uuid"))) throw ApiServer.fail(403, 403, "Not your profile");
        for (String k : new String[] {"name", "birthday", "gender", "join_date", "facebook", "email", "address", "avatar", "cover", "about"}) {
            String v = q.s(k);
            if (v != null) me.addProperty(k, v);
        }
        String phone = q.s("phone");
        if (Json.has(phone) && !normalize(phone).equals(normalize(Json.s(me, "phone")))) {
            JsonObject other = byPhone(phone);
            if (other != null && other != me) throw ApiServer.fail(100002, "This phone number is already registered");
            me.addProperty("phone", phone);
            me.addProperty("is_verify_phone", 0);
        }
        return Json.ok(loginData(me, me, token(q)));
    }

    static Object updateSetting(Req q) {
        JsonObject me = q.me();
        for (String k : new String[] {"accept_noti", "public_follow"}) if (q.s(k) != null) me.addProperty(k, q.i(k, 0));
        return Json.ok();
    }

    static Object placeholders(Req q, String table, String key) {
        String tag = q.s("tag");
        JsonObject d = Json.page(Store.find(table, p -> !Json.has(tag) || tag.equals(Json.s(p, "tag"))), q.page(), 20, key);
        d.add(key.equals("avatar_list") ? "cover_list" : "avatar_list", new com.google.gson.JsonArray());
        return Json.ok(d);
    }

    /** A user in the shape of LoginData, seen by viewer; token only for the owner's own session. */
    static JsonObject loginData(JsonObject u, JsonObject viewer, String token) {
        JsonObject o = People.relation(u, viewer);
        String id = Json.s(u, "uuid");
        Json.set(o, "uuid", id);
        for (String k : new String[] {"phone", "name", "email", "address", "about", "join_date", "video"}) o.addProperty(k, Json.s(u, k, ""));
        for (String k : new String[] {"level", "point", "is_social", "is_verify_phone", "accept_noti", "public_follow", "online_status", "num_voucher"}) {
            o.addProperty(k, Json.i(u, k));
        }
        if (!u.has("public_follow")) o.addProperty("public_follow", 2); // as follow() takes a user without one: open to all
        Json.set(o, "gender", Json.s(u, "gender"));
        if (u.has("birthday")) o.addProperty("birthday", Json.l(u, "birthday"));
        o.addProperty("token", token == null ? "" : token);
        o.addProperty("is_logged", token == null || token.isEmpty() ? 0 : 1);
        o.addProperty("login_time", (int) Store.now());
        o.addProperty("is_connected", Json.i(u, "online_status") == 1 ? 1 : 0);
        Json.set(o, "avatar", Json.img(Json.s(u, "avatar")));
        Json.set(o, "cover", Json.img(Json.s(u, "cover")));
        o.addProperty("num_posted", Posts.countOf(id));
        o.addProperty("num_following", People.following(id).size());
        o.addProperty("num_followed", People.followers(id).size());
        o.addProperty("num_request_follow", Store.find("follow_requests", r -> id.equals(Json.s(r, "to"))).size());
        o.addProperty("num_album", Store.find("albums", a -> id.equals(Json.s(a, "user"))).size());
        for (String k : new String[] {"num_event", "num_challenge", "num_partner", "num_promotion"}) o.addProperty(k, Json.i(u, k));
        if (viewer == u) o.add("xmpp", Json.obj("jid", id + "@chat.example", "credentials", Json.s(u, "xmpp_password")));
        return o;
    }
}
