// Stand-in for the Datecs pinpad SDK (com.datecs.pinpad, not served by Maven Central): an error the
// pinpad reports.
package com.datecs.pinpad;

import java.io.IOException;

public class PinpadException extends IOException {
    public PinpadException(String message) {
        super(message);
    }
}
