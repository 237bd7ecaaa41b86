// Stand-in for the Paper API's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public record Block(Location getLocation, Material getType) {
}
