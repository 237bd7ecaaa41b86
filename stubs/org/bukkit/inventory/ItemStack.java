// Stand-in for the Paper API's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type) {
}
