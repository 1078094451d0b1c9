// Stand-in for the server's API (see README).
package org.bukkit.event;

public interface Listener {
}
