// Stand-in for an obfuscator's string-protection marker: an annotation on methods whose strings are hidden.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface StringProtectedV1 {
}
