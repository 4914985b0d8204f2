// Stand-in for the Datecs pinpad SDK's ISO 14443 (MIFARE Classic 1K) card (com.datecs.pinpad.rfid,
// not served by Maven Central): 64 blocks of 16 bytes; authenticating a block's sector always succeeds.
package com.datecs.pinpad.rfid;

import java.io.IOException;

public class ISO14443Card extends ContactlessCard {
    public static final int BLOCKS = 64;

    public ISO14443Card(byte[] uid) {
        super(uid);
    }

    public boolean initialize() {
        return true;
    }

    public void authenticate(char keyType, int block, byte[] key) throws IOException {
        checkRange(block, 1, BLOCKS);
    }

    public byte[] read16(int block) throws IOException {
        checkRange(block, 1, BLOCKS);
        return block(block, 16);
    }

    public void write16(int block, byte[] data) throws IOException {
        checkRange(block, 1, BLOCKS);
        storeBlock(block, data, 16);
    }
}
