// Stand-in for the AdMob SDK's ad request: carries nothing, as no network is asked.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that a load without fill reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
