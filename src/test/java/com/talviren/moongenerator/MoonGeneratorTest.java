/*
 * Tests the MoonGenerator plugin, loaded from target/classes, against the stub server: its create
 * and teleport commands, the layers of moon terrain, coal veins added after generation, the spawn
 * point and the blocking of creature spawns. The plugin and one player are set up once in load(),
 * and the player's messages collect in told, which clear() empties before each test. Worlds live
 * in a static map in Bukkit for the whole run, and createWorld returns any world already made
 * under a name. So each test uses its own world name.
 */
package com.talviren.moongenerator;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.generator.ChunkGenerator.ChunkData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

class MoonGeneratorTest {
    /**
     * Every message sent to the player, in order; tests compare it whole, so an extra or reordered
     * message fails them.
     */
    static final List<String> told = new ArrayList<>();
    static JavaPlugin plugin;
    static Player player;

    @BeforeAll
    static void load() throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        plugin = manager.loadPlugin(new File("target/classes"));
        manager.enablePlugin(plugin);
        // The player starts at the spawn of a plain world with no generator;
        // creaturesDoNotSpawnInMoonWorlds uses that world as its non-moon case.
        player = new Player(Bukkit.createWorld(new WorldCreator("world")).getSpawnLocation()) {
            public void sendMessage(String message) {
                told.add(message);
            }
        };
    }

    @BeforeEach
    void clear() {
        told.clear();
    }

    static World moon(String name) {
        // Names must be new: a name already used returns the existing world, whatever its
        // generator.
        return Bukkit.createWorld(new WorldCreator(name).generator(plugin.getDefaultWorldGenerator(name, null)));
    }

    static Material at(Chunk chunk, int x, int y, int z) {
        return chunk.getBlock(x, y, z).getType();
    }

    @Test
    void createMakesMoonWorldAndSendsPlayerToItsSpawn() {
        Bukkit.dispatchCommand(player, "moongenerator create moon");
        World moon = Bukkit.getWorld("moon");
        // Both messages must arrive, and in this order, before the player is moved.
        assertEquals(List.of("Creating world...", "World created!"), told);
        assertInstanceOf(MoonChunkGenerator.class, moon.getGenerator());
        assertEquals(moon.getSpawnLocation(), player.getLocation());
    }

    @Test
    void teleportGoesToLoadedWorldsOnlyAndOnlyForPlayers() {
        World target = Bukkit.createWorld(new WorldCreator("target"));
        Bukkit.dispatchCommand(player, "moongenerator teleport target");
        assertEquals(target.getSpawnLocation(), player.getLocation());
        // An unknown world name must leave the player where it is and send only the one error
        // line.
        Bukkit.dispatchCommand(player, "moongenerator teleport mars");
        assertEquals(target.getSpawnLocation(), player.getLocation());
        assertEquals(List.of("World you are trying to reach doesn't exist."), told);
        List<String> console = new ArrayList<>();
        // A lambda sender is not a Player, so the command must refuse it.
        Bukkit.dispatchCommand(console::add, "moongenerator teleport target");
        assertEquals(List.of("You can only teleport as a player."), console);
    }

    @Test
    void everyOtherFormGivesUsage() {
        // Covers no subcommand, a missing name, an extra word and an unknown subcommand, and
        // expects the three usage lines for each.
        for (String line : List.of("moongenerator", "moongenerator create", "moongenerator create a b", "moongenerator fly moon")) {
            told.clear();
            Bukkit.dispatchCommand(player, line);
            assertEquals(List.of("MoonGenerator Commands:", "/moongenerator create <world_name>",
                    "/moongenerator teleport <world_name>"), told, line);
        }
    }

    @Test
    void terrainHasSurfaceBandsOverStoneAndBedrock() {
        World world = moon("terrain");
        for (int c = 0; c < 256; c++) {
            // Samples a 16 by 16 grid of chunks 12 apart, so coordinates run from 0 to 180; c = 17
            // gives chunk (12, 12).
            Chunk chunk = world.getChunkAt(c % 16 * 12, c / 16 * 12);
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    int top = 255, h;
                    while (at(chunk, x, top, z) == AIR) top--;
                    // h walks down through the ice below top, so it ends on the lowest block of
                    // the ice run that reaches top.
                    for (h = top; at(chunk, x, h - 1, z) == ICE; ) h--;
                    assertEquals(BEDROCK, at(chunk, x, 0, z));
                    for (int y = 1; y < h; y++)
                        assertTrue(Set.of(STONE, COAL_ORE).contains(at(chunk, x, y, z)));
                    Material surface = at(chunk, x, h, z);
                    // Ice fills up to y 33 over surfaces from 30 to 33, so h = 31 gives top 33;
                    // any other h must be the top itself.
                    assertEquals(h < 30 || h > 33 ? h : 33, top);
                    // Bands by height: below 34 ice, 34 to 35 andesite, 36 to 37 stone or coal
                    // ore, 38 to 39 concrete, 40 and up a mix.
                    if (h < 34) assertEquals(ICE, surface);
                    else if (h < 36) assertEquals(ANDESITE, surface);
                    else if (h < 38) assertTrue(Set.of(STONE, COAL_ORE).contains(surface));
                    else if (h < 40) assertEquals(LIGHT_GRAY_CONCRETE, surface);
                    else assertTrue(Set.of(LIGHT_GRAY_CONCRETE, LIGHT_GRAY_CONCRETE_POWDER,
                            STONE, COAL_ORE).contains(surface));
                }
        }
    }

    @Test
    void coalVeinsReplaceOnlyStone() {
        World world = moon("veins");
        int veins = 0;
        for (int c = 0; c < 16; c++) {
            Chunk chunk = world.getChunkAt(c, 0);
            // Regenerates the raw chunk with a null random and biome, so this test needs terrain
            // that depends only on the world and the chunk position. Any difference from the
            // stored chunk is then a populator's change.
            ChunkData generated = world.getGenerator().generateChunkData(world, null, c, 0, null);
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 256; y++)
                    for (int z = 0; z < 16; z++)
                        if (at(chunk, x, y, z) != generated.getType(x, y, z)) {
                            assertEquals(STONE, generated.getType(x, y, z));
                            assertEquals(COAL_ORE, at(chunk, x, y, z));
                            veins++;
                        }
        }
        // At least one vein must appear in the 16 chunks along z = 0.
        assertTrue(veins > 0);
    }

    @Test
    void spawnIsOnTheSurfaceInTheFirstChunks() {
        Location spawn = moon("spawn").getSpawnLocation();
        for (double v : List.of(spawn.getX(), spawn.getZ()))
            assertTrue(v == Math.floor(v) && v >= 0 && v < 64, "" + v);
        int x = (int) spawn.getX(), y = (int) spawn.getY(), z = (int) spawn.getZ();
        // The shift and the mask split a block coordinate into chunk and in-chunk parts; x = 37
        // gives chunk 2, offset 5.
        Chunk chunk = spawn.getWorld().getChunkAt(x >> 4, z >> 4);
        // The spawn block must be solid, with air four blocks above it.
        assertTrue(at(chunk, x & 15, y, z & 15) != AIR && at(chunk, x & 15, y + 4, z & 15) == AIR);
    }

    @Test
    void creaturesDoNotSpawnInMoonWorlds() throws Exception {
        CreatureSpawnEvent onMoon = new CreatureSpawnEvent(moon("creatures").getSpawnLocation());
        CreatureSpawnEvent elsewhere = new CreatureSpawnEvent(Bukkit.getWorld("world").getSpawnLocation());
        // Only the plugin's registered listeners see these events, so a cancelled elsewhere event
        // would mean the listener ignores the world.
        Bukkit.getPluginManager().callEvent(onMoon);
        Bukkit.getPluginManager().callEvent(elsewhere);
        assertTrue(onMoon.isCancelled());
        assertFalse(elsewhere.isCancelled());
    }
}
