// Stand-in for the Paper server: its worlds, online players, plugin manager and scheduler.
package org.bukkit;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.Scoreboard;

public class Server {
    public final Path pluginsFolder;
    final List<World> worlds;
    final Set<Player> players = new LinkedHashSet<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private long tick;

    // Becomes the server that Bukkit answers for.
    public Server(Path pluginsFolder, World... worlds) {
        this.pluginsFolder = pluginsFolder;
        this.worlds = List.of(worlds);
        Bukkit.server = this;
    }

    /**
     * A new manager on each call here, unlike Paper's single one.
     */
    public ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    // 20 ticks to a second: world time moves on, then the tasks due run.
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            for (World world : worlds) {
                if (!"false".equals(world.gameRules.get("doDaylightCycle"))) {
                    world.setTime((world.getTime() + 1) % 24000);
                }
            }
            for (Task task : List.copyOf(scheduler.tasks)) {
                // A delay of 0 first runs a period later here, unlike Paper, which runs it on the
                // next tick.
                if (tick >= task.first() && (tick - task.first()) % task.period() == 0) {
                    task.runnable().run();
                }
            }
        }
    }

    public static class ScoreboardManager {
        public Scoreboard getNewScoreboard() {
            return new Scoreboard();
        }
    }

    record Task(Plugin plugin, Runnable runnable, long first, long period) {}

    public class BukkitScheduler {
        final List<Task> tasks = new ArrayList<>();

        public void runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
            tasks.add(new Task(plugin, runnable, tick + delay, period));
        }

        public void cancelTasks(Plugin plugin) {
            tasks.removeIf(task -> task.plugin() == plugin);
        }
    }
}
