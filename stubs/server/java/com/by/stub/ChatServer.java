package com.by.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.EventLoopGroup;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the live chat server: a socket.io server (netty-socketio, protocol of
 * socket.io-client 1.x) on 127.0.0.1. A client connects with the query stream_id and token
 * (or uid and nickname) and joins that stream's room; its user comes from the backend's tokens.
 * Events (client -> server: what the others in the room get):
 * connect: "user join" {userUid, userNickname, userTotal}; disconnect: "user left" {userTotal};
 * "login": "login" back to the sender; "message" {message}: "new message"
 * {userUid, userNickname, message} unless the user is muted (stopTalk); "notice" {message, status}:
 * "notice"; "goods" {goodsId, status, index}: "goods"; "like": "get_like" {data:{like_num}} and
 * "gift" {gift_id}: "arrave_gift" {message, data:{gift_name, gift_num}}, from the room's counts
 * (the backend's like and giveGift endpoints count); "end": "end". forbid(streamId) is the
 * moderator's "forbid" to the room. Viewers joined are the room's online list, and each one who
 * joined is counted in its "viewers"; a viewer the host puts out (getOut) is dropped from the chat.
 */
public class ChatServer {

    private final StubServer backend;
    private final SocketIOServer server;
    private final int port;

    public ChatServer(StubServer backend) throws IOException {
        this.backend = backend;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addConnectListener(this::join);
        server.addDisconnectListener(this::leave);
        server.addEventListener("login", Object.class, (client, data, ack) -> client.sendEvent("login", map("ok", "1")));
        server.addEventListener("message", Map.class, (client, data, ack) -> say(client, data));
        server.addEventListener("notice", Map.class, (client, data, ack) -> toOthers(client, "notice", data));
        server.addEventListener("goods", Map.class, (client, data, ack) -> toOthers(client, "goods", data));
        server.addEventListener("like", Object.class, (client, data, ack) -> {
            Map<String, Object> room = room(client);
            toRoom(client, "get_like", map("data", map("like_num", room == null ? "0" : room.get("like_num"))));
        });
        server.addEventListener("gift", Map.class, (client, data, ack) -> gift(client, data));
        server.addEventListener("end", Object.class, (client, data, ack) -> toOthers(client, "end", map("stream_id", get(client, "stream"))));
        backend.kick = (stream, uid) -> {
            for (SocketIOClient one : server.getRoomOperations(stream).getClients()) {
                if (uid.equals(get(one, "uid"))) {
                    one.disconnect();
                }
            }
        };
    }

    public ChatServer start() {
        server.start();
        return this;
    }

    /** Stops at once: netty's own graceful stop first waits a 2 s quiet period per thread group. */
    public void stop() {
        try {
            for (String group : new String[]{"bossGroup", "workerGroup"}) {
                Field field = SocketIOServer.class.getDeclaredField(group);
                field.setAccessible(true);
                ((EventLoopGroup) field.get(server)).shutdownGracefully(0, 1, TimeUnit.SECONDS);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    /** http://127.0.0.1:port, for the chat preference. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The moderator closes a live: its room gets "forbid". */
    public void forbid(String streamId) {
        server.getRoomOperations(streamId).sendEvent("forbid", map("stream_id", streamId));
    }

    @SuppressWarnings("unchecked")
    private void join(SocketIOClient client) {
        String stream = param(client, "stream_id");
        String token = param(client, "token");
        Map<String, Object> user = UserEndpoints.user(backend, new StubServer.Request("GET", "/chat", token, new HashMap<>()));
        client.set("stream", stream);
        client.set("uid", user != null ? String.valueOf(user.get("uid")) : param(client, "uid"));
        client.set("nickname", user != null ? String.valueOf(user.get("nickname")) : param(client, "nickname"));
        client.joinRoom(stream);
        synchronized (backend) {
            List<Map<String, Object>> online = online(client);
            if (!isHost(client) && online != null) {
                online.removeIf(one -> get(client, "uid").equals(one.get("uid")));
                Map<String, Object> viewer = new LinkedHashMap<>();
                viewer.put("uid", get(client, "uid"));
                viewer.put("nickname", get(client, "nickname"));
                viewer.put("avatar", user != null ? user.get("avatar") : "");
                online.add(viewer);
                List<Object> viewers = (List<Object>) room(client).get("viewers");
                if (!viewers.contains(get(client, "uid"))) {
                    viewers.add(get(client, "uid"));
                }
            }
        }
        if (!isHost(client)) {
            toOthers(client, "user join", map("userUid", get(client, "uid"), "userNickname", get(client, "nickname"), "userTotal", total(client)));
        }
    }

    private void leave(SocketIOClient client) {
        String stream = get(client, "stream");
        if (stream == null) {
            return;
        }
        client.leaveRoom(stream);
        synchronized (backend) {
            List<Map<String, Object>> online = online(client);
            if (online != null) {
                online.removeIf(one -> get(client, "uid").equals(one.get("uid")));
            }
        }
        server.getRoomOperations(stream).sendEvent("user left", map("userTotal", total(client)));
    }

    private void say(SocketIOClient client, Map data) {
        String message = String.valueOf(data.get("message"));
        if (message.isEmpty() || muted(client)) {
            return;
        }
        toOthers(client, "new message", map("userUid", get(client, "uid"), "userNickname", get(client, "nickname"), "message", message));
    }

    private void gift(SocketIOClient client, Map data) {
        Map<String, Object> gift = null;
        synchronized (backend) {
            for (Map<String, Object> one : section("gifts")) {
                if (String.valueOf(data.get("gift_id")).equals(one.get("id"))) {
                    gift = one;
                }
            }
        }
        Map<String, Object> room = room(client);
        if (gift == null || room == null) {
            return;
        }
        toRoom(client, "arrave_gift", map("message", get(client, "nickname") + " 送出" + gift.get("title"),
                "data", map("gift_name", gift.get("title"), "gift_num", room.get("gift_num"))));
    }

    private boolean muted(SocketIOClient client) {
        synchronized (backend) {
            List<Map<String, Object>> online = online(client);
            for (int i = 0; online != null && i < online.size(); i++) {
                Map<String, Object> one = online.get(i);
                if (get(client, "uid").equals(one.get("uid")) && "1".equals(one.get("stop_talk"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isHost(SocketIOClient client) {
        Map<String, Object> room = room(client);
        return room != null && get(client, "uid").equals(room.get("uid"));
    }

    private String total(SocketIOClient client) {
        int viewers = 0;
        for (SocketIOClient one : server.getRoomOperations(get(client, "stream")).getClients()) {
            if (!isHost(one)) {
                viewers++;
            }
        }
        return String.valueOf(viewers);
    }

    private Map<String, Object> room(SocketIOClient client) {
        synchronized (backend) {
            for (Map<String, Object> room : section("rooms")) {
                if (get(client, "stream").equals(room.get("stream_id"))) {
                    return room;
                }
            }
        }
        return null;
    }

    private void toOthers(SocketIOClient client, String event, Object data) {
        server.getRoomOperations(get(client, "stream")).sendEvent(event, client, data);
    }

    private void toRoom(SocketIOClient client, String event, Object data) {
        server.getRoomOperations(get(client, "stream")).sendEvent(event, data);
    }

    /** The room's viewers online; null for a stream without a room. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> online(SocketIOClient client) {
        Map<String, Object> room = room(client);
        return room == null ? null : (List<Map<String, Object>>) room.get("online");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> section(String name) {
        return (List<Map<String, Object>>) ((Map<String, Object>) backend.section("live")).get(name);
    }

    private static String get(SocketIOClient client, String key) {
        return client.<String>get(key);
    }

    private static String param(SocketIOClient client, String name) {
        String value = client.getHandshakeData().getSingleUrlParam(name);
        return value == null ? "" : value;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
