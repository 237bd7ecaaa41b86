// Stand-in for the Paper API's Objective.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

public class Objective {
    final Map<String, Score> scores = new LinkedHashMap<>();
    Component displayName;
    DisplaySlot slot;

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    /**
     * Only recorded; Paper allows one objective per slot.
     */
    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score());
    }
}
