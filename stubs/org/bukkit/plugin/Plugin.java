// Stand-in for the Paper API's Plugin: named by plugin.yml, with a config.yml in its own folder.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class Plugin {
    private final String name = new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name");

    public String getName() {
        return name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    Path configFile() {
        return Bukkit.getServer().pluginsFolder.resolve(name).resolve("config.yml");
    }

    // The plug-in's config.yml, or the class path's while that is missing.
    public FileConfiguration getConfig() {
        // Read afresh on every call, with no defaults merged in from the jar, unlike Paper, which
        // caches it until reloadConfig and falls back to the jar's values.
        try (InputStream in = Files.exists(configFile()) ? Files.newInputStream(configFile()) : getClass().getResourceAsStream("/config.yml")) {
            return new FileConfiguration(Objects.requireNonNullElse(new Yaml().load(in), Map.of()), false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (Files.notExists(configFile())) {
                Files.createDirectories(configFile().getParent());
                Files.copy(in, configFile());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Its options are itself, and nothing sets copyDefaults.
    public record FileConfiguration(Map<String, Object> values, boolean copyDefaults) {
        public FileConfiguration options() {
            return this;
        }

        public boolean getBoolean(String path, boolean def) {
            return values.get(path) instanceof Boolean value ? value : def;
        }

        public List<String> getStringList(String path) {
            return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
        }
    }
}
