/*
 * A stand-in for the news server and the push server (with the device behind it), not the real
 * ones: one small HTTP server on this machine that keeps real state and computes every answer
 * from it.
 */
package com.zenlevik.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every start begins from the same seed:
 * <pre>
 *   channels  1 Headlines, 2 Technology, 3 Sports, 4 Finance (unavailable), 5 Culture,
 *             6 Weather (unavailable); each has one bulletin (title, post date)
 *   the user  holds 1, 2 and 4, in that order
 *   record    channel 1 (Headlines), playing (playState 0)
 * </pre>
 * Routes (answers are {"success": .., "data": ..}; a body or query it can't read gets HTTP 400):
 * <pre>
 *   GET  /v1/news/channels                all channels, each with the user's subscribed flag
 *   POST /v1/news/subscribe?categoryId=N  an unknown or unavailable id is refused
 *   POST /v1/news/unsubscribe?categoryId=N
 *   GET  /v1/news/config                  the user's channels
 *   GET  /v1/news/record                  the current record; success=false when there is none
 *   POST /v1/push                         the device: applies message.addition (a ControlBean):
 *                                         action 0 plays content.audioId, 2 next, 3 previous (through
 *                                         the user's available channels), 4 toggles playState
 *   GET  /cover.png                       stubs/server/cover.png, the record's cover
 * </pre>
 * Run alone: {@code main [port]} (default 18080).
 */
public class NewsStubServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final class Channel {
        final long id;
        final String name;
        final String title;
        final String postDate;
        boolean available;

        Channel(long id, String name, boolean available, String title, String postDate) {
            this.id = id;
            this.name = name;
            this.available = available;
            this.title = title;
            this.postDate = postDate;
        }
    }

    private final HttpServer server;
    private final Map<Long, Channel> channels = new LinkedHashMap<>();
    private final List<Long> subscriptions = new ArrayList<>();
    /** The record's channel; 0 when there is no record. */
    private long currentCategoryId;
    private int playState;

    private NewsStubServer(int port) throws IOException {
        add(new Channel(1, "Headlines", true, "Morning headlines", "2026-12-17T08:30:00"));
        add(new Channel(2, "Technology", true, "New chips and satellites", "2026-12-17T07:45:00"));
        add(new Channel(3, "Sports", true, "Weekend results", "2026-12-16T21:10:00"));
        add(new Channel(4, "Finance", false, "Markets at the close", "2026-12-16T18:00:00"));
        add(new Channel(5, "Culture", true, "Exhibitions this week", "2026-12-15T12:00:00"));
        add(new Channel(6, "Weather", false, "Storm warning for the coast", "2026-12-17T06:00:00"));
        subscriptions.add(1L);
        subscriptions.add(2L);
        subscriptions.add(4L);
        currentCategoryId = 1;
        playState = 0;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private void add(Channel channel) {
        channels.put(channel.id, channel);
    }

    public static NewsStubServer start(int port) {
        try {
            NewsStubServer stub = new NewsStubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stand-in news and push server on http://127.0.0.1:" + port + "/");
    }

    // State, for tests and for the routes.

    public synchronized List<Long> getSubscriptions() {
        return new ArrayList<>(subscriptions);
    }

    public synchronized boolean subscribe(long categoryId) {
        if (!isAvailable(categoryId)) return false;
        if (!subscriptions.contains(categoryId)) subscriptions.add(categoryId);
        return true;
    }

    public synchronized boolean unsubscribe(long categoryId) {
        if (!isAvailable(categoryId)) return false;
        subscriptions.remove(categoryId);
        return true;
    }

    /** False for an unknown id too. */
    public synchronized boolean isAvailable(long categoryId) {
        Channel channel = channels.get(categoryId);
        return channel != null && channel.available;
    }

    public synchronized void setAvailable(long categoryId, boolean available) {
        channels.get(categoryId).available = available;
    }

    public synchronized String getCategoryName(long categoryId) {
        return channels.get(categoryId).name;
    }

    /** 0 when there is no record. */
    public synchronized long getCurrentCategoryId() {
        return currentCategoryId;
    }

    /** Makes the channel the record, playing; refuses an unknown or unavailable id. */
    public synchronized boolean play(long categoryId) {
        if (!isAvailable(categoryId)) return false;
        currentCategoryId = categoryId;
        playState = 0;
        return true;
    }

    public synchronized void clearRecord() {
        currentCategoryId = 0;
    }

    /** 0 playing, 1 paused. */
    public synchronized int getPlayState() {
        return playState;
    }

    public synchronized void setPlayState(int playState) {
        this.playState = playState;
    }

    // HTTP.

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (route.equals("GET /cover.png")) {
                sendCover(exchange);
                return;
            }
            ObjectNode answer;
            try {
                answer = answer(route, exchange.getRequestURI().getRawQuery(), body);
            } catch (IllegalArgumentException | JsonProcessingException e) {
                send(exchange, 400, result(false, null));
                return;
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, 200, answer);
            }
        } finally {
            exchange.close();
        }
    }

    /** Null for a route it doesn't know. */
    private synchronized ObjectNode answer(String route, String query, byte[] body)
            throws JsonProcessingException {
        switch (route) {
            case "GET /v1/news/channels":
                return result(true, allChannels());
            case "GET /v1/news/config":
                return result(true, userChannels());
            case "GET /v1/news/record":
                ObjectNode record = record();
                return result(record != null, record);
            case "POST /v1/news/subscribe":
                return result(subscribe(categoryId(query)), null);
            case "POST /v1/news/unsubscribe":
                return result(unsubscribe(categoryId(query)), null);
            case "POST /v1/push":
                return result(push(new String(body, StandardCharsets.UTF_8)), null);
            default:
                return null;
        }
    }

    private static long categoryId(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("categoryId=")) {
                    return Long.parseLong(pair.substring("categoryId=".length()));
                }
            }
        }
        throw new IllegalArgumentException("no categoryId");
    }

    private ArrayNode allChannels() {
        ArrayNode list = MAPPER.createArrayNode();
        for (Channel channel : channels.values()) {
            channelNode(list, channel).put("subscribed", subscriptions.contains(channel.id));
        }
        return list;
    }

    private ArrayNode userChannels() {
        ArrayNode list = MAPPER.createArrayNode();
        for (long id : subscriptions) {
            channelNode(list, channels.get(id));
        }
        return list;
    }

    private static ObjectNode channelNode(ArrayNode list, Channel channel) {
        return list.addObject()
                .put("categoryId", channel.id)
                .put("categoryName", channel.name)
                .put("available", channel.available);
    }

    private ObjectNode record() throws JsonProcessingException {
        Channel channel = channels.get(currentCategoryId);
        if (channel == null) return null;
        String host = server.getAddress().getAddress().getHostAddress();
        ObjectNode cover = MAPPER.createObjectNode()
                .put("thumb", "http://" + host + ":" + server.getAddress().getPort() + "/cover.png");
        ObjectNode extra = MAPPER.createObjectNode()
                .put("categoryId", channel.id)
                .put("postDate", channel.postDate);
        return MAPPER.createObjectNode()
                .put("title", channel.title)
                .put("subTitle", channel.name)
                .put("coverImg", MAPPER.writeValueAsString(cover))
                .put("playState", playState)
                .put("extra", MAPPER.writeValueAsString(extra));
    }

    /** Reads CommonPushReq, then its message's addition as a ControlBean, and applies it. */
    private boolean push(String body) throws JsonProcessingException {
        JsonNode addition = readObject(body).path("message").path("addition");
        if (!addition.isTextual()) throw new IllegalArgumentException("no addition");
        JsonNode control = readObject(addition.asText());
        JsonNode action = control.path("action").path("action");
        if (!action.isInt()) throw new IllegalArgumentException("no action");
        switch (action.asInt()) {
            case 0:
                try {
                    return play(Long.parseLong(control.path("content").path("audioId").asText()));
                } catch (NumberFormatException e) {
                    return false;
                }
            case 2:
                return step(1);
            case 3:
                return step(-1);
            case 4:
                if (currentCategoryId == 0) return false;
                playState = playState == 0 ? 1 : 0;
                return true;
            default:
                return false;
        }
    }

    private static JsonNode readObject(String json) throws JsonProcessingException {
        JsonNode node = MAPPER.readTree(json);
        if (node == null || !node.isObject()) throw new IllegalArgumentException("not an object");
        return node;
    }

    /** Plays the next (1) or previous (-1) of the user's available channels, cycling. */
    private boolean step(int direction) {
        List<Long> playable = new ArrayList<>();
        for (long id : subscriptions) {
            if (isAvailable(id)) playable.add(id);
        }
        if (playable.isEmpty()) return false;
        int index = playable.indexOf(currentCategoryId);
        if (index < 0) {
            index = direction > 0 ? 0 : playable.size() - 1;
        } else {
            index = Math.floorMod(index + direction, playable.size());
        }
        return play(playable.get(index));
    }

    private static ObjectNode result(boolean success, JsonNode data) {
        ObjectNode result = MAPPER.createObjectNode().put("success", success);
        result.set("data", data);
        return result;
    }

    private static void send(HttpExchange exchange, int status, ObjectNode answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(answer));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendCover(HttpExchange exchange) throws IOException {
        Path cover = Paths.get("stubs/server/cover.png");
        if (!Files.isRegularFile(cover)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(cover));
    }
}
