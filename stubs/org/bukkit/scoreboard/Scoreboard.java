// Stand-in for the Paper API's Scoreboard: objectives and teams, and the sidebar they make.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

public class Scoreboard {
    private Objective objective;
    private final Map<String, Team> teams = new HashMap<>();

    public Objective registerNewObjective(String name, Criteria criteria, Component displayName) {
        // Replaces any earlier objective, unlike Paper, which throws for a taken name.
        objective = new Objective();
        objective.displayName(displayName);
        return objective;
    }

    public Team registerNewTeam(String name) {
        // An existing team is returned, where Paper throws for a taken name.
        return teams.computeIfAbsent(name, n -> new Team());
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    // The sidebar as a player reads it, colours left out: the title, then prefix, entry and score.
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<>();
        if (objective.slot == DisplaySlot.SIDEBAR) {
            lines.add(((TextComponent) objective.displayName).content());
            objective.scores.forEach((entry, score) -> {
                String prefix = teams.values().stream().filter(team -> team.entries.contains(entry)).map(team -> team.prefix).findFirst().orElse("");
                lines.add((prefix + entry).replaceAll("\u00a7.", "").strip() + " " + score.score);
            });
        }
        return lines;
    }
}
