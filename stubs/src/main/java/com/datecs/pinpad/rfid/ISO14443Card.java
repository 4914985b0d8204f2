// Stand-in for the Datecs pinpad SDK's ISO 14443 (MIFARE Classic 1K) card (com.datecs.pinpad.rfid,
// not served by Maven Central): 64 blocks of 16 bytes in sectors of 4; a block is read or written
// only after its sector was authenticated with the sector's key (factory key FF x 6).
package com.datecs.pinpad.rfid;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ISO14443Card extends ContactlessCard {
    public static final int BLOCKS = 64;
    public static final byte[] FACTORY_KEY = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    public final Set<Integer> authenticatedSectors = new HashSet<>();

    public ISO14443Card(byte[] uid) {
        super(uid);
    }

    public boolean initialize() {
        authenticatedSectors.clear();
        return true;
    }

    public void authenticate(char keyType, int block, byte[] key) throws IOException {
        checkRange(block, 1, BLOCKS);
        if (!Arrays.equals(key, FACTORY_KEY)) {
            authenticatedSectors.remove(block / 4);
            throw new IOException("Authentication failed for block " + block);
        }
        authenticatedSectors.add(block / 4);
    }

    public byte[] read16(int block) throws IOException {
        checkAuthenticated(block);
        return block(block, 16);
    }

    public void write16(int block, byte[] data) throws IOException {
        checkAuthenticated(block);
        storeBlock(block, data, 16);
    }

    public void checkAuthenticated(int block) throws IOException {
        checkRange(block, 1, BLOCKS);
        if (!authenticatedSectors.contains(block / 4)) {
            throw new IOException("Block " + block + " is not authenticated");
        }
    }
}
