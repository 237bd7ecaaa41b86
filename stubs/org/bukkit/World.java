// Stand-in for the Paper API's World: flat, ground up to its ground level, air above.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.persistence.PersistentDataContainer;

public class World {
    public record PlayedSound(Location location, Sound sound) {}
    public record Explosion(Location location, float power) {}

    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public double babyChance = 0.05;
    public Material ground = Material.STONE;
    final String name;
    final int groundLevel;
    final Map<String, String> gameRules = new HashMap<>();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private long time;

    public World(String name, int groundLevel) {
        this.name = name;
        this.groundLevel = groundLevel;
    }

    @Override
    public String toString() {
        return name;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Any rule name is kept and nothing is returned, unlike Paper, which answers false for unknown
     * rules.
     */
    public void setGameRuleValue(String rule, String value) {
        gameRules.put(rule, value);
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, groundLevel + 1, 0.5);
    }

    public Block getHighestBlockAt(Location location) {
        return new Location(this, location.x(), groundLevel, location.z()).getBlock();
    }

    // The plug-in spawns zombies only.
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new Zombie(location, Math.random() >= babyChance);
        entities.add(entity);
        return entity;
    }

    /**
     * Volume and pitch are ignored here, unlike Paper.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(new PlayedSound(location, sound));
    }

    /**
     * Only recorded here; unlike Paper, nothing is damaged or broken.
     */
    public void createExplosion(Location location, float power) {
        explosions.add(new Explosion(location, power));
    }
}
