/*
 * Runs a mob-spawning survival plugin. On enable it reads config flags, restores a global mob
 * counter from the first world's persistent data, can build a sidebar scoreboard, and starts
 * repeating tasks. Every 600 ticks (30 seconds) it spawns mobs in a ring 8 to 14 blocks around
 * each online player, with a sound and an explosion above each one. If the sidebar is on, it
 * refreshes every 20 ticks with each scored player's value and the mob count. The spawn task
 * changes InGameEntityCount, the sidebar task displays it, and onDisable saves it back.
 */
package com.vallatra.DoNotMakeMeAngry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class DoNotMakeMeAngryMain extends JavaPlugin {
    HashMap<UUID, Integer> EntityAggressionLevel = new HashMap<>();
    List<EntityType> PossibleEntities = new ArrayList<EntityType>();
    /**
     * Key under which InGameEntityCount is kept in the first loaded world's data container, so the
     * count carries across restarts.
     */
    NamespacedKey EntityCountKey = new NamespacedKey(this, "EntityCount");
    /**
     * Count of mobs spawned by this plugin: raised on each spawn, lowered when a baby zombie is
     * removed, and shown on the sidebar.
     */
    Integer InGameEntityCount = 0;
    Scoreboard board;
    Objective oSteps;
    Boolean DisplayScoreBoard = false;

    /**
     * Scores per player UUID; only players present in this map get a sidebar row.
     */
    HashMap<UUID, Integer> playerScores = new HashMap<>();
    HashMap<UUID, String> playerArduinoAddresses = new HashMap<>();

    // This will determine the number of mobs spawn at a playter at the Index positiion every 30 seconds.
    Integer[] spawnCountsList = {1,1,1,1,1, 1,1,1,1,1};
    /**
     * Eight compass directions, 45 degrees apart; one is picked at random for each mob.
     */
    Integer[] spawnAngles = {0, 45, 90, 135, 180, 225, 270, 315};
    Integer spawnDistance;
    /**
     * Random.nextInt(min, max) excludes the upper bound, so spawn distances run from 8 to 14
     * blocks.
     */
    Integer spawnDistanceMin = 8;
    Integer spawnDistanceMax = 15;
    List<Material> DefaultPlayerMaterials = new ArrayList<>();
    /**
     * Index into spawnCountsList; it advances after each player's spawn round and stops at the
     * last entry.
     */
    Integer spawnCountIndex = 0;
    PersistentDataContainer pdc;
    Boolean SpawnBabyZombies = false;
    Boolean UseArduinoConnect = false;

    @Override

    public void onEnable() {
        this.getConfig().options().copyDefaults();
        this.saveDefaultConfig();
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new DoNotMakeMeAngryListener(this), this);

        // getFirst needs at least one loaded world; the count is kept on that one world, not per
        // world.
        pdc = Bukkit.getWorlds().getFirst().getPersistentDataContainer();

        // On the first run the stored count is seeded with zero.
        if (!pdc.has(EntityCountKey)){
            pdc.set(EntityCountKey, PersistentDataType.INTEGER, 0);
            InGameEntityCount = 0;
        }
        else {
            InGameEntityCount = pdc.get(EntityCountKey, PersistentDataType.INTEGER);
        }

        DisplayScoreBoard = this.getConfig().getBoolean("DisplayScoreBoard", false);

        if (DisplayScoreBoard) {
            board = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
            Component n = Component.text("Stay Alive Earnings");
            Criteria c = Criteria.create("StepsAliveBoard");

            oSteps = board.registerNewObjective("StepsAliveBoard", c, n);
            oSteps.displayName(n);
            oSteps.setDisplaySlot(DisplaySlot.SIDEBAR);

            // Each ChatColor code serves as a unique, invisible scoreboard entry.
            for (int i = 1; i <= 10; i++) {
                // Ten teams give room for ten player rows; index 0 is skipped, so player entries
                // use ChatColor values 1 to 10.
                Team team = board.registerNewTeam("StepsTakenTeam_" + i);
                team.addEntry(ChatColor.values()[i].toString());
            }

            Team teamLivingEntities = board.registerNewTeam("LivingEntitiesCounter");
            // Entry 11 is reserved for the mob-count row so it never collides with a player row.
            teamLivingEntities.addEntry(ChatColor.values()[11].toString());
        }

        PossibleEntities.add(EntityType.ZOMBIE);


        // Sets the time to 22000 and stops the daylight cycle, but only in a world named "world".
        Boolean AlwaysNight = this.getConfig().getBoolean("AlwaysNight", false);
        if (AlwaysNight) {
            World world = Bukkit.getWorld("world");
            world.setTime(22000);
            world.setGameRuleValue("doDaylightCycle", "false");
        }

        SpawnBabyZombies = this.getConfig().getBoolean("SpawnBabyZombies", false);
        UseArduinoConnect = this.getConfig().getBoolean("UseArduinoConnect", false);

        List<String> defaultItems  = this.getConfig().getStringList("PlayerSpawnMaterials");
        for (String item: defaultItems) {
            // getMaterial returns null for an unrecognized name, and that null is still added to
            // the list.
            Material m = Material.getMaterial(item);
            DefaultPlayerMaterials.add(m);
        }

        if (DisplayScoreBoard) {
            // Refreshes the sidebar every 20 ticks (one second), with the first refresh after one
            // second.
            Bukkit.getScheduler().runTaskTimer(this, () -> {
                        // Rows are numbered in online-player order, counting only players with a
                        // score, so a player's row can shift when others join or leave.
                        int playerCounter = 0;
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            if (playerScores.containsKey(player.getUniqueId())) {
                                playerCounter += 1;
                                Team team = board.getTeam("StepsTakenTeam_" + playerCounter);
                                team.addEntry(ChatColor.values()[playerCounter].toString());
                                String playerName = player.getName();
                                // The prefix shows at most the first eight characters of the name,
                                // so a ten-letter name is cut to eight.
                                team.setPrefix(ChatColor.BLUE.toString() + playerName.substring(0, Math.min(8, playerName.length())) + " ($):");
                                Score scorerow = oSteps.getScore(ChatColor.values()[playerCounter].toString());
                                scorerow.setScore(playerScores.get(player.getUniqueId()));
                            }
                        }

                        Team teamLivingEntitiesDisplay = board.getTeam("LivingEntitiesCounter");
                        teamLivingEntitiesDisplay.addEntry(ChatColor.values()[11].toString());
                        teamLivingEntitiesDisplay.setPrefix(ChatColor.GREEN.toString() + "Global Mob Count: ");
                        Score teamLivingEntitiesRow = oSteps.getScore(ChatColor.values()[11].toString());
                        teamLivingEntitiesRow.setScore(InGameEntityCount);

                    },
                    20L, 20L);
        }


        // Runs every 600 ticks (30 seconds), with the first run after 30 seconds.
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            for (Player player : Bukkit.getOnlinePlayers() ) {
                Random rand = new Random();
                World world = player.getWorld();
                Location playerLocation = player.getLocation();

                int entitySize = PossibleEntities.size();
                // The number of mobs for this player comes from spawnCountsList at the shared
                // index; every entry is currently one.
                for (int counter = 0; counter < spawnCountsList[spawnCountIndex]; counter++){
                    Integer chosenSpawnAngle = spawnAngles[rand.nextInt(spawnAngles.length)];
                    spawnDistance = rand.nextInt(spawnDistanceMin, spawnDistanceMax);
                    System.out.println("spawnDistance chosen: " + spawnDistance);
                    // Angle 0 points along +Z and 90 along +X: angle 90 with distance 10 gives x =
                    // 10 and z about 0.
                    double potentialX = (spawnDistance * Math.sin(Math.toRadians(chosenSpawnAngle)));
                    double potentialZ = (spawnDistance * Math.cos(Math.toRadians(chosenSpawnAngle)));
                    // add changes playerLocation in place, so each later mob in this loop is
                    // offset from the previous point rather than from the player.
                    Location potentialLocation = playerLocation.add(potentialX, 0, potentialZ);
                    // Only x and z are used here; the highest block in that column sets the ground
                    // height.
                    Block b = world.getHighestBlockAt(potentialLocation);
                    // The mob appears three blocks above the highest block in that column, and
                    // nothing spawns if that block is lava.
                    Location actualSpawnLocation = b.getLocation().add(0,3,0);
                    if (b.getType() != Material.LAVA) {
                        EntityType entityTypeChosen =  PossibleEntities.get(rand.nextInt(entitySize));
                        Entity newEntity = world.spawnEntity(actualSpawnLocation, entityTypeChosen);
                        InGameEntityCount++;
                        System.out.println("********SPAWN********");
                        System.out.println("Count: "+ InGameEntityCount);

                        world.playSound(actualSpawnLocation, Sound.ITEM_GOAT_HORN_SOUND_0, 10, 1);

                        // add also moves actualSpawnLocation, so the power-4 explosion goes off 13
                        // blocks above the ground block, after the sound has played 3 above it.
                        Location explosionLocation = actualSpawnLocation.add(0,10,0);
                        world.createExplosion(explosionLocation, 4.f);

                        // A spawned zombie can be a baby; unless SpawnBabyZombies is on, it is
                        // removed at once and uncounted, yet the player still gets the spawn
                        // message.
                        if (SpawnBabyZombies == false){
                            if (newEntity instanceof Zombie z) {
                                if (z.isAdult() == false) {
                                    z.remove();
                                    InGameEntityCount--;
                                    System.out.println("Baby zombie removed. Count: " + InGameEntityCount);

                                }
                            }
                        }
                        player.sendMessage(entityTypeChosen.name() + " has spawned!");
                    }
                }

                // The index grows once per online player in each round, then is held at 9, the
                // last entry, by stepping back once it reaches the length.
                spawnCountIndex++;
                if (spawnCountIndex >= spawnCountsList.length) spawnCountIndex--;

            }
        }, 600L, 600L);
    }

    @Override
    public void onDisable() {
        // Writes the count to the first world so that the next onEnable reads it back.
        pdc = Bukkit.getWorlds().getFirst().getPersistentDataContainer();
        pdc.set(EntityCountKey, PersistentDataType.INTEGER, InGameEntityCount);
    }

}
