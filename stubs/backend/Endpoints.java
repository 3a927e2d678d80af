// Stands in for the app's REST backend: the endpoints its Retrofit services call, over in-memory data.
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.BackendServer.badRequest;
import static backend.BackendServer.notFound;
import static backend.BackendServer.page;

/**
 * Everything the app posts is kept here and listed back: accounts and tokens, follows,
 * activities with sign-ups, likes, collections, messages and comments, groups and members,
 * videos with likes, collections and comments, notices, reports, shares. Reference data
 * (cities, activity types, pay ways, comment tags, report reasons, system info) come from seed.json, and
 * the users, activities, groups and videos the server starts with from the file named by -Dbackend.content. Field names are those the app's models read.
 */
final class Endpoints {
    private static final long TOKEN_SECONDS = 7200;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    /**
     * All the data below lives only in memory, so nothing the app posts outlasts the process,
     * unlike the backend this stands in for.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    /** "a>b": a follows b, with the time. */
    private final Map<String, Long> follows = new LinkedHashMap<>();
    private final Map<String, JsonObject> activities = new LinkedHashMap<>();
    private final Set<String> activityLikes = new LinkedHashSet<>();
    private final Map<String, Long> activityCollections = new LinkedHashMap<>();
    private final List<JsonObject> signUps = new ArrayList<>();
    private final List<JsonObject> activityMessages = new ArrayList<>();
    private final List<JsonObject> activityComments = new ArrayList<>();
    private final Map<String, Integer> hotKeys = new LinkedHashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final List<JsonObject> groupMembers = new ArrayList<>();
    private final Set<String> groupLikes = new LinkedHashSet<>();
    private final List<JsonObject> groupShares = new ArrayList<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Set<String> videoLikes = new LinkedHashSet<>();
    private final Map<String, Long> videoCollections = new LinkedHashMap<>();
    private final List<JsonObject> videoComments = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, String> phoneBindings = new HashMap<>();

    Endpoints(BackendServer server, JsonObject seed) {
        this.seed = seed;
        load("users", "userId", users);
        load("activities", "activityId", activities);
        load("groups", "groupId", groups);
        load("videos", "videoId", videos);
        for (JsonObject group : groups.values()) {
            addMember(str(group, "groupId"), str(group, "userId"));
        }
        reference(server);
        accounts(server);
        profiles(server);
        activities(server);
        groups(server);
        videos(server);
        messages(server);
    }

