package app.priority;

import util.StringHelper;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import datatransport.Priority;

import java.util.HashMap;

/**
 * A utility class for converting between Priority and the int values used by the client.
 */
public final class PriorityMapping {

    /** Maps values used by the client to Priority values. */
    public static final SparseArray<Priority> priorityByValue;

    /** Maps Priority values to values used by the client. */
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        priorityByValue = new SparseArray<>();
        // The reverse table is derived from valueByPriority, so adding a pair above updates both
        // directions. Values must stay distinct, or a later Priority would overwrite an earlier
        // one.
        for (Priority identifier : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(identifier), identifier);
        }
    }

    /**
     * Get the value used by the client to represent the given priority.
     *
     * @throws IllegalStateException If the priority is unknown.
     */
    public static int priorityToValue(@NonNull Priority priority) {
        Integer value = valueByPriority.get(priority);
        // Null means the Priority was never put in the static block.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Get the priority represented by the given client value.
     *
     * @throws IllegalArgumentException If the value is unknown.
     */
    @NonNull
    public static Priority valueToPriority(int value) {
        // SparseArray.get returns null for an unmapped key such as 3 or -1, which leads to the
        // exception below.
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(StringHelper.concat(value, "Unknown Priority for value "));
    }
}
