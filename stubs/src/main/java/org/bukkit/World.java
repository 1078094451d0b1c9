// Stand-in for the server's API (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final long seed;
    private final ChunkGenerator generator;
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
    private final Location spawn;

    World(String name, long seed, ChunkGenerator generator) {
        this.name = name;
        this.seed = seed;
        this.generator = generator;
        Location fixed = generator == null ? null : generator.getFixedSpawnLocation(this, new Random(seed));
        // Without a spawn from the generator, this stub always uses 0, 64, 0, unlike Bukkit, which
        // finds a spot itself.
        spawn = fixed != null ? fixed : new Location(this, 0, 64, 0);
        getChunkAt((int) Math.floor(spawn.getX()) >> 4, (int) Math.floor(spawn.getZ()) >> 4);
    }

    public String getName() {
        return name;
    }

    public long getSeed() {
        return seed;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public Chunk getChunkAt(int x, int z) {
        Chunk chunk = chunks.get(List.of(x, z));
        if (chunk == null) {
            Random random = new Random(seed + 341873128712L * x + 132897987541L * z);
            chunk = new Chunk(generator == null ? new ChunkGenerator.ChunkData()
                    : generator.generateChunkData(this, random, x, z, null));
            chunks.put(List.of(x, z), chunk);
            if (generator != null)
                for (BlockPopulator populator : generator.getDefaultPopulators(this))
                    populator.populate(this, random, chunk);
        }
        return chunk;
    }
}
