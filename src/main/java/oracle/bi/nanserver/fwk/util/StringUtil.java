package oracle.bi.nanserver.fwk.util;

/**
 * String helpers for SQL names and expressions.
 */
public final class StringUtil
{
    private StringUtil()
    {
    }

    /**
     * @return the name enclosed in double quotes ("x" for x)
     */
    public static String doubleQuote(String name)
    {
        // A null name is written as the text null inside the quotes.
        return "\"" + name + "\"";
    }

    /**
     * @return the string without one pair of enclosing double quotes; an unquoted string comes back
     *         unchanged, null as ""
     */
    public static String unDoubleQuote(String name)
    {
        if (name == null)
        {
            return "";
        }
        // The length check keeps a single quote character, which both starts and ends with a
        // quote, from reaching substring(1, 0).
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
        {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    /**
     * @return the text without one pair of enclosing braces ("{x}" gives x); other text comes back
     *         unchanged
     */
    public static String removeEnclosingBraces(String text)
    {
        if (text == null)
        {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.length() >= 2 && trimmed.startsWith("{") && trimmed.endsWith("}"))
        {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        // Unmatched text comes back untrimmed, while matched text loses its outer blanks: " {x} "
        // gives x.
        return text;
    }
}
