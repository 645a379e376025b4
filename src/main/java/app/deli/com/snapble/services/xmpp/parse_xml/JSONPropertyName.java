package app.deli.com.snapble.services.xmpp.parse_xml;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The <code>JSONPropertyName</code> annotation specifies a customized
 * name to use when generating JSON for an accessor or mutator property.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JSONPropertyName {
    /**
     * The name to use when generating or parsing the property.
     */
    public String value();
}
