/*
 * Stand-in for the game-center SDK's callback: the answers to a login.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String s);

    void onFailure(String s, int i);
}
