package com.facebook;

/**
 * Stand-in for Facebook's SDK exception (an ad service, not rebuilt here).
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
