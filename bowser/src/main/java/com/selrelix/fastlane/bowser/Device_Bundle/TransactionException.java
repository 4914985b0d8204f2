package com.selrelix.fastlane.bowser.Device_Bundle;

/**
 * A card transaction could not go on (e.g. no pinpad connected).
 */
public class TransactionException extends RuntimeException {

    public TransactionException(String message) {
        super(message);
    }
}
