// Stand-in for the Datecs pinpad SDK's ST SRI card (com.datecs.pinpad.rfid, not served by Maven
// Central): 128 blocks of blockSize bytes.
package com.datecs.pinpad.rfid;

import java.io.IOException;

public class STSRICard extends ContactlessCard {
    public static final int BLOCKS = 128;
    public final int blockSize;

    public STSRICard(byte[] uid, int blockSize) {
        super(uid);
        this.blockSize = blockSize;
    }

    public void writeBlock(int block, byte[] data) throws IOException {
        checkRange(block, 1, BLOCKS);
        storeBlock(block, data, blockSize);
    }

    public byte[] readBlock(int block) throws IOException {
        checkRange(block, 1, BLOCKS);
        return block(block, blockSize);
    }
}
