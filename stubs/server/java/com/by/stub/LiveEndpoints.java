package com.by.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in backend: the live endpoints (LiveHostService, LiveConfigService). Each host's record is
 * in "hosts" by uid (a signed-in user's own is made on first use, approved: there is no admin
 * here), their streams in "rooms", each room with its viewers online and all who joined
 * ("viewers"); "follows" holds whom each user follows. What acts for a user takes the token's.
 */
final class LiveEndpoints {

    /** Rows a page of the viewers' lists. */
    static final int PAGE = 10;

    private LiveEndpoints() {
    }

    interface HostAction {
        Object handle(Map<String, Object> user, Map<String, Object> host) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> live = server.section("live");
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) live.get("rooms");
        List<Map<String, Object>> hosts = (List<Map<String, Object>>) live.get("hosts");
        List<Map<String, Object>> videos = (List<Map<String, Object>>) live.get("videos");
        List<Map<String, Object>> goods = (List<Map<String, Object>>) live.get("goods");

        /* ---- LiveConfigService ---- */
        server.register("/api/live/liveSet", request -> StubServer.ok(live.get("config")));
        server.register("/api/live/csLiveSet", request -> StubServer.ok(live.get("cs_config")));
        server.register("/api/live/create", request -> asHost(server, request, (user, host) -> {
            String streamId = (String) live.get("next_stream");
            live.put("next_stream", String.valueOf(Long.parseLong(streamId) + 1));
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("stream_id", streamId);
            room.put("uid", host.get("uid"));
            room.put("host", host.get("nickname"));
            room.put("nickname", host.get("nickname"));
            room.put("avatar", host.get("avatar"));
            room.put("slogan", host.get("last_live_slogan"));
            room.put("image", host.get("last_live_img"));
            room.put("category_id", "");
            room.put("status", "0");
            room.put("video_view_num", "0");
            room.put("like_num", "0");
            room.put("gift_num", "0");
            room.put("start_time", String.valueOf(System.currentTimeMillis() / 1000));
            room.put("end_time", "0");
            room.put("viewers", new ArrayList<>());
            room.put("online", new ArrayList<>());
            rooms.add(room);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stream_id", streamId);
            data.put("stream_time_long", live.get("stream_time_long"));
            data.put("last_live_img", host.get("last_live_img"));
            data.put("last_live_slogan", host.get("last_live_slogan"));
            return StubServer.ok(data);
        }));

        /* ---- LiveHostService: the signed-in user as a host ---- */
        server.register("/api/live/applyHost", request -> asHost(server, request, (user, host) -> {
            Map<String, Object> apply = (Map<String, Object>) host.get("applyInfo");
            if (!"1".equals(apply.get("status"))) {
                apply.put("status", "0");
                apply.put("message", "审核中");
            }
            return StubServer.ok(apply);
        }));
        server.register("/api/live/getHostInfo", request -> asHost(server, request, (user, host) ->
                StubServer.ok(profile(server, host))));
        server.register("/api/live/setHostInfo", request -> asHost(server, request, (user, host) -> {
            host.put("nickname", request.param("nickname"));
            host.put("avatar", request.param("avatar"));
            host.put("slogan", request.param("slogan"));
            Map<String, Object> address = (Map<String, Object>) host.get("address");
            address.put("province", request.param("province"));
            address.put("city", request.param("city"));
            address.put("area", request.param("area"));
            return StubServer.ok(profile(server, host));
        }));
        server.register("/api/live/setLiveImg", request -> asHost(server, request, (user, host) -> {
            Map<String, Object> room = room(rooms, request);
            host.put("last_live_slogan", request.param("slogan"));
            host.put("last_live_img", request.param("image"));
            if (room != null) {
                room.put("slogan", request.param("slogan"));
                room.put("image", request.param("image"));
            }
            return StubServer.ok(null);
        }));
        server.register("/api/live/pushStatus", request -> withRoom(server, request, room -> {
            room.put("status", request.param("status"));
            room.put("2".equals(request.param("status")) ? "end_time" : "start_time",
                    String.valueOf(System.currentTimeMillis() / 1000));
            return StubServer.ok(null);
        }));
        server.register("/api/live/postClassify", request -> withRoom(server, request, room -> {
            room.put("category_id", request.param("category_id"));
            return StubServer.ok(null);
        }));
        server.register("/api/live/talkList", request -> StubServer.ok(live.get("talk")));
        server.register("/api/live/touping", request -> withRoom(server, request, room -> {
            room.put("touping", request.param("msg"));
            return StubServer.ok(null);
        }));

