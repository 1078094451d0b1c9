// Stand-in server (see README): loads the plug-in jar args[0] and the worlds world:Plugin[:id], puts
// one player in "world" and runs each line of standard input, the player's when it starts with "/".
package standin;

import java.io.File;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static void main(String[] args) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        JavaPlugin plugin = manager.loadPlugin(new File(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] world = args[i].split(":");
            Bukkit.createWorld(new WorldCreator(world[0]).generator(manager.getPlugin(world[1])
                    .getDefaultWorldGenerator(world[0], world.length > 2 ? world[2] : null)));
        }
        manager.enablePlugin(plugin);
        Player player = new Player(Bukkit.createWorld(new WorldCreator("world")).getSpawnLocation()) {
            public void sendMessage(String message) {
                System.out.println("[player] " + message);
            }

            public void teleport(Location to) {
                super.teleport(to);
                System.out.println("[player] teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
            }
        };
        CommandSender console = System.out::println;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            CommandSender sender = line.startsWith("/") ? player : console;
            String command = line.startsWith("/") ? line.substring(1) : line;
            // Only the player's /summon is handled here, without any command lookup: it fires a
            // spawn event at the player's location and reports whether a listener cancelled it.
            if (sender == player && command.equals("summon")) {
                CreatureSpawnEvent event = new CreatureSpawnEvent(player.getLocation());
                manager.callEvent(event);
                player.sendMessage(event.isCancelled() ? "The spawn was cancelled." : "A creature spawned.");
            } else if (!Bukkit.dispatchCommand(sender, command)) {
                // The dispatchCommand here sends nothing for an unknown command, so this loop
                // sends the message.
                sender.sendMessage("Unknown command");
            }
        }
    }
}
