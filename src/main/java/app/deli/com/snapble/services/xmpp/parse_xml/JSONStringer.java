package app.deli.com.snapble.services.xmpp.parse_xml;

import java.io.StringWriter;

/**
 * A JSONStringer is a JSONWriter that writes into a StringWriter, so the
 * produced JSON text can be obtained with <code>toString</code>.
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONStringer.
     */
    public JSONStringer() {
        // The StringWriter buffers all output in memory, and toString reads it back from there.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the JSONStringer
     * instance.
     *
     * @return The JSON text, or null if the text is not complete yet.
     */
    @Override
    public String toString() {
        // Text is returned only in mode 'd'; in any other mode this gives null, so partial JSON is
        // never exposed.
        return this.mode == 'd'
                ? this.writer.toString()
                : null;
    }
}
