/*
 * Static helpers that store and read integer and string values in an entity's persistent data
 * container, each under a key namespaced by the given plugin and key string. Reads return a
 * default when the key is absent or holds another type: 0 for integers and an empty string for
 * strings. The has methods check the key and the type together, so a key holding a string reports
 * false from hasStorageItem.
 */
package com.vallatra.DoNotMakeMeAngry;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class StorageItem {
    static PersistentDataType<Integer, Integer> pdt = PersistentDataType.INTEGER;
    static PersistentDataType<String, String> pdtString = PersistentDataType.STRING;


    /**
     * Overwrites any value already stored under the same key and type.
     */
    public static void setStorageItem(Plugin plugin, Entity entity, String key, Integer val){
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        entity.getPersistentDataContainer().set(nsk, pdt, val);

    }

    public static void setStringStorageItem(Plugin plugin, Entity entity, String key, String val){
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        entity.getPersistentDataContainer().set(nsk, pdtString, val);

    }

    public static Integer getStorageItem(Plugin plugin, Entity entity, String key){
        PersistentDataContainer data = entity.getPersistentDataContainer();
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        if (entity.getPersistentDataContainer().has(nsk, pdt)){
            return data.get(nsk,pdt);
        }

        // Callers cannot tell a stored 0 from a missing value; hasStorageItem makes that
        // distinction.
        return 0;
    }

    public static String getStringStorageItem(Plugin plugin, Entity entity, String key){
        PersistentDataContainer data = entity.getPersistentDataContainer();
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        if (entity.getPersistentDataContainer().has(nsk, pdtString)){
            return data.get(nsk,pdtString);
        }

        // A stored empty string and a missing key both return ""; hasStringStorageItem tells them
        // apart.
        return "";
    }

    public static boolean hasStorageItem(Plugin plugin, Entity entity, String key){
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        // The check is typed, so an integer stored under this key is found but a string is not.
        if (entity.getPersistentDataContainer().has(nsk, pdt)){
            return true;
        }

        return false;
    }

    public static boolean hasStringStorageItem(Plugin plugin, Entity entity, String key){
        NamespacedKey nsk = new NamespacedKey(plugin, key);
        if (entity.getPersistentDataContainer().has(nsk, pdtString)){
            return true;
        }

        return false;
    }


}
