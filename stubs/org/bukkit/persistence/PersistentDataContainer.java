// Stand-in for the Paper API's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public boolean has(NamespacedKey key) {
        return values.containsKey(key);
    }

    public boolean has(NamespacedKey key, PersistentDataType<?, ?> type) {
        return type.type().isInstance(values.get(key));
    }

    public <C> C get(NamespacedKey key, PersistentDataType<?, C> type) {
        // Another type's value throws ClassCastException here, IllegalArgumentException in Paper.
        return type.type().cast(values.get(key));
    }

    public <C> void set(NamespacedKey key, PersistentDataType<?, C> type, C value) {
        values.put(key, value);
    }
}
