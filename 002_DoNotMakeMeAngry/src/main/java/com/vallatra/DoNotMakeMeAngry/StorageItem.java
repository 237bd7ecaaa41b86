/*
 * Stores and reads integer values in an entity's persistent data container, under a key made from
 * the plugin and a string, so all three methods address the same entry for one key.
 */
package com.vallatra.DoNotMakeMeAngry;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class StorageItem {
    /**
     * Shared by every method, so a value stored under the same key with another type counts as
     * absent.
     */
    static PersistentDataType<Integer, Integer> pdt = PersistentDataType.INTEGER;

    public static void setStorageItem(Plugin plugin, Entity entity, String key, Integer val) {
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        // Overwrites any value already stored under this plugin and key.
        entity.getPersistentDataContainer().set(nsk, pdt, val);
    }

    public static Integer getStorageItem(Plugin plugin, Entity entity, String key) {
        PersistentDataContainer data = entity.getPersistentDataContainer();
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        if (entity.getPersistentDataContainer().has(nsk, pdt)) {
            return data.get(nsk, pdt);
        }
        // A missing key yields 0, so a stored 0 is indistinguishable here; use hasStorageItem to
        // tell them apart.
        return 0;
    }

    public static boolean hasStorageItem(Plugin plugin, Entity entity, String key) {
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        if (entity.getPersistentDataContainer().has(nsk, pdt)) {
            return true;
        }
        return false;
    }
}
