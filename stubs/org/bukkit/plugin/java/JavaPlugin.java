// Stand-in for the Paper API's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
}
