/*
 * Reacts to three player events for the plug-in. A join gets the plug-in's shared board when
 * DisplayScoreBoard is set. A first join, or any respawn, adds one item of each material in
 * DefaultPlayerMaterials. Each move into another block adds one to that player's entry in
 * playerScores, which is keyed by unique id and read from the plug-in.
 */
package com.vallatra.DoNotMakeMeAngry;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Shows the board to players who join, counts their steps and gives them the spawn materials.
 */
public class DoNotMakeMeAngryListener implements Listener {
    DoNotMakeMeAngryMain plugin;

    public DoNotMakeMeAngryListener(DoNotMakeMeAngryMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (plugin.DisplayScoreBoard) {
            player.setScoreboard(plugin.board);
        }
        if (!player.hasPlayedBefore()) {
            giveSpawnMaterials(player);
        }
    }

    // A step is a move into another block.
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        if (event.hasChangedBlock()) {
            // merge stores 1 for a player not yet counted and otherwise adds 1. Moves from x 0.5
            // through 1.0, 1.5 and so on to 3.5 cross into blocks 1, 2 and 3, so they count 3.
            plugin.playerScores.merge(event.getPlayer().getUniqueId(), 1, Integer::sum);
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        giveSpawnMaterials(event.getPlayer());
    }

    void giveSpawnMaterials(Player player) {
        for (Material m : plugin.DefaultPlayerMaterials) {
            player.getInventory().addItem(new ItemStack(m));
        }
    }
}
