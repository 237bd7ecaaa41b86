// Stand-in for the Paper API's Zombie.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Entity {
    /**
     * Set once here; Paper can change it with setBaby.
     */
    private final boolean adult;

    public Zombie(Location location, boolean adult) {
        super(location);
        this.adult = adult;
    }

    public boolean isAdult() {
        return adult;
    }
}
