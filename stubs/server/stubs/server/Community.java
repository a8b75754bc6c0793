package stubs.server;

import static stubs.server.StubServer.date;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.o;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.secs;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

/** Posts, comments, likes, collections, follows, reports, shares, notices, groups and the IM endpoints. */
final class Community {
    private Community() {}

    static void register(StubServer s) {
        Db db = s.db;
        // ---- feeds ----
        s.route("api/post/list", false, c -> {
            int type = c.i("type", 1);
            String city = cityName(c.s("city"));
            Predicate<Db.Post> where = p -> type != 3 || !city.isEmpty() && cityName(p.city).equals(city);
            Comparator<Db.Post> order = type == 2
                    ? Comparator.comparingLong((Db.Post p) -> hot(db, p)).reversed().thenComparing(p -> -p.time)
                    : Comparator.comparingLong(p -> -p.time);
            return feed(db, c, where.and(keyword(db, c.s("keyword"))), order);
        });
        // people I follow, and my own posts (the app puts a new post at the top of this tab)
        s.route("api/post/follow", true, c -> feed(db, c, keyword(db, c.s("keyword"))
                .and(p -> p.userId == c.user.id || db.follow(c.user.id, p.userId) != null), newest()));
        s.route("api/post/video", false, c -> feed(db, c, p -> p.mediaType == 2, newest()));
        s.route("api/post/info", false, c -> post(db, post(db, c.i("post_id", 0)), c.user));
        s.route("api/post/publish", true, c -> {
            int type = c.i("media_type", 0);
            List<String> media = new ArrayList<>();
            for (String m : c.s("media_url").split(";")) if (!m.trim().isEmpty()) media.add(m.trim());
            if (type != 1 && type != 2) throw fail("请选择图片或视频");
            if (media.isEmpty()) throw fail(type == 1 ? "请至少上传一张图片" : "请上传视频");
            if (type == 1 && media.size() > 9) throw fail("最多上传9张图片");
            if (type == 2 && media.size() > 1) throw fail("只能上传一个视频");
            Db.Post p = new Db.Post();
            p.id = db.next();
            p.userId = c.user.id;
            p.content = c.s("content").trim();
            p.title = Db.title(p.content);
            p.mediaType = type;
            p.media = media;
            p.cover = type == 2 ? c.s("video_cover_url") : "";
            p.province = c.s("province");
            p.city = c.s("city");
            p.region = c.s("region");
            p.address = c.s("address");
            p.time = System.currentTimeMillis();
            db.posts.put(p.id, p);
            db.award(c.user.id, type == 1 ? 2 : 3, type == 1 ? 1 : 2);
            return post(db, p, c.user);
        });
        s.route("api/post/delete", true, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            if (p.userId != c.user.id) throw fail("只能删除自己的帖子");
            db.deletePost(p);
            return new JsonObject();
        });

