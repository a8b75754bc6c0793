package stubs.server;

import com.google.gson.*;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.*;
import java.time.LocalDate;
import java.util.*;

/** The server's in-memory state, its seed data and the bookkeeping several areas share. */
final class Db {
    static final class User {
        int id, sex;
        String phone, username, avatar = "", intro = "", birthday = "", city = "", imToken, tuyaUserId = "", homeId = "";
        long created, phoneChecked;
        boolean devicesSeeded;
        final Map<Integer, Third> thirds = new TreeMap<>();
        final List<LocalDate> signs = new ArrayList<>();
    }

    record Third(int bindId, int type, String uid, String unionid, String name, String avatar) {}

    static final class Post {
        int id, userId, mediaType, shares;
        String content, title, province, city, region, address, cover;
        List<String> media;
        long time;
    }

    /** level 1 comments a post; level 2 replies to a level 1 comment; level 3 replies to a reply. */
    static final class Comment { int id, postId, userId, rootId, toId, level; String content; long time; boolean deleted; }

    record Like(int id, int userId, int type, int targetId) {}

    record Collect(int id, int userId, int postId) {}

    record Follow(int id, int from, int to, long time) {}

    /** Interaction notice; type 1 liked post, 2 liked comment, 3 collected post, 4 commented post, 5 replied, 6 new fan. */
    static final class Notice {
        final int id, to, from, type, postId, commentId, replyId;
        final long time = System.currentTimeMillis();
        boolean read;

