/*
 * Cancels movement for players whose UUID is in the frozen collection of a FreezeCommand. That
 * collection is checked on every PlayerMoveEvent.
 */
package me.trevor1134.adminfun.listeners;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.commands.FreezeCommand;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FreezeListener implements Listener{
	private AdminFun pl;
	private FreezeCommand f;
	public FreezeListener(AdminFun p){
		pl = p;
		f = new FreezeCommand(pl);
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		// The lookup is by UUID, not by player name.
		if(f.getFrozen().contains(e.getPlayer().getUniqueId()))
			e.setCancelled(true);
	}
}
