package app.deli.com.snapble.services.xmpp.parse_xml;

/**
 * The <code>JSONString</code> interface allows a class to supply its own
 * JSON text through a <code>toJSONString()</code> method.
 */
public interface JSONString {
    /**
     * The <code>toJSONString</code> method allows a class to produce its own JSON
     * serialization.
     *
     * @return A strictly syntactically correct JSON text.
     */
    public String toJSONString();
}
