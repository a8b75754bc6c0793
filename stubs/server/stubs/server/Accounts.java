/*
 * Registers the account, profile and pet routes of the stub backend on a StubServer, and each
 * handler reads call parameters and reads or changes the shared in-memory Db. Every login route
 * issues a fresh access token that db.tokens maps to the user. Before SMS login, SMS third-party
 * binding, the old-phone check or a phone change can succeed, a send route must first issue a code
 * for the same phone, and the code is removed once it matches within five minutes. Changing the
 * phone also needs the old phone's code to have been checked within the previous ten minutes. Pet
 * categories and breeds come from db.petSeed, and users' pets are kept in db.pets.
 */
package stubs.server;

import static stubs.server.StubServer.date;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.o;
import static stubs.server.StubServer.page;

import com.google.gson.*;
import java.time.Instant;
import java.time.ZoneId;
import java.util.*;

/** Accounts (SMS login, third-party login, phone change, logout, cancel), profile and pets. */
final class Accounts {
    private static final String[] PLATFORMS = {"微信", "QQ", "新浪微博", "抖音"};
    /** third_list names, as the app's UserSafeActivity reads them. */
    private static final String[] PLATFORM_KEYS = {"wechat", "qq", "weibo", "douyin"};
    private static final long SMS_TTL = 5 * 60_000L;

    private Accounts() {}

