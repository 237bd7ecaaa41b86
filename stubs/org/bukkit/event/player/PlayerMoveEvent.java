// Stand-in for the Paper API's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public record PlayerMoveEvent(Player getPlayer, Location from, Location to) {
    public boolean hasChangedBlock() {
        return !from.getBlock().equals(to.getBlock());
    }
}
