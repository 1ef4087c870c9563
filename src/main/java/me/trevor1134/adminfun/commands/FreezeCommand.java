/*
 * Toggles whether one named player is frozen. The player must be online and not exempt. The
 * command adds or removes that player's UUID in a static set and tells both the target and the
 * sender. The set only records the state; the code that reads getFrozen stops a frozen player.
 */
package me.trevor1134.adminfun.commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.command.PlayerCommandBase;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Freezes a player, or thaws them when they are frozen already. The frozen set is shared by every
 * FreezeCommand, so FreezeListener's own instance sees what the registered command fills.
 */
public class FreezeCommand extends PlayerCommandBase{
	private static final Set<UUID> frozen = new HashSet<UUID>();
	
	public FreezeCommand(AdminFun pl) {
		super(pl, "freeze", "freeze [player]");
	}
	
	/**
	 * Returns the live static set, not a copy, so a change made through any instance is seen by
	 * all of them.
	 */
	public Set<UUID> getFrozen(){
		return frozen;
	}

	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		if(isAuthorized(s)){
			if(args.length == 1){
				Player target = getPlayer(args[0]);
				if(target != null){
					if(!isExempt(target)){
						// remove returns true only when the UUID was present, so one call both
						// tests and thaws. The first /freeze Finn gets false and freezes; the
						// second gets true and thaws.
						if(frozen.remove(target.getUniqueId())){
							target.sendMessage(ChatColor.AQUA+"You have been thawed.");
							s.sendMessage(ChatColor.DARK_AQUA+target.getName()+ChatColor.AQUA+" has been thawed.");
						}else{
							frozen.add(target.getUniqueId());
							target.sendMessage(ChatColor.AQUA+"You have been frozen!");
							s.sendMessage(ChatColor.DARK_AQUA+target.getName()+ChatColor.AQUA+" has been frozen.");
						}
					}else{
						s.sendMessage(getExemptMessage(target.getName()));
					}
				}else{
					s.sendMessage(getNotFoundMessage(args[0]));
				}
			}else{
				s.sendMessage(getUsageMessage());
			}
		}else{
			denyAccess(s);
		}
		// Every path returns true, so Bukkit never adds the plugin.yml usage line after these
		// messages.
		return true;
	}
}
