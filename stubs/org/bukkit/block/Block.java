package org.bukkit.block;

import org.bukkit.Location;

/** Stand-in for a Bukkit block: only where it is. */
public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}
}
