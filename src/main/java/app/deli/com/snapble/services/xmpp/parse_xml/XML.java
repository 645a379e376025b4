/*
 * DOM-based XML-to-JSON conversion. toJSONObject parses the whole string, then wraps the result of
 * convert under the root's tag name. convert walks the tree recursively: it puts attributes first,
 * then child elements, then the joined text. Every scalar goes through value, so keepStrings
 * decides in one place whether numbers and booleans are typed.
 */
package app.deli.com.snapble.services.xmpp.parse_xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Turns an XML stanza into JSON: {"root": {...}}. An element becomes an object of its attributes
 * and child elements (children of the same name gather into an array) with its text under
 * "content"; an element with neither attributes nor children becomes its text ("" when empty).
 */
public class XML {

    /**
     * Any parser failure, including malformed or empty input, becomes a JSONException carrying the
     * parser's message. keepStrings reaches every attribute and text value. Example: <a
     * x="1">hi</a> gives {"a":{"x":1,"content":"hi"}}.
     */
    public static JSONObject toJSONObject(String string, boolean keepStrings) throws JSONException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(string))).getDocumentElement();
        } catch (Exception e) {
            throw new JSONException("Invalid XML: " + e.getMessage());
        }
        JSONObject json = new JSONObject();
        json.put(root.getTagName(), convert(root, keepStrings));
        return json;
    }

    private static Object convert(Element element, boolean keepStrings) throws JSONException {
        JSONObject json = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            // Attributes go in before children, so a child element named like an attribute is
            // found by opt below and merged with it into an array.
            json.put(attribute.getNodeName(), value(attribute.getNodeValue(), keepStrings));
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                String name = ((Element) child).getTagName();
                Object value = convert((Element) child, keepStrings);
                // opt returns null for an absent key, so the first occurrence is stored plain, the
                // second turns it into a two-item array, and later ones are appended. Example:
                // <r><i>1</i><i>2</i><i>3</i></r> gives {"r":{"i":[1,2,3]}}.
                Object existing = json.opt(name);
                if (existing == null) {
                    json.put(name, value);
                } else if (existing instanceof JSONArray) {
                    ((JSONArray) existing).put(value);
                } else {
                    json.put(name, new JSONArray().put(existing).put(value));
                }
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // Text between child elements is joined too. Comments and processing instructions
                // are dropped.
                text.append(child.getNodeValue());
            }
        }
        // Trimming makes indentation between children empty, so it adds no "content" key.
        String content = text.toString().trim();
        if (json.length() == 0) {
            return value(content, keepStrings);
        }
        if (!content.isEmpty()) {
            json.put("content", value(content, keepStrings));
        }
        return json;
    }

    /**
     * Unless keepStrings, a value that reads as a boolean or a number is stored as one.
     */
    private static Object value(String string, boolean keepStrings) {
        if (keepStrings || string.isEmpty()) {
            return string;
        }
        if ("true".equalsIgnoreCase(string) || "false".equalsIgnoreCase(string)) {
            return Boolean.valueOf(string);
        }
        try {
            return string.contains(".") ? (Object) Double.valueOf(string) : (Object) Long.valueOf(string);
        } catch (NumberFormatException e) {
            return string;
        }
    }
}
