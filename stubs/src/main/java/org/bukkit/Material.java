// Stand-in for the server's API (see README).
package org.bukkit;

public enum Material {
    AIR, BEDROCK, STONE, ANDESITE, COAL_ORE, ICE, LIGHT_GRAY_CONCRETE, LIGHT_GRAY_CONCRETE_POWDER
}