        // ---- likes and collections ----
        s.route("api/post/like", true, c -> {
            int type = c.i("like_type", 1);
            if (type == 1) {
                // a post like carries the post id in post_id; some screens send it in comment_id
                Db.Post p = post(db, c.I("post_id") != null ? c.i("post_id", 0) : c.i("comment_id", 0));
                Db.Like l = db.like(c.user.id, 1, p.id);
                if (l == null) {
                    l = like(db, c.user.id, 1, p.id);
                    db.notice(p.userId, c.user.id, 1, p.id, 0, 0);
                    db.award(c.user.id, 1, 8);
                }
                return o("like_id", l.id());
            }
            if (type != 2) throw fail("点赞类型错误");
            Db.Comment m = comment(db, c.i("comment_id", 0));
            Db.Like l = db.like(c.user.id, 2, m.id);
            if (l == null) {
                l = like(db, c.user.id, 2, m.id);
                db.notice(m.userId, c.user.id, 2, m.postId, m.id, m.id);
                db.award(c.user.id, 1, 9);
            }
            return o("like_id", l.id());
        });
        s.route("api/post/unLike", true, c -> {
            Db.Like l = db.likes.get(c.i("like_id", 0));
            if (l == null || l.userId() != c.user.id) throw fail("点赞记录不存在");
            db.likes.remove(l.id());
            return new JsonObject();
        });
        s.route("api/post/collection", true, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            Db.Collect x = db.collect(c.user.id, p.id);
            if (x == null) {
                x = new Db.Collect(db.next(), c.user.id, p.id);
                db.collects.put(x.id(), x);
                db.notice(p.userId, c.user.id, 3, p.id, 0, 0);
            }
            return o("collection_id", x.id());
        });
        s.route("api/post/unCollection", true, c -> {
            Db.Collect x = db.collects.get(c.i("collection_id", 0));
            if (x == null || x.userId() != c.user.id) throw fail("收藏记录不存在");
            db.collects.remove(x.id());
            return new JsonObject();
        });

        // ---- comments ----
        s.route("api/post/comment", false, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            List<JsonObject> out = new ArrayList<>();
            for (Db.Comment m : reversed(db.comments.values()))
                if (m.postId == p.id && m.level == 1 && (!m.deleted || !replies(db, m).isEmpty())) {
                    JsonObject v = comment(db, m, c.user);
                    List<JsonObject> second = new ArrayList<>();
                    for (Db.Comment r : page(replies(db, m), 1, 2)) second.add(comment(db, r, c.user));
                    v.add("second_comment_list", StubServer.j(second));
                    out.add(v);
                }
            return page(out, c.page(), c.limit());
        });
        s.route("api/comment/list", false, c -> {
            Db.Comment m = comment(db, c.i("comment_id", 0));
            Db.Comment root = m.level == 1 ? m : comment(db, m.rootId);
            List<JsonObject> list = new ArrayList<>();
            for (Db.Comment r : page(replies(db, root), c.page(), c.limit())) list.add(comment(db, r, c.user));
            return o("comment_info", comment(db, root, c.user), "comment_list", list);
        });
        s.route("api/comment/publish", true, c -> {
            String content = c.s("content").trim();
            if (content.isEmpty()) throw fail("评论内容不能为空");
            if (content.length() > 500) throw fail("评论不能超过500字");
            Db.Comment m = new Db.Comment();
            int type = c.i("type", 1);
            if (type == 1) {
                // a comment on a post carries the post id in post_id; some screens send it in comment_id
                Db.Post p = post(db, c.I("post_id") != null ? c.i("post_id", 0) : c.i("comment_id", 0));
                m.postId = p.id;
                m.level = 1;
            } else {
                Db.Comment to = comment(db, c.i("comment_id", 0));
                if (to.deleted) throw fail("该评论已删除");
                m.postId = to.postId;
                m.level = to.level == 1 ? 2 : 3;
                m.rootId = to.level == 1 ? to.id : to.rootId;
                m.toId = to.id;
            }
            m.id = db.next();
            m.userId = c.user.id;
            m.content = content;
            m.time = System.currentTimeMillis();
            db.comments.put(m.id, m);
            Db.Comment to = db.comments.get(m.toId);
            if (to == null) db.notice(post(db, m.postId).userId, c.user.id, 4, m.postId, 0, m.id);
            else db.notice(to.userId, c.user.id, 5, m.postId, to.id, m.id);
            db.award(c.user.id, 4, to == null ? 10 : 11);
            return comment(db, m, c.user);
        });
        s.route("api/comment/delete", true, c -> {
            Db.Comment m = comment(db, c.i("comment_id", 0));
            if (m.deleted) throw fail("该评论已删除");
            if (m.userId != c.user.id && post(db, m.postId).userId != c.user.id) throw fail("只能删除自己的评论");
            m.deleted = true;
            db.notices.values().removeIf(n -> n.replyId == m.id && n.type >= 4);
            return new JsonObject();
        });

        // ---- shares and reports ----
        s.route("api/post/short", false, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            String code = Integer.toString(p.id * 7919 + 1000, 36);
            db.shortLinks.put(code, p.id);
            return o("link", s.base + "s/" + code);
        });
        s.route("api/post/share", true, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            p.shares++;
            db.award(c.user.id, 5, 3);
            return new JsonObject();
        });
        s.route("api/post/reportList", false, c -> db.system.get("report_reasons"));
        s.route("api/post/report", true, c -> {
            Db.Post p = post(db, c.i("post_id", 0));
            // report_id: one reason id or several joined with commas (the screen allows several)
            List<Integer> reasons = new ArrayList<>();
            for (String id : c.s("report_id").split(",")) {
                int reason = id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : 0;
                if (db.system.getAsJsonArray("report_reasons").asList().stream()
                        .noneMatch(r -> r.getAsJsonObject().get("id").getAsInt() == reason)) throw fail("请选择举报原因");
                reasons.add(reason);
            }
            if (db.reports.stream().anyMatch(r -> r[0] == c.user.id && r[1] == p.id)) throw fail("您已举报过该内容");
            for (int reason : reasons) db.reports.add(new int[]{c.user.id, p.id, reason});
            return new JsonObject();
        });

        // ---- follows and people ----
        s.route("api/user/follow", true, c -> o("follow_id", follow(db, c.user, c.i("be_user_id", 0)).id()));
        s.route("api/user/backFollow", true, c -> {
            int other = c.i("be_user_id", 0);
            if (db.follow(other, c.user.id) == null) throw fail("对方还没有关注你");
            return o("friend_id", follow(db, c.user, other).id());
        });
        s.route("api/user/unFollow", true, c -> unfollow(db, c.user, c.i("follow_id", 0)));
        s.route("api/user/unFriend", true, c -> unfollow(db, c.user, c.i("friend_id", 0)));
        s.route("api/user/other", false, c -> {
            Db.User u = db.user(c.i("other_id", 0));
            Db.Follow mine = c.user == null ? null : db.follow(c.user.id, u.id);
            Db.Follow theirs = c.user == null ? null : db.follow(u.id, c.user.id);
            int relation = mine != null ? (theirs != null ? 4 : 2) : (theirs != null ? 3 : 1);
            return o("id", u.id, "username", u.username, "avatar", u.avatar, "phone", u.phone, "intro", u.intro,
                    "sex", u.sex, "birthday", u.birthday, "create_time", date(u.created), "rong_token", "",
                    "total_follow", db.follows.values().stream().filter(f -> f.from() == u.id).count(),
                    "total_fans", db.follows.values().stream().filter(f -> f.to() == u.id).count(),
                    "total_message", db.posts.values().stream().filter(p -> p.userId == u.id).count(),
                    "user_relation", relation, "follow_id", mine == null ? 0 : mine.id(),
                    "friend_id", relation == 4 ? mine.id() : 0);
        });
        s.route("api/user/otherAction", false, c -> action(db, c, db.user(c.i("other_id", 0)).id));
        s.route("api/user/action", true, c -> action(db, c, c.user.id));

        // ---- notices ----
        s.route("api/message/list", true, c -> {
            Set<Integer> types = switch (c.i("type", 1)) {
                case 2 -> Set.of(6);
                case 3 -> Set.of(4, 5);
                default -> Set.of(1, 2, 3);
            };
            List<Db.Notice> mine = reversed(db.notices.values()).stream()
                    .filter(n -> n.to == c.user.id && types.contains(n.type)).toList();
            List<JsonObject> out = new ArrayList<>();
            for (Db.Notice n : page(mine, c.page(), c.limit())) {
                out.add(notice(db, n));
                n.read = true;
            }
            return out;
        });
        s.route("api/message/number", true, c -> {
            int[] unread = new int[7];
            db.notices.values().stream().filter(n -> n.to == c.user.id && !n.read).forEach(n -> unread[n.type]++);
            List<Db.SysNotice> sys = system(db, c.user);
            return o("like_collect_total", unread[1] + unread[2] + unread[3], "fan_total", unread[6],
                    "comment_total", unread[4] + unread[5],
                    "system_total", sys.stream().filter(n -> !n.readBy().contains(c.user.id)).count(),
                    "system_date", sys.isEmpty() ? "" : date(sys.get(0).time()));
        });
        s.route("api/message/systemList", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Db.SysNotice n : page(system(db, c.user), c.page(), c.limit())) {
                out.add(o("id", n.id(), "title", n.title(), "content", n.content(), "create_date", date(n.time()),
                        "read", n.readBy().contains(c.user.id) ? 1 : 0));
                n.readBy().add(c.user.id);
            }
            return out;
        });
        s.route("api/message/bind", true, c -> {
            Db.User u = db.user(c.i("bind_user_id", 0));
            if (u.id == c.user.id) throw fail("不能和自己聊天");
            db.chatBindings.add(Math.min(u.id, c.user.id) + ":" + Math.max(u.id, c.user.id));
            return new JsonObject();
        });
        s.route("api/message/book", true, c -> {
            int type = c.i("type", 1), me = c.user.id;
            List<Db.User> people = new ArrayList<>();
            for (Db.User u : db.users.values()) {
                boolean iFollow = db.follow(me, u.id) != null, fan = db.follow(u.id, me) != null;
                if (type == 1 ? iFollow && fan : type == 2 ? iFollow : fan)
                    if (u.username.contains(c.s("keyword").trim())) people.add(u);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Db.User u : page(people, c.page(), c.limit())) {
                Db.Follow f = db.follow(me, u.id);
                list.add(o("user_id", u.id, "username", u.username, "avatar", u.avatar, "is_follow", f != null,
                        "follow_id", f == null ? 0 : f.id()));
            }
            return o("list", list, "total", people.size());
        });

        // ---- groups ----
        s.route("api/group/create", true, c -> {
            String name = c.s("group_name").trim();
            if (name.isEmpty()) throw fail("群名称不能为空");
            Db.Group g = new Db.Group();
            g.id = db.next();
            g.owner = c.user.id;
            g.name = name;
            g.address = c.s("address");
            g.time = System.currentTimeMillis();
            g.members.put(c.user.id, 3);
            for (String id : c.s("user_id_list").split(","))
                if (!id.trim().isEmpty()) g.members.putIfAbsent(db.user(Integer.parseInt(id.trim())).id, 1);
            db.groups.put(g.id, g);
            return o("group_id", g.id);
        });
        s.route("api/group/list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Db.Group g : db.groups.values())
                if (g.members.containsKey(c.user.id) && g.name.contains(c.s("keyword").trim()))
                    list.add(o("group_id", g.id, "group_name", g.name, "group_total", g.members.size()));
            return o("list", page(list, c.page(), c.limit()), "total", list.size());
        });
        s.route("api/group/book", true, c -> {
            Map<String, JsonObject> byLetter = new LinkedHashMap<>();
            db.users.values().stream()
                    .filter(u -> db.follow(c.user.id, u.id) != null && db.follow(u.id, c.user.id) != null)
                    .filter(u -> u.username.contains(c.s("keyword").trim()))
                    .sorted(Comparator.comparing(Community::letter)).forEach(u -> {
                        JsonObject g = byLetter.computeIfAbsent(letter(u), l -> o("first_letter", l, "chose", false,
                                "avatar_list", List.of(), "id_list", List.of(), "name_list", List.of(), "relation_list", List.of()));
                        g.getAsJsonArray("avatar_list").add(u.avatar);
                        g.getAsJsonArray("id_list").add(String.valueOf(u.id));
                        g.getAsJsonArray("name_list").add(u.username);
                        g.getAsJsonArray("relation_list").add(4);
                    });
            return new ArrayList<>(byLetter.values());
        });
        s.route("api/group/memberList", true, c -> {
            Db.Group g = group(db, c.i("group_id", 0), c.user);
            List<JsonObject> members = new ArrayList<>();
            for (Map.Entry<Integer, Integer> m : g.members.entrySet()) {
                Db.User u = db.users.get(m.getKey());
                members.add(o("user_id", u.id, "username", u.username, "avatar", u.avatar, "type", m.getValue()));
            }
            return o("group_id", String.valueOf(g.id), "group_name", g.name, "address", g.address,
                    "member_list", page(members, c.page(), c.i("limit", 100)));
        });
        s.route("api/group/logout", true, c -> {
            Db.Group g = group(db, c.i("group_id", 0), c.user);
            if (g.owner == c.user.id) throw fail("群主不能退出群聊，请解散该群");
            g.members.remove(c.user.id);
            return new JsonObject();
        });
        s.route("api/group/disband", true, c -> {
            Db.Group g = group(db, c.i("group_id", 0), c.user);
            if (g.owner != c.user.id) throw fail("只有群主可以解散群聊");
            db.groups.remove(g.id);
            return new JsonObject();
        });

        // ---- IM (the chat SDK stand-in talks to these with the IM token) ----
        s.route("im/connect", false, c -> o("userId", String.valueOf(im(db, c).id)));
        s.route("im/send", false, c -> {
            Db.User u = im(db, c);
            String type = c.s("conversationType"), target = c.s("targetId");
            conversation(db, u, type, target);
            Db.ImMsg m = new Db.ImMsg(db.next(), type, String.valueOf(u.id), target, c.s("content"), System.currentTimeMillis());
            db.ims.add(m);
            return message(m);
        });
        s.route("im/history", false, c -> {
            Db.User u = im(db, c);
            String type = c.s("conversationType"), target = c.s("targetId"), me = String.valueOf(u.id);
            conversation(db, u, type, target);
            int oldest = c.i("oldestMessageId", -1), count = c.i("count", 20);
            List<Db.ImMsg> all = db.ims.stream().filter(m -> m.type().equals(type) && (oldest < 0 || m.id() < oldest))
                    .filter(m -> type.equals("GROUP") ? m.target().equals(target)
                            : m.from().equals(me) && m.target().equals(target) || m.from().equals(target) && m.target().equals(me))
                    .toList();
            List<JsonObject> out = new ArrayList<>();
            for (Db.ImMsg m : all.subList(Math.max(0, all.size() - count), all.size())) out.add(message(m));
            return out;
        });
    }

    /** The small web page a share link opens. */
    static byte[] sharePage(StubServer s, String code) {
        Integer id = s.db.shortLinks.get(code);
        Db.Post p = id == null ? null : s.db.posts.get(id);
        if (p == null) return null;
        String esc = p.content.replace("&", "&amp;").replace("<", "&lt;");
        return ("<html><body><h3>" + s.db.users.get(p.userId).username + "</h3><p>" + esc + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    // ---- posts ----

    private static Db.Post post(Db db, int id) {
        Db.Post p = db.posts.get(id);
        if (p == null) throw fail("帖子不存在或已删除");
        return p;
    }

    private static Comparator<Db.Post> newest() { return Comparator.comparingLong(p -> -p.time); }

    private static long hot(Db db, Db.Post p) {
        return db.likeCount(1, p.id) + 2 * comments(db, p) + db.collects.values().stream().filter(x -> x.postId() == p.id).count() + p.shares;
    }

    private static long comments(Db db, Db.Post p) {
        return db.comments.values().stream().filter(m -> m.postId == p.id && !m.deleted).count();
    }

    private static String cityName(String city) { return city.trim().replaceAll("市$", ""); }

    private static Predicate<Db.Post> keyword(Db db, String kw) {
        String k = kw.trim();
        return p -> k.isEmpty() || p.content.contains(k) || db.users.get(p.userId).username.contains(k);
    }

    private static List<JsonObject> feed(Db db, StubServer.Call c, Predicate<Db.Post> where, Comparator<Db.Post> order) {
        List<JsonObject> out = new ArrayList<>();
        for (Db.Post p : page(db.posts.values().stream().filter(where).sorted(order).toList(), c.page(), c.limit()))
            out.add(post(db, p, c.user));
        return out;
    }

    /** A user's posts (type 1), collected posts (2) or liked posts (3). */
    private static List<JsonObject> action(Db db, StubServer.Call c, int userId) {
        int type = c.i("type", 1);
        List<Db.Post> all = new ArrayList<>();
        if (type == 1) all.addAll(db.posts.values().stream().filter(p -> p.userId == userId).sorted(newest()).toList());
        if (type == 2) reversed(db.collects.values()).stream().filter(x -> x.userId() == userId).forEach(x -> all.add(db.posts.get(x.postId())));
        if (type == 3) reversed(db.likes.values()).stream().filter(l -> l.userId() == userId && l.type() == 1)
                .forEach(l -> all.add(db.posts.get(l.targetId())));
        List<JsonObject> out = new ArrayList<>();
        for (Db.Post p : page(all, c.page(), c.limit())) out.add(post(db, p, c.user));
        return out;
    }

    /** A post as the feeds, detail and publish answers show it, seen by viewer (null when logged out). */
    static JsonObject post(Db db, Db.Post p, Db.User viewer) {
        Db.User a = db.users.get(p.userId);
        int v = viewer == null ? 0 : viewer.id;
        Db.Like like = db.like(v, 1, p.id);
        Db.Collect col = db.collect(v, p.id);
        Db.Follow f = db.follow(v, p.userId);
        List<JsonObject> media = new ArrayList<>();
        for (String m : p.media) media.add(o("media_url", m));
        return o("id", p.id, "user_id", p.userId, "username", a.username, "avatar", a.avatar, "title", p.title,
                "content", p.content, "media_type", p.mediaType, "media_list", media, "video_cover_url", p.cover,
                "province", p.province, "city", p.city, "region", p.region, "address", p.address, "status", 1,
                "create_date", date(p.time), "create_time", secs(p.time),
                "total_like", db.likeCount(1, p.id), "total_comment", comments(db, p),
                "total_collection", db.collects.values().stream().filter(x -> x.postId() == p.id).count(),
                "total_share", p.shares, "is_like", like != null, "like_id", like == null ? 0 : like.id(),
                "is_collection", col != null, "collection_id", col == null ? 0 : col.id(),
                "is_follow", f != null, "follow_id", f == null ? 0 : f.id(),
                "is_friend", f != null && db.follow(p.userId, v) != null, "isOwner", v == p.userId);
    }

    // ---- comments ----

    private static Db.Comment comment(Db db, int id) {
        Db.Comment m = db.comments.get(id);
        if (m == null) throw fail("评论不存在");
        return m;
    }

    private static List<Db.Comment> replies(Db db, Db.Comment root) {
        return db.comments.values().stream().filter(r -> r.rootId == root.id && r.level > 1 && !r.deleted).toList();
    }

    /** A comment in every shape the app reads: reply_* is its author, comment_* the comment it answers. */
    private static JsonObject comment(Db db, Db.Comment m, Db.User viewer) {
        Db.User a = db.users.getOrDefault(m.userId, gone());
        Db.Comment to = db.comments.get(m.toId);
        Db.User ta = to == null ? null : db.users.getOrDefault(to.userId, gone());
        Db.Like like = db.like(viewer == null ? 0 : viewer.id, 2, m.id);
        return o("id", m.id, "post_id", m.postId, "level", m.level, "is_delete", m.deleted ? 1 : 0,
                "create_date", date(m.time), "create_time", secs(m.time),
                "reply_user_id", a.id, "reply_username", a.username, "reply_avatar", a.avatar,
                "reply_content", m.deleted ? "该评论已删除" : m.content,
                "comment_user_id", ta == null ? 0 : ta.id, "comment_username", ta == null ? "" : ta.username,
                "comment_avatar", ta == null ? "" : ta.avatar,
                "comment_conent", to == null ? "" : to.deleted ? "该评论已删除" : to.content,
                "total_like", db.likeCount(2, m.id), "is_like", like != null, "like_id", like == null ? 0 : like.id(),
                "total_comment", m.level == 1 ? replies(db, m).size() : 0);
    }

    private static Db.User gone() {
        Db.User u = new Db.User();
        u.username = "已注销用户";
        return u;
    }

    private static Db.Like like(Db db, int userId, int type, int target) {
        Db.Like l = new Db.Like(db.next(), userId, type, target);
        db.likes.put(l.id(), l);
        return l;
    }

    // ---- follows ----

    private static Db.Follow follow(Db db, Db.User me, int other) {
        Db.User u = db.user(other);
        if (u.id == me.id) throw fail("不能关注自己");
        Db.Follow f = db.follow(me.id, u.id);
        if (f != null) return f;
        db.notice(u.id, me.id, 6, 0, 0, 0);
        return db.follow(me.id, u.id, System.currentTimeMillis());
    }

    private static JsonObject unfollow(Db db, Db.User me, int followId) {
        Db.Follow f = db.follows.get(followId);
        if (f == null || f.from() != me.id) throw fail("关注关系不存在");
        db.follows.remove(f.id());
        return new JsonObject();
    }

    private static String letter(Db.User u) {
        char ch = Character.toUpperCase(u.username.isEmpty() ? '#' : u.username.charAt(0));
        return ch >= 'A' && ch <= 'Z' ? String.valueOf(ch) : "#";
    }

    // ---- notices ----

    private static JsonObject notice(Db db, Db.Notice n) {
        Db.User from = db.users.getOrDefault(n.from, gone()), to = db.users.get(n.to);
        Db.Post p = db.posts.get(n.postId);
        Db.Comment reply = db.comments.get(n.replyId);
        Db.Like like = reply == null ? null : db.like(n.to, 2, reply.id);
        Db.Follow back = db.follow(n.to, n.from);
        String media = p == null ? "" : p.mediaType == 2 ? p.cover : p.media.isEmpty() ? "" : p.media.get(0);
        return o("id", n.id, "type", n.type, "status", n.read ? 1 : 0, "create_date", date(n.time), "create_time", secs(n.time),
                "from_user_id", from.id, "from_username", from.username, "from_avatar", from.avatar,
                "to_user_id", to.id, "to_username", to.username, "to_avatar", to.avatar,
                "post_id", n.postId, "post_content", p == null ? "" : p.content, "post_media", media,
                "post_media_type", p == null ? 1 : p.mediaType, "comment_id", n.commentId,
                "reply_comment_id", n.replyId, "reply_comment_content", reply == null ? "" : reply.content,
                "is_like", like != null, "like_id", like == null ? 0 : like.id(),
                "total_like", reply == null ? 0 : db.likeCount(2, reply.id),
                "total_follow", db.follows.values().stream().filter(f -> f.to() == n.from).count(),
                "is_follow", back != null, "follow_id", back == null ? 0 : back.id(),
                "is_collect", n.type == 3 && p != null && db.collect(n.from, p.id) != null);
    }

    private static List<Db.SysNotice> system(Db db, Db.User u) {
        return reversed(db.sysNotices.values()).stream().filter(n -> n.to() == 0 || n.to() == u.id).toList();
    }

    // ---- groups and IM ----

    private static Db.Group group(Db db, int id, Db.User u) {
        Db.Group g = db.groups.get(id);
        if (g == null) throw fail("群聊不存在或已解散");
        if (!g.members.containsKey(u.id)) throw fail("你不在该群聊中");
        return g;
    }

    private static Db.User im(Db db, StubServer.Call c) {
        String token = c.s("token");
        for (Db.User u : db.users.values()) if (u.imToken.equals(token)) return u;
        throw new StubServer.Fail(401, "IM token无效");
    }

    private static void conversation(Db db, Db.User u, String type, String target) {
        int id;
        try {
            id = Integer.parseInt(target);
        } catch (NumberFormatException e) {
            throw fail("会话不存在");
        }
        if (type.equals("GROUP")) group(db, id, u);
        else if (type.equals("PRIVATE")) db.user(id);
        else throw fail("不支持的会话类型");
    }

    private static JsonObject message(Db.ImMsg m) {
        return o("messageId", m.id(), "senderUserId", m.from(), "targetId", m.target(), "conversationType", m.type(),
                "content", m.content(), "sentTime", m.time());
    }

    private static <T> List<T> reversed(java.util.Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        java.util.Collections.reverse(l);
        return l;
    }
}
