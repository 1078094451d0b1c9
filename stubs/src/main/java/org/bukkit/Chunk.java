// Stand-in for the server's API (see README).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator.ChunkData;

public record Chunk(ChunkData data) {
    // x and z wrap inside the chunk.
    public Block getBlock(int x, int y, int z) {
        return new Block(data, x & 15, y, z & 15);
    }
}
