/*
 * Relays commands typed by players in the socialSpyFakedOp list to online players in
 * socialSpyViewers, and drops a quitting player's name from both lists.
 */
package me.trevor1134.adminfun.listeners;

import me.trevor1134.adminfun.commands.FakeOpCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SpyListener implements Listener {
	
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Removing the name on quit keeps the lists from holding players who have left.
		if (FakeOpCommand.socialSpyViewers.contains(event.getPlayer().getName())) {
			FakeOpCommand.socialSpyViewers.remove(event.getPlayer().getName());
		}
		if (FakeOpCommand.socialSpyFakedOp.contains(event.getPlayer().getName())) {
			FakeOpCommand.socialSpyFakedOp.remove(event.getPlayer().getName());
		}
	}
	
	@EventHandler
	public void onPlayerTypeCommand(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		
		if (!FakeOpCommand.socialSpyFakedOp.contains(p.getName())) {
			return;
		}
		
		// The event is never cancelled, so the command still runs. The relayed text is the whole
		// command line the player typed, and any exception during the relay is ignored.
		try {
			for (Player targetSpy : p.getServer().getOnlinePlayers()) {
				if (targetSpy != null && FakeOpCommand.socialSpyViewers.contains(targetSpy.getName())) {
					targetSpy.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "SocialSpy" + ChatColor.GRAY + "] " + ChatColor.RED + p.getName() + ChatColor.WHITE + ": " + event.getMessage());
				}
			}
		} catch (Exception ex) { }
	}

}
