/*
 * Robolectric tests launch AAOSActivity and check its WebView: the index page loads behind a
 * splash dialog that closes once time passes, the user agent gets a suffix, and back moves the
 * task away instead of finishing.
 */
package com.dralevan.auto.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AAOSActivityTest {

    /**
     * JUnit makes a new test instance per test, so every test gets its own freshly set-up
     * activity.
     */
    private final AAOSActivity activity = Robolectric.buildActivity(AAOSActivity.class).setup().get();
    /**
     * The tests rely on the activity giving its WebView the id 100.
     */
    private final WebView webView = activity.findViewById(100);

    @Test
    public void launchLoadsIndexPageBehindSplash() {
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // The splash must be dismissed within 5000 ms of main-looper time for this to pass.
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertFalse(splash.isShowing());
    }

    @Test
    public void userAgentEndsWithRawResourceValueInBraces() {
        assertTrue(webView.getSettings().getUserAgentString().endsWith("{AAOS}"));
    }

    @Test
    public void backMovesTaskToBackWithoutFinishing() {
        activity.onBackPressed();
        // The back press must call moveTaskToBack and must not call finish.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
