package com.selrelix.fastlane.bowser.Device_Bundle;

import com.datecs.pinpad.Pinpad;

import java.io.IOException;

/**
 * The prompts shown on the pinpad's display during a card read or write.
 */
public class PinpadHelper {

    public static void initScreen(Pinpad pinpad) throws IOException {
        show(pinpad, "FASTLANE");
    }

    public static void presentCard(Pinpad pinpad) throws IOException {
        show(pinpad, "PRESENT CARD");
    }

    public static void processingCard(Pinpad pinpad) throws IOException {
        show(pinpad, "PROCESSING...");
    }

    public static void cardReadTimeout(Pinpad pinpad) throws IOException {
        show(pinpad, "NO CARD DETECTED");
    }

    public static void clearScreen(Pinpad pinpad) throws IOException {
        checkConnected(pinpad);
        pinpad.scrClear();
    }

    /**
     * Called where the transaction is already being abandoned, so a display failure is ignored.
     */
    public static void showAborted(Pinpad pinpad) {
        try {
            show(pinpad, "ABORTED");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Pinpad pinpad, String text) throws IOException {
        checkConnected(pinpad);
        pinpad.scrClear();
        pinpad.scrWriteLine(text);
    }

    public static void checkConnected(Pinpad pinpad) {
        if (pinpad == null) {
            throw new TransactionException("Pinpad is not connected");
        }
    }
}
