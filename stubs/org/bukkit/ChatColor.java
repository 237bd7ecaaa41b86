// Stand-in for the Paper API's ChatColor.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA;

    @Override
    public String toString() {
        return "\u00a7" + Character.forDigit(ordinal(), 16);
    }
}
