// Stand-in for the server's API (see README).
package org.bukkit.event.entity;

import org.bukkit.Location;

/**
 * Bukkit's event also carries the spawned entity and spawn reason.
 */
public class CreatureSpawnEvent {
    private final Location location;
    private boolean cancelled;

    public CreatureSpawnEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
