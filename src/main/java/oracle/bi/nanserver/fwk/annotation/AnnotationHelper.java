package oracle.bi.nanserver.fwk.annotation;

/**
 * Reads the framework annotations of a class.
 */
public final class AnnotationHelper
{
    private AnnotationHelper()
    {
    }

    /**
     * @return true if the class carries {@link Singleton} with the value true
     */
    public static boolean hasSingletonAnnotationTrue(Class<?> cls)
    {
        // A null class counts as not a singleton instead of throwing.
        if (cls == null)
        {
            return false;
        }
        Singleton singleton = cls.getAnnotation(Singleton.class);
        return singleton != null && singleton.value();
    }
}
