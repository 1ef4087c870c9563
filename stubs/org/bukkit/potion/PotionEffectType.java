package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType. */
public enum PotionEffectType {
	SPEED, INCREASE_DAMAGE, CONFUSION, BLINDNESS
}
