package app.deli.com.snapble.services.xmpp.parse_xml;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The <code>JSONPropertyIgnore</code> annotation indicates that the
 * annotated accessor or mutator property should be excluded from JSON
 * serialization and deserialization.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JSONPropertyIgnore {
}
