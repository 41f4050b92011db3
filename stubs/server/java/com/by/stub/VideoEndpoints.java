package com.by.stub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the video endpoints. Section "video": by user, the authors they follow ("focus")
 * and the videos they collected ("collect"); all "videos". The signed-in user's uploads are added
 * to the videos and their bytes kept in "files", served back by /api/video/file.
 */
final class VideoEndpoints {

    private static final int PAGE_SIZE = 10;

    private VideoEndpoints() {
    }

    static void register(StubServer server) {
        Map<String, Object> video = server.section("video");
        List<Map<String, Object>> videos = list(video, "videos");
        video.put("files", new LinkedHashMap<String, byte[]>());
        server.register("/api/video/recommendList", request -> {
            List<Map<String, Object>> items = new ArrayList<>(videos);
            Collections.reverse(items);
            return answer(server, items, request);
        });
        server.register("/api/video/focusList", request -> UserEndpoints.signedIn(server, request, user -> answer(server,
                filter(videos, "author_id", mine(video, "focus", user)), request)));
        server.register("/api/video/collectList", request -> UserEndpoints.signedIn(server, request, user -> answer(server,
                filter(videos, "id", mine(video, "collect", user)), request)));
        server.register("/api/video/mineList", request -> UserEndpoints.signedIn(server, request, user -> answer(server,
                filter(videos, "author_id", Collections.singletonList(user.get("uid"))), request)));
        server.register("/api/video/upload", request -> UserEndpoints.signedIn(server, request, user -> {
            if (request.param("title").trim().isEmpty()) {
                return StubServer.error("1", "请输入视频标题");
            }
            byte[] file;
            try {
                file = Base64.getDecoder().decode(request.param("file"));
            } catch (IllegalArgumentException e) {
                file = new byte[0];
            }
            if (file.length == 0) {
                return StubServer.error("1", "请选择视频");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(videos.size() + 1));
            item.put("title", request.param("title").trim());
            item.put("name", request.param("name"));
            item.put("author_id", user.get("uid"));
            item.put("author", user.get("nickname"));
            videos.add(item);
            ((Map<String, byte[]>) video.get("files")).put((String) item.get("id"), file);
            return StubServer.ok(withUrl(server, item));
        }));
        server.register("/api/video/file", request -> {
            byte[] file = ((Map<String, byte[]>) video.get("files")).get(request.param("id"));
            return file == null ? StubServer.error("404", "no such file") : file;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Map<String, Object> section, String name) {
        return (List<T>) section.get(name);
    }

    /** The user's list `name` of the section (by uid). */
    @SuppressWarnings("unchecked")
    private static List<Object> mine(Map<String, Object> video, String name, Map<String, Object> user) {
        return (List<Object>) SettingsEndpoints.map(video, name).computeIfAbsent((String) user.get("uid"), uid -> new ArrayList<>());
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> videos, String key, List<Object> values) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : videos) {
            if (values.contains(item.get(key))) {
                items.add(item);
            }
        }
        return items;
    }

    private static Map<String, Object> answer(StubServer server, List<Map<String, Object>> items, StubServer.Request request) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> item : StubServer.page(items, request.intParam("page", 1), PAGE_SIZE)) {
            page.add(withUrl(server, item));
        }
        return StubServer.ok(StubServer.list(page));
    }

    private static Map<String, Object> withUrl(StubServer server, Map<String, Object> item) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        copy.put("url", server.url() + "/api/video/file?id=" + item.get("id"));
        return copy;
    }
}
