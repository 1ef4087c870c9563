package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the CraftBukkit 1.8 (v1_8_R2) server: keeps the online players, loads the plugin
 * named by plugin.yml, runs typed commands and fires events. What reaches players and the world is
 * printed, without colour codes, and kept in log.
 */
public class Server {
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server() {
		// Each new Server replaces the one Bukkit hands out; the real Bukkit.setServer throws when
		// a server has already been set.
		Bukkit.setServer(this);
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = (Map<String, Object>) new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, ((Map<String, Object>) yml.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}

	public CraftPlayer join(String name, boolean op) {
		// Adds the player at once without firing PlayerJoinEvent, which a real server fires when a
		// player joins.
		CraftPlayer p = new CraftPlayer(this, name, op);
		players.put(name.toLowerCase(), p);
		return p;
	}

	public void quit(Player p) {
		call(new PlayerQuitEvent(p));
		players.remove(p.getName().toLowerCase());
	}

	/** A line typed by a player or the console; a player's line fires PlayerCommandPreprocessEvent first. */
	public void dispatch(CommandSender sender, String line) {
		if (sender instanceof Player && call(new PlayerCommandPreprocessEvent((Player) sender, line))) {
			return;
		}
		String[] words = line.replaceFirst("^/", "").split(" +");
		PluginCommand cmd = plugin.getCommand(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Calls every listener that takes the event, and answers whether it was cancelled. */
	public boolean call(Event e) {
		pluginManager.callEvent(e);
		return e.isCancelled();
	}

	public void print(String line) {
		line = line.replaceAll("\u00A7.", "");
		System.out.println(line);
		log.add(line);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<CraftPlayer>(players.values());
	}

	public CraftPlayer getPlayer(UUID id) {
		for (CraftPlayer p : players.values()) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	public CraftPlayer getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
