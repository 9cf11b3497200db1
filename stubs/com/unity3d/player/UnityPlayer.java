// A plain stand-in for the Unity engine's player view: it renders nothing.
package com.unity3d.player;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

public class UnityPlayer extends View {

    public UnityPlayer(Context context) {
        super(context);
        addPhoneCallListener();
    }

    public View getView() {
        return this;
    }

    // Listens to the call state, as the engine's phone call listener does.
    public void addPhoneCallListener() {
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }
}
