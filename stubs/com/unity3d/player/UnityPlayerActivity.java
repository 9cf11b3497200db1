// A plain stand-in for the Unity engine's activity, so that the project's code runs without the engine.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    // The engine would add its own arguments; the stand-in hands the command line back unchanged.
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
