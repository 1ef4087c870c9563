/*
 * Starts the plugin when Bukkit enables it. It writes the default config, binds each of the five
 * commands to its own executor object, and registers the five event listeners with the server's
 * plugin manager. The commands and listeners share no object made here; the instances are handed
 * only the plugin.
 */
package me.trevor1134.adminfun;

import me.trevor1134.adminfun.commands.FakeOpCommand;
import me.trevor1134.adminfun.commands.FreezeCommand;
import me.trevor1134.adminfun.commands.PossessCommand;
import me.trevor1134.adminfun.commands.RampageCommand;
import me.trevor1134.adminfun.commands.ShowCommand;
import me.trevor1134.adminfun.listeners.FreezeListener;
import me.trevor1134.adminfun.listeners.LockListener;
import me.trevor1134.adminfun.listeners.PossessListener;
import me.trevor1134.adminfun.listeners.ShowListener;
import me.trevor1134.adminfun.listeners.SpyListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminFun extends JavaPlugin {

	@Override
	public void onEnable() {
		// Copies config.yml out of the jar only when the data folder has none, so a server owner's
		// edited file is kept.
		saveDefaultConfig();
		// getCommand gives null for a name not declared under commands in plugin.yml, so each of
		// these names must be listed there or enabling fails with a NullPointerException.
		getCommand("possess").setExecutor(new PossessCommand(this));
		getCommand("rampage").setExecutor(new RampageCommand(this));
		getCommand("fakeop").setExecutor(new FakeOpCommand(this));
		getCommand("freeze").setExecutor(new FreezeCommand(this));
		getCommand("show").setExecutor(new ShowCommand(this));

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PossessListener(this), this);
		pm.registerEvents(new SpyListener(), this);
		pm.registerEvents(new FreezeListener(this), this);
		pm.registerEvents(new ShowListener(this), this);
		pm.registerEvents(new LockListener(this), this);
	}
}
