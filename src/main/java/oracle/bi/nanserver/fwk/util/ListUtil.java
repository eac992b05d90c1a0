package oracle.bi.nanserver.fwk.util;

import java.util.List;

/**
 * Moves an element within a list. Each method returns false, leaving the list unchanged, when the
 * element is not in the list or cannot move further in the given direction.
 */
public final class ListUtil
{
    private ListUtil()
    {
    }

    /**
     * Moves the element at index one place toward the start (up) or the end.
     */
    public static <T> boolean moveObjectUpDown(boolean up, int index, List<T> list)
    {
        // Index 0 moving up gives target -1, and the last index moving down gives target size, so
        // move returns false for both.
        return move(list, index, up ? index - 1 : index + 1);
    }

    /**
     * Moves the element one place toward the start (up) or the end.
     */
    public static <T> boolean moveObjectUpDown(boolean up, T obj, List<T> list)
    {
        // indexOf gives -1 for an element not in the list, and move rejects -1. With duplicates,
        // only the first occurrence moves.
        return list != null && moveObjectUpDown(up, list.indexOf(obj), list);
    }

    /**
     * Moves the element at index to the start (first) or the end.
     */
    public static <T> boolean moveObjectFirstLast(boolean first, int index, List<T> list)
    {
        return list != null && move(list, index, first ? 0 : list.size() - 1);
    }

    /**
     * Moves the element to the start (first) or the end.
     */
    public static <T> boolean moveObjectFirstLast(boolean first, T obj, List<T> list)
    {
        return list != null && moveObjectFirstLast(first, list.indexOf(obj), list);
    }

    /**
     * Moves the element at index to target when both lie in the list and differ.
     */
    private static <T> boolean move(List<T> list, int index, int target)
    {
        if (list == null || index < 0 || index >= list.size() || target < 0 || target >= list.size()
            || target == index)
        {
            return false;
        }
        // remove shifts the later elements left, and add then inserts into the shortened list, so
        // the element lands exactly at target. For example, index 1 to target 3 in [a, b, c, d]
        // gives [a, c, d, b]. A list that does not support remove and add throws
        // UnsupportedOperationException.
        list.add(target, list.remove(index));
        return true;
    }
}
