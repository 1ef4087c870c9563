/*
 * Unlike CraftBukkit's Main, which parses launch options and starts the real server, this stub
 * loads the plugin into its own Server, then reads standard input line by line and turns each line
 * into a join, a command, scheduler ticks or a player action. A RuntimeException from one line is
 * printed, and reading goes on.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the CraftBukkit 1.8 (v1_8_R2) server's console: loads the plugin from plugin.yml,
 * then turns each line read from standard input into a call on the stand-in server.
 */
public class Main {
	private static final String HELP = "lines: join NAME [op] | give NAME MATERIAL | [NAME] /COMMAND ARGS | look NAME | tick N"
			+ " | NAME move X Y Z|sneak|sprint|interact|interact-entity|place|break|damage|quit";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(server, line.trim(), line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void run(Server server, String line, String[] w) throws InterruptedException {
		CraftPlayer p = w.length > 1 ? server.getPlayerExact(w[w[0].matches("give|look") ? 1 : 0]) : null;
		if (w[0].equals("join") && w.length > 1) {
			server.join(w[1], w.length > 2 && w[2].equals("op"));
		} else if (w[0].equals("tick") && w.length == 2) {
			server.getScheduler().tick(Integer.parseInt(w[1]));
		} else if (line.startsWith("/")) {
			server.dispatch(server.getConsoleSender(), line);
		} else if (p == null) {
			System.out.println(HELP);
		} else if (w[0].equals("give") && w.length == 3) {
			p.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase())));
		} else if (w[0].equals("look")) {
			System.out.println(p);
		} else if (w[1].startsWith("/")) {
			server.dispatch(p, line.substring(w[0].length()).trim());
		} else if (w[1].equals("quit")) {
			server.quit(p);
		} else {
			act(server, p, w);
		}
	}

	private static void act(Server server, CraftPlayer p, String[] w) {
		Event e;
		Location to = null;
		if (w[1].equals("move") && w.length == 5) {
			to = new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			e = new PlayerMoveEvent(p);
		} else if (w[1].equals("sneak")) {
			e = new PlayerToggleSneakEvent(p, !p.isSneaking());
		} else if (w[1].equals("sprint")) {
			e = new PlayerToggleSprintEvent(p, !p.isSprinting());
		} else if (w[1].equals("interact")) {
			e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getInventory().getItemInHand(), new Block(p.getLocation()));
		} else if (w[1].equals("interact-entity")) {
			e = new PlayerInteractEntityEvent(p);
		} else if (w[1].equals("place")) {
			e = new BlockPlaceEvent(p);
		} else if (w[1].equals("break")) {
			e = new BlockBreakEvent(p);
		} else if (w[1].equals("damage")) {
			e = new EntityDamageEvent(p);
		} else {
			System.out.println(HELP);
			return;
		}
		if (server.call(e)) {
			System.out.println("cancelled");
		} else if (e instanceof PlayerMoveEvent) {
			p.teleport(to);
		} else if (e instanceof PlayerToggleSneakEvent) {
			p.setSneaking(!p.isSneaking());
		} else if (e instanceof PlayerToggleSprintEvent) {
			p.setSprinting(!p.isSprinting());
		}
	}
}
