/*
 * Scatters coal veins through the stone of each generated chunk. Up to fourteen starting points
 * are tried per chunk. From each start that lands in stone, a random walk turns stone into coal
 * ore, one block at a time, until it steps out of the chunk's columns or onto a block that is not
 * stone.
 */
package com.talviren.moongenerator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class MoonBlockPopulator extends BlockPopulator {

    @Override
    public void populate(World world, Random random, Chunk chunk) {
        // Fourteen attempts (i runs from 1 to 14), each going ahead with 90% chance, so a chunk
        // averages 14 × 0.9 = 12.6 starts.
        for (int i = 1; i < 15; i++) {
            if (random.nextInt(100) < 90) {
                // nextInt(15) gives 0 to 14 and Y spans 10 to 69, so a start is never placed at X
                // or Z equal to 15.
                int X = random.nextInt(15);
                int Z = random.nextInt(15);
                int Y = random.nextInt(60) + 10;
                if (
                        chunk.getBlock(X, Y, Z).getType() == Material.STONE && chunk.getBlock(X, Y, Z).getType() != Material.ANDESITE) {
                    boolean isStone = true;
                    // Grow a coal vein by randomly stepping through neighbouring stone blocks
                    while (isStone) {
                        chunk.getBlock(X, Y, Z).setType(Material.COAL_ORE);
                        // Each step continues with 70% chance, so a vein stops after its first
                        // block 30% of the time and reaches a third block at most 0.7 × 0.7 = 49%
                        // of the time.
                        if (random.nextInt(100) < 70) {
                            switch (random.nextInt(6)) {
                                case 0:
                                    X++;
                                    break;
                                case 1:
                                    Y++;
                                    break;
                                case 2:
                                    Z++;
                                    break;
                                case 3:
                                    X--;
                                    break;
                                case 4:
                                    Y--;
                                    break;
                                case 5:
                                    Z--;
                                    break;
                            }
                            // The walk ends when X or Z leaves 0 to 15 or the next block is not
                            // stone, so it never passes back through coal it has already placed.
                            isStone = X >= 0 && X < 16 && Z >= 0 && Z < 16 && chunk.getBlock(X, Y, Z).getType() == Material.STONE && chunk.getBlock(X, Y, Z).getType() != Material.ANDESITE && chunk.getBlock(X, Y, Z).getType() != Material.COAL_ORE;
                        } else
                            isStone = false;
                    }
                }
            }
        }
    }
}
