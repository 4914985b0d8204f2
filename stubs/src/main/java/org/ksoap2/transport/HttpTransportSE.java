// Stand-in for ksoap2 (org.ksoap2, not served by Maven Central): POSTs the envelope to the service
// URL with its SOAPAction and reads the reply's Body: its first element becomes the response
// SoapObject (text-only children are SoapPrimitives), or a Fault becomes a SoapFault.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Writes the request only through SoapSerializationEnvelope.toXml, so passing a plain SoapEnvelope
 * fails here with ClassCastException, whereas ksoap2 serializes any envelope it is given.
 */
public class HttpTransportSE {
    public final String url;
    public final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = ((SoapSerializationEnvelope) envelope).toXml().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            try {
                envelope.bodyIn = parseBody(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    public static Object parseBody(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Body")
                    && SoapEnvelope.ENV.equals(parser.getNamespace())) {
                parser.nextTag();
                if (parser.getName().equals("Fault")) {
                    SoapObject fault = (SoapObject) readElement(parser);
                    return new SoapFault(text(fault, "faultcode"), text(fault, "faultstring"));
                }
                Object response = readElement(parser);
                return response instanceof SoapObject ? response : new SoapObject(parser.getNamespace(), parser.getName());
            }
        }
        throw new XmlPullParserException("no SOAP Body in the reply");
    }

    /** Reads the element the parser stands on, up to its end tag. */
    public static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace(), name = parser.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String child = parser.getName();
                object.addProperty(child, readElement(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return object != null ? object : new SoapPrimitive(namespace, name, text.toString());
    }

    public static String text(SoapObject object, String property) {
        int index = object.propertyNames.indexOf(property);
        return index < 0 ? null : String.valueOf(object.getProperty(index));
    }
}
