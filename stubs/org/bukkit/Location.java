// Stand-in for the Paper API's Location.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World world, double x, double y, double z) {
    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }

    public Block getBlock() {
        Location corner = new Location(world, Math.floor(x), Math.floor(y), Math.floor(z));
        // Type follows height alone here, unlike Paper's world.
        return new Block(corner, corner.y > world.groundLevel ? Material.AIR : world.ground);
    }
}
