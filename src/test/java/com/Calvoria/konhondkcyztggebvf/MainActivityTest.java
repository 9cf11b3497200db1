/*
 * Robolectric tests that launch MainActivity with a "unity" intent extra and check what it builds.
 * They cover a SafeUnityPlayer sized to the display beneath the splash views, a repeating border
 * fade, splash removal started from a worker thread, a clipboard round trip and the simulator
 * check callback. Each test gets a fresh activity from launch.
 */
package com.Calvoria.konhondkcyztggebvf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        Intent intent = new Intent().putExtra("unity", "-force-gles");
        // setup() drives the activity through create, start and resume, so the views exist before
        // any test runs.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launchPutsThePlayerUnderTheSplash() {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.splash_bg).getParent();
        assertNotNull(activity.findViewById(R.id.border));
        // Child 0 is drawn first, so the player lies under the splash and border.
        View player = container.getChildAt(0);
        assertTrue(player instanceof SafeUnityPlayer);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, player.getLayoutParams().width);
        assertEquals(metrics.heightPixels, player.getLayoutParams().height);
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));

        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // No call-state listener is registered after launch at the runner's SDK level, while a
        // player built with SDK_INT forced to 30 must register one.
        assertNull(shadowOf(telephony).getListener());
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            new SafeUnityPlayer(activity);
        } finally {
            // Restoring the level in finally keeps the forced value from leaking into other tests,
            // even if the constructor throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(shadowOf(telephony).getListener());
    }

    @Test
    public void openSplashPulsesTheBorder() {
        Animation animation = activity.findViewById(R.id.border).getAnimation();
        assertEquals(3500, animation.getDuration());
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
        assertEquals(Animation.REVERSE, animation.getRepeatMode());
        Transformation transformation = new Transformation();
        animation.setStartTime(0);
        // At start time 0 the alpha is 1.0; one full duration later, at 3500, it reaches 0.7, and
        // REVERSE then fades it back up.
        animation.getTransformation(0, transformation);
        assertEquals(1.0f, transformation.getAlpha(), 0.001f);
        animation.getTransformation(3500, transformation);
        assertEquals(0.7f, transformation.getAlpha(), 0.001f);
    }

    @Test
    public void closeSplashFromAnotherThreadLeavesThePlayer() throws InterruptedException {
        View player = ((ViewGroup) activity.findViewById(R.id.splash_bg).getParent()).getChildAt(0);
        Thread thread = new Thread(activity::CloseSplash);
        thread.start();
        thread.join();
        // idle() runs the work posted to the main thread, so the checks below see the splash
        // removal finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.splash_bg));
        assertNull(activity.findViewById(R.id.border));
        assertSame(player, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void clipboardGivesBackTheCopiedText() {
        // Nothing has been copied yet, so the empty string is expected.
        assertEquals("", activity.GetTextClipboard());
        activity.CopyTextToClipboard("code 42");
        assertEquals("code 42", activity.GetTextClipboard());
    }

    @Test
    public void isSimulatorReportsARealDevice() {
        // The one-element array lets the lambda hand its result out.
        Boolean[] result = new Boolean[1];
        activity.IsSimulator(found -> result[0] = found);
        assertEquals(Boolean.FALSE, result[0]);
        // A null callback must not throw.
        activity.IsSimulator(null);
    }
}
