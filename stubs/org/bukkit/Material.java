// Stand-in for the Paper API's Material.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    /**
     * Six constants only; Paper's Material lists many more.
     */
    AIR, STONE, LAVA, BREAD, TORCH, IRON_SWORD;

    public static Material getMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
    }
}
