// Stand-in for the app's HTTP API: comments and replies (on posts here; other areas reuse it for their kinds).
package stubapi;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment is stored with kind ("post", or another area's kind such as "event"), target (the commented
 * object's id), parent (the comment replied to, or none), user, content, mode and times in milliseconds.
 * Another area adds its routes by calling list / replies / create / edit / delete with its kind.
 */
final class Comments implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/comment/list/post/{post_id}", q -> list(q, "post", q.path("post_id")));
        r.get("/comment/new/post/{post_id}/{uuid}", q -> replies(q, q.path("uuid")));
        r.post("/comment/post/{uuid}", q -> create(q, "post", q.path("uuid")));
        r.put("/comment/post/{uuid}", q -> edit(q, q.path("uuid")));
        r.delete("/comment/post/{uuid}", q -> delete(q, q.path("uuid")));
    }

    /** The commented object; for a post, checks that the viewer may see it (and, when writing, comment on it). */
    static JsonObject target(String kind, String id, JsonObject viewer, boolean write) {
        if (kind.equals("post")) {
            JsonObject p = Posts.visible(id, viewer);
            if (write && !Posts.view(p, viewer).get("can_comment").getAsBoolean()) throw ApiServer.fail(403, 403, "Comments are closed");
            return p;
        }
        JsonObject o = Store.get(Posts.TABLES.getOrDefault(kind, kind + "s"), id);
        if (o == null) throw ApiServer.fail(404, 404, "Nothing to comment on");
        return o;
    }

    static JsonObject comment(String id) {
        JsonObject c = Store.get("comments", id);
        if (c == null) throw ApiServer.fail(404, 404, "This comment is no longer available");
        return c;
    }

    /** CommentData / ReplyData. */
    static JsonObject view(JsonObject c, JsonObject viewer) {
        String id = Json.s(c, "uuid");
        JsonObject u = Store.get("users", Json.s(c, "user"));
        return Json.obj("uuid", id, "member", u == null ? null : People.brief(u, viewer), "content", Json.s(c, "content", ""),
                "date_created", Json.l(c, "date_created"), "date_edited", Json.l(c, "date_edited"), "mode", Json.i(c, "mode"),
                "num_reply", Store.find("comments", x -> id.equals(Json.s(x, "parent"))).size());
    }

    static Object list(Req q, String kind, String targetId) {
        JsonObject viewer = q.viewer();
        target(kind, targetId, viewer, false);
        List<JsonObject> all = Store.find("comments", c -> kind.equals(Json.s(c, "kind")) && targetId.equals(Json.s(c, "target")) && !Json.has(Json.s(c, "parent")));
        all.sort(Json.newest("date_created"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) if (!People.apart(Store.get("users", Json.s(c, "user")), viewer)) list.add(view(c, viewer));
        return Json.ok(Json.page(list, q.page(), 20, "list"));
    }

    static Object replies(Req q, String commentId) {
        JsonObject viewer = q.viewer();
        JsonObject parent = comment(commentId);
        target(Json.s(parent, "kind"), Json.s(parent, "target"), viewer, false);
        List<JsonObject> all = Store.find("comments", c -> commentId.equals(Json.s(c, "parent")));
        all.sort(Json.newest("date_created").reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) if (!People.apart(Store.get("users", Json.s(c, "user")), viewer)) list.add(view(c, viewer));
        return Json.ok(Json.page(list, q.page(), 20, "list"));
    }

    static Object create(Req q, String kind, String targetId) {
        JsonObject me = q.me(), t = target(kind, targetId, me, true);
        String content = Accounts.need(q, "content"), parent = q.s("parent");
        JsonObject replied = Json.has(parent) ? comment(parent) : null;
        JsonObject c = Store.put("comments", Json.obj("kind", kind, "target", targetId, "parent", replied == null ? null : Json.s(replied, "uuid"),
                "user", People.id(me), "content", content, "mode", q.i("mode", 0), "date_created", System.currentTimeMillis(), "date_edited", 0));
        if (kind.equals("post")) {
            JsonObject owner = Store.get("users", Json.s(t, "user"));
            JsonObject target = Json.obj("post_id", targetId, "member_id", People.id(me), "target_id", Json.s(c, "uuid"));
            if (!Posts.marked("post_noti_off", owner, t)) People.notify(owner, me, 10, Json.s(me, "name") + " commented on your post", target);
            if (replied != null && !Json.s(replied, "user").equals(Json.s(t, "user"))) {
                People.notify(Store.get("users", Json.s(replied, "user")), me, 11, Json.s(me, "name") + " replied to your comment", target.deepCopy());
            }
        }
        return Json.ok(view(c, me));
    }

    static JsonObject own(Req q, String id) {
        JsonObject me = q.me(), c = comment(id);
        boolean targetOwner = "post".equals(Json.s(c, "kind")) && People.id(me).equals(Json.s(Store.get("posts", Json.s(c, "target")), "user"));
        if (!People.id(me).equals(Json.s(c, "user")) && !(targetOwner && q.method.equals("DELETE"))) throw ApiServer.fail(403, 403, "Not your comment");
        return c;
    }

    static Object edit(Req q, String id) {
        JsonObject c = own(q, id);
        c.addProperty("content", Accounts.need(q, "content"));
        c.addProperty("date_edited", System.currentTimeMillis());
        return Json.ok(view(c, q.me()));
    }

    static Object delete(Req q, String id) {
        JsonObject c = own(q, id), v = view(c, q.me());
        Store.remove("comments", id);
        Store.t("comments").values().removeIf(x -> id.equals(Json.s(x, "parent")));
        return Json.ok(v);
    }
}