        Notice(int id, int to, int from, int type, int postId, int commentId, int replyId) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.type = type;
            this.postId = postId;
            this.commentId = commentId;
            this.replyId = replyId;
        }
    }

    record SysNotice(int id, int to, String title, String content, long time, Set<Integer> readBy) {}

    static final class Group {
        int id, owner;
        String name, address;
        long time;
        final Map<Integer, Integer> members = new LinkedHashMap<>(); // user id -> 3 owner, 1 member
    }

    record ImMsg(int id, String type, String from, String target, String content, long time) {}

    static final class Pet { int id, userId, breedId, sex, weight, age; String name, equipment; long time; }

    static final class Address {
        int id, userId, provinceId, cityId, districtId, isDefault;
        String region, address, linkman, phone, tag;
        long time;
    }

    /** order status 0 to pay, 1 to ship, 2 to receive, 3 received, 4 cancelled, 5 refund (refund status 0 applied, 6 done). */
    static final class Order {
        int id, userId, status, payWay, refundStatus, reasonId, goodsId, itemId, qty, integral, exchangeType;
        int provinceId, cityId, districtId;
        String sn, consignee, mobile, provinceName, cityName, districtName, address, invoice = "", remark = "";
        long time, payTime, shipTime;
        boolean isComment, coupon, seen;
    }

    static final class OrderComment {
        int id, orderId, goodsId, itemId, userId, grade, mediaType;
        String comment, cover;
        List<String> media;
        long time;
    }

    /** Points ledger; io 1 income, 2 spending; type is the history title (1 post ... 11 reply). */
    record Points(int id, int userId, int io, int type, int point, long time) {}

    static final class Device {
        int id, userId, status = 1, switchStatus;
        String deviceId, name, productKey, type;
        long created, updated;
        JsonObject feeder, water;
    }

    static final class Plan { int id, hour, minute, foodNum, isOpen; String deviceId, week; long created, updated; }

    record Record(int id, int userId, int feedNum, String deviceId, long time) {}

    record Sms(String code, long time) {}

    final String base;
    final JsonArray goods, regions, devices;
    final JsonObject petSeed, system, points;
    final Map<String, byte[]> files = new HashMap<>();
    final String apkName, apkMd5;
    final SecureRandom random = new SecureRandom();
    private int seq = 100;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Like> likes = new LinkedHashMap<>();
    final Map<Integer, Collect> collects = new LinkedHashMap<>();
    final Map<Integer, Follow> follows = new LinkedHashMap<>();
    final Map<Integer, Notice> notices = new LinkedHashMap<>();
    final Map<Integer, SysNotice> sysNotices = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final List<ImMsg> ims = new ArrayList<>();
    final Map<Integer, Pet> pets = new LinkedHashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<OrderComment> orderComments = new ArrayList<>();
    final List<Points> ledger = new ArrayList<>();
    final Map<Integer, Device> deviceMap = new LinkedHashMap<>();
    final Map<Integer, Plan> plans = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    final Map<String, Integer> shortLinks = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<int[]> reports = new ArrayList<>();
    final Set<String> chatBindings = new HashSet<>();

    Db(String base, Path dir) {
        this.base = base;
        goods = read(dir, "goods.json").getAsJsonArray();
        regions = read(dir, "regions.json").getAsJsonArray();
        devices = read(dir, "devices.json").getAsJsonArray();
        petSeed = read(dir, "pets.json").getAsJsonObject();
        system = read(dir, "system.json").getAsJsonObject();
        points = read(dir, "points.json").getAsJsonObject();
        JsonObject community = read(dir, "community.json").getAsJsonObject();
        for (JsonElement e : List.of(goods, petSeed, points, community)) placeholders(e);

        JsonObject v = system.getAsJsonObject("version");
        apkName = "app-" + v.get("version_name").getAsString() + ".apk";
        byte[] apk = ("stand-in update package " + v.get("version_code").getAsString()).getBytes(StandardCharsets.UTF_8);
        files.put(apkName, apk);
        apkMd5 = md5(apk);

        long now = System.currentTimeMillis();
        for (JsonElement e : system.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            sysNotice(0, n.get("title").getAsString(), n.get("content").getAsString(), now - 86_400_000L);
        }
        for (JsonElement e : community.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User x = newUser(u.get("id").getAsInt(), u.get("phone").getAsString(), u.get("username").getAsString(),
                    url(u.get("avatar").getAsString()));
            x.intro = u.get("intro").getAsString();
            x.sex = u.get("sex").getAsInt();
            x.birthday = u.get("birthday").getAsString();
            x.city = u.get("city").getAsString();
            x.created = now - 30L * 86_400_000L;
        }
        for (JsonElement e : community.getAsJsonArray("follows")) {
            follow(e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt(), now - 86_400_000L);
        }
        for (JsonElement e : community.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            Post x = new Post();
            x.id = p.get("id").getAsInt();
            x.userId = p.get("user").getAsInt();
            x.content = p.get("content").getAsString();
            x.title = title(x.content);
            x.mediaType = p.get("media_type").getAsInt();
            x.media = new ArrayList<>();
            p.getAsJsonArray("media").forEach(m -> x.media.add(url(m.getAsString())));
            x.cover = p.has("cover") ? url(p.get("cover").getAsString()) : "";
            x.province = p.get("province").getAsString();
            x.city = p.get("city").getAsString();
            x.region = p.get("region").getAsString();
            x.address = p.get("address").getAsString();
            x.time = now - p.get("hours_ago").getAsLong() * 3_600_000L;
            posts.put(x.id, x);
        }
    }

    private static JsonElement read(Path dir, String name) {
        try {
            return JsonParser.parseString(Files.readString(dir.resolve(name)));
        } catch (IOException e) {
            throw new UncheckedIOException("seed file missing: " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    /** Seed media named "files/..." are served as small placeholder files. */
    private void placeholders(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::placeholders);
        else if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> placeholders(x.getValue()));
        else if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) {
            String name = e.getAsString().substring(6);
            files.putIfAbsent(name, name.endsWith(".png") ? Base64.getDecoder().decode(PNG)
                    : ("stand-in media " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    static String md5(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    int next() { return ++seq; }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A seed path ("files/x.png") as the absolute URL this server serves it at. */
    String url(String s) { return s == null || s.isEmpty() || s.startsWith("http") ? s : base + s; }

    static String title(String content) {
        String first = content.split("\n")[0].trim();
        return first.length() > 20 ? first.substring(0, 20) : first;
    }

    // ---- users ----

    /** A new account (id 0 takes the next id), with the new-user points gift. */
    User newUser(int id, String phone, String name, String avatar) {
        User u = new User();
        u.id = id == 0 ? next() : id;
        u.phone = phone;
        u.username = name == null || name.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : name;
        u.avatar = avatar == null ? "" : avatar;
        u.imToken = "im_" + hex(16);
        u.created = System.currentTimeMillis();
        users.put(u.id, u);
        addPoints(u.id, 1, 7, points.get("new_user_points").getAsInt());
        return u;
    }

    User byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw StubServer.fail("用户不存在");
        return u;
    }

    /** Removes an account and what hangs on it. */
    void deleteUser(User u) {
        int id = u.id;
        users.remove(id);
        tokens.values().removeIf(x -> x == id);
        new ArrayList<>(posts.values()).stream().filter(p -> p.userId == id).forEach(this::deletePost);
        comments.values().stream().filter(c -> c.userId == id).forEach(c -> c.deleted = true);
        likes.values().removeIf(l -> l.userId() == id);
        collects.values().removeIf(c -> c.userId() == id);
        follows.values().removeIf(f -> f.from() == id || f.to() == id);
        notices.values().removeIf(n -> n.to == id || n.from == id);
        groups.values().removeIf(g -> g.owner == id);
        groups.values().forEach(g -> g.members.remove(id));
        pets.values().removeIf(p -> p.userId == id);
        addresses.values().removeIf(a -> a.userId == id);
        orders.values().removeIf(o -> o.userId == id);
        deviceMap.values().removeIf(d -> {
            if (d.userId != id) return false;
            plans.values().removeIf(p -> p.deviceId.equals(d.deviceId));
            records.removeIf(r -> r.deviceId().equals(d.deviceId));
            return true;
        });
        ledger.removeIf(p -> p.userId() == id);
    }

    void deletePost(Post p) {
        posts.remove(p.id);
        List<Integer> ids = comments.values().stream().filter(c -> c.postId == p.id).map(c -> c.id).toList();
        comments.keySet().removeAll(ids);
        likes.values().removeIf(l -> l.type() == 1 ? l.targetId() == p.id : ids.contains(l.targetId()));
        collects.values().removeIf(c -> c.postId() == p.id);
        notices.values().removeIf(n -> n.postId == p.id);
    }

    // ---- relations ----

    Follow follow(int from, int to) {
        return follows.values().stream().filter(f -> f.from() == from && f.to() == to).findFirst().orElse(null);
    }

    Follow follow(int from, int to, long time) {
        Follow f = new Follow(next(), from, to, time);
        follows.put(f.id(), f);
        return f;
    }

    Like like(int userId, int type, int target) {
        return likes.values().stream().filter(l -> l.userId() == userId && l.type() == type && l.targetId() == target)
                .findFirst().orElse(null);
    }

    long likeCount(int type, int target) {
        return likes.values().stream().filter(l -> l.type() == type && l.targetId() == target).count();
    }

    Collect collect(int userId, int postId) {
        return collects.values().stream().filter(c -> c.userId() == userId && c.postId() == postId).findFirst().orElse(null);
    }

    void notice(int to, int from, int type, int postId, int commentId, int replyId) {
        if (to == from) return;
        Notice n = new Notice(next(), to, from, type, postId, commentId, replyId);
        notices.put(n.id, n);
    }

    void sysNotice(int to, String title, String content, long time) {
        SysNotice n = new SysNotice(next(), to, title, content, time, new HashSet<>());
        sysNotices.put(n.id(), n);
    }

    // ---- points ----

    void addPoints(int userId, int io, int type, int point) {
        ledger.add(new Points(next(), userId, io, type, point, System.currentTimeMillis()));
    }

    int sum(int userId, int io) {
        return ledger.stream().filter(p -> p.userId() == userId && (io == 0 || p.io() == io)).mapToInt(p -> p.point()).sum();
    }

    int balance(int userId) { return sum(userId, 1) - sum(userId, 2); }

    JsonObject rule(int type) {
        for (JsonElement e : points.getAsJsonArray("rule_list"))
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        throw new IllegalStateException("no points rule " + type);
    }

    /** Awards a task's points (rule type 1..5) as history entry recordType, within the rule's daily limit. */
    void award(int userId, int ruleType, int recordType) {
        JsonObject r = rule(ruleType);
        Set<Integer> sameRule = switch (ruleType) {
            case 1 -> Set.of(8, 9);
            case 2 -> Set.of(1);
            case 3 -> Set.of(2);
            case 4 -> Set.of(10, 11);
            default -> Set.of(3);
        };
        LocalDate today = LocalDate.now();
        long done = ledger.stream().filter(p -> p.userId() == userId && sameRule.contains(p.type())
                && Shop.day(p.time()).equals(today)).count();
        if (done < r.get("daily_limit").getAsInt()) addPoints(userId, 1, recordType, r.get("points_reward").getAsInt());
    }
}
