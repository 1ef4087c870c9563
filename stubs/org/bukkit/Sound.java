package org.bukkit;

/** Stand-in for Bukkit's Sound. */
public enum Sound {
	AMBIENCE_THUNDER
}
