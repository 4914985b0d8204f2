// Stand-in for ksoap2 (org.ksoap2, not served by Maven Central): a Fault the server answered with.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public final String faultcode, faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultcode + ": " + faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
