// Stand-in for the server's API (see README).
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.generator.ChunkGenerator;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    /**
     * Unlike Bukkit, lookup is by name only, not limited to this plugin.
     */
    public Command getCommand(String name) {
        return Bukkit.getPluginManager().getCommand(name);
    }

    public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
        return null;
    }
}
