// Stand-in plumbing for RongCloud IMLib: the connection state and the calls to the project's stand-in
// server (im/connect, im/send, im/history under the JVM system property pettalk.api.url), made on a
// background thread with results delivered on the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public final class ImLink {
    private static final int DEFAULT_TIMEOUT_MS = 15_000;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "im-link");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<IRongCoreListener.ConnectionStatusListener> LISTENERS = new CopyOnWriteArraySet<>();
    private static volatile ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    private static volatile String token;
    private static volatile String userId;
    /** Bumped by every connect and disconnect, so an answer to an older connect is dropped. */
    private static int generation;

    private ImLink() {
    }

    /** A server answer with code 200 carries data; any other code is an error with its msg. */
    private static final class ServerError extends IOException {
        final int code;

        ServerError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void addListener(IRongCoreListener.ConnectionStatusListener listener) {
        LISTENERS.add(listener);
    }

    static void removeListener(IRongCoreListener.ConnectionStatusListener listener) {
        LISTENERS.remove(listener);
    }

    public static ConnectionStatus getStatus() {
        return status;
    }

    /** The connected user's id, or null. */
    public static String getCurrentUserId() {
        return userId;
    }

    public static void connect(String imToken, int timeLimitSeconds, RongIMClient.ConnectCallback callback) {
        int ticket;
        synchronized (ImLink.class) {
            ticket = ++generation;
        }
        setStatus(ConnectionStatus.CONNECTING);
        JsonObject body = new JsonObject();
        body.addProperty("token", imToken);
        // A time limit of zero or less gives a fixed 15-second timeout in this stub. The real
        // RongIMClient.connect keeps trying until it connects or meets a non-network error.
        int timeout = timeLimitSeconds > 0 ? timeLimitSeconds * 1000 : DEFAULT_TIMEOUT_MS;
        WORKER.execute(() -> {
            JsonElement data = null;
            IOException failure = null;
            try {
                data = post("im/connect", body, timeout);
            } catch (IOException e) {
                failure = e;
            }
            JsonElement answer = data;
            IOException error = failure;
            main(() -> {
                synchronized (ImLink.class) {
                    if (ticket != generation) {
                        return;
                    }
                }
                if (error == null) {
                    token = imToken;
                    userId = answer.getAsJsonObject().get("userId").getAsString();
                    setStatus(ConnectionStatus.CONNECTED);
                    callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                } else if (error instanceof ServerError && ((ServerError) error).code == 401) {
                    setStatus(ConnectionStatus.TOKEN_INCORRECT);
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                } else if (error instanceof SocketTimeoutException) {
                    setStatus(ConnectionStatus.TIMEOUT);
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT);
                } else {
                    setStatus(ConnectionStatus.NETWORK_UNAVAILABLE);
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
                }
            });
        });
    }

    public static void disconnect() {
        synchronized (ImLink.class) {
            generation++;
        }
        token = null;
        userId = null;
        if (status != ConnectionStatus.UNCONNECTED) {
            setStatus(ConnectionStatus.UNCONNECTED);
        }
    }

    /** Sends a text message; the callback gets the stored message. */
    public static void send(Conversation.ConversationType type, String targetId, String text,
                            RongIMClient.ResultCallback<Message> callback) {
        JsonObject body = conversationBody(type, targetId);
        body.addProperty("content", text);
        call("im/send", body, callback, data -> toMessage(data.getAsJsonObject()));
    }

    /** Up to count messages older than oldestMessageId (-1: the latest), oldest first. */
    public static void history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                               RongIMClient.ResultCallback<List<Message>> callback) {
        JsonObject body = conversationBody(type, targetId);
        body.addProperty("oldestMessageId", oldestMessageId);
        body.addProperty("count", count);
        // The list keeps the server's oldest-first order, whereas the real IMLib history query
        // returns messages newest first.
        call("im/history", body, callback, data -> {
            List<Message> messages = new ArrayList<>();
            JsonArray array = data.getAsJsonArray();
            for (JsonElement element : array) {
                messages.add(toMessage(element.getAsJsonObject()));
            }
            return messages;
        });
    }

    private interface Reader<T> {
        T read(JsonElement data);
    }

    private static JsonObject conversationBody(Conversation.ConversationType type, String targetId) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("conversationType", type.name());
        body.addProperty("targetId", targetId);
        return body;
    }

    private static <T> void call(String path, JsonObject body, RongIMClient.ResultCallback<T> callback, Reader<T> reader) {
        if (status != ConnectionStatus.CONNECTED) {
            main(() -> callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED));
            return;
        }
        WORKER.execute(() -> {
            try {
                T result = reader.read(post(path, body, DEFAULT_TIMEOUT_MS));
                main(() -> callback.onSuccess(result));
            } catch (ServerError e) {
                main(() -> callback.onError(RongIMClient.ErrorCode.UNKNOWN));
            } catch (IOException | RuntimeException e) {
                main(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    private static Message toMessage(JsonObject json) {
        String sender = json.get("senderUserId").getAsString();
        TextMessage content = TextMessage.obtain(json.get("content").getAsString());
        content.setUserInfo(new UserInfo(sender, null, null));
        return new Message(json.get("messageId").getAsInt(), sender, json.get("targetId").getAsString(),
                Conversation.ConversationType.valueOf(json.get("conversationType").getAsString()),
                content, json.get("sentTime").getAsLong());
    }

    private static JsonElement post(String path, JsonObject body, int timeoutMs) throws IOException {
        String base = System.getProperty("pettalk.api.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("pettalk.api.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path)
                .openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            if (code != 200) {
                throw new ServerError(code, answer.has("msg") ? answer.get("msg").getAsString() : "");
            }
            return answer.get("data");
        } finally {
            connection.disconnect();
        }
    }

    private static void setStatus(ConnectionStatus newStatus) {
        status = newStatus;
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus reported =
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(newStatus.name());
        main(() -> {
            for (IRongCoreListener.ConnectionStatusListener listener : LISTENERS) {
                listener.onChanged(reported);
            }
        });
    }

    private static void main(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
