package com.talviren.moongenerator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Events implements Listener {

    // No creatures spawn in worlds made by the moon generator
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Cancels every spawn cause, as long as the world's generator is a MoonChunkGenerator.
        if (event.getLocation().getWorld().getGenerator() instanceof MoonChunkGenerator) {
            event.setCancelled(true);
        }
    }
}
