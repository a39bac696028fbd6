// Stand-in for the AdMob SDK's reward type, which the app's listener only receives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
