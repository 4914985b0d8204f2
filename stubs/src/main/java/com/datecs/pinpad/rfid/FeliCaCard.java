// Stand-in for the Datecs pinpad SDK's FeliCa card (com.datecs.pinpad.rfid, not served by Maven
// Central): 16-byte blocks kept per service code.
package com.datecs.pinpad.rfid;

import java.io.IOException;

public class FeliCaCard extends ContactlessCard {
    public static final int BLOCKS = 16;

    public FeliCaCard(byte[] uid) {
        super(uid);
    }

    public void write(int serviceCode, int block, byte[] data) throws IOException {
        checkRange(block, 1, BLOCKS);
        storeBlock(serviceCode * BLOCKS + block, data, 16);
    }

    public byte[] read(int serviceCode, int block, int count) throws IOException {
        checkRange(block, count, BLOCKS);
        byte[] data = new byte[count * 16];
        for (int i = 0; i < count; i++) {
            System.arraycopy(block(serviceCode * BLOCKS + block + i, 16), 0, data, i * 16, 16);
        }
        return data;
    }
}
