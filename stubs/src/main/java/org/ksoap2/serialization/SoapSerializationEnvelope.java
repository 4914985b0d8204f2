// Stand-in for ksoap2 (org.ksoap2, not served by Maven Central): writes the outgoing SoapObject as
// a SOAP 1.1 envelope and gives the first property of the response as the result.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services: the call's parameters are written in the call's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        return response == null || response.getPropertyCount() == 0 ? null : response.getProperty(0);
    }

    public String toXml() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        if (dotNet) {
            xml.append('<').append(call.name).append(" xmlns=\"").append(escape(call.namespace)).append("\">");
        } else {
            xml.append("<n0:").append(call.name).append(" xmlns:n0=\"").append(escape(call.namespace)).append("\">");
        }
        for (int i = 0; i < call.getPropertyCount(); i++) {
            String name = call.propertyNames.get(i);
            Object value = call.getProperty(i);
            xml.append('<').append(name).append('>').append(value == null ? "" : escape(value.toString())).append("</").append(name).append('>');
        }
        xml.append(dotNet ? "</" + call.name + ">" : "</n0:" + call.name + ">");
        return xml.append("</v:Body></v:Envelope>").toString();
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
