package oracle.bi.nanserver.fwk.util.remoting;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.bi.nanserver.fwk.util.VersionUtil;

/**
 * Writes and reads the fields of the model's {@link java.io.Externalizable} classes.
 * <p>
 * Every method takes the field's gating: ignore true skips the field, and version tags (none for a
 * field without one) restrict it to clients at or above that version (see
 * {@link VersionUtil#isSupportedByClient(Double, double...)}). A skipped field is not written, and
 * on reading, where the reader passes the same gating, nothing is read and the type's default
 * (null, false, 0) is returned; so writer and reader stay aligned. Null objects, back-references
 * and nested Externalizables are handled by the stream itself.
 */
public final class Serializer
{
    private Serializer()
    {
    }

    /**
     * Every gated write and read evaluates this same test against the current request's client.
     * The writer and the reader must see the same client version, or the fields after a gated one
     * shift.
     */
    private static boolean isWritten(boolean ignore, double... versions)
    {
        return !ignore && VersionUtil.isSupportedByClient(null, versions);
    }

    /**
     * This form is ungated: the object is always written, so the reader must use the ungated
     * readObject.
     */
    public static void writeObject(ObjectOutput out, Object obj) throws IOException
    {
        out.writeObject(obj);
    }

    public static void writeObject(ObjectOutput out, Object obj, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeObject(obj);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(ObjectInput in) throws IOException, ClassNotFoundException
    {
        return (T) in.readObject();
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(ObjectInput in, boolean ignore, double... versions) throws IOException, ClassNotFoundException
    {
        // A skipped field consumes nothing from the stream and yields null.
        return isWritten(ignore, versions) ? (T) in.readObject() : null;
    }

    /**
     * Reads a collection or map field. className and fieldName name the field so that a value that
     * arrives as an array is turned into the list the field holds.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readGenericObject(ObjectInput in, String className, String fieldName, boolean ignore,
                                          double... versions) throws IOException, ClassNotFoundException
    {
        Object value = readObject(in, ignore, versions);
        // Only object arrays are converted; a primitive array cannot be viewed as Object[] and
        // passes through as read.
        if (value != null && value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive())
        {
            Class<?> fieldType = fieldType(className, fieldName);
            if (fieldType != null && Collection.class.isAssignableFrom(fieldType))
            {
                // Copying into a new ArrayList gives the field a resizable list instead of the
                // fixed-size view from Arrays.asList.
                value = new ArrayList<Object>(Arrays.asList((Object[]) value));
            }
        }
        return (T) value;
    }

    /**
     * Reads an array field. className and fieldName name the field so that the array comes back with
     * the field's component type even when the stream gives it as a list or an Object[].
     */
    public static Object readArrayObject(ObjectInput in, String className, String fieldName, boolean ignore,
                                         double... versions) throws IOException, ClassNotFoundException
    {
        Object value = readObject(in, ignore, versions);
        if (value == null)
        {
            return null;
        }
        Class<?> fieldType = fieldType(className, fieldName);
        // Non-array fields, unknown fields and values already of the field's type are returned
        // untouched.
        if (fieldType == null || !fieldType.isArray() || fieldType.isInstance(value))
        {
            return value;
        }
        // Only a List or an object array can be converted; anything else, such as a primitive
        // array of another type, comes back as read.
        List<?> elements = (value instanceof List) ? (List<?>) value
            : value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()
                ? Arrays.asList((Object[]) value) : null;
        if (elements == null)
        {
            return value;
        }
        // The array is built with the field's component type. Array.set throws
        // IllegalArgumentException for an element that does not fit, such as a String into an
        // Integer[].
        Object array = Array.newInstance(fieldType.getComponentType(), elements.size());
        for (int i = 0; i < elements.size(); i++)
        {
            Array.set(array, i, elements.get(i));
        }
        return array;
    }

    /**
     * @return the declared type of the named field, or null if the class or field is not found
     */
    private static Class<?> fieldType(String className, String fieldName)
    {
        if (className == null || fieldName == null)
        {
            return null;
        }
        try
        {
            // Passing false for initialize looks the class up without running its static
            // initialisers.
            Class<?> cls = Class.forName(className, false, Serializer.class.getClassLoader());
            // getDeclaredField sees only a class's own fields, so the search walks up the
            // superclasses and the declaration nearest the class wins.
            for (; cls != null; cls = cls.getSuperclass())
            {
                try
                {
                    Field field = cls.getDeclaredField(fieldName);
                    return field.getType();
                }
                catch (NoSuchFieldException e)
                {
                    // look in the superclass
                }
            }
        }
        catch (ClassNotFoundException e)
        {
            // unknown class: the value is returned as read
        }
        return null;
    }

    public static void writeBoolean(ObjectOutput out, boolean value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeBoolean(value);
        }
    }

    public static boolean readBoolean(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        // The && short-circuits, so a skipped field reads no byte and gives false.
        return isWritten(ignore, versions) && in.readBoolean();
    }

    public static void writeInt(ObjectOutput out, int value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeInt(value);
        }
    }

    public static int readInt(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        return isWritten(ignore, versions) ? in.readInt() : 0;
    }

    public static void writeDouble(ObjectOutput out, double value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeDouble(value);
        }
    }

    public static double readDouble(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        return isWritten(ignore, versions) ? in.readDouble() : 0;
    }

    public static void writeShort(ObjectOutput out, short value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeShort(value);
        }
    }

    public static short readShort(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        return isWritten(ignore, versions) ? in.readShort() : 0;
    }

    public static void writeFloat(ObjectOutput out, float value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeFloat(value);
        }
    }

    public static float readFloat(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        return isWritten(ignore, versions) ? in.readFloat() : 0;
    }

    public static void writeLong(ObjectOutput out, long value, boolean ignore, double... versions) throws IOException
    {
        if (isWritten(ignore, versions))
        {
            out.writeLong(value);
        }
    }

    public static long readLong(ObjectInput in, boolean ignore, double... versions) throws IOException
    {
        return isWritten(ignore, versions) ? in.readLong() : 0;
    }
}
