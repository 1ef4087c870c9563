package org.bukkit;

/** Stand-in for Bukkit's Material: a few item types. */
public enum Material {
	STICK, STONE, DIAMOND_SWORD, DIAMOND_HELMET
}
