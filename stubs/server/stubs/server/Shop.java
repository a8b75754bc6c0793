/*
 * Points-shop, address, region and sign-in routes that read seed JSON from Db (goods, regions,
 * points, system) and keep orders, addresses, comments and the points ledger there. Stock and
 * sales are not stored but are worked out from the orders. An order starts at status 0 in
 * createOrder, and submitOrder takes the points and sets it to 1. Each orderInfo or orderList call
 * runs advance(), and the view after the one that marked an order seen ships a paid order (status
 * 2) or grants a pending refund (refund status 6, points returned), with a notice to the user.
 * confirmOrder sets status 3, after which one comment is allowed, and refundOrder sets status 5.
 * Sign-in points come from a cycle indexed by the run of consecutive signed days.
 */
package stubs.server;

import static stubs.server.StubServer.date;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.o;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.secs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** Points goods, orders, shipping addresses, regions, daily sign-in and the points history. */
final class Shop {
    private Shop() {}

    static void register(StubServer s) {
        Db db = s.db;
        // ---- goods ----
        s.route("api/integralGoods/list", false, c -> {
            String kw = c.s("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : db.goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("name").getAsString().contains(kw)) out.add(goods(db, g));
            }
            return page(out, c.page(), c.limit());
        });
        s.route("api/integralGoods/info", false, c -> {
            JsonObject g = goods(db, c.i("goods_id", 0)), v = goods(db, g);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("image", db.url(i.get("image").getAsString()));
                i.addProperty("stock", stock(db, i.get("item_id").getAsInt()));
                i.addProperty("isSelect", false);
                items.add(i);
            }
            List<String> images = new ArrayList<>();
            g.getAsJsonArray("images").forEach(x -> images.add(db.url(x.getAsString())));
            v.add("item_list", StubServer.j(items));
            v.add("image_list", StubServer.j(images));
            v.add("type", g.get("type"));
            v.add("is_exchange_coupon", g.get("is_exchange_coupon"));
            v.addProperty("total_comment", db.orderComments.stream().filter(x -> x.goodsId == g.get("id").getAsInt()).count());
            v.addProperty("total_point", c.user == null ? 0 : db.balance(c.user.id));
            v.addProperty("is_show", true);
            v.add("integral_rate", db.points.get("integral_rate"));
            return v;
        });
        s.route("api/integralGoods/orderCommentList", false, c -> {
            int goodsId = c.i("goods_id", 0), type = c.i("comment_type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (Db.OrderComment x : db.orderComments)
                if (x.goodsId == goodsId && (type != 2 || !x.media.isEmpty())) out.add(0, orderComment(db, x));
            return page(out, c.page(), c.limit());
        });
        s.route("api/integralGoods/refundReasonList", false, c -> db.system.get("refund_reasons"));

        // ---- orders ----
        s.route("api/integralGoods/createOrder", true, c -> {
            int itemId = c.i("item_id", 0), qty = c.i("quantity", 0);
            JsonObject item = item(db, itemId);
            JsonObject g = goods(db, item.get("goods_id").getAsInt());
            Db.Address a = db.addresses.get(c.i("address_id", 0));
            if (a == null || a.userId != c.user.id) throw fail("请选择收货地址");
            if (qty < 1) throw fail("购买数量至少为1");
            if (qty > stock(db, itemId)) throw fail("库存不足");
            int need = item.get("need_integral").getAsInt() * qty, balance = db.balance(c.user.id);
            // points-only goods are refused up front; coupon goods may still be paid with a coupon
            if (!g.get("is_exchange_coupon").getAsBoolean() && balance < need) throw fail("积分不足，当前可用积分" + balance);
            Db.Order o = new Db.Order();
            o.id = db.next();
            o.sn = "PT" + System.currentTimeMillis() + o.id;
            o.userId = c.user.id;
            o.goodsId = g.get("id").getAsInt();
            o.itemId = itemId;
            o.qty = qty;
            o.integral = need;
            o.exchangeType = g.get("exchange_type").getAsInt();
            o.coupon = g.get("is_exchange_coupon").getAsBoolean();
            o.consignee = a.linkman;
            o.mobile = a.phone;
            o.provinceId = a.provinceId;
            o.cityId = a.cityId;
            o.districtId = a.districtId;
            String[] names = names(db, a.provinceId, a.cityId, a.districtId);
            o.provinceName = names[0];
            o.cityName = names[1];
            o.districtName = names[2];
            o.address = a.address;
            o.time = System.currentTimeMillis();
            db.orders.put(o.id, o);
            return o("order_id", o.id);
        });
        s.route("api/integralGoods/submitOrder", true, c -> {
            Db.Order o = order(db, c);
            if (o.status != 0) throw fail("订单状态已变更，请刷新");
            int payWay = c.i("pay_way", 5);
            if (payWay == 6) throw fail(o.coupon ? "暂无可用的兑换券" : "该商品不支持兑换券兑换");
            if (payWay != 5) throw fail("不支持的支付方式");
            int balance = db.balance(c.user.id);
            if (balance < o.integral) throw fail("积分不足，当前可用积分" + balance);
            if (o.qty > stock(db, o.itemId)) throw fail("库存不足");
            db.addPoints(c.user.id, 2, 5, o.integral);
            o.status = 1;
            o.payWay = 5;
            o.payTime = System.currentTimeMillis();
            return o("order_id", o.id);
        });
        s.route("api/integralGoods/orderInfo", true, c -> {
            Db.Order o = order(db, c);
            advance(db, o);
            return order(db, o);
        });
        s.route("api/integralGoods/orderList", true, c -> {
            Integer status = c.I("order_status");
            String kw = c.s("keyword").trim();
            List<Db.Order> mine = db.orders.values().stream().filter(o -> o.userId == c.user.id)
                    .sorted(Comparator.comparingLong(o -> -o.time)).toList();
            mine.forEach(o -> advance(db, o));
            List<JsonObject> out = new ArrayList<>();
            for (Db.Order o : mine) {
                String name = goods(db, o.goodsId).get("name").getAsString();
                if ((status == null || o.status == status) && (name.contains(kw) || o.sn.contains(kw))) out.add(order(db, o));
            }
            return page(out, c.page(), c.limit());
        });
        s.route("api/integralGoods/confirmOrder", true, c -> {
            Db.Order o = order(db, c);
            if (o.status != 2) throw fail(o.status == 1 ? "订单尚未发货" : "订单当前不可确认收货");
            o.status = 3;
            return new JsonObject();
        });
        s.route("api/integralGoods/commentOrder", true, c -> {
            Db.Order o = order(db, c);
            if (o.status != 3) throw fail("确认收货后才能评价");
            if (o.isComment) throw fail("该订单已评价");
            int grade = c.i("grade", 0);
            if (grade < 1 || grade > 5) throw fail("请为商品评分");
            Db.OrderComment x = new Db.OrderComment();
            x.id = db.next();
            x.orderId = o.id;
            x.goodsId = o.goodsId;
            x.itemId = o.itemId;
            x.userId = c.user.id;
            x.grade = grade;
            x.comment = c.s("comment").trim();
            x.mediaType = c.i("media_type", 1);
            x.media = new ArrayList<>();
            for (String m : c.s("media_url").split(";")) if (!m.trim().isEmpty()) x.media.add(m.trim());
            x.cover = c.s("video_cover_url");
            x.time = System.currentTimeMillis();
            if (x.comment.isEmpty() && x.media.isEmpty()) throw fail("请填写评价内容");
            db.orderComments.add(x);
            o.isComment = true;
            return new JsonObject();
        });
        s.route("api/integralGoods/refundOrder", true, c -> {
            Db.Order o = order(db, c);
            if (o.status < 1 || o.status > 3) throw fail("该订单不可申请退款");
            if (o.exchangeType == 3) throw fail("该商品兑换后不可退款");
            int reason = c.i("reason_id", 0);
            if (db.system.getAsJsonArray("refund_reasons").asList().stream()
                    .noneMatch(r -> r.getAsJsonObject().get("id").getAsInt() == reason)) throw fail("请选择退款原因");
            o.status = 5;
            o.refundStatus = 0;
            o.reasonId = reason;
            o.seen = false;
            return new JsonObject();
        });

        // ---- addresses and regions ----
        s.route("api/user/addressList", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            db.addresses.values().stream().filter(a -> a.userId == c.user.id)
                    .sorted(Comparator.comparingInt((Db.Address a) -> -a.isDefault).thenComparingLong(a -> -a.time))
                    .forEach(a -> out.add(address(a)));
            return page(out, c.page(), c.limit());
        });
        s.route("api/user/saveAddress", true, c -> {
            int id = c.i("address_id", 0);
            Db.Address a = id > 0 ? db.addresses.get(id) : new Db.Address();
            if (a == null || id > 0 && a.userId != c.user.id) throw fail("地址不存在");
            String linkman = c.s("linkman").trim(), phone = c.s("phone").trim(), detail = c.s("address").trim();
            if (linkman.isEmpty()) throw fail("请填写收货人");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (detail.isEmpty()) throw fail("请填写详细地址");
            String[] names = names(db, c.i("province_id", 0), c.i("city_id", 0), c.i("district_id", 0));
            boolean first = db.addresses.values().stream().noneMatch(x -> x.userId == c.user.id);
            if (id == 0) {
                a.id = db.next();
                a.userId = c.user.id;
                a.time = System.currentTimeMillis();
                db.addresses.put(a.id, a);
            }
            a.linkman = linkman;
            a.phone = phone;
            a.address = detail;
            a.provinceId = c.i("province_id", 0);
            a.cityId = c.i("city_id", 0);
            a.districtId = c.i("district_id", 0);
            a.region = c.s("region").trim().isEmpty() ? String.join(" ", names) : c.s("region").trim();
            a.tag = c.s("tag_name");
            a.isDefault = first || c.i("is_default", 0) == 1 ? 1 : 0;
            if (a.isDefault == 1) db.addresses.values().stream().filter(x -> x.userId == c.user.id && x != a).forEach(x -> x.isDefault = 0);
            return o("address_id", a.id);
        });
        s.route("api/user/deleteAddress", true, c -> {
            Db.Address a = db.addresses.get(c.i("address_id", 0));
            if (a == null || a.userId != c.user.id) throw fail("地址不存在");
            db.addresses.remove(a.id);
            if (a.isDefault == 1) db.addresses.values().stream().filter(x -> x.userId == c.user.id).findFirst().ifPresent(x -> x.isDefault = 1);
            return new JsonObject();
        });
        s.route("api/system/province", false, c -> regions(db.regions));
        s.route("api/system/city", false, c -> {
            JsonObject p = find(db.regions.asList(), c.i("id", 0));
            return p == null ? List.of() : regions(p.getAsJsonArray("cities"));
        });
        s.route("api/system/area", false, c -> {
            for (JsonElement p : db.regions) {
                JsonObject city = find(p.getAsJsonObject().getAsJsonArray("cities").asList(), c.i("id", 0));
                if (city != null) return regions(city.getAsJsonArray("areas"));
            }
            return List.of();
        });

