/*
 * Stand-in for the ad SDK's init parameters: there is no ad network here, so it carries nothing.
 */
package com.heytap.msp.mobad.api;

public class InitParams {

    public static class Builder {
        public InitParams build() {
            return new InitParams();
        }
    }
}
