// Stand-in for the server's API (see README).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator.ChunkData;

public record Chunk(ChunkData data) {
    // x and z must lie in 0 to 15.
    public Block getBlock(int x, int y, int z) {
        if ((x | z) >> 4 != 0) throw new IllegalArgumentException();
        return new Block(data, x, y, z);
    }
}