        // ---- sign-in and points ----
        s.route("api/user/sign", true, c -> {
            LocalDate today = LocalDate.now();
            if (c.user.signs.contains(today)) throw fail("今天已经签到过了");
            c.user.signs.add(today);
            int days = streak(c.user, today);
            var cycle = db.points.getAsJsonArray("sign_points");
            int point = cycle.get((days - 1) % cycle.size()).getAsInt();
            db.addPoints(c.user.id, 1, 4, point);
            return o("days", days, "point", point);
        });
        s.route("api/user/signList", true, c -> {
            LocalDate today = LocalDate.now();
            boolean signed = c.user.signs.contains(today);
            var cycle = db.points.getAsJsonArray("sign_points");
            List<JsonObject> list = new ArrayList<>();
            for (int d = 1; d <= cycle.size(); d++) list.add(o("day", d, "point", cycle.get(d - 1)));
            int days = streak(c.user, signed ? today : today.minusDays(1));
            return o("days", days == 0 ? 0 : (days - 1) % cycle.size() + 1, "list", list, "rule_list", rules(db),
                    "today_sign", signed);
        });
        s.route("api/user/integralRule", false, c -> o("integral_valid_time", db.points.get("integral_valid_time"), "rule_list", rules(db)));
        s.route("api/user/integralList", true, c -> {
            int io = c.i("integral_type", 0);
            String month = c.s("select_date").trim();
            int valid = db.points.get("integral_valid_time").getAsInt();
            List<JsonObject> out = new ArrayList<>();
            for (int i = db.ledger.size() - 1; i >= 0; i--) {
                Db.Points p = db.ledger.get(i);
                if (p.userId() != c.user.id || io != 0 && p.io() != io) continue;
                if (!month.isEmpty() && !DateTimeFormatter.ofPattern("yyyy-M").format(day(p.time())).equals(month.replaceAll("-0", "-"))) continue;
                out.add(o("id", p.id(), "user_id", p.userId(), "integral_type", p.io(), "type", p.type(), "point", p.point(),
                        "create_date", date(p.time()), "create_time", secs(p.time()), "expire_date", day(p.time()).plusYears(valid).toString()));
            }
            return page(out, c.page(), c.limit());
        });
    }

    static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(); }

    private static int streak(Db.User u, LocalDate from) {
        int n = 0;
        while (u.signs.contains(from.minusDays(n))) n++;
        return n;
    }

    private static List<JsonObject> rules(Db db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.points.getAsJsonArray("rule_list")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.remove("daily_limit");
            r.addProperty("task_icon", db.url(r.get("task_icon").getAsString()));
            out.add(r);
        }
        return out;
    }

    // ---- goods ----

    private static JsonObject goods(Db db, int id) {
        for (JsonElement e : db.goods) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw fail("商品不存在或已下架");
    }

    /** A sku item with its goods id, or a failure. */
    private static JsonObject item(Db db, int itemId) {
        for (JsonElement g : db.goods)
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items"))
                if (i.getAsJsonObject().get("item_id").getAsInt() == itemId) {
                    JsonObject x = i.getAsJsonObject().deepCopy();
                    x.add("goods_id", g.getAsJsonObject().get("id"));
                    return x;
                }
        throw fail("请选择商品规格");
    }

    /** Seed stock less what paid, not refunded orders took. */
    private static int stock(Db db, int itemId) {
        int taken = db.orders.values().stream().filter(o -> o.itemId == itemId && o.status >= 1 && o.status != 4
                && !(o.status == 5 && o.refundStatus == 6)).mapToInt(o -> o.qty).sum();
        return item(db, itemId).get("stock").getAsInt() - taken;
    }

    private static JsonObject goods(Db db, JsonObject g) {
        int id = g.get("id").getAsInt(), stock = 0;
        for (JsonElement i : g.getAsJsonArray("items")) stock += stock(db, i.getAsJsonObject().get("item_id").getAsInt());
        int sales = db.orders.values().stream().filter(o -> o.goodsId == id && o.status >= 1 && o.status <= 3).mapToInt(o -> o.qty).sum();
        return o("id", id, "code", g.get("code"), "name", g.get("name"), "image", db.url(g.get("image").getAsString()),
                "market_price", g.get("market_price"), "need_integral", g.get("need_integral"), "content", g.get("content"),
                "stock", stock, "sales", sales, "exchange_num", sales, "status", 1,
                "create_date", "2024-01-01 00:00", "create_time", 1704038400);
    }

    // ---- orders ----

    private static Db.Order order(Db db, StubServer.Call c) {
        Db.Order o = db.orders.get(c.i("order_id", 0));
        if (o == null || o.userId != c.user.id) throw fail("订单不存在");
        return o;
    }

    /**
     * The stand-in warehouse and after-sales desk: a paid order ships once it has been shown as 待发货,
     * and a refund request is granted (points returned) once it has been shown as applied.
     */
    private static void advance(Db db, Db.Order o) {
        if (!o.seen) {
            o.seen = o.status == 1 || o.status == 5 && o.refundStatus == 0;
            return;
        }
        o.seen = false;
        if (o.status == 1) {
            o.status = 2;
            o.shipTime = System.currentTimeMillis();
            o.invoice = "SF" + o.sn.substring(2);
            db.sysNotice(o.userId, "订单已发货", "您的订单" + o.sn + "已发货，运单号" + o.invoice, System.currentTimeMillis());
        } else if (o.status == 5 && o.refundStatus == 0) {
            o.refundStatus = 6;
            db.addPoints(o.userId, 1, 6, o.integral);
            db.sysNotice(o.userId, "退款成功", "订单" + o.sn + "的" + o.integral + "积分已退回", System.currentTimeMillis());
        }
    }

    private static JsonObject order(Db db, Db.Order o) {
        JsonObject g = goods(db, o.goodsId), item = item(db, o.itemId);
        JsonObject line = o("id", o.id, "order_sn", o.sn, "goods_id", o.goodsId, "item_id", o.itemId, "goods_num", o.qty,
                "goods_name", g.get("name"), "need_integral", item.get("need_integral"), "spec_value", item.get("spec_value_str"),
                "spec_value_ids", item.get("spec_value_ids"), "image", db.url(item.get("image").getAsString()));
        return o("id", o.id, "order_sn", o.sn, "user_id", o.userId, "order_status", o.status, "pay_status", o.payTime > 0 ? 1 : 0,
                "pay_way", o.payWay, "delivery_way", 1, "refund_status", o.refundStatus,
                "refund_amount", 0, "refund_integral", o.status == 5 && o.refundStatus == 6 ? o.integral : 0,
                "consignee", o.consignee, "mobile", o.mobile, "province", o.provinceId, "city", o.cityId, "district", o.districtId,
                "province_name", o.provinceName, "city_name", o.cityName, "district_name", o.districtName, "address", o.address,
                "order_integral", o.integral, "total_num", o.qty, "shipping_status", o.shipTime > 0 ? 1 : 0,
                "exchange_type", o.exchangeType, "admin_remark", o.remark, "create_time", date(o.time),
                "shipping_date", o.shipTime > 0 ? date(o.shipTime) : "", "goods_list", List.of(line),
                "is_exchange_coupon", o.coupon, "invoice_no", o.invoice, "is_comment", o.isComment);
    }

    private static JsonObject orderComment(Db db, Db.OrderComment x) {
        Db.User u = db.users.get(x.userId);
        List<JsonObject> media = new ArrayList<>();
        for (String m : x.media) media.add(o("media_url", m));
        return o("id", x.id, "order_id", x.orderId, "goods_id", x.goodsId, "item_id", x.itemId, "user_id", x.userId,
                "username", u == null ? "已注销用户" : u.username, "avatar", u == null ? "" : u.avatar,
                "goods_comment", x.grade, "comment", x.comment, "video_cover_url", x.cover, "reply", "",
                "is_image_comment", x.media.isEmpty() ? 0 : 1, "create_date", date(x.time), "media_type", x.mediaType,
                "media_list", media);
    }

    // ---- addresses and regions ----

    private static JsonObject address(Db.Address a) {
        return o("id", a.id, "region", a.region, "province_id", a.provinceId, "city_id", a.cityId, "district_id", a.districtId,
                "address", a.address, "tag_name", a.tag, "linkman", a.linkman, "phone", a.phone, "is_default", a.isDefault,
                "create_date", date(a.time), "isSelect", false);
    }

    private static JsonObject find(List<JsonElement> list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Province, city and district names of a chosen region path; a failure when they don't belong together. */
    private static String[] names(Db db, int provinceId, int cityId, int districtId) {
        JsonObject p = find(db.regions.asList(), provinceId);
        JsonObject city = p == null ? null : find(p.getAsJsonArray("cities").asList(), cityId);
        JsonObject area = city == null ? null : find(city.getAsJsonArray("areas").asList(), districtId);
        if (area == null) throw fail("请选择所在地区");
        return new String[]{p.get("name").getAsString(), city.get("name").getAsString(), area.get("name").getAsString()};
    }

    private static List<JsonObject> regions(Iterable<JsonElement> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(o("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
        return out;
    }
}
