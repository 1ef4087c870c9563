package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for Bukkit's Player: the calls the plugin makes. CraftPlayer is the class behind it. */
public interface Player extends Entity, CommandSender {
	boolean isOnline();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	PlayerInventory getInventory();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void setSneaking(boolean sneak);

	void setSprinting(boolean sprinting);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);
}
