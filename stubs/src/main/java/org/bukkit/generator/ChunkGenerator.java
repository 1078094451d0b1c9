// Stand-in for the server's API (see README).
package org.bukkit.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public abstract class ChunkGenerator {
    public interface BiomeGrid {
    }

    // y outside 0-255 is not kept and reads as AIR.
    public static class ChunkData {
        /**
         * Always 256 tall from y 0 here, unlike Bukkit, which sizes chunk data to the world's
         * height.
         */
        private final Material[] blocks = new Material[16 * 256 * 16];

        public ChunkData() {
            Arrays.fill(blocks, Material.AIR);
        }

        public void setBlock(int x, int y, int z, Material material) {
            if (y >= 0 && y < 256) blocks[(y * 16 + z) * 16 + x] = material;
        }

        public Material getType(int x, int y, int z) {
            return y >= 0 && y < 256 ? blocks[(y * 16 + z) * 16 + x] : Material.AIR;
        }
    }

    protected ChunkData createChunkData(World world) {
        return new ChunkData();
    }

    public abstract ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome);

    public List<BlockPopulator> getDefaultPopulators(World world) {
        return new ArrayList<>();
    }

    public Location getFixedSpawnLocation(World world, Random random) {
        return null;
    }
}
