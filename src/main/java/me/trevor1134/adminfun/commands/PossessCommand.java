/*
 * Toggles a possession: the sender turns invisible to online players, teleports onto the named
 * target and takes a copy of the target's inventory and armor, while the sender's own items wait
 * in two maps keyed by the sender's UUID. Metadata links the pair both ways, and running the
 * command again as a possessor, with any arguments, calls revertPossesion to undo it.
 */
package me.trevor1134.adminfun.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.command.PlayerCommandBase;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class PossessCommand extends PlayerCommandBase {

	/**
	 * Stashed items for each possessor. An entry exists only between the start of a possession and
	 * its revert, and only on this instance.
	 */
	private Map<UUID, ItemStack[]> inv = new HashMap<UUID, ItemStack[]>();
	private Map<UUID, ItemStack[]> armor = new HashMap<UUID, ItemStack[]>();
	
	public PossessCommand(AdminFun pl) {
		super(pl, "possess", "possess [player]");
	}

	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		if (isAuthorized(s)) {
			Player pos = (Player) s;
			if (pos.hasMetadata("AFP_V")) {				
				// The UUID stored as metadata is read back as text and parsed. getPlayer gives
				// null if the target has left, and both revertPossesion and the message handle
				// that case.
				Player v = Bukkit.getPlayer(UUID.fromString(pos.getMetadata("AFP_V").get(0).asString()));
				revertPossesion(pos, v);
				
				pos.sendMessage(ChatColor.AQUA + "You are no longer possessing " + ChatColor.DARK_AQUA + (v == null ? "a player who left" : v.getName()) + ChatColor.AQUA + ".");
				return true;
			}
			if (args.length == 1) {
				Player victim = getPlayer(args[0]);
				if (victim != null && victim.isOnline()) {
					if (isExempt(victim)) {
						s.sendMessage(getExemptMessage(victim.getName()));
						return false;
					}
					
					for (Player p : Bukkit.getServer().getOnlinePlayers()) {
						p.hidePlayer(pos);
					}
					
					victim.hidePlayer(pos);
					pos.teleport(victim);
					pos.hidePlayer(victim);
					// Saving before the clear on the next lines is what keeps the possessor's own
					// items; in the other order an empty inventory would be stored.
					inv.put(pos.getUniqueId(), pos.getInventory().getContents());
					armor.put(pos.getUniqueId(), pos.getInventory().getArmorContents());
					pos.getInventory().clear();
					pos.getInventory().setArmorContents(victim.getInventory().getArmorContents());
					pos.getInventory().setContents(victim.getInventory().getContents());

					victim.setMetadata("AFP_P", new FixedMetadataValue(getPlugin(), pos.getUniqueId()));
					pos.setMetadata("AFP_V", new FixedMetadataValue(getPlugin(), victim.getUniqueId()));
				} else {
					s.sendMessage(getNotFoundMessage(args[0]));
				}
			} else {
				s.sendMessage(getUsageMessage());
			}
		} else {
			denyAccess(s);
		}
		// Every path except a revert returns false, including a successful possession.
		return false;
	}
	/**
	 * Undoes one possession. Afterwards neither map holds an entry for pos and both metadata keys
	 * are gone; a victim who has left (null) is skipped.
	 */
	public void revertPossesion(Player pos, Player victim) {
		if(victim != null) {
			pos.showPlayer(victim);
			victim.showPlayer(pos);
		}
		for(Player p : pos.getServer().getOnlinePlayers()) {
			p.showPlayer(pos);
		}
		// Clearing first drops the target's copied items, so only the stashed ones come back.
		pos.getInventory().clear();
		pos.getInventory().setContents(inv.get(pos.getUniqueId()));
		inv.remove(pos.getUniqueId());
		pos.getInventory().setArmorContents(armor.get(pos.getUniqueId()));
		armor.remove(pos.getUniqueId());
		pos.removeMetadata("AFP_V", getPlugin());
		if(victim != null) {
			victim.setAllowFlight(false);
			victim.setFlying(false);
			victim.removeMetadata("AFP_P", getPlugin());
		}
	}

}
