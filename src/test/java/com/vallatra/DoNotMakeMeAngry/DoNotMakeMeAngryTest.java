/*
 * Drives DoNotMakeMeAngryMain through the server classes in org.bukkit. Each test builds one
 * Server around one World and enables a fresh plug-in instance. It then joins and moves players
 * and advances ticks, and finally reads what the world, the players and the plug-in's fields hold.
 * The Server must exist before the first enable, since Bukkit answers for the last Server built. A
 * restart is disablePlugin followed by another enable on the same world, so data kept in the world
 * carries over.
 */
package com.vallatra.DoNotMakeMeAngry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DoNotMakeMeAngryTest {
    @TempDir
    Path plugins;
    /**
     * Ground level 64 puts the spawn location at (0.5, 65, 0.5), where every joined player starts.
     */
    World world = new World("world", 64);
    Server server;
    DoNotMakeMeAngryMain plugin;

    // Writes config.yml into the plug-in's folder, unless it is null, and enables a new instance
    // on the stand-in server, as the host would.
    void enable(String config) throws Exception {
        // Built once per test, so a second enable reuses the same server, world and online
        // players. A babyChance of 0 makes every spawn an adult unless a test raises it
        // afterwards.
        if (server == null) {
            server = new Server(plugins, world);
            world.babyChance = 0;
        }
        if (config != null) {
            // Written before onEnable runs, so saveDefaultConfig finds a file and leaves it alone.
            // Files.writeString replaces a config an earlier enable copied, which is how the
            // baby-zombie test switches SpawnBabyZombies on for its second instance.
            Files.writeString(Files.createDirectories(plugins.resolve("DoNotMakeMeAngry")).resolve("config.yml"), config);
        }
        plugin = new DoNotMakeMeAngryMain();
        Bukkit.getPluginManager().enablePlugin(plugin);
    }

    Player join(String name) throws Exception {
        // join adds the player to the online set and fires the join event before marking it
        // played, so the first join counts as a first join.
        Player player = new Player(name, world.getSpawnLocation());
        player.join();
        return player;
    }

    @Test
    void enableCopiesConfigAndStoresCountOfZero() throws Exception {
        enable(null);
        assertTrue(Files.exists(plugins.resolve("DoNotMakeMeAngry/config.yml")));
        // A fresh world has no count, so the value 0 here must come from onEnable storing it.
        assertEquals(0, world.getPersistentDataContainer().get(plugin.EntityCountKey, PersistentDataType.INTEGER));
    }

    @Test
    void spawnsZombieNearEachPlayerEvery600Ticks() throws Exception {
        enable(null);
        Player alice = join("Alice");
        join("Bob");
        // After 599 ticks nothing has spawned. Tick 600 spawns one zombie per online player, so
        // with Alice and Bob the count is 2.
        server.tick(599);
        assertTrue(world.entities.isEmpty());
        server.tick(1);
        assertEquals(2, plugin.InGameEntityCount);
        var spawn = world.entities.getFirst().getLocation();
        // The 0.5 offsets measure from the centre of the spawn's block, matching the player's 0.5
        // coordinates. Only the horizontal distance is checked.
        double distance = Math.hypot(spawn.x() + 0.5 - alice.getLocation().x(), spawn.z() + 0.5 - alice.getLocation().z());
        assertTrue(distance > 7.2 && distance < 14.8);
        // Three blocks above ground level 64.
        assertEquals(64 + 3, spawn.y());
        assertEquals(new World.PlayedSound(spawn, Sound.ITEM_GOAT_HORN_SOUND_0), world.sounds.getFirst());
        // The explosion is expected 10 above the spawn point with power 4, and the message names
        // the type that spawned.
        assertEquals(new World.Explosion(spawn.add(0, 10, 0), 4), world.explosions.getFirst());
        assertEquals(List.of("ZOMBIE has spawned!"), alice.messages);
        // Each of the eight compass directions is taken, and nothing spawns over lava.
        server.tick(60000);
        // signum(x) * 3 + signum(z) gives a different number for each of the nine sign pairs; for
        // example, x > 0 and z < 0 gives 2. Eight distinct values mean eight pairs were used.
        assertEquals(8, world.entities.stream().map(Entity::getLocation).map(l -> Math.signum(l.x()) * 3 + Math.signum(l.z())).distinct().count());
        world.ground = Material.LAVA;
        server.tick(600);
        // 60000 ticks are 100 more rounds of 2 zombies, giving 2 + 200 = 202. The lava round adds
        // none.
        assertEquals(202, world.entities.size());
    }

    @Test
    void babyZombiesAreRemovedUnlessSpawnBabyZombies() throws Exception {
        enable(null);
        // Math.random() is always below 1, so every spawn is created as a baby.
        world.babyChance = 1;
        join("Alice");
        server.tick(600);
        // A sum of 0 means the baby was both removed from the world and left out of the count.
        assertEquals(0, world.entities.size() + plugin.InGameEntityCount);

        // Disabling drops the first instance's listeners and timer. Without this, its task would
        // still run and remove the baby the second instance keeps. Alice stays online across the
        // restart.
        Bukkit.getPluginManager().disablePlugin(plugin);
        enable("SpawnBabyZombies: true\n");
        server.tick(600);
        assertEquals(1, world.entities.size());
    }

    @Test
    void sidebarShowsStepsOfPlayersWhoWalkedAndMobCount() throws Exception {
        enable(null);
        Player walker = join("Bartholomew");
        join("Bob");
        // Six moves, from x 1.0 to 3.5, cross into blocks 1, 2 and 3, so the walker has 3. Bob
        // never moves, so he has no line in the expected sidebar.
        for (double x = 0.5; x <= 3; x += 0.5) {
            walker.move(world.getSpawnLocation().add(x, 0, 0));
        }
        server.tick(20);
        // The entry is expected as the name cut to its first eight letters. No zombie exists after
        // 20 ticks, hence a mob count of 0.
        assertEquals(List.of("Stay Alive Earnings", "Bartholo ($): 3", "Global Mob Count: 0"), walker.scoreboard.getSidebar());
    }

    @Test
    void alwaysNightKeepsWorldAt22000() throws Exception {
        enable("AlwaysNight: true\n");
        // Server.tick moves the time on each tick unless doDaylightCycle is "false", so 22000
        // after 100 ticks shows the plug-in is holding it there.
        server.tick(100);
        assertEquals(22000, world.getTime());
    }

    @Test
    void countIsSavedOnDisableAndRestoredByNextInstance() throws Exception {
        enable(null);
        join("Alice");
        server.tick(600);
        // The one zombie spawned at tick 600 must reach the next instance only through what
        // onDisable saves and onEnable reads back.
        Bukkit.getPluginManager().disablePlugin(plugin);
        enable(null);
        assertEquals(1, plugin.InGameEntityCount);
    }

    @Test
    void spawnMaterialsOnFirstJoinAndEveryRespawn() throws Exception {
        enable(null);
        Player alice = join("Alice");
        // The default config gives one bread, one torch and one iron sword, in that order.
        assertEquals(List.of(new ItemStack(Material.BREAD), new ItemStack(Material.TORCH), new ItemStack(Material.IRON_SWORD)), alice.getInventory());
        // A second join is not a first join, so it adds nothing. The respawn adds the same three
        // items, making 6.
        alice.join();
        alice.respawn();
        assertEquals(6, alice.getInventory().size());
    }

    @Test
    void storageItemKeepsValuesAndTellsStoredFromMissing() {
        // No server is built and the entity has no location; only the entity's own data is used.
        plugin = new DoNotMakeMeAngryMain();
        Entity entity = new Entity(null);
        StorageItem.setStorageItem(plugin, entity, "Level", 3);
        StorageItem.setStringStorageItem(plugin, entity, "Name", "Rex");
        assertEquals(3, StorageItem.getStorageItem(plugin, entity, "Level"));
        assertEquals("Rex", StorageItem.getStringStorageItem(plugin, entity, "Name"));
        // Reading "Name" as an integer gives 0 because it holds a string, and a missing string
        // reads as "".
        assertEquals(0, StorageItem.getStorageItem(plugin, entity, "Name"));
        assertEquals("", StorageItem.getStringStorageItem(plugin, entity, "Missing"));
        assertTrue(StorageItem.hasStorageItem(plugin, entity, "Level"));
        // The has checks also test the stored type, so a string key does not count as an integer
        // entry.
        assertFalse(StorageItem.hasStorageItem(plugin, entity, "Name"));
        assertTrue(StorageItem.hasStringStorageItem(plugin, entity, "Name"));
        assertFalse(StorageItem.hasStringStorageItem(plugin, entity, "Missing"));
    }
}
