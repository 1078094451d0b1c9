/*
 * Handles the /moongenerator command, which needs exactly two arguments. "create" builds or loads
 * a world named by the second argument using MoonChunkGenerator, then sends a player there.
 * "teleport" sends a player to the spawn of a world that is already loaded, and any other input
 * prints the usage lines. It reads MoonGenerator.instance, so it works only after the plugin's
 * onEnable has set that field.
 */
package com.talviren.moongenerator;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.noise.SimplexOctaveGenerator;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Any argument count other than two, including none, skips both subcommands and falls
        // through to the usage text at the bottom.
        if (args.length == 2)
            if (args[0].equalsIgnoreCase("create")) {
                WorldCreator wc = new WorldCreator(args[1]).environment(World.Environment.NORMAL);
                wc.generator(new MoonChunkGenerator(MoonGenerator.instance));
                commandSender.sendMessage("Creating world...");
                // Bukkit.createWorld loads the world if one with this name already exists, and
                // otherwise generates it with the creator's settings.
                World world = Bukkit.createWorld(wc);
                commandSender.sendMessage("World created!");
                Location spawn = world.getSpawnLocation();
                SimplexOctaveGenerator generator = new SimplexOctaveGenerator(new Random(world.getSeed()), 8);
                generator.setScale(0.006D);
                int currentHeight = (int) (generator.noise(spawn.getX(), spawn.getZ(), 0.25D, 0.5D) * 15.0D + 50.0D);
                Location landLoc = new Location(world, spawn.getX(), currentHeight + 1, spawn.getZ());
                if (commandSender instanceof Player) {
                    Player p = (Player) commandSender;
                    // A console sender only gets the messages. For a new world, the spawn comes
                    // from MoonChunkGenerator.getFixedSpawnLocation.
                    p.teleport(world.getSpawnLocation());
                }
            } else if (args[0].equalsIgnoreCase("teleport")) {
                if (commandSender instanceof Player) {
                    Player p = (Player) commandSender;
                    // getWorld finds only loaded worlds, so a world that exists on disk but is not
                    // loaded is reported as missing.
                    if (Bukkit.getWorld(args[1]) != null) {
                        p.teleport(Bukkit.getWorld(args[1]).getSpawnLocation());
                    } else {
                        commandSender.sendMessage("World you are trying to reach doesn't exist.");
                    }
                } else {
                    commandSender.sendMessage("You can only teleport as a player.");
                }
            } else {
                commandSender.sendMessage("MoonGenerator Commands:");
                commandSender.sendMessage("/moongenerator create <world_name>");
                commandSender.sendMessage("/moongenerator teleport <world_name>");
            }
        else {
            commandSender.sendMessage("MoonGenerator Commands:");
            commandSender.sendMessage("/moongenerator create <world_name>");
            commandSender.sendMessage("/moongenerator teleport <world_name>");
        }
        // Returning true stops Bukkit from printing the command's usage line from plugin.yml,
        // since every branch above already answers the sender.
        return true;
    }
}
