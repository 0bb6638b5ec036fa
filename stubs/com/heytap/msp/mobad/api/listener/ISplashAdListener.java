/*
 * Stand-in for the ad SDK's splash listener: the callbacks that a splash ad reports through.
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String s);

    void onAdFailed(int errorCode, String s);

    void onAdFailed(String s);

    void onAdClick();

    void onAdDismissed();
}
