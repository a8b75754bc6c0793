/*
 * Device-cloud routes registered on the StubServer that keep all of their state in the shared Db:
 * devices in deviceMap, feeding plans in plans and feeding records in records. Listing and lookup
 * go through mine(), which on a user's first call adds one device per template in db.devices, each
 * with a generated "vdev" id. Commands are checked against a code set chosen by the device's kind,
 * then change the device's own copies of its property objects. The device JSON merges those copies
 * with the open plans, packed five bytes each into base64, and the next due meal. Unbinding
 * removes the device's plans and records, and a factory reset removes its plans.
 */
package stubs.server;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.o;
import static stubs.server.StubServer.page;

import com.google.gson.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** The device cloud ("/lm/..."): the user's devices, commands, feeding plans and feeding records. */
final class Devices {
    private static final List<String> WEEK = List.of("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
    private static final Set<String> FEEDER = Set.of("switch", "manual_feed", "light", "slow_feed", "weight_calibrate",
            "filter_reset", "pump_reset", "factory_reset");
    private static final Set<String> WATER = Set.of("switch", "work_mode", "filter_reset", "pump_reset", "filter_life",
            "time_clean", "holding_time", "factory_reset");

    private Devices() {}

    static void register(StubServer s) {
        Db db = s.db;
        s.route("lm/ty/bangDingTuyaUser", true, c -> {
            if (c.s("tuyaUId").trim().isEmpty()) throw fail("缺少涂鸦用户id");
            if (c.i("userId", c.user.id) != c.user.id) throw fail("用户信息不匹配");
            c.user.tuyaUserId = c.s("tuyaUId").trim();
            if (c.user.homeId.isEmpty()) c.user.homeId = String.valueOf(db.next() + 10_000_000);
            return o("homeId", c.user.homeId);
        });
        s.route("lm/device/getList", true, c -> {
            List<Db.Device> all = mine(db, c.user);
            int size = Math.max(1, c.i("pageSize", 10)), current = Math.max(1, c.i("pageNum", 1));
            List<JsonObject> records = new ArrayList<>();
            for (Db.Device d : page(all, current, size)) records.add(device(db, d));
            return o("records", records, "total", all.size(), "size", size, "current", current,
                    "optimizeCountSql", true, "searchCount", true, "pages", (all.size() + size - 1) / size);
        });
        s.route("lm/device/getDeviceDetail", true, c -> device(db, device(db, c)));
        s.route("lm/device/updateDeviceName", true, c -> {
            Db.Device d = device(db, c);
            String name = c.s("deviceName").trim();
            if (name.isEmpty()) throw fail("设备名称不能为空");
            if (name.length() > 20) throw fail("设备名称不能超过20个字");
            d.name = name;
            d.updated = System.currentTimeMillis();
            return new JsonObject();
        });
        s.route("lm/device/unbindDevice", true, c -> {
            Db.Device d = device(db, c);
            db.deviceMap.remove(d.id);
            db.plans.values().removeIf(p -> p.deviceId.equals(d.deviceId));
            db.records.removeIf(r -> r.deviceId().equals(d.deviceId));
            return new JsonObject();
        });
        s.route("lm/device/bindLocator", true, c -> {
            String id = c.s("deviceId").trim(), name = c.s("deviceName").trim();
            if (id.isEmpty()) throw fail("请扫描定位器上的二维码");
            Db.Device d = db.deviceMap.values().stream().filter(x -> x.deviceId.equals(id)).findFirst().orElse(null);
            if (d != null && d.userId != c.user.id) throw fail("该设备已被其他用户绑定");
            if (d == null) d = add(db, c.user, db.devices.get(2).getAsJsonObject(), id);
            if (!name.isEmpty()) d.name = name;
            return o("id", d.id, "deviceId", d.deviceId);
        });
        s.route("lm/device/sendCommand", true, c -> {
            Db.Device d = device(db, c);
            if (c.e("commands") == null || !c.e("commands").isJsonArray() || c.e("commands").getAsJsonArray().isEmpty())
                throw fail("指令不能为空");
            for (JsonElement e : c.e("commands").getAsJsonArray()) {
                JsonObject cmd = e.getAsJsonObject();
                command(db, c.user, d, cmd.has("code") && !cmd.get("code").isJsonNull() ? cmd.get("code").getAsString() : "",
                        cmd.get("value"));
            }
            d.updated = System.currentTimeMillis();
            return new JsonObject();
        });

        // ---- feeding plans and records ----
        s.route("lm/device/createFeedPlan", true, c -> {
            Db.Device d = feeder(db, c);
            int hour = c.i("hour", -1), minute = c.i("minute", -1), num = c.i("feedNum", 0);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) throw fail("喂食时间无效");
            if (num < 1 || num > 30) throw fail("喂食份数应为1-30份");
            List<String> week = new ArrayList<>();
            if (c.e("week") != null && c.e("week").isJsonArray())
                c.e("week").getAsJsonArray().forEach(w -> { if (WEEK.contains(w.getAsString())) week.add(w.getAsString()); });
            week.sort((a, b) -> WEEK.indexOf(a) - WEEK.indexOf(b));
            if (week.isEmpty()) throw fail("请选择重复日期");
            if (plans(db, d).size() >= 10) throw fail("最多添加10个喂食计划");
            Db.Plan p = new Db.Plan();
            p.id = db.next();
            p.deviceId = d.deviceId;
            p.week = String.join(",", week);
            p.hour = hour;
            p.minute = minute;
            p.foodNum = num;
            p.isOpen = c.i("isOpen", 1) == 0 ? 0 : 1;
            p.created = p.updated = System.currentTimeMillis();
            db.plans.put(p.id, p);
            return o("id", p.id);
        });
        s.route("lm/device/getFeedPlanList", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Db.Plan p : plans(db, feeder(db, c)))
                out.add(o("id", p.id, "deviceId", p.deviceId, "week", p.week, "hour", p.hour, "minute", p.minute,
                        "foodNum", p.foodNum, "isOpen", p.isOpen, "baseStr", encode(List.of(p)),
                        "createTime", p.created, "updateTime", p.updated));
            return out;
        });
        s.route("lm/device/switchFeedPlan", true, c -> {
            Db.Plan p = plan(db, c);
            p.isOpen = c.i("isOpen", 0) == 0 ? 0 : 1;
            p.updated = System.currentTimeMillis();
            return new JsonObject();
        });
        s.route("lm/device/deleteFeedPlan", true, c -> {
            db.plans.remove(plan(db, c).id);
            return new JsonObject();
        });
        s.route("lm/device/getFeedingRecordList", true, c -> {
            Db.Device d = feeder(db, c);
            List<JsonObject> all = new ArrayList<>();
            for (int i = db.records.size() - 1; i >= 0; i--) {
                Db.Record r = db.records.get(i);
                if (r.deviceId().equals(d.deviceId))
                    all.add(o("id", r.id(), "userId", r.userId(), "deviceId", r.deviceId(), "feedNum", r.feedNum(),
                            "time", StubServer.date(r.time()), "createTime", r.time()));
            }
            return o("records", page(all, c.i("pageNum", 1), c.i("pageSize", 10)));
        });
    }

    /** The user's devices; a feeder, a water dispenser and a locator are bound on first use. */
    static List<Db.Device> mine(Db db, Db.User u) {
        if (!u.devicesSeeded) {
            u.devicesSeeded = true;
            for (JsonElement t : db.devices) add(db, u, t.getAsJsonObject(), "vdev" + db.hex(6));
        }
        return db.deviceMap.values().stream().filter(d -> d.userId == u.id).toList();
    }

    private static Db.Device add(Db db, Db.User u, JsonObject t, String deviceId) {
        Db.Device d = new Db.Device();
        d.id = db.next();
        d.userId = u.id;
        d.deviceId = deviceId;
        d.name = t.get("name").getAsString();
        d.type = t.get("type").getAsString();
        d.productKey = t.get("productKey").getAsString();
        d.switchStatus = t.get("switchStatus").getAsInt();
        d.feeder = t.has("petFeederEntity") ? t.getAsJsonObject("petFeederEntity").deepCopy() : null;
        d.water = t.has("waterAttributeEntity") ? t.getAsJsonObject("waterAttributeEntity").deepCopy() : null;
        d.created = d.updated = System.currentTimeMillis();
        db.deviceMap.put(d.id, d);
        return d;
    }

    private static Db.Device device(Db db, StubServer.Call c) {
        String id = c.s("deviceId");
        for (Db.Device d : mine(db, c.user)) if (d.deviceId.equals(id)) return d;
        throw fail("设备不存在");
    }

    private static Db.Device feeder(Db db, StubServer.Call c) {
        Db.Device d = device(db, c);
        if (d.feeder == null) throw fail("该设备不支持喂食计划");
        return d;
    }

    private static Db.Plan plan(Db db, StubServer.Call c) {
        Db.Device d = feeder(db, c);
        Db.Plan p = db.plans.get(c.i("id", 0));
        if (p == null || !p.deviceId.equals(d.deviceId)) throw fail("喂食计划不存在");
        return p;
    }

    private static List<Db.Plan> plans(Db db, Db.Device d) {
        return db.plans.values().stream().filter(p -> p.deviceId.equals(d.deviceId)).toList();
    }

    /** Applies one command to the device's properties, as the device would report them back. */
    private static void command(Db db, Db.User u, Db.Device d, String code, JsonElement value) {
        Set<String> allowed = d.feeder != null ? FEEDER : d.water != null ? WATER : Set.of("switch");
        if (!allowed.contains(code)) throw fail("设备不支持该指令: " + code);
        JsonObject t = db.devices.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(x -> x.get("productKey").getAsString().equals(d.productKey)).findFirst().orElseThrow();
        switch (code) {
            case "switch" -> d.switchStatus = bool(value) ? 1 : 0;
            case "manual_feed" -> {
                int n = number(value);
                if (n < 1 || n > 30) throw fail("喂食份数应为1-30份");
                if (d.switchStatus == 0) throw fail("设备已关闭");
                db.records.add(new Db.Record(db.next(), u.id, n, d.deviceId, System.currentTimeMillis()));
            }
            case "light" -> d.feeder.addProperty("light", bool(value) ? 1 : 0);
            case "slow_feed" -> d.feeder.addProperty("slowFeed", bool(value) ? 1 : 0);
            case "weight_calibrate" -> d.feeder.addProperty("weightCalibrate", bool(value) ? 1 : 0);
            case "work_mode" -> {
                String mode = value == null ? "" : value.getAsString();
                if (!mode.equals("continue") && !mode.equals("interval")) throw fail("不支持的出水模式");
                d.water.addProperty("mode", mode);
            }
            case "filter_life" -> d.water.addProperty("filterLife", days(value));
            case "time_clean" -> d.water.addProperty("timeClean", days(value));
            case "holding_time" -> d.water.addProperty("holdingTime", days(value));
            case "filter_reset" -> { if (d.water != null) d.water.add("filterDays", d.water.get("filterLife")); }
            case "pump_reset" -> { if (d.water != null) d.water.add("pumpTime", d.water.get("timeClean")); }
            default -> { // factory reset
                d.switchStatus = t.get("switchStatus").getAsInt();
                if (d.feeder != null) d.feeder = t.getAsJsonObject("petFeederEntity").deepCopy();
                if (d.water != null) d.water = t.getAsJsonObject("waterAttributeEntity").deepCopy();
                db.plans.values().removeIf(p -> p.deviceId.equals(d.deviceId));
            }
        }
    }

    private static boolean bool(JsonElement v) {
        if (v == null || !v.isJsonPrimitive()) throw fail("指令值无效");
        JsonPrimitive p = v.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsInt() != 0 : Boolean.parseBoolean(p.getAsString());
    }

    private static int number(JsonElement v) {
        try {
            return (int) Double.parseDouble(v.getAsString());
        } catch (RuntimeException e) {
            throw fail("指令值无效");
        }
    }

    private static int days(JsonElement v) {
        int n = number(v);
        if (n < 1 || n > 365) throw fail("设置值超出范围");
        return n;
    }

    private static JsonObject device(Db db, Db.Device d) {
        JsonObject props = null;
        if (d.feeder != null || d.water != null) {
            props = o("petFeederEntity", null, "waterAttributeEntity", null);
            JsonObject common = o("id", String.valueOf(d.id), "deviceId", d.deviceId, "createTime", d.created, "updateTime", d.updated);
            if (d.water != null) {
                JsonObject w = d.water.deepCopy();
                common.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
                props.add("waterAttributeEntity", w);
            }
            if (d.feeder != null) {
                JsonObject f = d.feeder.deepCopy();
                common.entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
                List<Db.Plan> open = plans(db, d).stream().filter(p -> p.isOpen == 1).toList();
                f.addProperty("mealPlan", encode(open));
                f.addProperty("mealPlanDetail", nextMeal(open));
                f.add("chargeState", null);
                props.add("petFeederEntity", f);
            }
        }
        Db.User u = db.users.get(d.userId);
        return o("id", d.id, "name", d.name, "type", d.type, "status", d.status, "deviceId", d.deviceId,
                "productKey", d.productKey, "switchStatus", d.switchStatus, "userId", d.userId,
                "tuyaUserId", u == null ? "" : u.tuyaUserId, "creatTime", d.created, "updateTime", d.updated,
                "properties", props);
    }

    /** Plans as the feeder's raw meal-plan value: 5 bytes each (week bits Mon..Sun, hour, minute, portions, on), base64. */
    private static String encode(List<Db.Plan> plans) {
        byte[] b = new byte[plans.size() * 5];
        for (int i = 0; i < plans.size(); i++) {
            Db.Plan p = plans.get(i);
            int bits = 0;
            for (String w : p.week.split(",")) bits |= 1 << WEEK.indexOf(w);
            b[i * 5] = (byte) bits;
            b[i * 5 + 1] = (byte) p.hour;
            b[i * 5 + 2] = (byte) p.minute;
            b[i * 5 + 3] = (byte) p.foodNum;
            b[i * 5 + 4] = (byte) p.isOpen;
        }
        return Base64.getEncoder().encodeToString(b);
    }

    /** The next planned meal as "MM-dd HH:mm|NN" (the screen cuts the last 3 characters off as the portions). */
    private static String nextMeal(List<Db.Plan> open) {
        LocalDateTime now = LocalDateTime.now(), best = null;
        int num = 0;
        for (Db.Plan p : open)
            for (int d = 0; d <= 7; d++) {
                LocalDateTime t = now.toLocalDate().plusDays(d).atTime(p.hour, p.minute);
                String day = t.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH);
                if (t.isAfter(now) && p.week.contains(day) && (best == null || t.isBefore(best))) {
                    best = t;
                    num = p.foodNum;
                }
            }
        return best == null ? "" : DateTimeFormatter.ofPattern("MM-dd HH:mm").format(best) + String.format("|%02d", num);
    }
}
