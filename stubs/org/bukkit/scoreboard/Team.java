// Stand-in for the Paper API's Team.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
    final Set<String> entries = new HashSet<>();
    String prefix = "";

    /**
     * Doesn't leave other teams, unlike Paper.
     */
    public void addEntry(String entry) {
        entries.add(entry);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
