// Stand-in for the Paper API's Player: joins, moves and respawns as its client would make it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public Scoreboard scoreboard;
    private boolean playedBefore;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void join() throws ReflectiveOperationException {
        Bukkit.getOnlinePlayers().add(this);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(this));
        playedBefore = true;
    }

    public void move(Location to) throws ReflectiveOperationException {
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this, location, to));
        location = to;
    }

    public void respawn() throws ReflectiveOperationException {
        Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(this));
    }

    public static class PlayerInventory extends ArrayList<ItemStack> {
        /**
         * Each item is appended as its own entry, with no stacking or full inventory, unlike
         * Paper, which merges stacks and returns what did not fit.
         */
        public void addItem(ItemStack item) {
            add(item);
        }
    }
}
