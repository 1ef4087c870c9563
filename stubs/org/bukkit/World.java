package org.bukkit;

/** Stand-in for a Bukkit world: sounds and lightning effects are printed with their location. */
public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[sound] " + sound + " at " + l);
	}

	public void strikeLightningEffect(Location l) {
		Bukkit.getServer().print("[lightning] at " + l);
	}
}
