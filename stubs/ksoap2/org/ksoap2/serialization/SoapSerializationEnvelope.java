// Stand-in for the ksoap2 class org.ksoap2.serialization.SoapSerializationEnvelope, written for this project.
package org.ksoap2.serialization;

import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Writes a SoapObject request and reads the reply Body into SoapObject / SoapPrimitive / null.
 *
 * Request: the element is prefixed n0: in the SoapObject's namespace; its properties are
 * unqualified children in the order added, values written as text (String.valueOf, escaped), a
 * null value as an empty element with i:null="true". No xsi:type is written.
 *
 * Reply: an element with child elements becomes a SoapObject of its children (by local name, in
 * order; text between them ignored); xsi:nil / xsi:null "true" becomes null; a leaf with text
 * becomes a SoapPrimitive holding the text verbatim; an empty leaf becomes an empty SoapObject.
 * xsi:type is not read.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Kept for the client code; types are never written either way. */
    public boolean implicitTypes;
    /** Kept for the client code; the request is always written in the non-.NET form. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(StringBuilder out) {
        SoapObject request = (SoapObject) bodyOut;
        out.append("<n0:").append(request.getName())
                .append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"").append(escape(request.getNamespace()))
                .append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            Object value = request.getProperty(i);
            if (value == null) {
                out.append('<').append(name).append(" i:null=\"true\" />");
            } else {
                out.append('<').append(name).append('>')
                        .append(escape(String.valueOf(value)))
                        .append("</").append(name).append('>');
            }
        }
        out.append("</n0:").append(request.getName()).append('>');
    }

    @Override
    protected Object readBody(Element element) {
        return readValue(element);
    }

    private static Object readValue(Element element) {
        if (isNil(element)) {
            return null;
        }
        List<Element> children = childElements(element);
        if (!children.isEmpty()) {
            SoapObject result = new SoapObject(element.getNamespaceURI(), element.getLocalName());
            for (Element child : children) {
                result.addProperty(child.getLocalName(), readValue(child));
            }
            return result;
        }
        String text = element.getTextContent();
        if (text.isEmpty()) {
            return new SoapObject(element.getNamespaceURI(), element.getLocalName());
        }
        return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), text);
    }

    /** True for xsi:nil="true" or xsi:null="true" (any XMLSchema-instance namespace version). */
    private static boolean isNil(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr a = (Attr) attributes.item(i);
            String ns = a.getNamespaceURI();
            if (ns != null && ns.endsWith("/XMLSchema-instance")
                    && ("nil".equals(a.getLocalName()) || "null".equals(a.getLocalName()))) {
                return "true".equals(a.getValue()) || "1".equals(a.getValue());
            }
        }
        return false;
    }
}
