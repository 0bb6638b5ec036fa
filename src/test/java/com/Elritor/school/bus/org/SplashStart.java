/*
 * The start: Robolectric hosts the app here, and this class does the host's part and no more. It
 * launches LandSplashActivity as the launcher does, prints the app's log, allows each permission
 * that the splash asks for, runs the main looper and prints where the splash went.
 * Run it with: mvn -B test -Dtest=SplashStart
 */
package com.Elritor.school.bus.org;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashStart {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            System.out.println("allowing " + Arrays.toString(request.requestedPermissions));
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadow.getNextStartedActivity();
        System.out.println("splash started: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        System.out.println("splash finished: " + splash.isFinishing());
    }
}
