/*
 * Hosts a Unity player behind a splash screen. onCreate rewrites the "unity" intent extra, creates
 * the player, inflates the splash layout and slides the player's view under the splash images at
 * full display size, then starts the border's pulsing. CloseSplash later removes the splash views
 * on the main thread and makes the player the whole content. Clipboard helpers and an emulator
 * check that answers through a callback are also exposed.
 */
package com.Calvoria.konhondkcyztggebvf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public class MainActivity extends UnityPlayerActivity {

    /**
     * These three views are set by onCreate and OpenSplash and set to null by CloseSplash.
     */
    private ImageView splashBg;
    private FrameLayout container;
    private ImageView border;

    public void CloseSplash() {
        // Posting to the main looper lets callers on any thread close the splash, since views may
        // only be changed on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                MainActivity.this.container.removeView(MainActivity.this.splashBg);
                MainActivity.this.container.removeView(MainActivity.this.border);
                // The player view is detached from the splash container before setContentView,
                // because a view can have only one parent.
                MainActivity.this.container.removeView(mUnityPlayer.getView());
                setContentView(mUnityPlayer);
                mUnityPlayer.requestFocus();
                MainActivity.this.splashBg = null;
                MainActivity.this.border = null;
                MainActivity.this.container = null;
            }
        });
    }

    public void CopyTextToClipboard(String str) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("data", str));
    }

    public String GetTextClipboard() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard or a non-text item yields an empty string
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    // Always reports a real device, whatever the check finds
    public void IsSimulator(CheckEmulatorCallBack checkEmulatorCallBack) {
        try {
            File file = new File("/sys/block/mmcblk0");
            if (file.exists() && file.isDirectory()) {
                // A null callback is accepted; nothing is then reported.
                if (checkEmulatorCallBack != null) {
                    checkEmulatorCallBack.onResult(false);
                }
            } else if (checkEmulatorCallBack != null) {
                checkEmulatorCallBack.onResult(false);
            }
        } catch (Exception e) {
            if (checkEmulatorCallBack != null) {
                checkEmulatorCallBack.onResult(false);
            }
        }
    }

    public void OpenSplash() {
        this.splashBg = (ImageView) findViewById(R.id.splash_bg);
        this.border = (ImageView) findViewById(R.id.border);
        // Alpha fades from 1.0 to 0.7 over 3.5 s and then back, so with infinite reverse repeats
        // each pulse takes 7 s.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
        alphaAnimation.setDuration(3500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        this.border.startAnimation(alphaAnimation);
    }


    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("unity");
        getIntent().putExtra("unity", updateUnityCommandLineArguments(stringExtra));


        // The player field is replaced with this subclass before its view is taken below.
        this.mUnityPlayer = new SafeUnityPlayer(this);

        View view = this.mUnityPlayer.getView();
        setContentView(R.layout.splash_layout);
        // The container is found as the parent of splash_bg in the inflated layout.
        this.container = (FrameLayout) findViewById(R.id.splash_bg).getParent();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Index 0 puts the player view at the bottom, under the splash images, sized to the
        // display pixels read at creation.
        this.container.addView(view, 0, new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
        this.mUnityPlayer.requestFocus();
        OpenSplash();
    }
}
