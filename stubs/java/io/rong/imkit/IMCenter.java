// Stand-in for RongCloud IMKit (not served): connects to the project's stand-in IM server (see
// io.rong.imlib.ImLink) and reports the connection status.
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.ImLink;
import io.rong.imlib.RongIMClient;

public final class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static String appKey;

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String key, boolean enablePush) {
        appKey = key;
    }

    /** timeLimit in seconds; 0 uses the default of 15 s. */
    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        ImLink.connect(token, timeLimit, callback);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ImLink.getStatus();
    }

    public void disconnect() {
        ImLink.disconnect();
    }
}
