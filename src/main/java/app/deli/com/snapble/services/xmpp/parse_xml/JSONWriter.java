package app.deli.com.snapble.services.xmpp.parse_xml;

/**
 * Base of JSONStringer: the writer that receives the JSON text and the writing mode ('i' not
 * started, 'd' done).
 */
public class JSONWriter {
    protected char mode;

    protected Appendable writer;

    public JSONWriter(Appendable w) {
        this.mode = 'i';
        this.writer = w;
    }
}
