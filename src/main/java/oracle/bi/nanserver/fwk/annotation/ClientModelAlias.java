package oracle.bi.nanserver.fwk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names under which the client knows a model type (for example "IView").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ClientModelAlias
{
    /** The names the client knows this type by. */
    String[] value();
}
