// Stand-in for the app's HTTP API: the shop (categories, products, filters, likes, shop follows, cart, delivery addresses, check-out and orders).
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: ecom_categories {name, thumbnail, parent}, shops {name, address, logo}, products {name, category (a
 * sub-category), shop, thumbnail, assets, price, fixed_price, discount_percent, remain, description, content,
 * properties [{title, meta_type, options [{id, value, name}]}], brand, supplier, sku, tax, ratings [5 counts]},
 * ecom_filters {type, name, field, list}, delivery_methods {name, fee}, countries, cities {country},
 * districts {city}, wards {district}. State: one cart per user (carts: user, items [{product_cart_id,
 * product_id, quantity, properties_selected}]), orders (snapshots of the cart at check-out, each line's price the price paid), addresses,
 * the sets like_product and follow_shop.
 */
final class Shop implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/explore/products", q -> {
            JsonObject d = Json.obj("list", small(new ArrayList<>(Store.t("products").values())), "per_page", 10, "rotate", new JsonArray());
            return Json.ok(Json.obj("products", d));
        });
        r.get("/ecom/categories", q -> Json.ok(Explore.page(q, categories(null), "list")));
        r.get("/ecom/category/{category_id}/sub_categories", q -> Json.ok(Explore.page(q, categories(Json.s(Explore.get("ecom_categories", q.path("category_id")), "uuid")), "list")));
        r.get("/ecom/category/{category_id}/products", q -> {
            JsonObject c = Explore.get("ecom_categories", q.path("category_id"));
            JsonObject d = Explore.page(q, small(Store.find("products", p -> under(p, Json.s(c, "uuid")))), "list");
            d.addProperty("id", Json.s(c, "uuid"));
            d.addProperty("name", Json.s(c, "name"));
            return Json.ok(d);
        });
        r.get("/ecom/feed", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : Store.find("ecom_categories", c -> !Json.has(Json.s(c, "parent")))) {
                List<JsonObject> ps = small(Store.find("products", p -> under(p, Json.s(c, "uuid"))));
                if (ps.isEmpty()) continue;
                for (JsonObject p : ps) p.addProperty("price", Json.l(p, "fixed_price")); // ProductData's only price is the price paid
                JsonObject t = Json.page(ps, 1, 10, "products");
                t.addProperty("id", Json.s(c, "uuid"));
                t.addProperty("name", Json.s(c, "name"));
                t.addProperty("total_products", ps.size());
                list.add(t);
            }
            return Json.ok(Explore.page(q, list, "list"));
        });
        r.get("/ecom/filter_properties", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : Store.t("ecom_filters").values()) list.add(Json.obj("id", Json.s(f, "uuid"), "type", Json.s(f, "type"), "name", Json.s(f, "name"),
                    "field", Json.s(f, "field"), "list", Json.a(f, "list")));
            return Json.ok(list);
        });
        r.post("/ecom/product/filters", q -> Json.ok(Explore.page(q, small(Store.find("products", p -> matches(p, Json.a(q.body, "filters")))), "list")));
        r.get("/ecom/search", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Store.find("products", p -> Json.has(q.s("search")) && Json.contains(Json.s(p, "name"), q.s("search")))) {
                JsonObject o = item(p);
                for (String k : new String[] {"price", "fixed_price", "discount_percent"}) o.addProperty(k, Json.s(o, k));
                o.addProperty("category_name", Explore.str(Store.get("ecom_categories", Json.s(p, "category")), "name"));
                o.addProperty("shop_name", Explore.str(Store.get("shops", Json.s(p, "shop")), "name"));
                list.add(o);
            }
            return Json.ok(Explore.page(q, list, "list"));
        });
        r.get("/ecom/keywords", q -> {
            List<String> names = new ArrayList<>();
            for (JsonObject c : Store.t("ecom_categories").values()) names.add(Json.s(c, "name"));
            return Json.ok(Json.arr(names));
        });
        r.get("/ecom/product/{product_id}", q -> Json.ok(detail(Explore.get("products", q.path("product_id")), q.viewer())));
        r.post("/ecom/user/like_product", q -> {
            Explore.get("products", Accounts.need(q, "id"));
            Explore.mark("like_product", q.me(), q.s("id"), q.i("liked", 1) == 1);
            return Json.ok();
        });
        r.post("/ecom/user/follow_shop", q -> {
            Explore.get("shops", Accounts.need(q, "shop_id"));
            Explore.mark("follow_shop", q.me(), q.s("shop_id"), q.i("follow", 1) == 1);
            return Json.ok();
        });
        r.post("/ecom/product/add_cart", Shop::addToCart);
        r.get("/ecom/cart", q -> Json.ok(cartView(cart(q.me(), null))));
        r.post("/ecom/cart/{cart_id}/product/{product_id}/add", q -> step(q, 1));
        r.post("/ecom/cart/{cart_id}/product/{product_id}/sub", q -> step(q, -1));
        r.put("/ecom/cart/{cart_id}/update_product", q -> {
            JsonObject line = line(cart(q.me(), q.path("cart_id")), q.s("product_cart_id", q.s("product_id")));
            if (q.i("quantity", 0) > 0) line.addProperty("quantity", q.i("quantity", 1));
            if (q.body.has("properties_selected")) line.add("properties_selected", Json.a(q.body, "properties_selected"));
            return Json.ok();
        });
        r.delete("/ecom/cart/{cart_id}/product/{product_cart_id}", q -> {
            JsonObject c = cart(q.me(), q.path("cart_id"));
            JsonObject line = line(c, q.path("product_cart_id"));
            Json.a(c, "items").remove(line);
            return Json.ok(Json.obj("total", Json.i(line, "quantity"))); // the quantity removed, which the app takes off its cart count
        });
        r.post("/ecom/cart/{cart_id}/check_out", Shop::checkOut);
        r.get("/ecom/user/orders", q -> {
            String me = People.id(q.me());
            List<JsonObject> list = Store.find("orders", o -> me.equals(Json.s(o, "user")));
            list.sort(Json.newest("date_created"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) out.add(orderView(o));
            return Json.ok(Explore.page(q, out, "list"));
        });
        r.get("/ecom/user/order/{order_id}", q -> {
            JsonObject o = Store.get("orders", q.path("order_id"));
            if (o == null || !People.id(q.me()).equals(Json.s(o, "user"))) throw ApiServer.fail(404, 404, "No such order");
            return Json.ok(Json.obj("id", Json.s(o, "uuid"), "products_by_shop", Json.a(o, "shops"), "pagination", Json.pagination(1, 20, Json.a(o, "shops").size())));
        });
        r.get("/ecom/user/delivery_address", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : addresses(q.me())) list.add(addressView(a));
            return Json.ok(Json.obj("list", list));
        });
        r.post("/ecom/user/add_delivery_address", q -> saveAddress(q, Store.put("addresses", Json.obj("user", People.id(q.me()), "time", Store.now()))));
        r.put("/ecom/user/delivery_address/{address_id}", q -> saveAddress(q, address(q)));
        r.put("/ecom/user/delivery_address/{address_id}/set_default", q -> { makeDefault(address(q)); return Json.ok(); });
        r.delete("/ecom/user/delivery_address/{address_id}", q -> {
            JsonObject a = address(q);
            Store.remove("addresses", Json.s(a, "uuid"));
            List<JsonObject> rest = addresses(q.me());
            if (Json.i(a, "is_default") == 1 && !rest.isEmpty()) makeDefault(rest.get(0));
            return Json.ok();
        });
        r.get("/ecom/countries", q -> places("countries", null, null));
        r.get("/ecom/country/{country_id}/cities", q -> places("cities", "country", q.path("country_id")));
        r.get("/ecom/city/{city_id}/districts", q -> places("districts", "city", q.path("city_id")));
        r.get("/ecom/district/{district_id}/wards", q -> places("wards", "district", q.path("district_id")));
    }

    // ---- catalogue ----

    static List<JsonObject> categories(String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.find("ecom_categories", c -> parent == null ? !Json.has(Json.s(c, "parent")) : parent.equals(Json.s(c, "parent")))) {
            out.add(Json.obj("id", Json.s(c, "uuid"), "name", Json.s(c, "name"), "thumbnail", Json.s(c, "thumbnail")));
        }
        return out;
    }

    /** The product's category is c or one of c's sub-categories. */
    static boolean under(JsonObject p, String c) {
        String cat = Json.s(p, "category");
        return c.equals(cat) || c.equals(Json.s(Store.get("ecom_categories", cat), "parent"));
    }

    /** EcomProductData / ChildExploreShoppingData / ProductData. */
    static JsonObject item(JsonObject p) {
        JsonObject s = Store.get("shops", Json.s(p, "shop"));
        return Json.obj("id", Json.s(p, "uuid"), "shop_id", Json.s(p, "shop"), "name", Json.s(p, "name"), "thumbnail", Json.s(p, "thumbnail"),
                "price", Json.l(p, "price"), "fixed_price", Json.l(p, "fixed_price"), "discount_percent", Json.i(p, "discount_percent"),
                "discount", Json.i(p, "discount_percent"), "remain", Json.i(p, "remain"), "shop", s == null ? null : Explore.place(s, null));
    }

    static List<JsonObject> small(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) out.add(item(p));
        return out;
    }

    /** A filter matches when the product's field equals the value, or lies in "from - to". */
    static boolean matches(JsonObject p, JsonArray filters) {
        for (JsonElement e : filters) {
            JsonObject f = e.getAsJsonObject();
            String field = Json.s(f, "field"), value = Json.s(f, "value");
            if (!Json.has(field) || !Json.has(value)) continue;
            String have = Json.s(p, field, "");
            String[] range = value.split("\\s+-\\s+");
            if (range.length == 2) {
                try {
                    double v = Double.parseDouble(have), lo = Double.parseDouble(range[0].replaceAll("[^0-9.]", "")), hi = Double.parseDouble(range[1].replaceAll("[^0-9.]", ""));
                    if (v < lo || v > hi) return false;
                } catch (NumberFormatException x) {
                    return false;
                }
            } else if (!have.equalsIgnoreCase(value) && !have.contains("\"" + value + "\"")) {
                return false;
            }
        }
        return true;
    }

    /** The product's properties; the chosen option ids (if any) are marked selected. */
    static JsonArray properties(JsonObject p, JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.a(p, "properties")) {
            JsonObject pr = e.getAsJsonObject().deepCopy();
            pr.addProperty("meta_type", Json.i(pr, "meta_type"));
            for (JsonElement o : Json.a(pr, "options")) {
                boolean sel = chosen != null && chosen.contains(o.getAsJsonObject().get("id"));
                o.getAsJsonObject().addProperty("selected", sel);
                if (sel) pr.addProperty("selected_option", Json.s(o.getAsJsonObject(), "id"));
            }
            out.add(pr);
        }
        return out;
    }

    static JsonObject detail(JsonObject p, JsonObject viewer) {
        JsonObject o = item(p), s = Store.get("shops", Json.s(p, "shop"));
        o.add("shop", shop(s));
        o.add("properties", properties(p, null));
        JsonArray counts = Json.a(p, "ratings");
        int n = 0;
        double sum = 0;
        for (int i = 0; i < counts.size(); i++) { n += counts.get(i).getAsInt(); sum += (i + 1) * counts.get(i).getAsInt(); }
        o.add("ratings", Json.obj("rating_count", n, "average", n == 0 ? "0" : String.format("%.1f", sum / n), "details", counts));
        o.addProperty("followed_shop", Explore.in("follow_shop", viewer, Json.s(p, "shop")) ? 1 : 0);
        o.addProperty("liked", Explore.in("like_product", viewer, Json.s(p, "uuid")) ? 1 : 0);
        o.add("products_related", Json.arr(small(Store.find("products", x -> x != p && Json.s(p, "category", "").equals(Json.s(x, "category"))))));
        JsonArray assets = new JsonArray();
        for (JsonElement a : Json.a(p, "assets").size() > 0 ? Json.a(p, "assets") : Json.arr(List.of(Json.s(p, "thumbnail", "")))) assets.add(Json.obj("thumbnail", a.getAsString()));
        o.add("assets", assets);
        o.addProperty("promotion_time", Explore.time(p, "promotion_time"));
        o.add("detail_info", Explore.copy(Json.obj("tax", Json.i(p, "tax"), "shop", Json.s(s, "name", ""),
                "category", Explore.str(Store.get("ecom_categories", Json.s(p, "category")), "name")), p, "brand", "supplier", "sku"));
        return Explore.copy(o, p, "description", "content");
    }

    static JsonObject shop(JsonObject s) {
        return s == null ? null : Json.obj("id", Json.s(s, "uuid"), "name", Json.s(s, "name"), "address", Explore.str(s, "address"), "logo", Json.s(s, "logo"));
    }

    // ---- cart and orders ----

    /** The user's cart (made on first use); a given cart id must be that cart. */
    static JsonObject cart(JsonObject me, String id) {
        JsonObject c = Store.first("carts", x -> People.id(me).equals(Json.s(x, "user")));
        if (c == null) c = Store.put("carts", Json.obj("user", People.id(me), "items", new JsonArray(), "time", Store.now()));
        if (id != null && !id.equals(Json.s(c, "uuid"))) throw ApiServer.fail(404, 404, "No such cart");
        return c;
    }

    static JsonObject line(JsonObject cart, String id) {
        for (JsonElement e : Json.a(cart, "items")) {
            JsonObject l = e.getAsJsonObject();
            if (Json.s(l, "product_cart_id").equals(id) || Json.s(l, "product_id").equals(id)) return l;
        }
        throw ApiServer.fail(404, 404, "This product is not in the cart");
    }

    static int total(JsonObject cart) {
        int n = 0;
        for (JsonElement e : Json.a(cart, "items")) n += Json.i(e.getAsJsonObject(), "quantity");
        return n;
    }

    /** POST /ecom/product/add_cart {products: [{product_id, quantity, properties_selected}]}: same product and options add up. */
    static Object addToCart(Req q) {
        JsonObject c = cart(q.me(), null);
        JsonArray items = Json.a(c, "items");
        for (JsonElement e : Json.a(q.body, "products")) {
            JsonObject in = e.getAsJsonObject(), p = Explore.get("products", Json.s(in, "product_id"));
            JsonArray props = Json.a(in, "properties_selected");
            int qty = Math.max(1, Json.i(in, "quantity"));
            JsonObject found = null;
            for (JsonElement x : items) if (Json.s(x.getAsJsonObject(), "product_id").equals(Json.s(p, "uuid")) && Json.a(x.getAsJsonObject(), "properties_selected").equals(props)) found = x.getAsJsonObject();
            int now = (found == null ? 0 : Json.i(found, "quantity")) + qty;
            if (now > Json.i(p, "remain")) throw ApiServer.fail(403, 403, "Only " + Json.i(p, "remain") + " left");
            if (found == null) items.add(Json.obj("product_cart_id", Store.id(), "product_id", Json.s(p, "uuid"), "quantity", now, "properties_selected", props));
            else found.addProperty("quantity", now);
        }
        return Json.ok(Json.obj("total", total(c)));
    }

    static Object step(Req q, int by) {
        JsonObject c = cart(q.me(), q.path("cart_id")), l = line(c, q.path("product_id"));
        int n = Json.i(l, "quantity") + by;
        if (n > Json.i(Store.get("products", Json.s(l, "product_id")), "remain")) throw ApiServer.fail(403, 403, "No more of this product left");
        if (n <= 0) Json.a(c, "items").remove(l);
        else l.addProperty("quantity", n);
        return Json.ok();
    }

    /** The cart's lines grouped by shop as ShopProductData. */
    static List<JsonObject> byShop(JsonObject cart) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonElement e : Json.a(cart, "items")) {
            JsonObject l = e.getAsJsonObject(), p = Store.get("products", Json.s(l, "product_id"));
            if (p == null) continue;
            JsonObject g = shops.computeIfAbsent(Json.s(p, "shop", ""), k -> Json.obj("shop", shop(Store.get("shops", k)), "amount", 0, "price", 0, "status", 0, "products", new JsonArray()));
            int qty = Json.i(l, "quantity");
            g.addProperty("amount", Json.i(g, "amount") + qty);
            g.addProperty("price", Json.l(g, "price") + qty * Json.l(p, "fixed_price"));
            g.getAsJsonArray("products").add(Json.obj("product_cart_id", Json.s(l, "product_cart_id"), "product_id", Json.s(p, "uuid"), "sku", Explore.str(p, "sku"),
                    "quantity", qty, "amount", qty, "product_category_id", Json.s(p, "category"), "product_name", Json.s(p, "name"), "thumbnail", Json.s(p, "thumbnail"),
                    "price", Json.l(p, "price"), "fixed_price", Json.l(p, "fixed_price"), "properties_selected", Json.a(l, "properties_selected"),
                    "properties", properties(p, Json.a(l, "properties_selected"))));
        }
        return new ArrayList<>(shops.values());
    }

    /** EcomMyCartData, with the default delivery address and the delivery methods. */
    static JsonObject cartView(JsonObject c) {
        List<JsonObject> shops = byShop(c);
        long price = 0, discount = 0;
        for (JsonObject s : shops) {
            price += Json.l(s, "price");
            for (JsonElement e : s.getAsJsonArray("products")) {
                JsonObject l = e.getAsJsonObject();
                discount += Math.max(0, Json.l(l, "price") - Json.l(l, "fixed_price")) * Json.i(l, "quantity");
            }
        }
        List<JsonObject> methods = new ArrayList<>();
        for (JsonObject m : Store.t("delivery_methods").values()) methods.add(Json.obj("id", Json.s(m, "uuid"), "name", Json.s(m, "name")));
        JsonObject first = Store.t("delivery_methods").values().stream().findFirst().orElse(null);
        JsonObject addr = addresses(Store.get("users", Json.s(c, "user"))).stream().filter(a -> Json.i(a, "is_default") == 1).findFirst().orElse(null);
        return Json.obj("cart_id", Json.s(c, "uuid"), "created_time", Json.l(c, "time"), "customer_id", Json.s(c, "user"), "total_amount", total(c),
                "total_price", price, "total_discount", discount, "products_by_shop", shops, "coupons", new JsonArray(), "delivery_method", methods,
                "num_delivery", shops.size(), "delivery_fee", shops.size() * Json.l(first, "fee"), "delivery_address", addr == null ? null : addressView(addr));
    }

    /** Check-out: the cart becomes an order (status 0, received) sent to the default address; stock goes down. */
    static Object checkOut(Req q) {
        JsonObject me = q.me(), c = cart(me, q.path("cart_id"));
        JsonObject view = cartView(c);
        if (total(c) == 0) throw ApiServer.fail(403, 403, "The cart is empty");
        if (!view.has("delivery_address")) throw ApiServer.fail(403, 403, "Add a delivery address first");
        for (JsonElement e : Json.a(c, "items")) {
            JsonObject l = e.getAsJsonObject(), p = Store.get("products", Json.s(l, "product_id"));
            if (p != null && Json.i(p, "remain") < Json.i(l, "quantity")) throw ApiServer.fail(403, 403, Json.s(p, "name") + ": only " + Json.i(p, "remain") + " left");
        }
        for (JsonElement e : Json.a(c, "items")) {
            JsonObject l = e.getAsJsonObject(), p = Store.get("products", Json.s(l, "product_id"));
            if (p != null) p.addProperty("remain", Json.i(p, "remain") - Json.i(l, "quantity"));
        }
        long now = Store.now();
        String code = "OD" + Long.toString(now, 36).toUpperCase() + Store.id().substring(0, 4).toUpperCase();
        JsonArray shops = view.getAsJsonArray("products_by_shop");
        for (JsonElement s : shops) {
            s.getAsJsonObject().addProperty("billing_id", code + "-" + Store.id().substring(0, 4).toUpperCase());
            s.getAsJsonObject().addProperty("date_delivery", now + 3 * Explore.DAY);
            for (JsonElement l : s.getAsJsonObject().getAsJsonArray("products")) l.getAsJsonObject().addProperty("price", Json.l(l.getAsJsonObject(), "fixed_price"));
        }
        JsonObject o = Store.put("orders", Json.obj("user", People.id(me), "code", code, "order_status", 0, "date_created", now, "note", q.s("note", ""),
                "total_product", Json.i(view, "total_amount"), "total_price", Json.l(view, "total_price"),
                "address", view.get("delivery_address"), "shops", shops));
        c.add("items", new JsonArray());
        return Json.ok(orderView(o));
    }

    /** EcomCheckOutData. */
    static JsonObject orderView(JsonObject o) {
        return Json.obj("id", Json.s(o, "uuid"), "code", Json.s(o, "code"), "order_status", Json.i(o, "order_status"), "date_created", Json.l(o, "date_created"),
                "total_product", Json.i(o, "total_product"), "total_price", Json.l(o, "total_price"));
    }

    // ---- delivery addresses ----

    static List<JsonObject> addresses(JsonObject u) {
        return u == null ? new ArrayList<>() : Store.find("addresses", a -> People.id(u).equals(Json.s(a, "user")));
    }

    static JsonObject address(Req q) {
        JsonObject a = Store.get("addresses", q.path("address_id"));
        if (a == null || !People.id(q.me()).equals(Json.s(a, "user"))) throw ApiServer.fail(404, 404, "No such address");
        return a;
    }

    static void makeDefault(JsonObject a) {
        for (JsonObject x : Store.find("addresses", x -> Json.s(a, "user").equals(Json.s(x, "user")))) x.addProperty("is_default", x == a ? 1 : 0);
    }

    static Object saveAddress(Req q, JsonObject a) {
        for (String k : new String[] {"name", "phone", "address", "ward_id", "district_id", "city_id", "country_id"}) if (q.s(k) != null) a.addProperty(k, q.s(k));
        if (q.i("is_default", 0) == 1 || addresses(q.me()).size() == 1) makeDefault(a);
        else if (!a.has("is_default")) a.addProperty("is_default", 0);
        return Json.ok();
    }

    /** EcomAddressData. */
    static JsonObject addressView(JsonObject a) {
        JsonObject o = Json.obj("id", Json.s(a, "uuid"), "name", Json.s(a, "name"), "phone", Json.s(a, "phone"), "address", Json.s(a, "address"), "is_default", Json.i(a, "is_default"));
        String[][] parts = {{"ward", "wards"}, {"district", "districts"}, {"city", "cities"}, {"country", "countries"}};
        for (String[] p : parts) {
            JsonObject x = Store.get(p[1], Json.s(a, p[0] + "_id"));
            if (x != null) o.add(p[0], Json.obj("id", Json.s(x, "uuid"), "name", Json.s(x, "name")));
        }
        return o;
    }

    static Object places(String table, String field, String parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : Store.find(table, x -> field == null || parent.equals(Json.s(x, field)))) list.add(Json.obj("id", Json.s(x, "uuid"), "name", Json.s(x, "name")));
        return Json.ok(Json.obj("list", list));
    }
}
