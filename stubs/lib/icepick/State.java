// Stand-in for Icepick (only on Clojars): marks a field that the generated $$Icepick class saves.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
  Class<? extends Bundler> value() default Bundler.class;
}
