// Stand-in for RongCloud IMLib (native + vendor servers, not served): connection status callbacks.
package io.rong.imlib;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            UNCONNECTED, CONNECTING, CONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, TIMEOUT, SIGN_OUT
        }
    }
}
