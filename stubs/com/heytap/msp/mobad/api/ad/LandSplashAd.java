/*
 * Stand-in for the ad SDK's landscape splash ad. There is no ad network here, so once built it
 * reports on the main looper, as a real fetch answers later, that no ad could be fetched, unless
 * destroyAd came first.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class LandSplashAd {
    private static final int NO_AD = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LandSplashAd(Activity activity, String posId, final ISplashAdListener listener,
                        SplashAdParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String message = "no ad network here for " + posId;
                listener.onAdFailed(NO_AD, message);
                listener.onAdFailed(message);
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
