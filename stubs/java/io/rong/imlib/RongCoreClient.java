// Stand-in for RongCloud IMLib (native + vendor servers, not served): registers connection status
// listeners (called on the main looper).
package io.rong.imlib;

public final class RongCoreClient {
    private RongCoreClient() {
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        ImLink.addListener(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        ImLink.removeListener(listener);
    }
}
