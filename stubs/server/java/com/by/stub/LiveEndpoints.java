package com.by.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in backend: the live endpoints (LiveHostService, LiveConfigService). One host (the
 * signed-in anchor, state "host") with its streams in "rooms"; other hosts' rooms are seeded.
 */
final class LiveEndpoints {

    /** Rows a page of the viewers' lists. */
    static final int PAGE = 10;

    private LiveEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> live = server.section("live");
        Map<String, Object> host = (Map<String, Object>) live.get("host");
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) live.get("rooms");
        List<Map<String, Object>> hosts = (List<Map<String, Object>>) live.get("hosts");
        List<Map<String, Object>> videos = (List<Map<String, Object>>) live.get("videos");
        List<Map<String, Object>> goods = (List<Map<String, Object>>) live.get("goods");
        List<Map<String, Object>> online = (List<Map<String, Object>>) live.get("online");

        /* ---- LiveConfigService ---- */
        server.register("/api/live/liveSet", request -> StubServer.ok(live.get("config")));
        server.register("/api/live/csLiveSet", request -> StubServer.ok(live.get("cs_config")));
        server.register("/api/live/create", request -> {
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
            room.put("online_num", "0");
            room.put("video_view_num", "0");
            room.put("like_num", "0");
            room.put("gift_num", "0");
            room.put("start_time", String.valueOf(System.currentTimeMillis() / 1000));
            room.put("end_time", "0");
            rooms.add(room);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stream_id", streamId);
            data.put("stream_time_long", live.get("stream_time_long"));
            data.put("last_live_img", host.get("last_live_img"));
            data.put("last_live_slogan", host.get("last_live_slogan"));
            return StubServer.ok(data);
        });

        /* ---- LiveHostService: the host ---- */
        server.register("/api/live/applyHost", request -> {
            Map<String, Object> apply = (Map<String, Object>) host.get("applyInfo");
            if (!"1".equals(apply.get("status"))) {
                apply.put("status", "0");
                apply.put("message", "审核中");
            }
            return StubServer.ok(apply);
        });
        server.register("/api/live/getHostInfo", request -> StubServer.ok(host));
        server.register("/api/live/setHostInfo", request -> {
            host.put("nickname", request.param("nickname"));
            host.put("avatar", request.param("avatar"));
            host.put("slogan", request.param("slogan"));
            Map<String, Object> address = (Map<String, Object>) host.get("address");
            address.put("province", request.param("province"));
            address.put("city", request.param("city"));
            address.put("area", request.param("area"));
            return StubServer.ok(host);
        });
        server.register("/api/live/setLiveImg", request -> {
            Map<String, Object> room = room(rooms, request);
            host.put("last_live_slogan", request.param("slogan"));
            host.put("last_live_img", request.param("image"));
            if (room != null) {
                room.put("slogan", request.param("slogan"));
                room.put("image", request.param("image"));
            }
            return StubServer.ok(null);
        });
        server.register("/api/live/pushStatus", request -> withRoom(rooms, request, room -> {
            room.put("status", request.param("status"));
            room.put("2".equals(request.param("status")) ? "end_time" : "start_time",
                    String.valueOf(System.currentTimeMillis() / 1000));
            return StubServer.ok(null);
        }));
        server.register("/api/live/postClassify", request -> withRoom(rooms, request, room -> {
            room.put("category_id", request.param("category_id"));
            return StubServer.ok(null);
        }));
        server.register("/api/live/talkList", request -> StubServer.ok(live.get("talk")));
        server.register("/api/live/touping", request -> withRoom(rooms, request, room -> {
            room.put("touping", request.param("msg"));
            return StubServer.ok(null);
        }));

        /* ---- the host's goods and viewers ---- */
        server.register("/api/live/hostGoodsList", request -> StubServer.ok(StubServer.list(goods)));
        server.register("/api/live/setCurrentGoods", request -> {
            for (Map<String, Object> good : goods) {
                good.put("current", request.param("id").equals(good.get("id")) ? request.param("type") : "0");
            }
            return StubServer.ok(null);
        });
        server.register("/api/live/onlineUserList", request -> StubServer.ok(StubServer.list(
                request.params.containsKey("page") ? StubServer.page(online, request.intParam("page", 1), 20) : online)));
        server.register("/api/live/onlineUserNum", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", String.valueOf(online.size()));
            return StubServer.ok(data);
        });
        server.register("/api/live/getOut", request -> {
            online.removeIf(user -> request.param("uid").equals(user.get("uid")));
            return StubServer.ok(null);
        });
        server.register("/api/live/stopTalk", request -> {
            for (Map<String, Object> user : online) {
                if (request.param("uid").equals(user.get("uid"))) {
                    user.put("stop_talk", "1");
                }
            }
            return StubServer.ok(null);
        });
        server.register("/api/live/updateInfo", request -> {
            Map<String, Object> room = room(rooms, request);
            Map<String, Object> data = new LinkedHashMap<>();
            if (room != null) { // the room, for a viewer
                Map<String, Object> config = (Map<String, Object>) live.get("config");
                data.putAll(room);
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
            current.put("fans_num", "0");
            current.put("like_num", room.get("like_num"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", room.get("nickname"));
            data.put("fansNum", host.get("fansNum"));
            data.put("current_stream", current);
            return StubServer.ok(data);
        }));

        /* ---- recordings ---- */
        server.register("/api/live/videoList", request -> StubServer.ok(StubServer.list(videos)));
        server.register("/api/live/getVideoUrl", request -> {
            Map<String, Object> video = byKey(videos, "id", request.param("video_id"));
            return video == null ? StubServer.error("1", "视频不存在") : StubServer.ok(video);
        });
        server.register("/api/live/delRecordFile", request -> {
            boolean removed = videos.removeIf(video -> request.param("video_id").equals(video.get("id")));
            host.put("videoNum", String.valueOf(videos.size()));
            return removed ? StubServer.ok(null) : StubServer.error("1", "视频不存在");
        });

        /* ---- viewers' side: lists, gifts, likes, reports ---- */
        server.register("/api/live/classify", request -> StubServer.ok(StubServer.list((List<?>) live.get("classify"))));
        server.register("/api/live/liveList", request -> {
            String category = request.param("category_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> room : rooms) {
                if ("1".equals(room.get("status"))
                        && (category.isEmpty() || "0".equals(category) || category.equals(room.get("category_id")))) {
                    found.add(room);
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/hostList", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> one : hosts) {
                if (String.valueOf(one.get("nickname")).contains(request.param("keyword"))) {
                    found.add(one);
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/focusList", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> one : hosts) {
                if (!"1".equals(one.get("focus"))) {
                    continue;
                }
                if (!"1".equals(request.param("status"))) {
                    if (!"1".equals(one.get("stream_status"))) {
                        found.add(one);
                    }
                } else if ("1".equals(one.get("stream_status"))) {
                    Map<String, Object> room = byKey(rooms, "stream_id", String.valueOf(one.get("stream_id")));
                    if (room != null) {
                        found.add(room);
                    }
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/giftList", request -> StubServer.ok(StubServer.list((List<?>) live.get("gifts"))));
        server.register("/api/live/giveGift", request -> {
            Map<String, Object> room = room(rooms, request);
            Map<String, Object> gift = byKey((List<Map<String, Object>>) live.get("gifts"), "id", request.param("gift_id"));
            if (room == null || gift == null) {
                return StubServer.error("1", "礼物或直播不存在");
            }
            room.put("gift_num", String.valueOf(Long.parseLong((String) room.get("gift_num"))
                    + Long.parseLong((String) gift.get("buy_point"))));
            return StubServer.ok(room);
        });
        server.register("/api/live/like", request -> withRoom(rooms, request, room -> {
            room.put("like_num", String.valueOf(Long.parseLong((String) room.get("like_num")) + 1));
            return StubServer.ok(room);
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
        server.register("/api/user/invitationPoster", request -> {
            Map<String, Object> user = UserEndpoints.user(server, request);
            if (user == null) {
                return StubServer.error("1", "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_code", user.get("invite_code"));
            data.put("nickname", user.get("nickname"));
            data.put("avatar", user.get("avatar"));
            return StubServer.ok(data);
        });

        /* ---- the detail of a goods item explained in a live (LiveGoodService) ---- */
        server.register("/api/live/goods/info", request -> goodsDetail(goods, request, false));
        server.register("/api/live/goods/materialDetail", request -> goodsDetail(goods, request, true));
        server.register("/api/live/goods/pddDetail", request -> goodsDetail(goods, request, false));
        server.register("/api/live/goods/wphDetail", request -> goodsDetail(goods, request, false));
    }

    /** The live's goods item of goods_id (origin_id); JD's answer is a list of it. */
    private static Map<String, Object> goodsDetail(List<Map<String, Object>> goods, StubServer.Request request, boolean asList) {
        Map<String, Object> good = byKey(goods, "origin_id", request.param("goods_id"));
        if (good == null) {
            return StubServer.error("1", "商品不存在");
        }
        return StubServer.ok(asList ? java.util.Collections.singletonList(good) : good);
    }

    /* ---- LiveCustomService: a host's profile, replays, follow; "me" is the signed-in user or the host ---- */
    @SuppressWarnings("unchecked")
    static void registerCustom(StubServer server) {
        Map<String, Object> live = server.section("live");
        Map<String, Object> host = (Map<String, Object>) live.get("host");
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) live.get("rooms");
        List<Map<String, Object>> hosts = (List<Map<String, Object>>) live.get("hosts");
        List<Map<String, Object>> videos = (List<Map<String, Object>>) live.get("videos");
        server.register("/api/live/custom/hostInfo", request -> {
            String me = me(server, request, host);
            String uid = request.param("uid").isEmpty() ? me : request.param("uid");
            boolean mine = me.equals(uid);
            Map<String, Object> one = mine ? host : byKey(hosts, "uid", uid);
            if (one == null) {
                return StubServer.error("1", "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("city", "");
            data.put("address", one.containsKey("address") ? one.get("address") : address);
            for (String key : new String[]{"avatar", "slogan", "nickname", "room_id", "intimateValue", "videoNum"}) {
                data.put(key, one.containsKey(key) ? String.valueOf(one.get(key)) : "");
            }
            int following = 0;
            for (Map<String, Object> other : hosts) {
                following += "1".equals(other.get("focus")) ? 1 : 0;
            }
            data.put("fansNum", one.containsKey("fansNum") ? String.valueOf(one.get("fansNum")) : "0");
            data.put("tofansNum", mine ? String.valueOf(following) : "0");
            data.put("isFans", mine ? "0" : String.valueOf(one.get("focus")));
            data.put("is_user", String.valueOf(mine));
            for (Map<String, Object> room : rooms) {
                if (uid.equals(room.get("uid")) && "1".equals(room.get("status"))) {
                    Map<String, Object> current = new LinkedHashMap<>();
                    current.put("slogan", room.get("slogan"));
                    current.put("stream_id", room.get("stream_id"));
                    data.put("current_stream", current);
                }
            }
            return StubServer.ok(data);
        });
        server.register("/api/live/custom/videoList", request -> {
            String uid = request.param("uid").isEmpty() ? me(server, request, host) : request.param("uid");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> video : videos) {
                if (uid.equals(video.get("uid"))) {
                    found.add(video);
                }
            }
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE)));
        });
        server.register("/api/live/custom/setFans", request -> {
            Map<String, Object> one = byKey(hosts, "uid", request.param("uid"));
            if (one == null) {
                return StubServer.error("1", "用户不存在");
            }
            String type = "1".equals(request.param("type")) ? "1" : "0";
            if (!type.equals(one.get("focus"))) {
                long fans = Long.parseLong(one.containsKey("fansNum") ? String.valueOf(one.get("fansNum")) : "0");
                one.put("fansNum", String.valueOf(Math.max(0, fans + ("1".equals(type) ? 1 : -1))));
                one.put("focus", type);
            }
            return StubServer.ok(null);
        });
    }

    private static String me(StubServer server, StubServer.Request request, Map<String, Object> host) {
        Map<String, Object> user = UserEndpoints.user(server, request);
        return String.valueOf(user != null ? user.get("uid") : host.get("uid"));
    }

    private static Map<String, Object> room(List<Map<String, Object>> rooms, StubServer.Request request) {
        return byKey(rooms, "stream_id", request.param("stream_id"));
    }

    /** The answer of `answer` on the request's room, or an error when there is no such live. */
    private static Map<String, Object> withRoom(List<Map<String, Object>> rooms, StubServer.Request request,
                                                Function<Map<String, Object>, Map<String, Object>> answer) {
        Map<String, Object> room = room(rooms, request);
        return room == null ? StubServer.error("1", "直播不存在") : answer.apply(room);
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
