// Stand-in for ksoap2 (org.ksoap2, not served by Maven Central): a SOAP envelope, the body sent
// and the body received.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut, bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
