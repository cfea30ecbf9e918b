// Stand-in for the encyclopedia server (a small working replacement, in-memory):
// the rules of every API request, answered as maps in the JSON shapes of com.telnemex.model.
package com.telnemex.stubserver;

import com.telnemex.stubserver.BaikeData.Comment;
import com.telnemex.stubserver.BaikeData.Entry;
import com.telnemex.stubserver.BaikeData.User;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class BaikeApi {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_\\u4e00-\\u9fa5]{3,15}");
    static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+");
    static final Comparator<Entry> NEWEST = Comparator.comparingLong((Entry e) -> e.lastedit).reversed()
            .thenComparingInt(e -> e.did);
    static final Comparator<Entry> HOTTEST = Comparator.comparingInt((Entry e) -> e.views).reversed()
            .thenComparingInt(e -> e.did);

    /** A refused request: answered with this HTTP status and {"code":0,"error":message}. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A parsed request: path without the leading slash, query and form fields, uploaded files. */
    static class Request {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
    }

    private final BaikeData data;
    private final String base;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    BaikeApi(BaikeData data, String base) {
        this.data = data;
        this.base = base;
    }

    synchronized void setAppVersion(String version, String message) {
        data.app.version = version;
        data.app.message = message;
    }

    /** An uploaded avatar by its picture name, or null. */
    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    synchronized Object answer(Request r) {
        Map<String, String> p = r.params;
        switch (r.method + " " + r.path) {
            case "GET update":
                return obj("new_version", data.app.version, "download", base + "apk/" + data.app.file,
                        "update_message", data.app.message);
            case "POST login":
                return login(p.get("username"), p.get("password"));
            case "POST register":
                return register(p.get("username"), p.get("password"), p.get("repassword"), p.get("email"));
            case "GET home":
                return home(p.get("type"), page(p));
            case "GET near":
                return ok("nearFresh", paged(entries(e -> true, NEWEST), page(p), "nearFreshs",
                        e -> obj("title", e.title, "did", e.did, "lastedit", time(e.lastedit), "summary", e.summary)));
            case "GET search":
                return search(p.get("keyword"), page(p));
            case "GET banners":
                return ok("banner", map(entries(e -> e.banner, Comparator.comparingInt(e -> e.did)),
                        e -> obj("image", picture(e.image), "title", e.title, "did", e.did)));
            case "GET categories":
                return ok("category", map(data.categories,
                        c -> obj("name", c.name, "image", picture(c.image), "cid", c.cid)));
            case "GET category":
                return category(p.get("cid"), page(p));
            case "GET doc":
                Entry doc = entry(p.get("did"));
                doc.views++;
                return ok("detailDoc", obj("title", doc.title, "did", doc.did, "content", doc.content));
            case "GET comments":
                Entry commented = entry(p.get("did"));
                return ok("commentList", paged(comments(c -> c.did == commented.did), page(p), "list",
                        c -> obj("author", c.author, "comment", c.comment)));
            case "POST comment":
                return comment(tokens.get(p.get("token")), findEntry(p.get("did")), p.get("comment"));
            case "GET user":
                return userInfo(signedIn(p.get("token")));
            case "POST user":
                return editUser(tokens.get(p.get("token")), p);
            case "POST avatar":
                return avatar(tokens.get(p.get("token")), r.files.get("image"), r.fileNames.get("image"));
            case "GET mycomments":
                return myComments(signedIn(p.get("token")), page(p));
            case "GET mycreate":
                User creator = signedIn(p.get("token"));
                return ok("createBaike", paged(entries(e -> creator.username.equals(e.creator), NEWEST), page(p),
                        "createBaikes", e -> obj("title", e.title, "did", e.did, "time", time(e.lastedit), "summary", e.summary)));
            case "POST password":
                return password(tokens.get(p.get("token")), p.get("oldpassword"), p.get("newpassword"));
            default:
                throw new ApiError(404, "unknown request: " + r.method + " /" + r.path);
        }
    }

    private Object login(String username, String password) {
        User u = findUser(username);
        if (u == null || !u.password.equals(password)) {
            return obj("code", 1, "datas", obj("token", ""), "error", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return obj("code", 1, "datas", obj("token", token));
    }

    private Object register(String username, String password, String repassword, String email) {
        String error = null;
        if (username == null || !USERNAME.matcher(username).matches()) {
            error = "用户名长度不符合或者含有非法字符！";
        } else if (data.users.stream().anyMatch(u -> u.username.equalsIgnoreCase(username))) {
            error = "用户名已存在！";
        } else if (email == null || !EMAIL.matcher(email).matches()
                || data.users.stream().anyMatch(u -> email.equalsIgnoreCase(u.email))) {
            error = "邮箱格式不正确,或者该邮箱已被注册！";
        } else if (password == null || password.isEmpty() || !password.equals(repassword)) {
            error = "两次输入的密码不一致！";
        }
        if (error != null) {
            return obj("code", 1, "datas", obj("postRegister", 0, "error", error));
        }
        User u = new User();
        u.id = data.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.username = username;
        u.password = password;
        u.email = email;
        data.users.add(u);
        return obj("code", 1, "datas", obj("postRegister", u.id));
    }

    private Object home(String type, int page) {
        List<Entry> all;
        if ("1".equals(type)) {
            all = entries(e -> e.recommended, NEWEST);
        } else if ("2".equals(type)) {
            all = entries(e -> true, HOTTEST);
        } else {
            throw new ApiError(400, "unknown type: " + type);
        }
        return ok("focus_list", paged(all, page, "focus_lists", e -> obj("title", e.title, "image", picture(e.image),
                "summary", e.summary, "did", e.did, "time", time(e.lastedit))));
    }

    private Object search(String keyword, int page) {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new ApiError(400, "missing keyword");
        }
        String k = keyword.trim().toLowerCase();
        List<Entry> found = entries(e -> e.title.toLowerCase().contains(k), Comparator.comparingInt(e -> e.did));
        return ok("searchList", map(slice(found, page), e -> obj("title", e.title, "did", e.did)));
    }

    private Object category(String cid, int page) {
        int id = number(cid, "cid");
        if (data.categories.stream().noneMatch(c -> c.cid == id)) {
            throw new ApiError(404, "no category " + cid);
        }
        List<Entry> all = entries(e -> e.cid == id, NEWEST);
        return ok("typeList", map(slice(all, page),
                e -> obj("title", e.title, "did", e.did, "summary", e.summary, "views", String.valueOf(e.views))));
    }

    private Object comment(User u, Entry e, String text) {
        if (u == null || e == null || text == null || text.trim().isEmpty()) {
            return ok("publishComment", 0);
        }
        Comment c = new Comment();
        c.did = e.did;
        c.author = u.username;
        c.comment = text;
        c.time = Instant.now().getEpochSecond();
        data.comments.add(c);
        return ok("publishComment", 1);
    }

    private Object userInfo(User u) {
        String gender = u.gender == null ? "" : u.gender == 1 ? "男" : "女";
        String birthday = u.birthday == null ? "" : DAY.format(Instant.ofEpochSecond(u.birthday));
        return ok("myinfo", obj("image", picture(u.avatar), "username", u.username, "gender", gender,
                "birthday", birthday, "location", text(u.location), "signature", text(u.signature)));
    }

    private Object editUser(User u, Map<String, String> p) {
        String gender = p.get("gender");
        String birthday = p.get("birthday");
        if (u == null || (gender != null && !gender.matches("[01]"))
                || (birthday != null && !birthday.matches("-?\\d{1,12}"))) {
            return ok("editInfo", 0);
        }
        if (gender != null) {
            u.gender = Integer.valueOf(gender);
        }
        if (birthday != null) {
            u.birthday = Long.valueOf(birthday);
        }
        if (p.containsKey("location")) {
            u.location = p.get("location");
        }
        if (p.containsKey("signature")) {
            u.signature = p.get("signature");
        }
        return ok("editInfo", 1);
    }

    private Object avatar(User u, byte[] image, String fileName) {
        if (u == null || image == null || image.length == 0) {
            return ok("image", 0);
        }
        boolean jpeg = (image.length > 1 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8)
                || (fileName != null && fileName.toLowerCase().matches(".*\\.jpe?g"));
        String name = "upload_" + (uploads.size() + 1) + (jpeg ? ".jpg" : ".png");
        uploads.put(name, image);
        u.avatar = name;
        return ok("image", 1);
    }

    private Object myComments(User u, int page) {
        // one group per entry the user commented on, the entry with the newest comment first
        List<Entry> groups = comments(c -> u.username.equals(c.author)).stream().map(c -> c.did).distinct()
                .map(did -> findEntry(String.valueOf(did))).collect(Collectors.toList());
        return ok("myComment", paged(groups, page, "myComments",
                e -> List.of(obj("title", e.title, "did", e.did, "summary", e.summary))));
    }

    private Object password(User u, String oldPassword, String newPassword) {
        String error = null;
        if (u == null) {
            error = "登录已失效，请重新登录！";
        } else if (!u.password.equals(oldPassword)) {
            error = "密码输入错误！";
        } else if (newPassword == null || newPassword.isEmpty()) {
            error = "新密码不能为空！";
        }
        if (error != null) {
            return obj("code", 1, "datas", obj("changePass", 0, "error", error));
        }
        u.password = newPassword;
        tokens.values().removeIf(x -> x == u);
        return obj("code", 1, "datas", obj("changePass", 1));
    }

    private List<Entry> entries(Predicate<Entry> which, Comparator<Entry> order) {
        return data.entries.stream().filter(which).sorted(order).collect(Collectors.toList());
    }

    /** Matching comments, newest first (of equal times the later added first). */
    private List<Comment> comments(Predicate<Comment> which) {
        List<Comment> found = data.comments.stream().filter(which).collect(Collectors.toList());
        Collections.reverse(found);
        found.sort(Comparator.comparingLong((Comment c) -> c.time).reversed());
        return found;
    }

    private User findUser(String username) {
        return data.users.stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
    }

    private User signedIn(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw new ApiError(401, "invalid token");
        }
        return u;
    }

    private Entry findEntry(String did) {
        return did == null || !did.matches("\\d{1,9}") ? null
                : data.entries.stream().filter(e -> e.did == Integer.parseInt(did)).findFirst().orElse(null);
    }

    private Entry entry(String did) {
        number(did, "did");
        Entry e = findEntry(did);
        if (e == null) {
            throw new ApiError(404, "no entry " + did);
        }
        return e;
    }

    private static int number(String value, String name) {
        if (value == null || !value.matches("\\d{1,9}")) {
            throw new ApiError(400, "bad " + name + ": " + value);
        }
        return Integer.parseInt(value);
    }

    private static int page(Map<String, String> p) {
        int page = number(p.get("page"), "page");
        if (page < 1) {
            throw new ApiError(400, "bad page: " + page);
        }
        return page;
    }

    private static <T> List<T> slice(List<T> all, int page) {
        long from = (page - 1L) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>()
                : all.subList((int) from, (int) Math.min(all.size(), from + PAGE_SIZE));
    }

    private static <T> Map<String, Object> paged(List<T> all, int page, String listName, Function<T, Object> item) {
        return obj("count", all.size(), "pagenum", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                listName, map(slice(all, page), item));
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> item) {
        return list.stream().map(item).collect(Collectors.toList());
    }

    private String picture(String name) {
        return name == null || name.isEmpty() ? "" : base + "img/" + name;
    }

    private static String time(long epochSeconds) {
        return TIME.format(Instant.ofEpochSecond(epochSeconds));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    static Map<String, Object> ok(String key, Object value) {
        return obj("code", 1, "datas", obj(key, value));
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
