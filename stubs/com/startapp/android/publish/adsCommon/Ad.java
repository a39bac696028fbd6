// Stand-in for the StartApp SDK's ad type, which the app's listeners only receive.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