    /** The content the server starts with, where the seed file has some. */
    private void load(String key, String id, Map<String, JsonObject> into) {
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                into.put(str(e.getAsJsonObject(), id), e.getAsJsonObject().deepCopy());
            }
        }
    }

    // ---- helpers ----

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Form values are kept as posted strings; the models read these keys as numbers, a blank one as 0. */
    private static void numbers(JsonObject view, String... keys) {
        for (String key : keys) {
            if (view.has(key)) {
                double value = dbl(view, key);
                view.addProperty(key, value == Math.rint(value) ? (Number) (long) value : value);
            }
        }
    }

    /** Image URLs as the models read them, each in an object of its own. */
    private static JsonArray resources(JsonElement urls) {
        JsonArray images = new JsonArray();
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement url : urls.getAsJsonArray()) {
                JsonObject image = new JsonObject();
                image.add("resourcesUrl", url);
                images.add(image);
            }
        }
        return images;
    }

    /** The average of a star score over comments, 0 when there are none. */
    private static double stars(List<JsonObject> comments, String key) {
        return comments.stream().mapToDouble(c -> dbl(c, key)).average().orElse(0);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static JsonArray array(List<JsonObject> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> sorted = new ArrayList<>(items);
        // Of two added in the same millisecond, the later-added comes first.
        sorted.sort(Comparator.comparingLong((JsonObject o) -> num(o, "addTime")).thenComparingInt(items::indexOf).reversed());
        return sorted;
    }

    private static <T> List<T> filter(Iterable<T> items, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static boolean contains(String text, String q) {
        return q == null || q.isEmpty() || text.toLowerCase().contains(q.toLowerCase());
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject user(String userId) {
        JsonObject user = users.get(userId);
        if (user == null) {
            throw notFound("用户 " + userId);
        }
        return user;
    }

    private int fans(String userId) {
        return filter(follows.keySet(), k -> k.endsWith(">" + userId)).size();
    }

    private int following(String userId) {
        return filter(follows.keySet(), k -> k.startsWith(userId + ">")).size();
    }

    /** How me stands to other: follow, each (both ways), fans (other follows me) or none. */
    private String followType(String me, String other) {
        boolean mine = me != null && follows.containsKey(me + ">" + other);
        boolean theirs = me != null && follows.containsKey(other + ">" + me);
        return mine && theirs ? "each" : mine ? "follow" : theirs ? "fans" : "none";
    }

    /** How userA stands to userB, as the follow lists read it: each, follow, followed or none. */
    private String followFlag(String userA, String userB) {
        String type = followType(userA, userB);
        return type.equals("fans") ? "followed" : type;
    }

    /** The average organizer score the user's activities were given in their comments. */
    private double organizerStar(String userId) {
        return stars(filter(activityComments, c -> activities.containsKey(str(c, "activityId"))
                && userId.equals(str(activities.get(str(c, "activityId")), "userId"))), "organizerStar");
    }

    /** The public view of a user, as BaseUserModel reads it; userA is me, userB the user. */
    private JsonObject userView(String userId, String me) {
        JsonObject user = user(userId);
        JsonObject view = new JsonObject();
        view.addProperty("userId", userId);
        view.addProperty("nickname", str(user, "nickname"));
        view.addProperty("avatarUrl", str(user, "avatarUrl"));
        view.addProperty("followType", followType(me, userId));
        view.addProperty("followFlag", followFlag(me, userId));
        view.addProperty("userAId", me == null ? "" : me);
        view.addProperty("userBId", userId);
        view.addProperty("fansNumber", fans(userId));
        view.addProperty("userStart", organizerStar(userId));
        view.addProperty("commentOrgStar", organizerStar(userId));
        return view;
    }

    /** The owner's own profile, as UserSelfInfoModel reads it. */
    private JsonObject selfView(String userId) {
        JsonObject user = user(userId);
        JsonObject view = new JsonObject();
        for (String key : new String[]{"userId", "userName", "nickname", "phone", "avatar", "avatarUrl", "birthday",
                "idNumber", "cityCode", "backgroundImgUrl"}) {
            view.addProperty(key, str(user, key));
        }
        view.addProperty("gender", num(user, "gender"));
        view.addProperty("realName", num(user, "realName") > 0);
        view.addProperty("lastSignUpTime", num(user, "lastSignUpTime"));
        return view;
    }

    private JsonObject notice(String toUserId, String type, String fromUserId, String content, String objId) {
        if (toUserId.equals(fromUserId)) {
            return new JsonObject();
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("messageId", newId());
        notice.addProperty("userId", toUserId);
        notice.addProperty("type", type);
        notice.addProperty("content", content);
        notice.addProperty("objId", objId);
        notice.addProperty("sendUserId", fromUserId);
        notice.addProperty("watched", false);
        notice.addProperty("sendTime", now());
        notice.addProperty("addTime", now());
        notices.add(notice);
        return notice;
    }

    /** A notice about a message opens the activity's messages page. */
    private static void linkToMessages(JsonObject notice) {
        notice.addProperty("link", "app://notice/user/leaveMsgAll?activity_id=" + str(notice, "objId"));
    }

    List<JsonObject> records(String kind) {
        return filter(records, m -> kind.equals(str(m, "kind")));
    }

    private void record(String kind, Req req, JsonObject fields) {
        fields.addProperty("kind", kind);
        fields.addProperty("userId", req.me);
        fields.addProperty("addTime", now());
        records.add(fields);
    }

    // ---- reference data (seed.json) ----

    private void reference(BackendServer s) {
        s.open("GET", "api/city/list", req -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject().deepCopy();
                String code = str(city, "cityCode");
                city.addProperty("activityNum", filter(activities.values(), a -> code.equals(str(a, "cityCode"))).size());
                city.addProperty("videoNum", filter(videos.values(), v -> code.equals(str(v, "cityCode"))).size());
                city.addProperty("userNum", filter(users.values(), u -> code.equals(str(u, "cityCode"))).size());
                cities.add(city);
            }
            return cities;
        });
        s.open("GET", "api/tags/comment", req -> {
            String type = req.param("commentTagType");
            JsonArray tags = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("commentTags")) {
                if (type == null || type.equals(str(e.getAsJsonObject(), "tagType"))) {
                    tags.add(e);
                }
            }
            return tags;
        });
        s.open("GET", "api/systemInfo", req -> {
            // the app opens its clause pages at webpageServerUrl + path: they are served here
            JsonObject info = seed.getAsJsonObject("systemInfo").deepCopy();
            info.addProperty("webpageServerUrl", s.baseUrl());
            return info;
        });
        s.open("GET", "ServiceAgreement", req -> new BackendServer.Page("用户协议",
                "使用本应用即表示您同意本协议：请如实填写个人信息，文明发布活动、视频与评论，不发布违法或侵害他人权益的内容。"));
        s.open("GET", "ActivityClause", req -> new BackendServer.Page("平台活动声明",
                "活动由发起者自行组织并负责，平台只提供信息发布与报名服务。参加活动前请了解活动内容，注意人身与财产安全。"));
        s.open("GET", "PrivacyClause", req -> new BackendServer.Page("隐私政策",
                "我们只为提供服务而收集您的手机号、昵称、头像与位置等信息，不会向第三方出售或披露，法律另有规定的除外。"));
        s.open("GET", "api/initialData", req -> {
            JsonObject basic = new JsonObject();
            basic.add("activityTypeAll", seed.get("activityTypes"));
            basic.add("payWay", seed.get("payWays"));
            basic.add("reportTagList", seed.get("reportTags"));
            return basic;
        });
    }

    // ---- accounts, SMS codes and tokens ----

    String sentCode(String mobile) {
        synchronized (this) {
            return smsCodes.get(mobile);
        }
    }

    String userOfToken(String token) {
        synchronized (this) {
            Long expiry = tokenExpiry.get(token);
            return expiry == null || expiry < now() ? null : accessTokens.get(token);
        }
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw badRequest("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private JsonObject findAccount(String name) {
        for (JsonObject user : users.values()) {
            if (name.equals(str(user, "account")) || name.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    /** The login name is kept as account; userName is the real name, as the app's models read it. */
    private JsonObject createAccount(String userName, String nickname, String password) {
        JsonObject user = new JsonObject();
        String userId = newId();
        user.addProperty("userId", userId);
        user.addProperty("account", userName);
        user.addProperty("phone", userName.matches("\\+?\\d{5,}") ? userName : "");
        user.addProperty("nickname", nickname == null || nickname.isEmpty() ? userName : nickname);
        user.addProperty("password", password);
        user.addProperty("addTime", now());
        users.put(userId, user);
        return user;
    }

    /** The OAuth2 token response, with the extra userId and accounts the app reads. */
    private JsonObject issueTokens(String userId) {
        String access = newId();
        String refresh = newId();
        accessTokens.put(access, userId);
        tokenExpiry.put(access, now() + TOKEN_SECONDS * 1000);
        refreshTokens.put(refresh, userId);
        JsonObject accounts = new JsonObject();
        accounts.addProperty("PHONE", str(user(userId), "phone"));
        JsonObject oauth = new JsonObject();
        oauth.addProperty("access_token", access);
        oauth.addProperty("token_type", "bearer");
        oauth.addProperty("refresh_token", refresh);
        oauth.addProperty("expires_in", TOKEN_SECONDS);
        oauth.addProperty("scope", "all");
        oauth.addProperty("userId", userId);
        oauth.add("accounts", accounts);
        return oauth;
    }

    private void accounts(BackendServer s) {
        s.open("POST", "message/sms/code", req -> {
            String mobile = req.required("mobile");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            // No text message goes out: the code is only kept in smsCodes, where checkCode and
            // sentCode read it, and printed to standard output, where the real endpoint sends it
            // to the number by SMS.
            System.out.println("backend: SMS code for " + mobile + " is " + code);
            JsonObject result = new JsonObject();
            result.addProperty("code", 200);
            result.addProperty("message", "success");
            return result;
        });
        s.open("POST", "message/sms/check", req -> {
            String mobile = req.required("mobile");
            if (!req.required("code").equals(smsCodes.get(mobile))) {
                throw badRequest("验证码错误");
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", 200);
            result.addProperty("message", "success");
            return result;
        });
        s.open("POST", "users/users", req -> {
            String userName = req.required("username");
            if (findAccount(userName) != null) {
                throw new HttpError(409, "Conflict", "该手机号已注册");
            }
            checkCode(userName, req.param("verifyCode"));
            JsonObject user = createAccount(userName, req.param("nickname"), req.required("password"));
            user.addProperty("userName", req.param("realName", ""));
            return ok();
        });
        s.open("PUT", "users/users", req -> {
            String mobile = req.required("mobile");
            JsonObject user = findAccount(mobile);
            if (user == null) {
                throw notFound("用户 " + mobile);
            }
            checkCode(mobile, req.param("verifyCode"));
            user.addProperty("password", req.required("password"));
            return selfView(str(user, "userId"));
        });
        s.open("POST", "uaa/oauth/token", req -> {
            if ("refresh_token".equals(req.param("grant_type"))) {
                String userId = refreshTokens.remove(req.required("refresh_token"));
                if (userId == null) {
                    throw new HttpError(401, "invalid_token", "登录已失效，请重新登录");
                }
                return issueTokens(userId);
            }
            String userName = req.required("username");
            String password = req.required("password");
            JsonObject user = findAccount(userName);
            if ("sms".equals(req.param("auth_type"))) {
                if (!password.equals(smsCodes.get(userName))) {
                    throw new HttpError(400, "invalid_grant", "验证码错误");
                }
                smsCodes.remove(userName);
                if (user == null) {
                    user = createAccount(userName, null, "");
                }
            } else if (user == null || !password.equals(str(user, "password"))) {
                throw new HttpError(400, "invalid_grant", "用户名或密码错误");
            }
            return issueTokens(str(user, "userId"));
        });
        s.open("DELETE", "uaa/oauth/token/revoke", req -> {
            String token = req.param("accessToken", req.token);
            accessTokens.remove(token);
            tokenExpiry.remove(token);
            return ok();
        });
        s.open("GET", "users/users/{userId}", req -> {
            String userId = req.var("userId");
            JsonObject user = user(userId);
            JsonObject accounts = new JsonObject();
            accounts.addProperty("PHONE", str(user, "phone"));
            JsonObject info = new JsonObject();
            info.addProperty("userId", userId);
            info.addProperty("userName", str(user, "account"));
            info.add("accounts", accounts);
            return info;
        });
    }

    // ---- profiles and follows ----

    private void profiles(BackendServer s) {
        s.open("GET", "api/users/{userId}", req -> {
            String userId = req.var("userId");
            JsonObject info = userView(userId, req.me);
            info.addProperty("phone", userId.equals(req.me) ? str(user(userId), "phone") : "");
            info.addProperty("addTime", num(user(userId), "addTime"));
            info.addProperty("backgroundImgUrl", str(user(userId), "backgroundImgUrl"));
            info.addProperty("userStar", organizerStar(userId));
            info.addProperty("followNumber", following(userId));
            info.addProperty("focusRelationship", followType(req.me, userId));
            activityCounts(info, userId);
            List<JsonObject> one = new ArrayList<>();
            one.add(info);
            return page(one, req);
        });
        s.user("POST", "api/users/{userId}", req -> {
            JsonObject user = user(req.self());
            if (req.json != null && req.json.has("verifyCode")) {
                // binding a phone: the code must be the one sent to the new number
                checkCode(req.json.get("phone").getAsString(), req.json.remove("verifyCode").getAsString());
            }
            if (req.json != null) {
                for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                    if (!e.getKey().equals("userId") && !e.getKey().equals("password")) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
            }
            return selfView(req.me);
        });
        s.user("GET", "api/users/{userId}/self", req -> selfView(req.self()));
        s.user("GET", "api/users/{userId}/imToken", req -> {
            JsonObject token = new JsonObject();
            // The IM token is a random id, made here once per user and kept for the life of the
            // process; no instant-messaging service issued it.
            token.addProperty("token", imTokens.computeIfAbsent(req.self(), id -> newId()));
            return token;
        });
        s.open("GET", "api/users/{userId}/index", req -> {
            String userId = req.var("userId");
            JsonObject home = userView(userId, req.me);
            home.addProperty("backgroundImgUrl", str(user(userId), "backgroundImgUrl"));
            JsonObject user = new JsonObject();
            for (String key : new String[]{"nickname", "avatarUrl", "backgroundImgUrl"}) {
                user.add(key, home.get(key));
            }
            home.add("user", user);
            home.addProperty("userStar", organizerStar(userId));
            home.addProperty("followNum", following(userId));
            home.addProperty("fansNum", fans(userId));
            home.addProperty("unreadNewsNum", userId.equals(req.me)
                    ? filter(notices, n -> userId.equals(str(n, "userId")) && !n.get("watched").getAsBoolean()).size() : 0);
            activityCounts(home, userId);
            return home;
        });
        s.user("PUT", "api/user/{userId}/loginTime", req -> {
            JsonObject user = user(req.self());
            user.addProperty("cityCode", req.param("cityCode", ""));
            user.addProperty("lastSignUpTime", now());
            return selfView(req.me);
        });
        s.user("PUT", "api/users/{userId}/backgroundImg", req -> {
            String url = req.required("backgroundImgUrl");
            user(req.self()).addProperty("backgroundImgUrl", url);
            return new JsonPrimitive(url);
        });
        s.open("POST", "api/advice", req -> {
            JsonObject advice = new JsonObject();
            advice.addProperty("adviceId", newId());
            advice.addProperty("content", req.required("content"));
            record("advice", req, advice.deepCopy());
            return advice;
        });
        s.user("POST", "api/users/{userId}/certification", req -> {
            JsonObject user = user(req.self());
            user.addProperty("userName", req.required("name"));
            user.addProperty("idNumber", req.required("idNumber"));
            user.addProperty("certificationPhone", req.param("phone", ""));
            user.addProperty("realName", 1);
            return ok();
        });
        s.user("POST", "api/users/{userId}/followers", req -> {
            String me = req.self();
            String other = req.required("followedUserId");
            user(other);
            if (other.equals(me)) {
                throw badRequest("不能关注自己");
            }
            if (follows.putIfAbsent(me + ">" + other, now()) == null) {
                notice(other, "system", me, str(user(me), "nickname") + "关注了你", me);
            }
            return followResult(me, other);
        });
        s.user("DELETE", "api/users/{userId}/followers", req -> {
            String other = req.required("followedUserId");
            follows.remove(req.self() + ">" + other);
            return followResult(req.me, other);
        });
        s.open("GET", "api/users/{userId}/followers", req -> followList(req, true));
        s.open("GET", "api/users/{userId}/fans", req -> followList(req, false));
        s.open("GET", "api/user/{userId}/fans/search", req -> {
            String userId = req.var("userId");
            String q = req.param("q");
            List<JsonObject> found = new ArrayList<>();
            for (Map.Entry<String, Long> follow : follows.entrySet()) {
                String fan = follow.getKey().split(">")[0];
                if (follow.getKey().endsWith(">" + userId) && contains(str(user(fan), "nickname"), q)) {
                    JsonObject view = userView(fan, req.me);
                    view.addProperty("addTime", follow.getValue());
                    found.add(view);
                }
            }
            return page(newestFirst(found), req);
        });
    }

    /** How many activities the user organizes and joins, in each state. */
    private void activityCounts(JsonObject into, String userId) {
        for (String state : new String[]{"NotStarted", "Ing", "End", "WaitComment"}) {
            into.addProperty("organizeAnd" + state + "Num", userActivities(userId, "initiator", state).size());
            into.addProperty("joinAnd" + state + "Num", userActivities(userId, "participant", state).size());
        }
    }

    private JsonObject followResult(String me, String other) {
        JsonObject result = new JsonObject();
        result.addProperty("userAId", me);
        result.addProperty("userBId", other);
        result.addProperty("followType", followType(me, other));
        result.addProperty("fansNumber", fans(other));
        result.add("user", userView(other, me));
        return result;
    }

    /** Whom the user follows (followers path) or who follows the user (fans path). */
    private JsonObject followList(Req req, boolean followed) {
        String userId = req.var("userId");
        user(userId);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Long> follow : follows.entrySet()) {
            String[] pair = follow.getKey().split(">");
            if (pair[followed ? 0 : 1].equals(userId)) {
                JsonObject view = userView(pair[followed ? 1 : 0], req.me);
                view.addProperty("addTime", follow.getValue());
                list.add(view);
            }
        }
        return page(newestFirst(list), req);
    }

    // ---- activities ----

    private JsonObject activity(String activityId) {
        JsonObject activity = activities.get(activityId);
        if (activity == null) {
            throw notFound("活动 " + activityId);
        }
        return activity;
    }

    private List<JsonObject> membersOf(String activityId) {
        return filter(signUps, m -> activityId.equals(str(m, "activityId")));
    }

    private boolean attends(String userId, String activityId) {
        return userId != null && !filter(membersOf(activityId), m -> userId.equals(str(m, "userId"))).isEmpty();
    }

    private boolean commented(String userId, String activityId) {
        return !filter(activityComments, c -> activityId.equals(str(c, "activityId"))
                && userId.equals(str(c, "userId"))).isEmpty();
    }

    /** NotStarted, Ing or End, from beginTime and endTime (epoch milliseconds). */
    private static String actStatus(JsonObject activity) {
        long begin = num(activity, "beginTime");
        long end = num(activity, "endTime");
        long now = now();
        return begin > now ? "NotStarted" : end > 0 && end < now ? "End" : "Ing";
    }

    /** An activity as BaseActModel and ActDetailModel read it, seen by me. */
    private JsonObject actView(JsonObject activity, String me) {
        JsonObject view = activity.deepCopy();
        String id = str(activity, "activityId");
        String organizer = str(activity, "userId");
        view.add("user", userView(organizer, me));
        // The organizer's phone only to its applicants and itself, as an applicant's goes to the organizer.
        view.getAsJsonObject("user").addProperty("phone", attends(me, id) || organizer.equals(me) ? str(user(organizer), "phone") : "");
        int attend = 0;
        for (JsonObject member : membersOf(id)) {
            attend += Math.max(1, (int) num(member, "userNumber"));
        }
        view.addProperty("alreadyAttendNumber", attend);
        view.addProperty("applyNumber", membersOf(id).size());
        view.addProperty("likeNumber", filter(activityLikes, k -> k.endsWith(">" + id)).size());
        view.addProperty("collectionNumber", filter(activityCollections.keySet(), k -> k.endsWith(">" + id)).size());
        view.addProperty("commentNumber", filter(activityComments, c -> id.equals(str(c, "activityId"))).size());
        view.addProperty("messageNumber", filter(activityMessages, m -> id.equals(str(m, "activityId"))).size());
        view.addProperty("alreadyLikeFlag", activityLikes.contains(me + ">" + id));
        view.addProperty("alreadyCollectionFlag", activityCollections.containsKey(me + ">" + id));
        view.addProperty("alreadyAttentFlag", attends(me, id));
        view.addProperty("actStatus", actStatus(activity));
        view.addProperty("activityStar", stars(filter(activityComments, c -> id.equals(str(c, "activityId"))), "activityStar"));
        numbers(view, "fee", "maxMembersNum", "minMembersNum", "latitude", "longitude", "beginTime", "endTime", "signUpEndTime");
        view.add("images", resources(activity.get("imagePaths")));
        JsonArray member = new JsonArray();
        for (JsonObject m : membersOf(id)) {
            member.add(str(user(str(m, "userId")), "avatarUrl"));
        }
        view.add("member", member);
        for (JsonElement type : seed.getAsJsonArray("activityTypes")) {
            if (str(type.getAsJsonObject(), "activityTypeId").equals(str(activity, "activityTypeId"))) {
                view.add("activityType", type);
            }
        }
        for (JsonElement pay : seed.getAsJsonArray("payWays")) {
            // The publish form posts the pay way's name (PayWay.name), filters may send its value.
            if (str(pay.getAsJsonObject(), "value").equals(str(activity, "payType"))
                    || str(pay.getAsJsonObject(), "name").equals(str(activity, "payType"))) {
                view.add("payWay", pay);
                view.addProperty("payTypeCH", str(pay.getAsJsonObject(), "valueCH"));
            }
        }
        if (!str(activity, "fileUrl").isEmpty()) {
            // The activity's cover video, from the video fields posted with it.
            JsonObject video = new JsonObject();
            video.addProperty("videoId", str(activity, "fileId"));
            for (String key : new String[]{"title", "fileUrl", "coverFileId", "coverFileUrl", "duration", "addTime"}) {
                video.addProperty(key, str(activity, key));
            }
            numbers(video, "duration", "addTime");
            video.add("user", view.get("user"));
            video.addProperty("videoFromType", "ACTIVITY");
            view.add("video", video);
        }
        return view;
    }

    private List<JsonObject> actViews(List<JsonObject> list, String me) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject activity : list) {
            views.add(actView(activity, me));
        }
        return views;
    }

    /** Activities the user started (initiator) or signed up for (participant), in a state or all. */
    private List<JsonObject> userActivities(String userId, String launchFlag, String state) {
        return filter(newestFirst(new ArrayList<>(activities.values())), a -> {
            String id = str(a, "activityId");
            boolean mine = "participant".equals(launchFlag) ? attends(userId, id) : userId.equals(str(a, "userId"));
            if (!mine || state == null || state.isEmpty() || "all".equalsIgnoreCase(state)) {
                return mine;
            }
            if ("WaitComment".equalsIgnoreCase(state)) {
                return "End".equals(actStatus(a)) && !commented(userId, id);
            }
            return state.equalsIgnoreCase(actStatus(a));
        });
    }

    /** Sorts by order (LATEST, HOTTEST, NEAREST; newest otherwise) and direction (asc/desc). */
    private List<JsonObject> ordered(List<JsonObject> list, Req req) {
        String order = req.param("order", "").toUpperCase();
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        Comparator<JsonObject> by;
        if (order.contains("HOT")) {
            by = Comparator.comparingLong(a -> num(a, "likeNumber") + num(a, "alreadyAttendNumber"));
            by = by.reversed();
        } else if (order.contains("NEAR")) {
            by = Comparator.comparingDouble(a -> distanceKm(lat, lng, dbl(a, "latitude"), dbl(a, "longitude")));
        } else {
            by = Comparator.comparingLong((JsonObject a) -> num(a, "addTime")).thenComparingInt(list::indexOf).reversed();
        }
        String direction = req.param("direction", "");
        if (!direction.isEmpty() && "ASC".equalsIgnoreCase(direction) != order.contains("NEAR")) {
            by = by.reversed();
        }
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(by);
        return sorted;
    }

    /** A pay filter names a pay way by its name (the list's) or its value (the search's); none, or ALL, lets all pass. */
    private boolean payMatches(String pay, JsonObject activity) {
        if (pay == null || pay.isEmpty() || "ALL".equals(pay)) {
            return true;
        }
        for (JsonElement way : seed.getAsJsonArray("payWays")) {
            if (pay.equals(str(way.getAsJsonObject(), "name"))) {
                pay = str(way.getAsJsonObject(), "value");
            }
        }
        return pay.equals(str(activity, "payType"));
    }

    private boolean inRange(JsonObject activity, Req req) {
        long start = req.longParam("startTime", 0);
        long end = req.longParam("endTime", 0);
        long begin = num(activity, "beginTime");
        return (start <= 0 || begin >= start) && (end <= 0 || begin <= end);
    }

    private JsonObject saveActivity(JsonObject activity, Req req) {
        JsonObject fields = req.formObject("infoFile");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("activityId") && !e.getKey().equals("userId")) {
                activity.add(e.getKey(), e.getValue());
            }
        }
        activity.add("imagePaths", strings(req.params("infoFile")));
        if (str(activity, "title").trim().isEmpty()) {
            throw badRequest("标题不能为空");
        }
        activity.addProperty("imTid", "act" + str(activity, "activityId"));
        String fileId = str(activity, "fileId");
        if (!fileId.isEmpty() && !str(activity, "fileUrl").isEmpty() && !videos.containsKey(fileId)) {
            // The uploaded cover video joins its user's videos under its file id, marked as an activity's.
            JsonObject video = new JsonObject();
            video.addProperty("videoId", fileId);
            for (String key : new String[]{"userId", "addTime", "title", "fileUrl", "coverFileUrl", "duration", "cityCode", "latitude", "longitude"}) {
                video.addProperty(key, str(activity, key));
            }
            numbers(video, "addTime");
            video.addProperty("videoAddress", str(activity, "address"));
            listVideo(fileId, video, "ACTIVITY");
        }
        return actView(activity, req.me);
    }

    private void activities(BackendServer s) {
        s.open("GET", "api/index/top", req -> {
            String city = req.param("cityCode");
            List<JsonObject> acts = filter(actViews(new ArrayList<>(activities.values()), req.me),
                    a -> city == null || city.equals(str(a, "cityCode")));
            acts.sort(Comparator.comparingLong((JsonObject a) -> num(a, "likeNumber") + num(a, "alreadyAttendNumber")).reversed());
            List<JsonObject> vids = filter(videoViews(new ArrayList<>(videos.values()), req.me),
                    v -> city == null || city.equals(str(v, "cityCode")));
            vids.sort(Comparator.comparingLong((JsonObject v) -> num(v, "playNum") + num(v, "likeNum")).reversed());
            String topUser = null;
            for (String userId : users.keySet()) {
                if (!userId.equals(req.me) && (topUser == null || fans(userId) > fans(topUser))) {
                    topUser = userId;
                }
            }
            for (JsonElement c : seed.getAsJsonArray("cities")) {
                // The request names only the city: the top activity's distance is from its centre.
                JsonObject centre = c.getAsJsonObject();
                if (!acts.isEmpty() && str(centre, "cityCode").equals(city)) {
                    acts.get(0).addProperty("distance", distanceKm(dbl(centre, "latitude"), dbl(centre, "longitude"),
                            dbl(acts.get(0), "latitude"), dbl(acts.get(0), "longitude")));
                }
            }
            JsonObject top = new JsonObject();
            top.add("activity", acts.isEmpty() ? blank("activityId") : acts.get(0));
            top.add("video", vids.isEmpty() ? blank("videoId") : vids.get(0));
            top.add("user", topUser == null ? blank("userId") : userView(topUser, req.me));
            return top;
        });
        s.open("GET", "api/index/recommend", req -> {
            String city = req.param("cityCode");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : actViews(new ArrayList<>(activities.values()), req.me)) {
                if (city == null || city.equals(str(a, "cityCode"))) {
                    items.add(recommendation("activity", str(a, "activityId"), a));
                }
            }
            for (JsonObject v : videoViews(new ArrayList<>(videos.values()), req.me)) {
                if (city == null || city.equals(str(v, "cityCode"))) {
                    items.add(recommendation("video", str(v, "videoId"), v));
                }
            }
            return page(newestFirst(items), req);
        });
        s.open("GET", "api/activities/list", req -> {
            String type = req.param("type");
            String city = req.param("cityCode");
            String pay = req.param("payType");
            List<JsonObject> list = ordered(filter(actViews(new ArrayList<>(activities.values()), req.me), a ->
                    (type == null || type.isEmpty() || type.equals(str(a, "activityTypeId")))
                            && (city == null || city.isEmpty() || city.equals(str(a, "cityCode")))
                            && payMatches(pay, a) && inRange(a, req)), req);
            String first = req.param("activityId");
            list.sort(Comparator.comparing((JsonObject a) -> !str(a, "activityId").equals(first)));
            return page(list, req);
        });
        s.open("GET", "api/activities/map", req -> {
            double lat = req.doubleParam("latitude", 0);
            double lng = req.doubleParam("longitude", 0);
            double radiusKm = req.doubleParam("radius", 10_000) / 1000; // the app sends metres
            return page(filter(actViews(newestFirst(new ArrayList<>(activities.values())), req.me),
                    a -> distanceKm(lat, lng, dbl(a, "latitude"), dbl(a, "longitude")) <= radiusKm), req);
        });
        s.open("GET", "api/hotKey", req -> {
            List<JsonObject> keys = new ArrayList<>();
            hotKeys.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
                JsonObject key = new JsonObject();
                key.addProperty("content", e.getKey());
                key.addProperty("count", e.getValue());
                keys.add(key);
            });
            return page(keys, req);
        });
        s.open("GET", "api/activities/search", req -> {
            String q = req.param("q", "").trim();
            if (!q.isEmpty()) {
                hotKeys.merge(q, 1, Integer::sum);
            }
            String pay = req.param("payType");
            return page(ordered(filter(actViews(new ArrayList<>(activities.values()), req.me), a ->
                    (contains(str(a, "title"), q) || contains(str(a, "address"), q))
                            && payMatches(pay, a) && inRange(a, req)), req), req);
        });
        s.open("GET", "api/activities/{activityId}", req -> {
            JsonObject view = actView(activity(req.var("activityId")), req.me);
            if (req.param("latitude") != null && req.param("longitude") != null) {
                view.addProperty("distance", distanceKm(req.doubleParam("latitude", 0), req.doubleParam("longitude", 0),
                        dbl(view, "latitude"), dbl(view, "longitude")));
            }
            return view;
        });
        s.open("GET", "api/activities/{activityId}/members", req -> {
            String id = str(activity(req.var("activityId")), "activityId");
            List<JsonObject> members = new ArrayList<>();
            boolean organizer = str(activity(id), "userId").equals(req.me);
            for (JsonObject member : newestFirst(membersOf(id))) {
                // The applicant, with the sign-up's head count and time; the phone only to the organizer.
                String userId = str(member, "userId");
                JsonObject view = userView(userId, req.me);
                view.addProperty("memberId", str(member, "memberId"));
                view.addProperty("number", num(member, "userNumber"));
                view.addProperty("organizerStar", String.valueOf(organizerStar(userId)));
                view.addProperty("signUpTime", num(member, "addTime"));
                view.addProperty("addTime", num(member, "addTime"));
                view.addProperty("phone", organizer || userId.equals(req.me) ? str(user(userId), "phone") : "");
                members.add(view);
            }
            JsonObject result = new JsonObject();
            result.addProperty("applyNumber", members.size());
            result.add("page", page(members, req));
            return result;
        });
        s.user("POST", "api/activities/{activityId}/users", req -> {
            JsonObject activity = activity(req.var("activityId"));
            String id = str(activity, "activityId");
            if (attends(req.me, id)) {
                throw badRequest("您已报名");
            }
            long deadline = num(activity, "signUpEndTime");
            if ("End".equals(actStatus(activity)) || deadline > 0 && deadline < now()) {
                throw badRequest("报名已截止");
            }
            long number = Math.max(1, req.longParam("userNumber", 1));
            long max = num(activity, "maxMembersNum");
            if (max > 0 && num(actView(activity, req.me), "alreadyAttendNumber") + number > max) {
                throw badRequest("报名人数已满");
            }
            JsonObject member = new JsonObject();
            member.addProperty("memberId", newId());
            member.addProperty("activityId", id);
            member.addProperty("userId", req.me);
            member.addProperty("userNumber", number);
            member.addProperty("addTime", now());
            signUps.add(member);
            notice(str(activity, "userId"), "activity", req.me, str(user(req.me), "nickname") + "报名了活动《"
                    + str(activity, "title") + "》", id);
            return signResult(activity, req.me);
        });
        s.user("DELETE", "api/activities/{activityId}/users", req -> {
            JsonObject activity = activity(req.var("activityId"));
            String id = str(activity, "activityId");
            signUps.removeIf(m -> id.equals(str(m, "activityId")) && req.me.equals(str(m, "userId")));
            return signResult(activity, req.me);
        });
        s.user("POST", "api/activities", req -> {
            JsonObject activity = new JsonObject();
            activity.addProperty("activityId", newId());
            activity.addProperty("userId", req.me);
            activity.addProperty("addTime", now());
            JsonObject view = saveActivity(activity, req);
            activities.put(str(activity, "activityId"), activity);
            return view;
        });
        s.user("PUT", "api/activities/{activityId}", req -> saveActivity(ownActivity(req), req));
        s.user("DELETE", "api/activity/{activityId}", req -> {
            String id = str(ownActivity(req), "activityId");
            activities.remove(id);
            signUps.removeIf(m -> id.equals(str(m, "activityId")));
            activityLikes.removeIf(k -> k.endsWith(">" + id));
            activityCollections.keySet().removeIf(k -> k.endsWith(">" + id));
            return ok();
        });
        s.user("POST", "api/users/{userId}/like", req -> {
            activityLikes.add(req.self() + ">" + str(activity(req.required("activityId")), "activityId"));
            return ok();
        });
        s.user("DELETE", "api/users/{userId}/like", req -> {
            activityLikes.remove(req.self() + ">" + req.required("activityId"));
            return ok();
        });
        s.user("POST", "api/users/{userId}/collections", req -> {
            activityCollections.putIfAbsent(req.self() + ">" + str(activity(req.required("activityId")), "activityId"), now());
            return ok();
        });
        s.user("DELETE", "api/users/{userId}/collections", req -> {
            List<JsonObject> removed = new ArrayList<>();
            for (String id : req.params("activityId")) {
                if (activityCollections.remove(req.self() + ">" + id) != null && activities.containsKey(id)) {
                    JsonObject view = actView(activities.get(id), req.me);
                    view.addProperty("memberId", req.me);
                    removed.add(view);
                }
            }
            return array(removed);
        });
        s.open("GET", "api/users/{userId}/collections", req -> {
            String userId = req.var("userId");
            JsonObject count = new JsonObject();
            count.addProperty("activityNumber", filter(activityCollections.keySet(), k -> k.startsWith(userId + ">")).size());
            count.addProperty("videoNumber", filter(videoCollections.keySet(), k -> k.startsWith(userId + ">")).size());
            return count;
        });
        s.open("GET", "api/users/{userId}/collections/activity", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : collected(activityCollections, req.var("userId"))) {
                if (activities.containsKey(e.getKey())) {
                    list.add(actView(activities.get(e.getKey()), req.me));
                }
            }
            return page(list, req);
        });
        s.open("GET", "api/users/{userId}/activities", req -> page(actViews(userActivities(req.var("userId"),
                req.param("launchFlag", "initiator"), req.param("actStatus")), req.me), req));
        s.user("POST", "api/users/{userId}/comments", req -> {
            JsonObject activity = activity(req.required("activityId"));
            JsonObject comment = req.formObject("urls", "activityTagIds", "organizerTagIds");
            comment.addProperty("activityCommentId", newId());
            comment.addProperty("activityId", str(activity, "activityId"));
            comment.addProperty("userId", req.self());
            comment.addProperty("addTime", now());
            comment.add("images", strings(req.params("urls")));
            comment.add("activityTagIds", strings(req.params("activityTagIds")));
            comment.add("organizerTagIds", strings(req.params("organizerTagIds")));
            activityComments.add(comment);
            return commentView(comment, req.me);
        });
        s.open("GET", "api/users/{userId}/comments", req -> {
            String userId = req.var("userId");
            List<JsonObject> list = new ArrayList<>();
            // The reviews a user got: the comments on the activities that user organised.
            for (JsonObject c : newestFirst(filter(activityComments, c -> activities.containsKey(str(c, "activityId"))
                    && userId.equals(str(activities.get(str(c, "activityId")), "userId"))))) {
                list.add(commentView(c, req.me));
            }
            return page(list, req);
        });
        s.open("GET", "api/activities/{activityId}/comments", req -> {
            String id = str(activity(req.var("activityId")), "activityId");
            String tagId = req.param("tagId");
            List<JsonObject> all = filter(activityComments, c -> id.equals(str(c, "activityId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(all)) {
                if (tagId == null || tagId.isEmpty() || tagged(c, tagId)) {
                    list.add(commentView(c, req.me));
                }
            }
            JsonArray tags = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("commentTags")) {
                String tag = str(e.getAsJsonObject(), "commentTagId");
                int count = filter(all, c -> tagged(c, tag)).size();
                if (count > 0) {
                    JsonObject view = e.getAsJsonObject().deepCopy();
                    view.addProperty("times", count);
                    tags.add(view);
                }
            }
            JsonObject info = new JsonObject();
            info.add("page", page(list, req));
            info.add("tags", tags);
            return info;
        });
    }

    private static JsonObject blank(String idField) {
        JsonObject blank = new JsonObject();
        blank.addProperty(idField, "");
        return blank;
    }

    private static JsonObject recommendation(String type, String id, JsonObject item) {
        JsonObject recommendation = new JsonObject();
        recommendation.addProperty("objId", id);
        recommendation.addProperty("objType", type);
        recommendation.addProperty("addTime", num(item, "addTime"));
        recommendation.add(type, item);
        recommendation.add("userInfo", item.get("user"));
        return recommendation;
    }

    private JsonObject ownActivity(Req req) {
        JsonObject activity = activity(req.var("activityId"));
        if (!req.me.equals(str(activity, "userId"))) {
            throw new HttpError(403, "Forbidden", "只有活动发起者可以这样做");
        }
        return activity;
    }

    private JsonObject signResult(JsonObject activity, String me) {
        JsonObject view = actView(activity, me);
        JsonObject sign = new JsonObject();
        sign.addProperty("activityId", str(activity, "activityId"));
        sign.addProperty("applyNumber", num(view, "alreadyAttendNumber")); // the people signed up, as the detail shows them
        sign.addProperty("alreadyAttendNumber", num(view, "alreadyAttendNumber"));
        sign.addProperty("signState", attends(me, str(activity, "activityId")));
        sign.addProperty("imTid", str(activity, "imTid"));
        return sign;
    }

    private static List<Map.Entry<String, Long>> collected(Map<String, Long> collections, String userId) {
        List<Map.Entry<String, Long>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : collections.entrySet()) {
            if (e.getKey().startsWith(userId + ">")) {
                list.add(Map.entry(e.getKey().substring(userId.length() + 1), e.getValue()));
            }
        }
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        return list;
    }

    private static boolean tagged(JsonObject comment, String tagId) {
        return comment.getAsJsonArray("activityTagIds").contains(new JsonPrimitive(tagId))
                || comment.getAsJsonArray("organizerTagIds").contains(new JsonPrimitive(tagId));
    }

    private JsonObject commentView(JsonObject comment, String me) {
        JsonObject view = comment.deepCopy();
        view.add("user", userView(str(comment, "userId"), me));
        if (Boolean.parseBoolean(str(comment, "anonymousFlag"))) {
            // An anonymous review names no writer.
            view.remove("userId");
            view.add("user", blank("userId"));
            view.getAsJsonObject("user").addProperty("nickname", "匿名用户");
        }
        view.addProperty("rootCommentId", str(comment, "activityCommentId"));
        view.add("images", resources(comment.get("images")));
        numbers(view, "activityStar", "organizerStar");
        JsonObject activity = activities.get(str(comment, "activityId"));
        view.add("activity", activity == null ? blank("activityId") : actView(activity, me));
        return view;
    }

    // ---- groups ----

    private JsonObject group(String groupId) {
        JsonObject group = groups.get(groupId);
        if (group == null) {
            throw notFound("门会 " + groupId);
        }
        return group;
    }

    private List<JsonObject> membersOfGroup(String groupId) {
        return filter(groupMembers, m -> groupId.equals(str(m, "groupId")));
    }

    private JsonObject membership(String groupId, String userId) {
        for (JsonObject member : membersOfGroup(groupId)) {
            if (member.get("userId").getAsString().equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private JsonObject addMember(String groupId, String userId) {
        JsonObject member = membership(groupId, userId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("groupMemberId", newId());
            member.addProperty("groupId", groupId);
            member.addProperty("userId", userId);
            member.addProperty("groupNickname", str(user(userId), "nickname"));
            member.addProperty("addTime", now());
            groupMembers.add(member);
        }
        return member;
    }

    /** A group as BaseGroupModel and GroupDetailModel read it, seen by me. */
    private JsonObject groupView(JsonObject group, String me) {
        JsonObject view = group.deepCopy();
        String id = str(group, "groupId");
        JsonObject mine = me == null ? null : membership(id, me);
        view.add("user", userView(str(group, "userId"), me));
        view.addProperty("membersNum", membersOfGroup(id).size());
        view.addProperty("groupMemberFlag", mine != null);
        view.addProperty("groupMasterFlag", str(group, "userId").equals(me));
        view.addProperty("agreeFlag", Boolean.parseBoolean(str(group, "agreeFlag")));
        view.addProperty("applicationFlag", !filter(notices, n -> "group".equals(str(n, "type"))
                && id.equals(str(n, "objId")) && str(n, "sendUserId").equals(me)).isEmpty());
        view.addProperty("groupMemberId", mine == null ? "" : str(mine, "groupMemberId"));
        view.addProperty("groupNickname", mine == null ? "" : str(mine, "groupNickname"));
        view.addProperty("alreadyLikeFlag", groupLikes.contains(me + ">" + id));
        view.addProperty("likeNum", filter(groupLikes, k -> k.endsWith(">" + id)).size());
        view.addProperty("coverImgUrl", str(group, "imgUrl"));
        view.add("images", resources(group.get("attachment")));
        numbers(view, "maxMembersNum");
        return view;
    }

    private List<JsonObject> groupViews(List<JsonObject> list, String me) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject group : newestFirst(list)) {
            views.add(groupView(group, me));
        }
        return views;
    }

    private JsonObject groupDetail(JsonObject group, Req req) {
        JsonObject detail = groupView(group, req.me);
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : membersOfGroup(str(group, "groupId"))) {
            JsonObject view = userView(str(member, "userId"), req.me);
            view.addProperty("groupMemberId", str(member, "groupMemberId"));
            view.addProperty("groupNickname", str(member, "groupNickname"));
            members.add(view);
        }
        detail.add("members", array(members));
        return detail;
    }

    private JsonObject saveGroup(JsonObject group, Req req) {
        JsonObject fields = req.formObject("attachment", "userId");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("groupId")) {
                group.add(e.getKey(), e.getValue());
            }
        }
        List<String> attachments = req.params("attachment");
        if (!attachments.isEmpty()) {
            group.add("attachment", strings(attachments));
            group.addProperty("imgUrl", attachments.get(0));
        }
        if (str(group, "title").trim().isEmpty()) {
            throw badRequest("标题不能为空");
        }
        return groupDetail(group, req);
    }

    private JsonObject ownGroup(Req req) {
        JsonObject group = group(req.var("groupId"));
        if (!req.me.equals(str(group, "userId"))) {
            throw new HttpError(403, "Forbidden", "只有门会创建者可以这样做");
        }
        return group;
    }

    private void groups(BackendServer s) {
        s.open("GET", "api/group/index", req -> {
            List<JsonObject> list = groupViews(new ArrayList<>(groups.values()), req.me);
            return array(list.subList(0, Math.min(10, list.size())));
        });
        s.open("GET", "api/banners", req -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject a : newestFirst(new ArrayList<>(activities.values()))) {
                if (!str(a, "activityCoverImgUrl").isEmpty() && banners.size() < 5) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("bannerId", str(a, "activityId"));
                    banner.addProperty("imgUrl", str(a, "activityCoverImgUrl"));
                    banner.addProperty("title", str(a, "title"));
                    banner.addProperty("objId", str(a, "activityId"));
                    banner.addProperty("objType", "activity");
                    banners.add(banner);
                }
            }
            return array(banners);
        });
        s.open("GET", "api/groups/search", req -> {
            String q = req.param("q");
            return page(groupViews(filter(groups.values(), g -> contains(str(g, "title"), q)
                    || contains(str(g, "introduction"), q)), req.me), req);
        });
        s.open("GET", "api/group/unorganized", req -> page(groupViews(filter(groups.values(),
                g -> req.me == null || membership(str(g, "groupId"), req.me) == null), req.me), req));
        s.open("GET", "api/users/{userId}/group", req -> page(groupViews(filter(groups.values(),
                g -> membership(str(g, "groupId"), req.var("userId")) != null), req.me), req));
        s.open("GET", "api/group/{groupId}", req -> groupDetail(group(req.var("groupId")), req));
        s.user("POST", "api/group/{groupId}", req -> {
            JsonObject group = group(req.var("groupId"));
            JsonObject member = membership(str(group, "groupId"), req.me);
            if (member == null && Boolean.parseBoolean(str(group, "agreeFlag"))) {
                // Where the group asks for approval, a non-member's nickname is a join application; the owner answers it through examineStatus.
                notice(str(group, "userId"), "group", req.me, req.required("groupNickname"), str(group, "groupId"));
                return groupView(group, req.me);
            }
            if (member == null) {
                member = addMember(str(group, "groupId"), req.me);
            }
            member.addProperty("groupNickname", req.required("groupNickname"));
            return groupView(group, req.me);
        });
        s.user("PUT", "api/group/{groupId}", req -> saveGroup(ownGroup(req), req));
        s.user("DELETE", "api/group/{groupId}", req -> {
            String id = str(ownGroup(req), "groupId");
            groups.remove(id);
            groupMembers.removeIf(m -> id.equals(str(m, "groupId")));
            return ok();
        });
        s.user("POST", "api/group", req -> {
            JsonObject group = new JsonObject();
            String id = newId();
            group.addProperty("groupId", id);
            group.addProperty("imTid", "group" + id);
            group.addProperty("userId", req.me);
            group.addProperty("onlineFlag", true);
            group.addProperty("addTime", now());
            group.addProperty("groupType", req.param("groupType", ""));
            saveGroup(group, req);
            groups.put(id, group);
            addMember(id, req.me);
            return groupDetail(group, req);
        });
        s.open("GET", "api/group/{groupId}/news", req -> {
            String id = str(group(req.var("groupId")), "groupId");
            List<JsonObject> shared = newestFirst(filter(groupShares, g -> id.equals(str(g, "groupId"))));
            JsonObject news = new JsonObject();
            news.addProperty("number", shared.size());
            List<JsonObject> shares = new ArrayList<>();
            for (JsonObject share : shared) {
                if (activities.containsKey(str(share, "activityId"))) {
                    shares.add(actView(activities.get(str(share, "activityId")), req.me));
                }
            }
            news.add("activity", array(shares));
            news.add("user", shared.isEmpty() ? blank("userId") : userView(str(shared.get(0), "userId"), req.me));
            return news;
        });
        s.open("GET", "api/group/{groupId}/members", req -> {
            String q = req.param("q");
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : membersOfGroup(str(group(req.var("groupId")), "groupId"))) {
                JsonObject user = userView(str(member, "userId"), req.me);
                if (contains(str(user, "nickname") + " " + str(member, "groupNickname"), q)) {
                    JsonObject view = member.deepCopy();
                    view.add("user", user);
                    view.addProperty("groupMasterFlag", str(member, "userId").equals(str(group(str(member, "groupId")), "userId")));
                    members.add(view);
                }
            }
            return page(members, req);
        });
        s.user("DELETE", "api/groupMember/{groupMemberId}", req -> {
            String memberId = req.var("groupMemberId");
            JsonObject member = null;
            for (JsonObject m : groupMembers) {
                if (memberId.equals(str(m, "groupMemberId"))) {
                    member = m;
                }
            }
            if (member == null) {
                throw notFound("门会成员 " + memberId);
            }
            if (!req.me.equals(str(member, "userId")) && !req.me.equals(str(group(str(member, "groupId")), "userId"))) {
                throw new HttpError(403, "Forbidden", "只有成员本人或门会创建者可以这样做");
            }
            groupMembers.remove(member);
            return ok();
        });
        s.user("POST", "api/group/{groupId}/examineStatus", req -> {
            JsonObject group = ownGroup(req);
            String messageId = req.required("messageId");
            for (JsonObject notice : notices) {
                if (messageId.equals(str(notice, "messageId"))) {
                    notice.addProperty("watched", true);
                    notice.addProperty("examineResult", req.param("examineResult", "false"));
                }
            }
            if (Boolean.parseBoolean(req.param("examineResult"))) {
                addMember(str(group, "groupId"), str(user(req.required("userId")), "userId"));
            }
            return ok();
        });
        s.user("POST", "api/users/{userId}/group/like", req -> {
            groupLikes.add(req.self() + ">" + str(group(req.required("groupId")), "groupId"));
            return ok();
        });
        s.user("DELETE", "api/users/{userId}/group/like", req -> {
            groupLikes.remove(req.self() + ">" + req.required("groupId"));
            return ok();
        });
        s.user("POST", "api/shared/{activityId}/group", req -> {
            String activityId = str(activity(req.var("activityId")), "activityId");
            String groupId = str(group(req.required("groupId")), "groupId");
            JsonObject share = new JsonObject();
            share.addProperty("activityId", activityId);
            share.addProperty("groupId", groupId);
            share.addProperty("userId", req.me);
            share.addProperty("addTime", now());
            groupShares.add(share);
            return ok();
        });
        s.user("POST", "api/shared", req -> {
            String objId = req.required("objId");
            JsonObject share = req.formObject();
            record("share", req, share);
            if (videos.containsKey(objId)) {
                videos.get(objId).addProperty("shareNum", num(videos.get(objId), "shareNum") + 1);
            }
            return ok();
        });
        s.user("POST", "api/reports", req -> {
            record("report", req, req.formObject());
            return ok();
        });
        s.user("POST", "api/bind", req -> {
            String key = req.required("callerNum") + ">" + req.required("calleeNum");
            // The relation number is made up: 170 followed by eight random digits, reused for the
            // same caller and callee pair and kept only in memory; no call is routed through it,
            // as a number-privacy service would route one.
            String number = phoneBindings.computeIfAbsent(key, k -> "170" + String.format("%08d", random.nextInt(100_000_000)));
            JsonObject bind = new JsonObject();
            bind.addProperty("relationNum", number);
            bind.addProperty("areaCode", req.param("areaCode", ""));
            return bind;
        });
    }

    // ---- videos ----

    /** Lists a video with its user's videos: online, not deleted, not official, posted from the given form. */
    private void listVideo(String videoId, JsonObject video, String fromType) {
        video.addProperty("onlineFlag", true);
        video.addProperty("delFlag", false);
        video.addProperty("officialFlag", false);
        video.addProperty("videoFromType", fromType);
        videos.put(videoId, video);
    }

    private JsonObject video(String videoId) {
        JsonObject video = videos.get(videoId);
        if (video == null) {
            throw notFound("视频 " + videoId);
        }
        return video;
    }

    /** A video as BaseVideoModel reads it, seen by me. */
    private JsonObject videoView(JsonObject video, String me) {
        JsonObject view = video.deepCopy();
        String id = str(video, "videoId");
        view.add("user", userView(str(video, "userId"), me));
        view.addProperty("likeNum", filter(videoLikes, k -> k.endsWith(">" + id)).size());
        view.addProperty("likeFlag", videoLikes.contains(me + ">" + id));
        view.addProperty("collectionNum", filter(videoCollections.keySet(), k -> k.endsWith(">" + id)).size());
        view.addProperty("collectionFlag", videoCollections.containsKey(me + ">" + id));
        view.addProperty("commentNum", filter(videoComments, c -> id.equals(str(c, "videoId"))).size());
        view.addProperty("shareNum", num(video, "shareNum"));
        view.addProperty("playNum", num(video, "playNum"));
        numbers(view, "duration", "latitude", "longitude");
        return view;
    }

    private List<JsonObject> videoViews(List<JsonObject> list, String me) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject video : list) {
            views.add(videoView(video, me));
        }
        return views;
    }

    private JsonObject videoCommentView(JsonObject comment, String me) {
        JsonObject view = comment.deepCopy();
        String id = str(comment, "videoCommentId");
        view.add("user", userView(str(comment, "userId"), me));
        view.addProperty("nickname", str(user(str(comment, "userId")), "nickname"));
        view.addProperty("avatarUrl", str(user(str(comment, "userId")), "avatarUrl"));
        view.addProperty("replayNum", filter(videoComments, c -> id.equals(str(c, "rootCommentId"))).size());
        String superior = str(comment, "superiorCommentId");
        for (JsonObject c : videoComments) {
            if (!superior.isEmpty() && superior.equals(str(c, "videoCommentId"))) {
                // The comment replied to, with its author's name, one level deep.
                JsonObject superiorView = c.deepCopy();
                superiorView.addProperty("nickname", str(user(str(c, "userId")), "nickname"));
                view.add("superiorComment", superiorView);
            }
        }
        return view;
    }

    private static boolean isRoot(JsonObject comment) {
        String root = str(comment, "rootCommentId");
        return root.isEmpty() || root.equals("0");
    }

    private void videos(BackendServer s) {
        s.open("GET", "api/video/{videoId}", req -> videoView(video(req.var("videoId")), req.me));
        s.user("POST", "api/users/{userId}/videos/like", req -> {
            videoLikes.add(req.self() + ">" + str(video(req.required("videoId")), "videoId"));
            return ok();
        });
        s.user("DELETE", "api/users/{userId}/videos/like", req -> {
            videoLikes.remove(req.self() + ">" + req.required("videoId"));
            return ok();
        });
        s.user("POST", "api/users/{userId}/videos/collection", req -> {
            videoCollections.putIfAbsent(req.self() + ">" + str(video(req.required("videoId")), "videoId"), now());
            return ok();
        });
        s.user("DELETE", "api/users/{userId}/videos/collection", req -> {
            List<JsonObject> removed = new ArrayList<>();
            for (String id : req.params("videoIdList")) {
                if (videoCollections.remove(req.self() + ">" + id) != null && videos.containsKey(id)) {
                    removed.add(videoView(videos.get(id), req.me));
                }
            }
            return array(removed);
        });
        s.open("GET", "api/video", req -> {
            String city = req.param("cityCode");
            List<JsonObject> list = filter(videoViews(newestFirst(new ArrayList<>(videos.values())), req.me),
                    v -> city == null || city.isEmpty() || city.equals(str(v, "cityCode")));
            // The video the page already shows first is left out of its list.
            String shown = req.param("videoId");
            return page(filter(list, v -> !str(v, "videoId").equals(shown)), req);
        });
        s.open("PUT", "api/video/{videoId}/number", req -> {
            JsonObject video = video(req.var("videoId"));
            video.addProperty("playNum", num(video, "playNum") + 1);
            return ok();
        });
        s.open("GET", "api/videos/{videoId}/comments", req -> {
            String id = str(video(req.var("videoId")), "videoId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(filter(videoComments, c -> id.equals(str(c, "videoId")) && isRoot(c)))) {
                list.add(videoCommentView(c, req.me));
            }
            return page(list, req);
        });
        s.open("GET", "api/videos/{videoId}/replies", req -> {
            String id = str(video(req.var("videoId")), "videoId");
            String root = req.required("commentId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(filter(videoComments, c -> id.equals(str(c, "videoId"))
                    && root.equals(str(c, "rootCommentId"))))) {
                list.add(videoCommentView(c, req.me));
            }
            return page(list, req);
        });
        s.user("POST", "api/video/{videoId}/comment", req -> {
            JsonObject video = video(req.var("videoId"));
            JsonObject comment = req.formObject();
            if (req.required("content").trim().isEmpty()) {
                throw badRequest("评论内容不能为空");
            }
            comment.addProperty("videoCommentId", newId());
            comment.addProperty("videoId", str(video, "videoId"));
            comment.addProperty("userId", req.me);
            comment.addProperty("addTime", now());
            String superior = str(comment, "superiorUserId");
            if (!superior.isEmpty() && users.containsKey(superior)) {
                comment.addProperty("superiorNickname", str(user(superior), "nickname"));
            }
            videoComments.add(comment);
            return videoCommentView(comment, req.me);
        });
        s.user("DELETE", "api/video/{videoId}/comment", req -> {
            List<String> ids = req.params("videoCommentId");
            for (JsonObject c : videoComments) {
                if (ids.contains(str(c, "videoCommentId")) && !req.me.equals(str(c, "userId"))) {
                    throw new HttpError(403, "Forbidden", "只能删除自己的评论");
                }
            }
            videoComments.removeIf(c -> ids.contains(str(c, "videoCommentId")) || ids.contains(str(c, "rootCommentId")));
            return ok();
        });
        s.user("POST", "api/users/{userId}/video", req -> {
            JsonObject video = req.formObject();
            String id = newId();
            video.addProperty("videoId", id);
            video.addProperty("userId", req.self());
            video.addProperty("addTime", now());
            video.addProperty("uploadTime", now());
            if (str(video, "fileUrl").isEmpty()) {
                throw badRequest("缺少视频文件");
            }
            listVideo(id, video, "VIDEO");
            return videoView(video, req.me);
        });
        s.open("GET", "api/users/{userId}/videos", req -> page(videoViews(newestFirst(filter(videos.values(),
                v -> req.var("userId").equals(str(v, "userId")))), req.me), req));
        s.user("DELETE", "api/users/{userId}/videos", req -> {
            String me = req.self();
            boolean all = Boolean.parseBoolean(req.param("isAllFlag"));
            List<String> ids = req.params("videoId");
            List<JsonObject> removed = new ArrayList<>();
            for (Iterator<JsonObject> it = videos.values().iterator(); it.hasNext(); ) {
                JsonObject video = it.next();
                String id = str(video, "videoId");
                if (me.equals(str(video, "userId")) && (all || ids.contains(id))) {
                    removed.add(videoView(video, me));
                    it.remove();
                    videoLikes.removeIf(k -> k.endsWith(">" + id));
                    videoCollections.keySet().removeIf(k -> k.endsWith(">" + id));
                    videoComments.removeIf(c -> id.equals(str(c, "videoId")));
                    // An activity whose cover video this was shows its poster from now on.
                    activities.values().forEach(a -> { if (id.equals(str(a, "fileId"))) a.addProperty("fileUrl", ""); });
                }
            }
            return array(removed);
        });
        s.open("GET", "api/users/{userId}/collections/video", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : collected(videoCollections, req.var("userId"))) {
                if (videos.containsKey(e.getKey())) {
                    list.add(videoView(videos.get(e.getKey()), req.me));
                }
            }
            return page(list, req);
        });
        s.open("GET", "file/sign/file", req -> {
            JsonArray keys = new JsonArray();
            for (String extension : req.params("extensions")) {
                // The app sends the suffix with its dot (".jpg").
                keys.add("images/" + req.param("userId", "anonymous") + "/" + newId() + "." + extension.replaceFirst("^\\.", ""));
            }
            JsonObject sign = new JsonObject();
            sign.add("appInfo", credentials());
            sign.add("signInfoList", keys);
            return sign;
        });
        s.open("GET", "file/sign/video", req -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("signature", newId() + newId());
            sign.add("appInfo", credentials());
            return sign;
        });
    }

    /** Temporary storage credentials, valid for 30 minutes (times in seconds). */
    private JsonObject credentials() {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("tmpSecretId", newId());
        credentials.addProperty("tmpSecretKey", newId());
        credentials.addProperty("sessionToken", newId() + newId());
        JsonObject appInfo = new JsonObject();
        appInfo.add("credentials", credentials);
        appInfo.addProperty("startTime", now() / 1000);
        appInfo.addProperty("expiredTime", now() / 1000 + 1800);
        return appInfo;
    }

    // ---- activity messages and notices ----

    private JsonObject messageView(JsonObject message, String me) {
        JsonObject view = message.deepCopy();
        view.add("user", userView(str(message, "userId"), me));
        JsonObject activity = activities.get(str(message, "activityId"));
        view.add("activity", activity == null ? blank("activityId") : actView(activity, me));
        return view;
    }

    /**
     * A notice as UserNoticeModel reads it, with a link to what it is about: the app opens the
     * route that is the link's path, with its query as extras, and answers a group's /GROUPS link
     * itself; a group join application carries its answer as checkFlag (1 waiting, 2 agreed, 3 refused).
     */
    private static JsonObject noticeView(JsonObject notice) {
        JsonObject view = notice.deepCopy();
        String type = str(notice, "type");
        String url = type.equals("group") ? "app://notice/GROUPS?rid=" + str(notice, "objId") + "&sourceId=" + str(notice, "sendUserId")
                : type.equals("activity") ? "app://notice/act/detail?activity_id=" + str(notice, "objId")
                : "app://notice/user/detail/detail?user_id=" + str(notice, "objId");
        String checkFlag = "";
        if (type.equals("group")) {
            String result = str(notice, "examineResult");
            checkFlag = result.isEmpty() ? "1" : Boolean.parseBoolean(result) ? "2" : "3";
            url += "&fromType=ADDGROUP&checkFlag=" + checkFlag;
        }
        view.addProperty("url", notice.has("link") ? str(notice, "link") : url);
        view.addProperty("checkFlag", checkFlag);
        return view;
    }

    private static List<JsonObject> noticeViews(List<JsonObject> list) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject notice : list) {
            views.add(noticeView(notice));
        }
        return views;
    }

    /** The app asks for the activity notices as "dynamic". */
    private static String noticeType(Req req) {
        String type = req.param("type");
        return "dynamic".equals(type) ? "activity" : type;
    }

    private List<JsonObject> userNotices(Req req) {
        String me = req.self();
        String type = noticeType(req);
        boolean all = Boolean.parseBoolean(req.param("isAllFlag"));
        List<String> ids = req.params("messageList");
        return filter(notices, n -> me.equals(str(n, "userId")) && (type == null || type.isEmpty()
                || type.equals(str(n, "type"))) && (all || ids.contains(str(n, "messageId"))));
    }

    private void messages(BackendServer s) {
        s.open("GET", "api/activities/{activityId}/messages", req -> {
            String id = str(activity(req.var("activityId")), "activityId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : newestFirst(filter(activityMessages, m -> id.equals(str(m, "activityId"))))) {
                list.add(messageView(m, req.me));
            }
            return page(list, req);
        });
        s.user("POST", "api/activities/{activityId}/messages", req -> {
            JsonObject activity = activity(req.var("activityId"));
            String content = req.required("userMsgInfo");
            JsonObject message = new JsonObject();
            message.addProperty("activityMessageId", newId());
            message.addProperty("rootMessageId", "0"); // a top-level message has no root
            message.addProperty("activityId", str(activity, "activityId"));
            message.addProperty("userId", req.me);
            message.addProperty("content", content);
            message.addProperty("addTime", now());
            message.add("replyList", new JsonArray());
            activityMessages.add(message);
            linkToMessages(notice(str(activity, "userId"), "activity", req.me, content, str(activity, "activityId")));
            return messageView(message, req.me);
        });
        s.user("PUT", "api/activities/{activityId}/messages", req -> {
            String messageId = req.required("activityMessageId");
            for (JsonObject message : activityMessages) {
                if (messageId.equals(str(message, "activityMessageId"))) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("activityMessageId", newId());
                    reply.addProperty("rootMessageId", messageId);
                    reply.addProperty("content", req.required("content"));
                    reply.addProperty("userId", req.me);
                    reply.add("user", userView(req.me, req.me));
                    reply.addProperty("addTime", now());
                    message.getAsJsonArray("replyList").add(reply);
                    linkToMessages(notice(str(message, "userId"), "activity", req.me, str(reply, "content"), str(message, "activityId")));
                    return messageView(message, req.me);
                }
            }
            throw notFound("留言 " + messageId);
        });
        s.user("GET", "api/users/{userId}/messages", req -> {
            String me = req.self();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : newestFirst(activityMessages)) {
                JsonObject activity = activities.get(str(m, "activityId"));
                if (me.equals(str(m, "userId")) || activity != null && me.equals(str(activity, "userId"))) {
                    JsonObject view = messageView(m, me);
                    view.add("activityMessage", messageView(m, me));
                    list.add(view);
                }
            }
            return page(list, req);
        });
        s.user("GET", "api/users/{userId}/classify/news", req -> {
            String me = req.self();
            JsonObject classify = new JsonObject();
            int total = 0;
            for (String type : new String[]{"system", "group", "activity"}) {
                List<JsonObject> unread = newestFirst(filter(notices, n -> me.equals(str(n, "userId"))
                        && type.equals(str(n, "type")) && !n.get("watched").getAsBoolean()));
                total += unread.size();
                classify.addProperty(type + "NewsTotal", unread.size());
                classify.addProperty(type + "News", unread.isEmpty() ? "" : str(unread.get(0), "content"));
                classify.addProperty(type + "NewsTime", unread.isEmpty() ? 0 : num(unread.get(0), "sendTime"));
            }
            classify.addProperty("systemNewTime", num(classify, "systemNewsTime"));
            classify.addProperty("newsTotal", total);
            return classify;
        });
        s.user("GET", "api/users/{userId}/news", req -> {
            String me = req.self();
            String type = noticeType(req);
            return page(noticeViews(newestFirst(filter(notices, n -> me.equals(str(n, "userId"))
                    && (type == null || type.isEmpty() || type.equals(str(n, "type")))))), req);
        });
        s.user("PUT", "api/users/{userId}/news", req -> {
            List<JsonObject> marked = userNotices(req);
            marked.forEach(n -> n.addProperty("watched", true));
            return array(noticeViews(marked));
        });
        s.user("DELETE", "api/users/{userId}/news", req -> {
            List<JsonObject> removed = userNotices(req);
            notices.removeAll(removed);
            return array(noticeViews(removed));
        });
    }
}