        /* ---- the host's goods (items of the goods endpoints) and a room's viewers ---- */
        server.register("/api/live/hostGoodsList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> good : goods) {
                Map<String, Object> row = new LinkedHashMap<>(good);
                Map<String, Object> item = GoodsEndpoints.find(server, (String) good.get("origin_id"));
                for (String key : new String[]{"title", "coupon_price", "thumb", "type"}) {
                    row.put(key, item.get(key));
                }
                list.add(row);
            }
            return StubServer.ok(StubServer.list(list));
        });
        server.register("/api/live/setCurrentGoods", request -> UserEndpoints.signedIn(server, request, user -> {
            for (Map<String, Object> good : goods) {
                good.put("current", request.param("id").equals(good.get("id")) ? request.param("type") : "0");
            }
            return StubServer.ok(null);
        }));
        server.register("/api/live/onlineUserList", request -> withRoom(rooms, request, room -> {
            List<Map<String, Object>> online = (List<Map<String, Object>>) room.get("online");
            return StubServer.ok(StubServer.list(request.params.containsKey("page")
                    ? StubServer.page(online, request.intParam("page", 1), 20) : online));
        }));
        server.register("/api/live/onlineUserNum", request -> withRoom(rooms, request, room -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", String.valueOf(((List<?>) room.get("online")).size()));
            return StubServer.ok(data);
        }));
        server.register("/api/live/getOut", request -> withRoom(server, request, room -> {
            ((List<Map<String, Object>>) room.get("online")).removeIf(user -> request.param("uid").equals(user.get("uid")));
            server.kick.accept((String) room.get("stream_id"), request.param("uid"));
            return StubServer.ok(null);
        }));
        server.register("/api/live/stopTalk", request -> withRoom(server, request, room -> {
            for (Map<String, Object> user : (List<Map<String, Object>>) room.get("online")) {
                if (request.param("uid").equals(user.get("uid"))) {
                    user.put("stop_talk", "1");
                }
            }
            return StubServer.ok(null);
        }));
        server.register("/api/live/updateInfo", request -> {
            Map<String, Object> room = room(rooms, request);
            Map<String, Object> data = new LinkedHashMap<>();
            if (room != null) { // the room, for a viewer
                Map<String, Object> config = (Map<String, Object>) live.get("config");
                data.putAll(answered(room));
                data.put("pull_url", "rtmp://" + config.get("PULLURL") + "/" + config.get("APPNAME") + "/" + room.get("stream_id"));
            }
            data.put("likes", room == null ? "0" : room.get("like_num"));
            data.put("gift_num", room == null ? "0" : room.get("gift_num"));
            return StubServer.ok(data);
        });
        server.register("/api/live/over", request -> withRoom(rooms, request, room -> {
            long start = Long.parseLong((String) room.get("start_time"));
            long end = Long.parseLong((String) room.get("end_time"));
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("duration", String.valueOf(Math.max(0, (end > 0 ? end : System.currentTimeMillis() / 1000) - start)));
            current.put("fans_num", String.valueOf(((List<?>) room.get("viewers")).size()));
            current.put("like_num", room.get("like_num"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", room.get("nickname"));
            data.put("fansNum", String.valueOf(followers(live, (String) room.get("uid"))));
            data.put("current_stream", current);
            return StubServer.ok(data);
        }));

        /* ---- recordings ---- */
        server.register("/api/live/videoList", request -> UserEndpoints.signedIn(server, request, user ->
                StubServer.ok(StubServer.list(replays(server, videos, (String) user.get("uid"))))));
        server.register("/api/live/getVideoUrl", request -> {
            Map<String, Object> video = byKey(videos, "id", request.param("video_id"));
            return video == null ? StubServer.error("1", "视频不存在") : StubServer.ok(video);
        });
        server.register("/api/live/delRecordFile", request -> UserEndpoints.signedIn(server, request, user ->
                videos.removeIf(video -> request.param("video_id").equals(video.get("id")) && user.get("uid").equals(video.get("uid")))
                        ? StubServer.ok(null) : StubServer.error("1", "视频不存在")));

        /* ---- viewers' side: lists, gifts, likes, reports ---- */
        server.register("/api/live/classify", request -> StubServer.ok(StubServer.list((List<?>) live.get("classify"))));
        server.register("/api/live/liveList", request -> {
            String category = request.param("category_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> room : rooms) {
                if ("1".equals(room.get("status"))
                        && (category.isEmpty() || "0".equals(category) || category.equals(room.get("category_id")))) {
                    found.add(answered(room));
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/hostList", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> one : hosts) {
                if (String.valueOf(one.get("nickname")).contains(request.param("keyword"))) {
                    found.add(hostRow(server, rooms, one));
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/focusList", request -> UserEndpoints.signedIn(server, request, user -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object uid : following(live, (String) user.get("uid"))) {
                Map<String, Object> room = liveRoom(rooms, (String) uid); // a live host's row is the live's
                Map<String, Object> row = room != null ? answered(room) : hostRow(server, rooms, person(server, (String) uid));
                row.put("stream_status", room != null ? "1" : "0");
                if ("1".equals(request.param("status")) == (room != null)) {
                    found.add(row);
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        }));
        server.register("/api/live/giftList", request -> StubServer.ok(StubServer.list((List<?>) live.get("gifts"))));
        server.register("/api/live/giveGift", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> room = room(rooms, request);
            Map<String, Object> gift = byKey((List<Map<String, Object>>) live.get("gifts"), "id", request.param("gift_id"));
            if (room == null || gift == null) {
                return StubServer.error("1", "礼物或直播不存在");
            }
            Map<String, Object> profit = MyselfEndpoints.profit(server.section("myself"), user);
            BigDecimal points = new BigDecimal((String) profit.get("exchange_gold"));
            BigDecimal price = new BigDecimal((String) gift.get("buy_point"));
            if (points.compareTo(price) < 0) {
                return StubServer.error("1", "积分不足");
            }
            profit.put("exchange_gold", points.subtract(price).toPlainString());
            room.put("gift_num", String.valueOf(Long.parseLong((String) room.get("gift_num")) + price.longValue()));
            return StubServer.ok(answered(room));
        }));
        server.register("/api/live/like", request -> withRoom(server, request, room -> {
            room.put("like_num", String.valueOf(Long.parseLong((String) room.get("like_num")) + 1));
            return StubServer.ok(answered(room));
        }));
        server.register("/api/live/jubaoList", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", live.get("jubao_reasons"));
            return StubServer.ok(data);
        });
        server.register("/api/live/jubao", request -> {
            ((List<Object>) live.get("reports")).add(new LinkedHashMap<>(request.params));
            return StubServer.ok(null);
        });
        server.register("/api/user/invitationPoster", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_code", user.get("invite_code"));
            data.put("nickname", user.get("nickname"));
            data.put("avatar", user.get("avatar"));
            return StubServer.ok(data);
        }));

        /* ---- the detail of a goods item explained in a live (LiveGoodService): the goods endpoints' item ---- */
        server.register("/api/live/goods/info", request -> goodsDetail(server, request, false));
        server.register("/api/live/goods/materialDetail", request -> goodsDetail(server, request, true));
        server.register("/api/live/goods/pddDetail", request -> goodsDetail(server, request, false));
        server.register("/api/live/goods/wphDetail", request -> goodsDetail(server, request, false));
    }

    /** The goods item of goods_id (origin_id); JD's answer is a list of it. */
    private static Map<String, Object> goodsDetail(StubServer server, StubServer.Request request, boolean asList) {
        Map<String, Object> good = GoodsEndpoints.find(server, request.param("goods_id"));
        if (good == null) {
            return StubServer.error("1", "商品不存在");
        }
        return StubServer.ok(asList ? java.util.Collections.singletonList(good) : good);
    }

    /* ---- LiveCustomService: anyone's profile and replays; follow. "me" is the signed-in user ---- */
    @SuppressWarnings("unchecked")
    static void registerCustom(StubServer server) {
        Map<String, Object> live = server.section("live");
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) live.get("rooms");
        List<Map<String, Object>> videos = (List<Map<String, Object>>) live.get("videos");
        server.register("/api/live/custom/hostInfo", request -> {
            String me = me(server, request);
            String uid = request.param("uid").isEmpty() ? me : request.param("uid");
            boolean mine = me.equals(uid);
            Map<String, Object> one = person(server, uid);
            if (one == null) {
                return StubServer.error("1", "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("city", "");
            data.put("address", one.containsKey("address") ? one.get("address") : address);
            for (String key : new String[]{"avatar", "slogan", "nickname", "room_id", "intimateValue"}) {
                data.put(key, one.containsKey(key) ? String.valueOf(one.get(key)) : "");
            }
            data.put("videoNum", String.valueOf(replays(server, videos, uid).size()));
            data.put("fansNum", String.valueOf(followers(live, uid)));
            data.put("tofansNum", String.valueOf(following(live, uid).size()));
            data.put("isFans", following(live, me).contains(uid) ? "1" : "0");
            data.put("is_user", String.valueOf(mine));
            Map<String, Object> room = liveRoom(rooms, uid);
            if (room != null) {
                Map<String, Object> current = new LinkedHashMap<>();
                current.put("slogan", room.get("slogan"));
                current.put("stream_id", room.get("stream_id"));
                data.put("current_stream", current);
            }
            return StubServer.ok(data);
        });
        server.register("/api/live/custom/videoList", request -> {
            String uid = request.param("uid").isEmpty() ? me(server, request) : request.param("uid");
            return StubServer.ok(StubServer.list(StubServer.page(replays(server, videos, uid), request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/custom/setFans", request -> UserEndpoints.signedIn(server, request, user -> {
            if (person(server, request.param("uid")) == null) {
                return StubServer.error("1", "用户不存在");
            }
            List<Object> mine = following(live, (String) user.get("uid"));
            mine.remove(request.param("uid"));
            if ("1".equals(request.param("type"))) {
                mine.add(request.param("uid"));
            }
            return StubServer.ok(null);
        }));
    }

    /** Runs action for the signed-in user and their host record. */
    @SuppressWarnings("unchecked")
    private static Object asHost(StubServer server, StubServer.Request request, HostAction action) throws Exception {
        return UserEndpoints.signedIn(server, request, user -> {
            List<Map<String, Object>> hosts = (List<Map<String, Object>>) ((Map<String, Object>) server.section("live")).get("hosts");
            Map<String, Object> host = byKey(hosts, "uid", (String) user.get("uid"));
            if (host == null) {
                host = new LinkedHashMap<>();
                host.put("uid", user.get("uid"));
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("status", "1");
                apply.put("message", "审核通过");
                host.put("applyInfo", apply);
                Map<String, Object> address = new LinkedHashMap<>();
                for (String key : new String[]{"province", "city", "area"}) {
                    address.put(key, "");
                }
                host.put("address", address);
                for (String key : new String[]{"avatar", "slogan", "intimateValue", "room_id", "biz_live_name", "nickname",
                        "last_live_img", "last_live_slogan"}) {
                    host.put(key, "");
                }
                hosts.add(host);
            }
            return action.handle(user, host);
        });
    }

    /** A host record with its counts: followers and replays. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(StubServer server, Map<String, Object> host) {
        Map<String, Object> live = server.section("live");
        Map<String, Object> data = new LinkedHashMap<>(host);
        data.put("fansNum", String.valueOf(followers(live, (String) host.get("uid"))));
        data.put("videoNum", String.valueOf(replays(server, (List<Map<String, Object>>) live.get("videos"), (String) host.get("uid")).size()));
        return data;
    }

    /** A host's row in the lists (search, follows): the profile with its live stream, if any. */
    private static Map<String, Object> hostRow(StubServer server, List<Map<String, Object>> rooms, Map<String, Object> one) {
        Map<String, Object> row = profile(server, one);
        Map<String, Object> room = liveRoom(rooms, (String) one.get("uid"));
        row.put("stream_status", room != null ? "1" : "0");
        row.put("stream_id", room != null ? room.get("stream_id") : "");
        return row;
    }

    /** A room as answered: online_num is the number of its viewers online at that moment. */
    private static Map<String, Object> answered(Map<String, Object> room) {
        Map<String, Object> row = new LinkedHashMap<>(room);
        row.put("online_num", String.valueOf(((List<?>) room.get("online")).size()));
        return row;
    }

    /** A host's record, or else a user's, by uid; null for an unknown uid. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> person(StubServer server, String uid) {
        Map<String, Object> host = byKey((List<Map<String, Object>>) ((Map<String, Object>) server.section("live")).get("hosts"), "uid", uid);
        return host != null ? host : UserEndpoints.byUid(server, uid);
    }

    /** uid's replays, each with its host's nickname. */
    private static List<Map<String, Object>> replays(StubServer server, List<Map<String, Object>> videos, String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> video : videos) {
            if (uid.equals(video.get("uid"))) {
                Map<String, Object> row = new LinkedHashMap<>(video);
                row.put("nickname", person(server, uid).get("nickname"));
                found.add(row);
            }
        }
        return found;
    }

    /** Whom uid follows. */
    @SuppressWarnings("unchecked")
    private static List<Object> following(Map<String, Object> live, String uid) {
        return (List<Object>) SettingsEndpoints.map(live, "follows").computeIfAbsent(uid, key -> new ArrayList<>());
    }

    private static int followers(Map<String, Object> live, String uid) {
        int count = 0;
        for (Object list : SettingsEndpoints.map(live, "follows").values()) {
            count += ((List<?>) list).contains(uid) ? 1 : 0;
        }
        return count;
    }

    private static String me(StubServer server, StubServer.Request request) {
        Map<String, Object> user = UserEndpoints.user(server, request);
        return user != null ? String.valueOf(user.get("uid")) : "";
    }

    private static Map<String, Object> room(List<Map<String, Object>> rooms, StubServer.Request request) {
        return byKey(rooms, "stream_id", request.param("stream_id"));
    }

    /** uid's room that is live, or null. */
    private static Map<String, Object> liveRoom(List<Map<String, Object>> rooms, String uid) {
        for (Map<String, Object> room : rooms) {
            if (uid.equals(room.get("uid")) && "1".equals(room.get("status"))) {
                return room;
            }
        }
        return null;
    }

    /** The answer of `answer` on the request's room, or an error when there is no such live. */
    private static Map<String, Object> withRoom(List<Map<String, Object>> rooms, StubServer.Request request,
                                                Function<Map<String, Object>, Map<String, Object>> answer) {
        Map<String, Object> room = room(rooms, request);
        return room == null ? StubServer.error("1", "直播不存在") : answer.apply(room);
    }

    /** withRoom for a signed-in user: what acts on a room refuses without one. */
    @SuppressWarnings("unchecked")
    private static Object withRoom(StubServer server, StubServer.Request request,
                                   Function<Map<String, Object>, Map<String, Object>> answer) throws Exception {
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) ((Map<String, Object>) server.section("live")).get("rooms");
        return UserEndpoints.signedIn(server, request, user -> withRoom(rooms, request, answer));
    }

    private static Map<String, Object> byKey(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }
}
