package com.Calvoria.konhondkcyztggebvf;

import android.content.Context;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

/**
 * Skips the phone call listener on API level 31 and above.
 * */
public class SafeUnityPlayer extends UnityPlayer {
    public SafeUnityPlayer(Context context) {
        super(context);
    }

    @Override
    public void addPhoneCallListener() {
        // API 31 is Android 12; devices below it still get the default listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
        super.addPhoneCallListener();
    }
}
