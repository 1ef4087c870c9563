package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's FixedMetadataValue: a value a plugin set. */
public class FixedMetadataValue implements MetadataValue {
	private final Plugin owner;
	private final Object value;

	public FixedMetadataValue(Plugin owner, Object value) {
		this.owner = owner;
		this.value = value;
	}

	public String asString() {
		return String.valueOf(value);
	}

	public Plugin getOwningPlugin() {
		return owner;
	}
}
