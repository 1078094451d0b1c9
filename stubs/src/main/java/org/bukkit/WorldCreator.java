// Stand-in for the server's API (see README).
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
    final String name;
    ChunkGenerator generator;

    public WorldCreator(String name) {
        this.name = name;
    }

    /**
     * Ignored here, unlike Bukkit, which sets the world's environment.
     */
    public WorldCreator environment(World.Environment environment) {
        return this;
    }

    public WorldCreator generator(ChunkGenerator generator) {
        this.generator = generator;
        return this;
    }
}
