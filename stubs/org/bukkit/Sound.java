// Stand-in for the Paper API's Sound.
package org.bukkit;

public enum Sound {
    ITEM_GOAT_HORN_SOUND_0
}
