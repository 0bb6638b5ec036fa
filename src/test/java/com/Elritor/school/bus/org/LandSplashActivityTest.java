/*
 * Tests drive LandSplashActivity under Robolectric. Each test builds the activity, sets which
 * permissions the application shadow reports as granted, and may pass permission results straight
 * to onRequestPermissionsResult. It then idles the main looper so that callbacks posted there run,
 * and checks which activity the splash started next and whether it is finishing. Together they
 * cover the first launch, the permission outcomes, the ad and login ordering, key handling, and
 * destruction before an answer arrives.
 */
package com.Elritor.school.bus.org;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest {
    /**
     * The order matters: the result arrays below are matched by index against these entries, and
     * the request is asserted to hold exactly this array in this order.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Changes what the application reports as granted. Passing result arrays to
     * onRequestPermissionsResult does not do this, so tests that need a granted state also call
     * this.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Launches the splash, leaving out the permission request from the activities it started. */
    private static LandSplashActivity launch() {
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        shadowOf(splash).clearNextStartedActivities();
        return splash;
    }

    /**
     * Idling first lets callbacks posted to the main looper run before the check. If nothing was
     * started, next is null and the component lookup throws, so the test fails there too.
     */
    private static void assertMovedOn(LandSplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadSoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchShowsSplashImmersiveAndAsksForMissingPermissions() {
        LandSplashActivity splash = launch();

        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        // The equality check requires exactly these six flags, with none added or missing.
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(immersive, splash.getWindow().getDecorView().getSystemUiVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Code 100 is reused in the results below, and 101 is used to show that other codes are
        // ignored.
        assertEquals(100, request.requestCode);
        assertArrayEquals(ALL, request.requestedPermissions);
    }

    @Test
    public void phoneStateAndStorageGrantedFetchTheAdAndMoveOn() {
        LandSplashActivity splash = launch();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Results by index: phone state and storage granted, calendar and location denied. The
        // test expects this alone to be enough to move on.
        splash.onRequestPermissionsResult(100, ALL, new int[]{GRANTED, GRANTED, DENIED, DENIED});
        assertMovedOn(splash);
    }

    @Test
    public void allGrantedBeforeLaunchAsksNothingAndMovesOn() {
        grant(ALL);
        // Built directly rather than through launch, so nothing started during setup is cleared
        // before assertMovedOn checks.
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertMovedOn(splash);
    }

    @Test
    public void dismissedAdBeforeLoginLogsInThenMovesOn() {
        LandSplashActivity splash = launch();
        splash.onAdDismissed();
        // Nothing starts right away after the dismissal. The move to LoadSoActivity only appears
        // once the looper runs the login answer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertMovedOn(splash);
    }

    @Test
    public void backAndHomeAreConsumedOtherKeysAreNot() {
        LandSplashActivity splash = launch();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Neither the down nor the up event of back may finish the splash.
        assertFalse(splash.isFinishing());
        // Home must be reported as consumed and letter keys as not consumed.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void destroyedBeforeTheAdAnswersNeverMovesOn() {
        grant(ALL);
        // Only created, never started or resumed, so it is destroyed before anything it posted to
        // the looper has run.
        ActivityController<LandSplashActivity> controller =
                Robolectric.buildActivity(LandSplashActivity.class).create();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void phoneStateOrStorageDeniedOpensAppSettingsAndFinishes() {
        String[][] grantedOnly = {{Manifest.permission.READ_PHONE_STATE},
                {Manifest.permission.WRITE_EXTERNAL_STORAGE}};
        for (String[] granted : grantedOnly) {
            // Each pass first resets every permission to denied, so the grant from the previous
            // pass does not carry over.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ALL);
            LandSplashActivity splash = launch();
            grant(granted);
            splash.onRequestPermissionsResult(100, ALL, new int[]{DENIED, DENIED, DENIED, DENIED});
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
            // The settings screen must target this app's own package.
            assertEquals(Uri.parse("package:com.Elritor.school.bus.org"), next.getData());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void resultForAnotherRequestCodeIsIgnored() {
        LandSplashActivity splash = launch();
        grant(ALL);
        // Even with every permission granted, a result under another request code must start
        // nothing and must not finish the splash.
        splash.onRequestPermissionsResult(101, ALL, new int[]{GRANTED, GRANTED, GRANTED, GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
