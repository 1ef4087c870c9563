package me.trevor1134.adminfun.thread;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.commands.ShowCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Puts on the show at a block: five lightning effects, one a second. Every change is handed to the
 * server's scheduler, so it runs on the main thread, and nothing here waits, so an interrupt does
 * not cut the show short.
 */
public class ShowThread implements Runnable{
	private final AdminFun pl;
	private final Location l;
	private final Player p;
	
	public ShowThread(AdminFun pl, Location l, Player p){
		this.pl = pl;
		this.l = l;
		this.p = p;
	}
	
	@Override
	public void run(){
		BukkitScheduler s = Bukkit.getScheduler();
		s.runTaskLater(pl, new Runnable(){
			@Override
			public void run(){
				ShowCommand.waiting.remove(p.getName());
			}
		}, 0);
		for(int i = 1; i <= 5; i++){
			s.runTaskLater(pl, new Runnable(){
				@Override
				public void run(){
					l.getWorld().strikeLightningEffect(l);
				}
			}, 20 * i);
		}
		s.runTaskLater(pl, new Runnable(){
			@Override
			public void run(){
				p.sendMessage(ChatColor.AQUA+"The show is over!");
			}
		}, 20 * 5);
	}
}
