/*
 * Plugin entry point. onEnable stores the static instance that Commands reads, then registers the
 * command executor and the spawn-cancelling listener. Worlds that name this plugin as their
 * generator get a new MoonChunkGenerator.
 */
package com.talviren.moongenerator;

import org.bukkit.Bukkit;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class MoonGenerator extends JavaPlugin {
    public static MoonGenerator instance;

    @Override
    public void onEnable() {
        instance = this;
        this.getCommand("moongenerator").setExecutor(new Commands());
        Bukkit.getPluginManager().registerEvents(new Events(), this);
    }

    @Override
    public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
        return new MoonChunkGenerator(this);
    }
}
