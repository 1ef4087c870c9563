package org.bukkit.craftbukkit.v1_8_R2.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for CraftBukkit's CraftPlayer (v1_8_R2): every player of the stand-in server, holding
 * their state. An op has every permission. The UUID is the one an offline-mode server derives.
 */
public class CraftPlayer implements Player {
	private final Server server;
	private final String name;
	private final boolean op;
	private final UUID uuid;
	private final EntityPlayer handle;
	public final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffect, Long> effects = new LinkedHashMap<PotionEffect, Long>();
	private final Map<String, List<MetadataValue>> metadata = new LinkedHashMap<String, List<MetadataValue>>();
	private final Set<String> hidden = new TreeSet<String>();
	private Location location;
	private boolean sneaking, sprinting, flying, allowFlight;

	public CraftPlayer(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		handle = new EntityPlayer(name);
		location = new Location(server.getWorld(), 0, 64, 0);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Server getServer() {
		return server;
	}

	public boolean isOnline() {
		return server.getPlayerExact(name) == this;
	}

	public void sendMessage(String message) {
		// Messages are printed to the console with the name as prefix, not sent to a client.
		server.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Unlike CraftBukkit, no PlayerTeleportEvent is fired and the move always succeeds.
	 */
	public boolean teleport(Location destination) {
		location = destination;
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * CraftBukkit also stops flight when this is set false; here flying keeps its value.
	 */
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	/**
	 * Flying without allowed flight is quietly set false here, where CraftBukkit throws
	 * IllegalArgumentException.
	 */
	public void setFlying(boolean value) {
		flying = value && allowFlight;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprint) {
		sprinting = sprint;
	}

	/** The effect lasts its duration in ticks of the server's scheduler. */
	public boolean addPotionEffect(PotionEffect effect) {
		// Bukkit's one-argument addPotionEffect returns false and keeps the old effect when one of
		// that type is active; this stub always replaces it and returns true.
		removePotionEffect(effect.getType());
		effects.put(effect, server.getScheduler().getCurrentTick() + effect.getDuration());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		for (PotionEffect effect : new ArrayList<PotionEffect>(effects.keySet())) {
			if (effect.getType() == type) {
				effects.remove(effect);
			}
		}
	}

	public List<PotionEffect> getActivePotionEffects() {
		List<PotionEffect> active = new ArrayList<PotionEffect>();
		for (Map.Entry<PotionEffect, Long> e : effects.entrySet()) {
			if (e.getValue() > server.getScheduler().getCurrentTick()) {
				active.add(e.getKey());
			}
		}
		return active;
	}

	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		if (!metadata.containsKey(key)) {
			metadata.put(key, new ArrayList<MetadataValue>());
		}
		metadata.get(key).add(value);
	}

	public List<MetadataValue> getMetadata(String key) {
		return metadata.containsKey(key) ? metadata.get(key) : new ArrayList<MetadataValue>();
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public void removeMetadata(String key, Plugin owner) {
		List<MetadataValue> values = getMetadata(key);
		for (MetadataValue value : new ArrayList<MetadataValue>(values)) {
			if (value.getOwningPlugin() == owner) {
				values.remove(value);
			}
		}
		if (values.isEmpty()) {
			metadata.remove(key);
		}
	}

	/** One line of the player's state, as the console's look prints it. */
	@Override
	public String toString() {
		return name + " at " + location + " items " + present(inventory.getContents()) + " armour " + present(inventory.getArmorContents())
				+ " effects " + getActivePotionEffects() + " sneaking " + sneaking + " sprinting " + sprinting + " flying " + flying
				+ " hidden " + hidden + " metadata " + metadata.keySet();
	}

	private static List<ItemStack> present(ItemStack[] items) {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (ItemStack item : items) {
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}
}
