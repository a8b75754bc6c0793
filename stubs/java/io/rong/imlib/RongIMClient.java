// Stand-in for RongCloud IMLib (native + vendor servers, not served): callback types, status and
// error enums, and clearing a conversation's unread state.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Conversation;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** Per conversation, the time up to which its messages count as read. */
    private final Map<String, Long> readUpTo = new ConcurrentHashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * This stub keeps only each conversation's latest read time in memory and always posts
     * onSuccess to the main looper, never onError; the SDK's method marks the conversation's
     * messages as read.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        readUpTo.merge(type + ":" + targetId, timestamp, Math::max);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        NOT_CONNECTED, RC_NET_UNAVAILABLE, UNKNOWN
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE, RC_CONNECT_TIMEOUT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** Holds the status enum that IMCenter reports. */
    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            UNCONNECTED, CONNECTING, CONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, TIMEOUT, SIGN_OUT
        }
    }
}
