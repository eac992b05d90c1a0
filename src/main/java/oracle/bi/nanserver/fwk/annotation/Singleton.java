package oracle.bi.nanserver.fwk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service implementation whose one instance is shared by all callers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Singleton
{
    // Setting false marks the class as not shared, and hasSingletonAnnotationTrue then returns
    // false.
    boolean value() default true;
}
