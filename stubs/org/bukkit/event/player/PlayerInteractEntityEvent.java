package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerInteractEntityEvent. */
public class PlayerInteractEntityEvent extends PlayerEvent {
	/**
	 * The clicked entity is left out, unlike Bukkit's event.
	 */
	public PlayerInteractEntityEvent(Player player) {
		super(player);
	}
}
