/*
 * Bukkit plugin entry point that writes the default config on enable, registers a listener given
 * this instance, and fills a fixed list of entity types; both collections are package-visible for
 * that listener.
 */
package com.vallatra.DoNotMakeMeAngry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public final class DoNotMakeMeAngryMain extends JavaPlugin {
	
	/**
	 * Integer level per entity UUID; starts empty here.
	 */
	HashMap<UUID, Integer> EntityAggressionLevel = new HashMap<UUID, Integer>();
	/**
	 * Eight mob types added in onEnable.
	 */
	List<EntityType> PossibleEntities = new ArrayList<EntityType>();
	

	@Override
	public void onEnable() {
		this.getConfig().options().copyDefaults();
		// Writes the bundled config.yml only if none exists yet.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new DoNotMakeMeAngryListener(this), this);
		PossibleEntities.add(EntityType.ZOMBIE);
		PossibleEntities.add(EntityType.HUSK);
		PossibleEntities.add(EntityType.PILLAGER);
		PossibleEntities.add(EntityType.CREEPER);
		PossibleEntities.add(EntityType.SKELETON);
		PossibleEntities.add(EntityType.DROWNED);
		PossibleEntities.add(EntityType.SPIDER);
		PossibleEntities.add(EntityType.VILLAGER);
	}

	@Override
	public void onDisable() {
		
	}
}
