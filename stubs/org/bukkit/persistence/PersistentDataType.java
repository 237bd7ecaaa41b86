// Stand-in for the Paper API's PersistentDataType.
package org.bukkit.persistence;

/**
 * Holds only the complex class; Paper's type also gives a primitive one.
 */
public record PersistentDataType<P, C>(Class<C> type) {
    public static final PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>(Integer.class);
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
}
