// Stand-in for the Datecs pinpad SDK (com.datecs.pinpad, not served by Maven Central): a barcode
// read by the pinpad's scanner, its type and data.
package com.datecs.pinpad;

public class Barcode {
    public final String typeString, dataString;

    public Barcode(String typeString, String dataString) {
        this.typeString = typeString;
        this.dataString = dataString;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getDataString() {
        return dataString;
    }
}
