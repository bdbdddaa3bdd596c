/*
 * Stand-in for net.mrbin99.laravelechoandroid.Echo of laravel-echo-android
 * (com.github.MrBIN99:laravel-echo-android), which no registry serves. Written from its callers,
 * ConversationListViewModel and ChatViewModel, on the served io.socket:socket.io-client 1.0.2.
 */
package net.mrbin99.laravelechoandroid;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * A client of a laravel-echo-server: it subscribes to channels over socket.io and hands on the
 * Laravel events broadcast on them. The server sends an event App\Events\Name with the channel
 * name as its first argument and the payload as its second.
 */
public class Echo {
    private static final String EVENT_NAMESPACE = "App\\Events\\";

    private final EchoOptions options;
    private final Set<String> channels = new LinkedHashSet<>();
    private Socket socket;

    public Echo(EchoOptions options) {
        this.options = options;
    }

    /**
     * Connects to options.host. success gets the arguments of each connect (also after a
     * reconnect), error those of a failed attempt or the reason the host is not a valid URL.
     * Every channel listened to is subscribed again on each connect.
     */
    public void connect(final EchoCallback success, final EchoCallback error) {
        IO.Options socketOptions = new IO.Options();
        // Each Echo gets its own connection, so disconnecting one leaves the others open.
        socketOptions.forceNew = true;
        try {
            socket = IO.socket(options.host, socketOptions);
        } catch (URISyntaxException e) {
            error.call(e);
            return;
        }
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                synchronized (channels) {
                    for (String channel : channels) {
                        socket.emit("subscribe", subscription(channel, true));
                    }
                }
                success.call(args);
            }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                error.call(args);
            }
        });
        socket.connect();
    }

    /**
     * Subscribes to channel and calls callback with the arguments of each event App\Events\event
     * broadcast on that channel. Without a socket
     * (connect() not called, or its host not a URL) there is nothing to listen on.
     */
    public void listen(final String channel, String event, final EchoCallback callback) {
        if (socket == null) {
            return;
        }
        socket.on(EVENT_NAMESPACE + event, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args.length > 0 && channel.equals(args[0])) {
                    callback.call(args);
                }
            }
        });
        synchronized (channels) {
            // Not yet connected: the connect listener subscribes it.
            if (channels.add(channel) && socket.connected()) {
                socket.emit("subscribe", subscription(channel, true));
            }
        }
    }

    /** Unsubscribes from every channel and closes the connection. */
    public void disconnect() {
        if (socket == null) {
            return;
        }
        synchronized (channels) {
            if (socket.connected()) {
                for (String channel : channels) {
                    socket.emit("unsubscribe", subscription(channel, false));
                }
            }
            channels.clear();
        }
        socket.off();
        socket.disconnect();
    }

    /** The payload of subscribe ({channel, auth: {headers}}) or of unsubscribe ({channel}). */
    private JSONObject subscription(String channel, boolean withAuth) {
        JSONObject data = new JSONObject();
        try {
            data.put("channel", channel);
            if (withAuth) {
                JSONObject headers = new JSONObject();
                for (java.util.Map.Entry<String, String> header : options.headers.entrySet()) {
                    headers.put(header.getKey(), header.getValue());
                }
                data.put("auth", new JSONObject().put("headers", headers));
            }
        } catch (JSONException e) {
            // Only thrown for a null key, which a channel name and a header name never are.
            throw new IllegalArgumentException(e);
        }
        return data;
    }
}
