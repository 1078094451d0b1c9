// Stand-in for the server's API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public abstract class Player implements CommandSender {
    private Location location;

    public Player(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Unlike Bukkit, this fires no event and returns nothing.
     */
    public void teleport(Location location) {
        this.location = location;
    }
}
