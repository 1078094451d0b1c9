// Stand-in for the server's API (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Map<String, World> worlds = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name, name -> new World(name, new Random().nextLong(), creator.generator));
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike the server, an unknown command here only returns false and sends the sender nothing.
     */
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = pluginManager.getCommand(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
