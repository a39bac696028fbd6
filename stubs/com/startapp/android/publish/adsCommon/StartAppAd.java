// Stand-in for the StartApp SDK's ad: no network; loads and stays ready only while a test turns fill on.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    /** Set only by a test: whether the network has an ad to serve. */
    public static boolean fill;
    /** How many ads have been shown. */
    public static int shows;
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        loaded = fill;
        if (loaded)
            listener.onReceiveAd(this);
        else
            listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() {
        return loaded && fill;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!isReady()) {
            listener.adNotDisplayed(this);
            return false;
        }
        shows++;
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
