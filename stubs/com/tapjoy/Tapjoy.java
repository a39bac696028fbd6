// Stand-in for the Tapjoy SDK: connects at once; no network, content only while a test turns fill on.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    /** Set only by a test: whether the network has content to serve. */
    public static boolean fill;
    /** How many placements' contents have been shown. */
    public static int shows;
    private static boolean connected;

    private Tapjoy() {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }
}
