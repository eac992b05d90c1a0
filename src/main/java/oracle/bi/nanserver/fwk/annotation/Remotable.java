package oracle.bi.nanserver.fwk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface whose methods can be called remotely; false on a method excludes that method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Remotable
{
    /** false on a method keeps it from being called remotely. */
    boolean value() default true;
}
