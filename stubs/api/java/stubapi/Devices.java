// Stand-in for the app's HTTP API: device subscription (the access key every call carries) and device tokens.
package stubapi;

import com.google.gson.JsonObject;

/**
 * GET /device/subscribe hands a device (header device_id) an access key; every other call must carry it in
 * the accessKey header. No or an unknown key: code 3005; a key issued to another device id: 3006. On either
 * the app makes a new device id and subscribes again. POST /device stores the push token (missing: -2).
 */
final class Devices implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/device/subscribe", Devices::subscribe).free();
        r.post("/device", Devices::update);
    }

    static void checkAccessKey(Req q) {
        String key = q.header("accessKey");
        JsonObject d = Store.get("access_keys", key);
        if (d == null) throw ApiServer.fail(401, 3005, "Device not subscribed");
        String deviceId = q.header("device_id");
        if (Json.has(deviceId) && !deviceId.equals(Json.s(d, "device_id"))) throw ApiServer.fail(401, 3006, "Access key belongs to another device");
    }

    static Object subscribe(Req q) {
        String deviceId = q.header("device_id");
        if (!Json.has(deviceId)) throw ApiServer.fail(-3, "Missing device id");
        JsonObject k = Store.put("access_keys", Json.obj("uuid", Store.id() + Store.id(), "device_id", deviceId, "time", Store.now()));
        return Json.ok(Json.obj("id", Json.s(k, "uuid")));
    }

    static Object update(Req q) {
        String deviceId = q.s("device_id", q.header("device_id")), token = q.s("device_token");
        if (!Json.has(token)) throw ApiServer.fail(-2, "Missing device token");
        if (!Json.has(deviceId)) throw ApiServer.fail(-3, "Missing device id");
        Store.put("devices", Json.obj("uuid", deviceId, "device_token", token, "device_type", q.header("device_type"),
                "app_version", q.header("app_version"), "time", Store.now()));
        return Json.ok(new JsonObject());
    }
}
