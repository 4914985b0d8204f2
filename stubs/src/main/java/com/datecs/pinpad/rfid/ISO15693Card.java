// Stand-in for the Datecs pinpad SDK's ISO 15693 card (com.datecs.pinpad.rfid, not served by Maven
// Central): maxBlocks blocks of blockSize bytes, none locked.
package com.datecs.pinpad.rfid;

import java.io.IOException;

public class ISO15693Card extends ContactlessCard {
    public final int blockSize, maxBlocks;

    public ISO15693Card(byte[] uid, int blockSize, int maxBlocks) {
        super(uid);
        this.blockSize = blockSize;
        this.maxBlocks = maxBlocks;
    }

    /** One status byte per block; 0 = not locked. */
    public byte[] getBlocksSecurityStatus(int first, int count) throws IOException {
        checkRange(first, count, maxBlocks);
        return new byte[count];
    }

    public void write(int block, byte[] data) throws IOException {
        checkRange(block, 1, maxBlocks);
        storeBlock(block, data, blockSize);
    }

    public byte[] read(int first, int count) throws IOException {
        checkRange(first, count, maxBlocks);
        byte[] data = new byte[count * blockSize];
        for (int i = 0; i < count; i++) {
            System.arraycopy(block(first + i, blockSize), 0, data, i * blockSize, blockSize);
        }
        return data;
    }
}
