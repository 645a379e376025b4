// Stand-in for the app's HTTP API: albums and their media.
package stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Media type as the app's FileType: 0 image, 1 video. Times in seconds. */
final class Albums implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/user/my/album", q -> albums(q, q.me()));
        r.get("/user/my/album_min", q -> albums(q, q.me()));
        r.get("/user/{user_id}/album", q -> albums(q, Accounts.user(q.path("user_id"))));
        r.post("/user/my/album", q -> {
            JsonObject a = Store.put("albums", Json.obj("user", People.id(q.me()), "name", Accounts.need(q, "name"), "desc", q.s("desc", ""), "date_created", Store.now()));
            JsonObject v = albumView(a);
            v.addProperty("album_id", Json.s(a, "uuid"));
            v.addProperty("type", 0);
            return Json.ok(v);
        });
        r.put("/user/album/{album_id}", q -> {
            JsonObject a = own(q, q.path("album_id"));
            for (String k : new String[] {"name", "desc"}) if (q.s(k) != null) a.addProperty(k, q.s(k));
            return Json.ok();
        });
        r.delete("/user/album/{album_id}", q -> {
            JsonObject a = own(q, q.path("album_id"));
            Store.remove("albums", Json.s(a, "uuid"));
            Store.t("media").values().removeIf(m -> Json.s(a, "uuid").equals(Json.s(m, "album")));
            return Json.ok();
        });
        r.post("/user/album/{album_id}", Albums::addMedia);
        r.get("/user/album/{album_id}", q -> detail(q, null));
        r.get("/user/album/{album_id}/{media_type}", q -> detail(q, q.path("media_type")));
        r.delete("/user/media/{media}", q -> {
            JsonObject m = Store.get("media", q.path("media"));
            if (m == null) throw ApiServer.fail(404, 404, "No such media");
            own(q, Json.s(m, "album"));
            Store.remove("media", Json.s(m, "uuid"));
            return Json.ok();
        });
    }

    static JsonObject own(Req q, String albumId) {
        JsonObject a = Store.get("albums", albumId);
        if (a == null) throw ApiServer.fail(404, 404, "No such album");
        if (!People.id(q.me()).equals(Json.s(a, "user"))) throw ApiServer.fail(403, 403, "Not your album");
        return a;
    }

    static List<JsonObject> mediaOf(String albumId, String type) {
        List<JsonObject> list = Store.find("media", m -> albumId.equals(Json.s(m, "album")) && (type == null || type.equals(Json.s(m, "type"))));
        list.sort(Json.newest("date_created"));
        return list;
    }

    /** MediaData. */
    static JsonObject mediaView(JsonObject m) {
        int type = Json.i(m, "type");
        String path = Json.s(m, "path"), thumb = Json.s(m, "thumbnail", type == 0 ? path : null);
        return Json.obj("uuid", Json.s(m, "uuid"), "album_id", Json.s(m, "album"), "type", type, "name", "", "desc", "",
                "date_created", Json.l(m, "date_created"),
                "path", Json.obj("path", type == 0 ? path : thumb, "original", path, "video", type == 1 ? path : null, "thumbnail", thumb));
    }

    /** AlbumData (also Album of the detail answer). */
    static JsonObject albumView(JsonObject a) {
        List<JsonObject> media = mediaOf(Json.s(a, "uuid"), null);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : media) views.add(mediaView(m));
        long images = media.stream().filter(m -> Json.i(m, "type") == 0).count();
        return Json.obj("uuid", Json.s(a, "uuid"), "name", Json.s(a, "name", ""), "desc", Json.s(a, "desc", ""), "date_created", Json.l(a, "date_created"),
                "num_image", images, "num_video", media.size() - images, "num_item", media.size(), "media_list", views.subList(0, Math.min(4, views.size())));
    }

    static Object albums(Req q, JsonObject u) {
        List<JsonObject> all = Store.find("albums", a -> People.id(u).equals(Json.s(a, "user")));
        all.sort(Json.newest("date_created"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all) list.add(albumView(a));
        return Json.ok(Json.page(list, q.page(), 20, "list"));
    }

    static Object detail(Req q, String type) {
        JsonObject a = Store.get("albums", q.path("album_id"));
        if (a == null) throw ApiServer.fail(404, 404, "No such album");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : mediaOf(Json.s(a, "uuid"), type)) list.add(mediaView(m));
        JsonObject d = Json.page(list, q.page(), 30, "media_list");
        JsonObject album = albumView(a);
        if (!list.isEmpty()) album.add("topImage", list.get(0));
        d.add("album", album);
        return Json.ok(d);
    }

    static Object addMedia(Req q) {
        JsonObject a = own(q, q.path("album_id"));
        List<JsonObject> added = new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        if (q.body.has("media")) for (JsonElement e : Json.a(q.body, "media")) items.add(e.getAsJsonObject());
        else items.add(q.body);
        for (JsonObject it : items) {
            if (!Json.has(Json.s(it, "path"))) throw ApiServer.fail(400, "Missing path");
            added.add(mediaView(Store.put("media", Json.obj("album", Json.s(a, "uuid"), "path", Json.s(it, "path"), "type", Json.i(it, "type"),
                    "thumbnail", Json.s(it, "thumbnail"), "date_created", Store.now()))));
        }
        if (!q.body.has("media")) return Json.ok(added.get(0));
        return Json.ok(Json.obj("album_id", Json.s(a, "uuid"), "media_list", added, "date_created", Store.now()));
    }
}
