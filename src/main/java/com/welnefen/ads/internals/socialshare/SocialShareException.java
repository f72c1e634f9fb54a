/*
 * A checked exception that carries only a message.
 */
package com.welnefen.ads.internals.socialshare;

/**
 * A share failure whose toast has already been shown.
 */
public class SocialShareException extends Exception {

    public SocialShareException(String message) {
        super(message);
    }
}
