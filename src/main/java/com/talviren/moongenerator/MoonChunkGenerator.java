/*
 * Builds moon-like terrain in which each column's surface height comes from simplex noise seeded
 * with the world seed. The surface block is picked by height, and the column is filled with stone
 * down to a bedrock floor at y 0. The same noise settings decide the fixed spawn point, so spawn
 * sits on the terrain surface. The currentHeight field is shared scratch state written by both
 * methods. Each world also gets the coal-vein populator created in the constructor.
 */
package com.talviren.moongenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.util.noise.SimplexOctaveGenerator;

public class MoonChunkGenerator extends ChunkGenerator {
    /**
     * Overwritten for every column and by the spawn lookup, so it only holds a meaningful value
     * right after the call that set it.
     */
    int currentHeight = 50;
    MoonGenerator plugin;
    List<BlockPopulator> blockPopulators = new ArrayList<>();

    public MoonChunkGenerator(MoonGenerator moongen) {
        this.plugin = moongen;
        blockPopulators.add(new MoonBlockPopulator());
    }

    public Location getFixedSpawnLocation(World world, Random random) {
        int x = random.nextInt(64);
        int z = random.nextInt(64);
        SimplexOctaveGenerator generator = new SimplexOctaveGenerator(new Random(world.getSeed()), 8);
        generator.setScale(0.006D);
        // Uses the same octaves, scale, frequency and amplitude as generateChunkData, so this
        // matches the surface height of column x, z. For example, a noise value of 0.4 gives 0.4 ×
        // 15 + 50 = 56.
        currentHeight = (int) (generator.noise(x, z, 0.25D, 0.5D) * 15.0D + 50.0D);
        // Post-increment: the location's y is the surface height itself, and the field is left one
        // higher afterwards.
        return new Location(world, x, currentHeight++, z);
    }

    @Override
    public List<BlockPopulator> getDefaultPopulators(World world) {
        // Returns the same list on every call, holding the single MoonBlockPopulator added in the
        // constructor.
        return blockPopulators;
    }

    @Override
    public ChunkData generateChunkData(World world, Random random, int chunkX, int chunkZ, BiomeGrid biome) {
        // Seeding with the world seed gives every chunk the same noise field, so heights line up
        // across chunk borders.
        SimplexOctaveGenerator generator = new SimplexOctaveGenerator(new Random(world.getSeed()), 8);
        ChunkData chunk = createChunkData(world);
        generator.setScale(0.006D);
        for (int X = 0; X < 16; X++) {
            for (int Z = 0; Z < 16; Z++) {
                // Sampling at world coordinates keeps the surface continuous between chunks. The
                // int cast truncates toward zero, so a noise value of -1.2 gives -18 + 50 = 32.
                currentHeight = (int) (generator.noise(chunkX * 16 + X, chunkZ * 16 + Z, 0.25D, 0.5D) * 15.0D + 50.0D);
                // Surface block depends on height: ice in the low basins, then andesite, stone and concrete
                if (currentHeight < 34) {
                    chunk.setBlock(X, currentHeight, Z, Material.ICE);
                    // Columns at heights 30 to 32 get extra ice stacked up to y 33, giving a flat
                    // frozen surface. Height 33 keeps one ice block, and columns below 30 keep a
                    // single ice block at their own height.
                    if (currentHeight < 33) {
                        if (currentHeight == 32) {
                            chunk.setBlock(X, currentHeight + 1, Z, Material.ICE);
                        } else if (currentHeight == 31) {
                            chunk.setBlock(X, currentHeight + 1, Z, Material.ICE);
                            chunk.setBlock(X, currentHeight + 2, Z, Material.ICE);
                        } else if (currentHeight == 30) {
                            chunk.setBlock(X, currentHeight + 1, Z, Material.ICE);
                            chunk.setBlock(X, currentHeight + 2, Z, Material.ICE);
                            chunk.setBlock(X, currentHeight + 3, Z, Material.ICE);
                        }
                    }
                } else if (currentHeight < 36) {
                    chunk.setBlock(X, currentHeight, Z, Material.ANDESITE);
                } else if (currentHeight < 38) {
                    chunk.setBlock(X, currentHeight, Z, Material.STONE);
                } else if (currentHeight < 40) {
                    chunk.setBlock(X, currentHeight, Z, Material.LIGHT_GRAY_CONCRETE);
                } else {
                    // A second sample at frequency 0.75 picks the high-ground material. For
                    // example, noise 0.3 gives 1.5, truncated to 1, which falls in the middle band
                    // and places concrete powder.
                    int offset = (int) (generator.noise(chunkX * 16 + X, chunkZ * 16 + Z, 0.75D, 0.5D) * 5.0D);
                    if (offset > 1) {
                        chunk.setBlock(X, currentHeight, Z, Material.LIGHT_GRAY_CONCRETE);
                    } else if (offset < -1) {
                        chunk.setBlock(X, currentHeight, Z, Material.STONE);
                    } else {
                        chunk.setBlock(X, currentHeight, Z, Material.LIGHT_GRAY_CONCRETE_POWDER);
                    }
                }
                // Fills from one block below the surface down to y 1; y 0 is set to bedrock next.
                for (int i = currentHeight - 1; i > 0; i--) {
                    chunk.setBlock(X, i, Z, Material.STONE);
                }
                chunk.setBlock(X, 0, Z, Material.BEDROCK);
            }
        }
        return chunk;
    }
}
