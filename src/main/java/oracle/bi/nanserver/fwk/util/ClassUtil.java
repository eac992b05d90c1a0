package oracle.bi.nanserver.fwk.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Class helpers: a reflective toString for model objects, and splitting of class names.
 */
public final class ClassUtil
{
    /** Objects whose toStr is running on this thread; met again, they are written as a reference only. */
    private static final ThreadLocal<Map<Object, Boolean>> IN_PROGRESS = ThreadLocal.withInitial(IdentityHashMap::new);

    private ClassUtil()
    {
    }

    /**
     * Writes the object's simple class name and its instance fields, from the class up through its
     * superclasses, as "Name[field=value, ...]". An object already being written further up (a
     * back-reference, such as a child's parent) is written as "Name@hash".
     */
    public static String toStr(Object obj)
    {
        if (obj == null)
        {
            return "null";
        }
        // Identity keys let two equal but distinct objects both be written in full. The map is per
        // thread, so calls on other threads do not see this thread's entries.
        Map<Object, Boolean> inProgress = IN_PROGRESS.get();
        if (inProgress.containsKey(obj))
        {
            return reference(obj);
        }
        // The object is marked before its fields are written, so a field leading back to it stops
        // at a reference instead of recursing without end.
        inProgress.put(obj, Boolean.TRUE);
        try
        {
            StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append('[');
            boolean first = true;
            for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass())
            {
                for (Field field : cls.getDeclaredFields())
                {
                    // Static and compiler-generated fields, such as an inner class's hidden outer
                    // reference, are left out.
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
                    {
                        continue;
                    }
                    if (!first)
                    {
                        sb.append(", ");
                    }
                    first = false;
                    sb.append(field.getName()).append('=');
                    try
                    {
                        // setAccessible can throw a RuntimeException, for example for a class in a
                        // module that is not opened. Such a field is written as "?" and the
                        // remaining fields are still written.
                        field.setAccessible(true);
                        appendValue(sb, field.get(obj));
                    }
                    catch (RuntimeException | IllegalAccessException e)
                    {
                        sb.append('?');
                    }
                }
            }
            return sb.append(']').toString();
        }
        finally
        {
            // The mark is removed in finally, even when writing throws, so a later call on this
            // thread writes the object in full again.
            inProgress.remove(obj);
        }
    }

    private static void appendValue(StringBuilder sb, Object value)
    {
        if (value == null)
        {
            sb.append("null");
        }
        else if (value.getClass().isArray())
        {
            // Arrays are written element by element, nested arrays included. A primitive array's
            // elements arrive boxed.
            sb.append('[');
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++)
            {
                if (i > 0)
                {
                    sb.append(", ");
                }
                appendValue(sb, Array.get(value, i));
            }
            sb.append(']');
        }
        else if (IN_PROGRESS.get().containsKey(value))
        {
            sb.append(reference(value));
        }
        else
        {
            // A field value is written with its own toString. A cycle is caught only where that
            // toString calls back into toStr.
            sb.append(value);
        }
    }

    private static String reference(Object obj)
    {
        return obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * @return { package name, simple class name } of a fully qualified class name; the package is ""
     *         for a name without one
     */
    public static String[] getPkgClassNames(String className)
    {
        // For example, "java.util.List" gives { "java.util", "List" } and "List" gives { "",
        // "List" }. A null name throws NullPointerException.
        int dot = className.lastIndexOf('.');
        if (dot < 0)
        {
            return new String[] { "", className };
        }
        return new String[] { className.substring(0, dot), className.substring(dot + 1) };
    }
}
