package oracle.bi.nanserver.fwk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as part of the model shared with the client; on a field, whether the field belongs to it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface ClientModel
{
    /** false on a field leaves it out of the client model. */
    boolean value() default true;
}