    static void register(StubServer s) {
        Db db = s.db;
        s.route("api/auth/send", false, c -> {
            String phone = phone(c.s("phone"));
            sendSms(db, phone);
            return new JsonObject();
        });
        s.route("api/auth/login", false, c -> {
            String phone = phone(c.s("phone"));
            checkSms(db, phone, c.s("code"));
            Db.User u = db.byPhone(phone);
            return login(db, u != null ? u : db.newUser(0, phone, null, null));
        });
        s.route("api/auth/thirdLogin", false, c -> {
            Db.User u = byThird(db, c.i("type", 0), uid(c));
            if (u == null) return o("access_token", "", "refresh_token", "", "is_bind_phone", false);
            JsonObject r = login(db, u);
            r.addProperty("is_bind_phone", true);
            return r;
        });
        s.route("api/auth/thirdLoginBindPhone", false, c -> {
            int type = platform(c.i("type", 0));
            String uid = uid(c), phone = phone(c.s("phone"));
            Db.User owner = byThird(db, type, uid), u = db.byPhone(phone);
            if (owner != null && owner != u) throw fail("该" + PLATFORMS[type - 1] + "账号已绑定其他手机号");
            if (u != null && u.thirds.containsKey(type) && !u.thirds.get(type).uid().equals(uid))
                throw fail("该手机号已绑定其他" + PLATFORMS[type - 1] + "账号");
            checkSms(db, phone, c.s("code"));
            if (u == null) u = db.newUser(0, phone, c.s("name"), c.s("avatar"));
            if (owner == null) bind(db, u, type, c);
            return login(db, u);
        });
        s.route("api/auth/isBindPhone", false, c -> {
            Db.User u = byThird(db, c.i("type", 0), uid(c));
            if (u == null || u.phone.isEmpty()) throw new StubServer.Fail(1001, "请先绑定手机号");
            return login(db, u);
        });
        s.route("api/user/logout", true, c -> {
            db.tokens.remove(c.token);
            return new JsonObject();
        });
        s.route("api/user/cancel", true, c -> {
            db.deleteUser(c.user);
            return new JsonObject();
        });
        s.route("api/user/send", true, c -> {
            sendSms(db, c.user.phone);
            return o("phone", c.user.phone.replaceAll("^(\\d{3})\\d{4}", "$1****"));
        });
        s.route("api/user/checkCode", true, c -> {
            checkSms(db, c.user.phone, c.s("code"));
            c.user.phoneChecked = System.currentTimeMillis();
            return new JsonObject();
        });
        s.route("api/user/savePhone", true, c -> {
            if (System.currentTimeMillis() - c.user.phoneChecked > 10 * 60_000L) throw fail("请先验证原手机号");
            String phone = phone(c.s("phone"));
            if (phone.equals(c.user.phone)) throw fail("新手机号不能与原手机号相同");
            if (db.byPhone(phone) != null) throw fail("该手机号已被注册");
            checkSms(db, phone, c.s("code"));
            c.user.phone = phone;
            c.user.phoneChecked = 0;
            return new JsonObject();
        });
        s.route("api/user/bindThirdAccount", true, c -> {
            int type = platform(c.i("type", 0));
            String uid = uid(c);
            Db.User owner = byThird(db, type, uid);
            if (owner != null && owner != c.user) throw fail("该" + PLATFORMS[type - 1] + "账号已被其他用户绑定");
            if (owner == null && c.user.thirds.containsKey(type)) throw fail("请先解绑当前" + PLATFORMS[type - 1] + "账号");
            return o("bind_id", owner != null ? c.user.thirds.get(type).bindId() : bind(db, c.user, type, c).bindId());
        });
        s.route("api/user/unBindThirdAccount", true, c -> {
            int id = c.i("bind_id", 0);
            if (!c.user.thirds.values().removeIf(t -> t.bindId() == id)) throw fail("绑定信息不存在");
            return new JsonObject();
        });
        s.route("api/user/info", true, c -> info(db, c.user));
        s.route("api/user/save", true, c -> {
            String name = c.s("username").trim();
            if (name.isEmpty()) throw fail("昵称不能为空");
            if (name.length() > 20) throw fail("昵称不能超过20个字");
            Db.User u = c.user;
            u.username = name;
            u.intro = c.s("intro");
            u.sex = c.i("sex", u.sex);
            if (!c.s("avatar").isEmpty()) u.avatar = c.s("avatar");
            if (c.e("birthday") != null)
                u.birthday = Instant.ofEpochSecond(c.e("birthday").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            return new JsonObject();
        });

        s.route("api/pet/list", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : db.petSeed.getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject();
                List<JsonObject> hot = new ArrayList<>();
                for (JsonElement b : cat.getAsJsonArray("breeds"))
                    if (b.getAsJsonObject().get("hot").getAsBoolean()) hot.add(breed(b.getAsJsonObject()));
                out.add(category(db, cat, hot));
            }
            return page(out, c.page(), c.limit());
        });
        s.route("api/pet/breed", false, c -> {
            JsonObject cat = category(db, c.i("pet_id", 0));
            String kw = c.s("keyword").trim();
            Map<String, JsonObject> byLetter = new TreeMap<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : cat.getAsJsonArray("breeds")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("name").getAsString().contains(kw)) continue;
                found.add(breed(b));
                JsonObject g = byLetter.computeIfAbsent(b.get("letter").getAsString(),
                        l -> o("tag", l, "id_list", new JsonArray(), "name_list", new JsonArray()));
                g.getAsJsonArray("id_list").add(b.get("id").getAsString());
                g.getAsJsonArray("name_list").add(b.get("name"));
            }
            // getPetBreed reads this path unwrapped as the category itself, so its fields sit at the top too.
            return new StubServer.Top(category(db, cat, found), new ArrayList<>(byLetter.values()));
        });
        s.route("api/pet/set", true, c -> {
            List<JsonObject> devices = new ArrayList<>();
            for (Db.Device d : Devices.mine(db, c.user)) devices.add(o("id", d.id, "device_name", d.name));
            return o("device_list", devices, "sex_list", db.petSeed.get("sex_list"), "weight_list", db.petSeed.get("weight_list"));
        });
        s.route("api/pet/save", true, c -> {
            int id = c.i("user_pet_id", 0);
            Db.Pet p = id > 0 ? db.pets.get(id) : new Db.Pet();
            if (p == null || id > 0 && p.userId != c.user.id) throw fail("宠物不存在");
            if (breedById(db, c.i("breed_id", 0)) == null) throw fail("请选择宠物品种");
            String name = c.s("pet_name").trim();
            if (name.isEmpty()) throw fail("请输入宠物昵称");
            int sex = c.i("sex", 0), weight = c.i("weight", 0);
            if (!db.petSeed.getAsJsonObject("sex_list").has(String.valueOf(sex))) throw fail("请选择宠物性别");
            if (!db.petSeed.getAsJsonObject("weight_list").has(String.valueOf(weight))) throw fail("请选择宠物体重");
            List<Db.Device> devices = Devices.mine(db, c.user);
            for (String d : ids(c.s("equipment")))
                if (devices.stream().noneMatch(x -> String.valueOf(x.id).equals(d))) throw fail("设备不存在");
            if (id == 0) {
                p.id = db.next();
                p.userId = c.user.id;
                p.time = System.currentTimeMillis();
                db.pets.put(p.id, p);
            }
            p.breedId = c.i("breed_id", 0);
            p.name = name;
            p.sex = sex;
            p.weight = weight;
            p.age = c.i("age", 0);
            p.equipment = String.join(",", ids(c.s("equipment")));
            return new JsonObject();
        });
        s.route("api/pet/myList", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Db.Pet p : db.pets.values()) if (p.userId == c.user.id) out.add(pet(db, p));
            return page(out, c.page(), c.limit());
        });
        s.route("api/pet/delete", true, c -> {
            Db.Pet p = db.pets.get(c.i("user_pet_id", 0));
            if (p == null || p.userId != c.user.id) throw fail("宠物不存在");
            db.pets.remove(p.id);
            return new JsonObject();
        });
    }

    // ---- SMS codes (the SMS gateway is this server's log) ----

    static void sendSms(Db db, String phone) {
        String code = String.valueOf(100000 + db.random.nextInt(900000));
        db.sms.put(phone, new Db.Sms(code, System.currentTimeMillis()));
        System.out.println("[sms] to " + phone + ": 验证码 " + code + "，5分钟内有效");
    }

    static void checkSms(Db db, String phone, String code) {
        Db.Sms sms = db.sms.get(phone);
        if (sms == null || !sms.code().equals(code.trim()) || System.currentTimeMillis() - sms.time() > SMS_TTL)
            throw fail("验证码错误或已过期");
        db.sms.remove(phone);
    }

    private static String phone(String p) {
        if (!p.trim().matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p.trim();
    }

    private static String uid(StubServer.Call c) {
        if (c.s("uid").isEmpty()) throw fail("授权信息无效");
        return c.s("uid");
    }

    private static int platform(int type) {
        if (type < 1 || type > PLATFORMS.length) throw fail("不支持的登录方式");
        return type;
    }

    private static Db.User byThird(Db db, int type, String uid) {
        for (Db.User u : db.users.values()) {
            Db.Third t = u.thirds.get(type);
            if (t != null && t.uid().equals(uid)) return u;
        }
        return null;
    }

    private static Db.Third bind(Db db, Db.User u, int type, StubServer.Call c) {
        Db.Third t = new Db.Third(db.next(), type, c.s("uid"), c.s("unionid"), c.s("name"), c.s("avatar"));
        u.thirds.put(type, t);
        return t;
    }

    /** Issues tokens; rong_token is the IM token that im/connect takes. */
    private static JsonObject login(Db db, Db.User u) {
        String access = db.hex(16), refresh = db.hex(16);
        db.tokens.put(access, u.id);
        return o("access_token", access, "refresh_token", refresh, "rong_token", u.imToken, "user_id", u.id);
    }

    static JsonObject info(Db db, Db.User u) {
        List<JsonObject> thirds = new ArrayList<>();
        for (int t = 1; t <= PLATFORMS.length; t++) {
            Db.Third x = u.thirds.get(t);
            thirds.add(o("type", t, "name", PLATFORM_KEYS[t - 1], "is_bind", x != null, "bind_id", x == null ? -1 : x.bindId()));
        }
        return o("id", u.id, "username", u.username, "avatar", u.avatar, "phone", u.phone, "intro", u.intro,
                "sex", u.sex, "birthday", u.birthday, "create_time", date(u.created), "rong_token", u.imToken,
                "is_own", true, "third_list", thirds,
                "total_follow", db.follows.values().stream().filter(f -> f.from() == u.id).count(),
                "total_fans", db.follows.values().stream().filter(f -> f.to() == u.id).count(),
                "total_point", db.balance(u.id), "total_income_point", db.sum(u.id, 1), "total_expend_point", db.sum(u.id, 2),
                "user_pet_number", db.pets.values().stream().filter(p -> p.userId == u.id).count(),
                "device_number", Devices.mine(db, u).size());
    }

    // ---- pets ----

    private static JsonObject category(Db db, int id) {
        for (JsonElement e : db.petSeed.getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw fail("宠物分类不存在");
    }

    private static JsonObject category(Db db, JsonObject cat, List<JsonObject> breeds) {
        return o("id", cat.get("id"), "pet_name", cat.get("pet_name"), "pet_avatar", db.url(cat.get("pet_avatar").getAsString()),
                "remark", cat.get("remark"), "status", 0, "create_date", "2024-01-01 00:00", "breed_list", breeds);
    }

    private static JsonObject breed(JsonObject b) { return o("id", b.get("id"), "breed_name", b.get("name")); }

    /** [category, breed] of a breed id, or null. */
    private static JsonObject[] breedById(Db db, int id) {
        for (JsonElement e : db.petSeed.getAsJsonArray("categories"))
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("breeds"))
                if (b.getAsJsonObject().get("id").getAsInt() == id) return new JsonObject[]{e.getAsJsonObject(), b.getAsJsonObject()};
        return null;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static JsonObject pet(Db db, Db.Pet p) {
        JsonObject[] cb = breedById(db, p.breedId);
        List<String> equipment = ids(p.equipment), names = new ArrayList<>();
        for (Db.Device d : db.deviceMap.values()) if (equipment.contains(String.valueOf(d.id))) names.add(d.name);
        return o("user_pet_id", p.id, "pet_id", cb[0].get("id"), "pet_cate_name", cb[0].get("pet_name"),
                "breed_id", p.breedId, "breed_name", cb[1].get("name"), "pet_name", p.name, "sex", p.sex,
                "sex_name", db.petSeed.getAsJsonObject("sex_list").get(String.valueOf(p.sex)),
                "weight", p.weight, "weight_name", db.petSeed.getAsJsonObject("weight_list").get(String.valueOf(p.weight)),
                "age", p.age, "equipment", p.equipment, "equipment_list", equipment, "device_name_list", names,
                "create_time", p.time / 1000, "create_date", date(p.time));
    }
}
