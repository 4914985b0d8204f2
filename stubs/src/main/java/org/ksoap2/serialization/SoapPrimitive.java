// Stand-in for ksoap2 (org.ksoap2, not served by Maven Central): an element holding only text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    public final String namespace, name, value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
