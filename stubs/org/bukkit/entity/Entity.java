package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's Entity, with the metadata calls of Metadatable. */
public interface Entity {
	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	Server getServer();

	/**
	 * Unlike Bukkit's Entity, teleport(Location) is not declared here.
	 */
	boolean teleport(Entity destination);

	void setMetadata(String key, MetadataValue value);

	List<MetadataValue> getMetadata(String key);

	boolean hasMetadata(String key);

	void removeMetadata(String key, Plugin owner);
}
