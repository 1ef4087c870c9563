/*
 * A Bukkit listener with no event handlers; its constructor ignores the plugin.
 */
package me.trevor1134.adminfun.listeners;

import me.trevor1134.adminfun.AdminFun;

import org.bukkit.event.Listener;

public class LockListener implements Listener{
	public LockListener(AdminFun pl){
	}
}
