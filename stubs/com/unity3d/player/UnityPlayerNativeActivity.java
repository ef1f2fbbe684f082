package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which is not rebuilt here: a plain Activity,
 * so that the SDK's activity can extend it and its lifecycle runs as Android drives it.
 */
public class UnityPlayerNativeActivity extends Activity {
}
