// Stand-in for the app's backend: its Laravel Echo server (socket.io, Engine.IO 3), served by netty-socketio.
package be.weltedex.solucall.backend;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.AckArgs;
import com.corundumstudio.socketio.protocol.Event;
import com.corundumstudio.socketio.protocol.JsonSupport;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.channel.EventLoopGroup;
import io.netty.util.concurrent.Future;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The realtime side, with the laravel-echo-server conventions: a client emits "subscribe" {channel, auth} to join the
 * room of that channel and "unsubscribe" {channel} to leave it; events go to a room as "App\Events\<Name>" with two
 * arguments, the channel name and the payload (a JSON object). All channels are public.
 */
final class Sockets {

    private final SocketIOServer server;

    Sockets(int port) {
        Configuration config = new Configuration();
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.getSocketConfig().setReuseAddress(true);
        config.setJsonSupport(new GsonJsonSupport());
        server = new SocketIOServer(config);
        server.addEventListener("subscribe", Map.class, (client, data, ack) -> {
            Object channel = data == null ? null : data.get("channel");
            if (channel == null) return;
            // the bearer token of the subscribe auth names the user of the connection (Backend.subscribed)
            Object auth = data.get("auth") instanceof Map ? ((Map<?, ?>) data.get("auth")).get("headers") : null;
            Object bearer = auth instanceof Map ? ((Map<?, ?>) auth).get("Authorization") : null;
            if (bearer != null) client.set("token", bearer.toString().replaceFirst("(?i)^Bearer ", ""));
            client.joinRoom(channel.toString());
        });
        server.addEventListener("unsubscribe", Map.class, (client, data, ack) -> {
            Object channel = data == null ? null : data.get("channel");
            if (channel != null) client.leaveRoom(channel.toString());
        });
        try {
            server.start();
        } catch (Exception e) {
            // a BindException too, which netty throws without declaring it: let go of the threads before passing it on
            stop();
            throw e;
        }
    }

    /** Sends "App\Events\<event>" (channel, payload) to every client in the channel's room. */
    void emit(String channel, String event, Map<String, ?> payload) {
        server.getRoomOperations(channel).sendEvent("App\\Events\\" + event, channel, payload);
    }

    /** Whether a client that subscribed with this token is in the channel's room. */
    boolean subscribed(String channel, String token) {
        for (SocketIOClient client : server.getRoomOperations(channel).getClients())
            if (token.equals(client.get("token"))) return true;
        return false;
    }

    /**
     * Stops at once and releases the port. SocketIOServer.stop() waits out netty's two-second quiet period twice, too
     * slow for tests that start and stop the backend repeatedly, so its event loops are shut down here without one.
     */
    void stop() {
        try {
            List<Future<?>> shutdowns = new ArrayList<>();
            for (String name : new String[] {"bossGroup", "workerGroup"}) {
                EventLoopGroup group = (EventLoopGroup) field(name);
                if (group != null) shutdowns.add(group.shutdownGracefully(0, 5, TimeUnit.SECONDS));
            }
            for (Future<?> f : shutdowns) f.syncUninterruptibly();
            Object pipeline = field("pipelineFactory");
            Method stop = pipeline.getClass().getMethod("stop");
            stop.invoke(pipeline);
        } catch (ReflectiveOperationException | RuntimeException e) {
            server.stop();
        }
    }

    private Object field(String name) throws ReflectiveOperationException {
        Field f = SocketIOServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(server);
    }

    /**
     * Packet JSON through Gson instead of netty-socketio's default Jackson support, whose start-up alone takes longer than
     * the rest of the backend. Events are [name, args...]; args are read as the classes their listeners registered.
     * No binary attachments.
     */
    private static final class GsonJsonSupport implements JsonSupport {
        private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        private final Map<String, Class<?>[]> mappings = new ConcurrentHashMap<>();

        @Override
        public AckArgs readAckArgs(ByteBufInputStream in, AckCallback<?> callback) {
            JsonArray array = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            List<Object> args = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) args.add(gson.fromJson(array.get(i), i == 0 ? callback.getResultClass() : Object.class));
            return new AckArgs(args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readValue(String namespace, ByteBufInputStream in, Class<T> type) {
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            if (type != Event.class) return gson.fromJson(reader, type);
            JsonArray array = JsonParser.parseReader(reader).getAsJsonArray();
            String name = array.get(0).getAsString();
            Class<?>[] classes = mappings.getOrDefault(namespace + ":" + name, new Class<?>[0]);
            List<Object> args = new ArrayList<>();
            for (int i = 1; i < array.size(); i++) args.add(gson.fromJson(array.get(i), i - 1 < classes.length ? classes[i - 1] : Object.class));
            return (T) new Event(name, args);
        }

        @Override
        public void writeValue(ByteBufOutputStream out, Object value) throws IOException {
            out.write(gson.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void addEventMapping(String namespace, String event, Class<?>... classes) { mappings.put(namespace + ":" + event, classes); }

        @Override
        public void removeEventMapping(String namespace, String event) { mappings.remove(namespace + ":" + event); }

        @Override
        public List<byte[]> getArrays() { return Collections.emptyList(); }
    }
}
