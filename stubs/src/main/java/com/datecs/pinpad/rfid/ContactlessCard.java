// Stand-in for the Datecs pinpad SDK's contactless cards (com.datecs.pinpad.rfid, not served by
// Maven Central): a card in the reader's field, known by its UID. Its memory is kept in the object,
// so what is written reads back.
package com.datecs.pinpad.rfid;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ContactlessCard {
    public final byte[] uid;
    public final Map<Integer, byte[]> blocks = new HashMap<>();

    public ContactlessCard(byte[] uid) {
        this.uid = uid;
    }

    /** The block's bytes (zeros if never written), size bytes long. */
    public byte[] block(int number, int size) {
        byte[] stored = blocks.get(number);
        return stored == null ? new byte[size] : stored.clone();
    }

    /** Stores data in the block, cut or padded with zeros to size bytes. */
    public void storeBlock(int number, byte[] data, int size) {
        byte[] stored = new byte[size];
        System.arraycopy(data, 0, stored, 0, Math.min(size, data.length));
        blocks.put(number, stored);
    }

    public static void checkRange(int first, int count, int max) throws IOException {
        if (first < 0 || count < 0 || first + count > max) {
            throw new IOException("Block out of range: " + first + "+" + count);
        }
    }
}
