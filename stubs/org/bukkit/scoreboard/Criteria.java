// Stand-in for the Paper API's Criteria.
package org.bukkit.scoreboard;

public record Criteria(String name) {
    public static Criteria create(String name) {
        return new Criteria(name);
    }
}
