// Stand-in for the Unity engine's player activity: a plain Activity, as the game itself isn't here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
