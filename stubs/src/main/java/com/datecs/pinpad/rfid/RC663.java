// Stand-in for the Datecs pinpad SDK's RC663 contactless reader (com.datecs.pinpad.rfid, not served
// by Maven Central): the pinpad's reader chip; all it does is in RFID.
package com.datecs.pinpad.rfid;

import com.datecs.pinpad.Pinpad;

import java.io.IOException;

public class RC663 extends RFID {
    public RC663(Pinpad pinpad) throws IOException {
        super(pinpad);
    }
}
