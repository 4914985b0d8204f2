// Stand-in for the Datecs pinpad SDK's contactless reader (com.datecs.pinpad.rfid, not served by
// Maven Central). The reader is part of the pinpad device and is not emulated: the card in its
// field is set with putCardInField (a test or a demo does that, as a person holds a card to the
// reader); while the reader is enabled, a card in the field is reported once to the card listener,
// on a thread of its own as the device's event would be. Cards keep their memory.
package com.datecs.pinpad.rfid;

import com.datecs.pinpad.Pinpad;

import java.io.Closeable;
import java.io.IOException;

public class RFID implements Closeable {

    public interface CardListener {
        void onCardDetect(ContactlessCard card);
    }

    public static ContactlessCard cardInField;
    public static RFID enabledReader;

    public final Pinpad pinpad;
    public CardListener cardListener;
    public boolean enabled;

    public RFID(Pinpad pinpad) throws IOException {
        pinpad.checkOpen();
        this.pinpad = pinpad;
    }

    /** Holds a card to the reader (null takes it away). */
    public static synchronized void putCardInField(ContactlessCard card) {
        cardInField = card;
        if (card != null && enabledReader != null) {
            enabledReader.detect(card);
        }
    }

    public void setCardListener(CardListener listener) {
        cardListener = listener;
    }

    public void enable() throws IOException {
        pinpad.checkOpen();
        synchronized (RFID.class) {
            enabled = true;
            enabledReader = this;
            if (cardInField != null) {
                detect(cardInField);
            }
        }
    }

    public void disable() {
        synchronized (RFID.class) {
            enabled = false;
            if (enabledReader == this) {
                enabledReader = null;
            }
        }
    }

    private void detect(final ContactlessCard card) {
        if (cardListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cardListener.onCardDetect(card);
                }
            }).start();
        }
    }

    @Override
    public void close() {
        disable();
    }
}
