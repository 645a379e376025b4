/*
 * Converts a text value into an object of type T.
 */
package app.deli.com.snapble.services.xmpp.parse_xml;

public interface XMLXsiTypeConverter<T extends Object> {
    T convert(String text);
}
