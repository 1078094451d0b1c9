// Stand-in for the server's API (see README).
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.generator.ChunkGenerator.ChunkData;

public record Block(ChunkData data, int x, int y, int z) {
    public Material getType() {
        return data.getType(x, y, z);
    }

    public void setType(Material type) {
        data.setBlock(x, y, z, type);
    }
}
