// Stand-in for the Paper API's Bukkit: answers for the one stand-in Server.
package org.bukkit;

import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Server.BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static World getWorld(String name) {
        return server.worlds.stream().filter(world -> world.name.equals(name)).findFirst().orElse(null);
    }

    /**
     * The live set that join adds to; Paper's collection cannot be changed.
     */
    public static Set<Player> getOnlinePlayers() {
        return server.players;
    }
}
