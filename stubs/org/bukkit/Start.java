// Stand-in start: runs the plug-in that plugin.yml names on the stand-in server and prints what it did.
package org.bukkit;

import java.nio.file.Path;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Start {
    public static void main(String[] args) throws Exception {
        World world = new World("world", 64);
        Server server = new Server(Path.of("plugins"), world);
        Class<?> main = Class.forName(new Yaml().<Map<String, String>>load(Start.class.getResourceAsStream("/plugin.yml")).get("main"));
        Plugin plugin = (Plugin) main.getConstructor().newInstance();
        server.pluginManager.enablePlugin(plugin);
        for (String name : args) {
            Player player = new Player(name, world.getSpawnLocation());
            player.join();
            for (int x = 1; x <= 3; x++) {
                player.move(world.getSpawnLocation().add(x, 0, 0));
            }
        }
        server.tick(61 * 20);
        for (Player player : server.players) {
            System.out.println(player.getName() + ": " + player.messages + ", " + player.getInventory() + ", " + (player.scoreboard == null ? "" : player.scoreboard.getSidebar()));
        }
        System.out.println("Time " + world.getTime());
        world.entities.forEach(entity -> System.out.println(entity.getClass().getSimpleName() + " at " + entity.getLocation()));
        world.sounds.forEach(System.out::println);
        world.explosions.forEach(System.out::println);

        server.pluginManager.disablePlugin(plugin);
        plugin = (Plugin) main.getConstructor().newInstance();
        server.pluginManager.enablePlugin(plugin);
        var count = main.getDeclaredField("InGameEntityCount");
        count.setAccessible(true);
        System.out.println("Count restored after a restart: " + count.get(plugin));
    }
}
