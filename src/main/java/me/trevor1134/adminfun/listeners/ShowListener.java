/*
 * When a player listed in ShowCommand.waiting right-clicks a block while holding a stick named
 * Selector, a ShowThread starts at that block.
 */
package me.trevor1134.adminfun.listeners;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.commands.ShowCommand;
import me.trevor1134.adminfun.thread.ShowThread;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ShowListener implements Listener{
	private final AdminFun pl;
	public ShowListener(AdminFun pl){
		this.pl = pl;
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		// The null item check must come before getType and getItemMeta. The waiting list is
		// matched by player name, not UUID.
		if(ShowCommand.waiting.contains(e.getPlayer().getName()) && e.getItem() != null && e.getItem().getType() == Material.STICK && e.getAction() == Action.RIGHT_CLICK_BLOCK && "Selector".equals(e.getItem().getItemMeta().getDisplayName())){
			Location l = e.getClickedBlock().getLocation();
			ShowThread s = new ShowThread(pl, l, e.getPlayer());
			Thread t = new Thread(s);
			t.start();
			t.interrupt();
		}
	}
}
