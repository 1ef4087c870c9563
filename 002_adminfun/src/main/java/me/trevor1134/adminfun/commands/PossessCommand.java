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

/**
 * Possession copies a victim's inventory onto the possessor. Two metadata keys link the pair:
 * "AFP_V" on the possessor holds the victim's UUID, and "AFP_P" on the victim holds the
 * possessor's.
 */
public class PossessCommand extends PlayerCommandBase{
	/**
	 * The possessor's own items and armor, keyed by possessor UUID, kept until revertPossesion
	 * puts them back and removes the entry.
	 */
	private Map<UUID,ItemStack[]> inv = new HashMap<UUID,ItemStack[]>();
	private Map<UUID,ItemStack[]> armor = new HashMap<UUID,ItemStack[]>();
	
	public PossessCommand(AdminFun pl) {
		super(pl, "possess", "possess [player]");
	}

	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		if(isAuthorized(s)){
			Player pos = (Player) s;
			// If the player wants to revert the possession
			if(pos.hasMetadata("AFP_V")){
				Player v =  Bukkit.getPlayer(UUID.fromString(pos.getMetadata("AFP_V").get(0).asString()));
				revertPossesion(pos, v);
				pos.sendMessage(ChatColor.AQUA+"You are no longer possessing "+ChatColor.DARK_AQUA+v.getName()+ChatColor.AQUA+".");
				return true;
			}
			if(args.length == 1){
				Player victim = getPlayer(args[0]);
				if(victim != null && victim.isOnline()){
					if(!isExempt(victim)){
						// The possessor is hidden from every online player, the victim included,
						// before being moved onto the victim.
						for(Player p: Bukkit.getServer().getOnlinePlayers()){
							p.hidePlayer(pos);
						}
						victim.hidePlayer(pos);
						pos.teleport(victim);
						pos.hidePlayer(victim);
						// Saved before clear, which would otherwise lose the possessor's own items
						// and armor.
						inv.put(pos.getUniqueId(), pos.getInventory().getContents());
						armor.put(pos.getUniqueId(), pos.getInventory().getArmorContents());
						pos.getInventory().clear();
						pos.getInventory().setArmorContents(victim.getInventory().getArmorContents());
						pos.getInventory().setContents(victim.getInventory().getContents());
						// Metadata is set last; the listeners decide all possession behaviour from
						// these two keys.
						victim.setMetadata("AFP_P", new FixedMetadataValue(getPlugin(),pos.getUniqueId()));
						pos.setMetadata("AFP_V", new FixedMetadataValue(getPlugin(),victim.getUniqueId()));
					}else{
						s.sendMessage(getExemptMessage(victim.getName()));
						return false;
					}
				}else{
					s.sendMessage(getNotFoundMessage(args[0]));
					return false;
				}
			}else{
				s.sendMessage(getUsageMessage());
				return false;
			}
		}else{
			denyAccess(s);
			return false;
		}
		return false;
	}
	
	/**
	 * Visibility is restored first, then the saved inventory and armor, then both metadata keys
	 * are removed, which ends the listener handling for the pair.
	 */
	public void revertPossesion(Player pos, Player victim){
		pos.showPlayer(victim);
		victim.showPlayer(pos);
		for(Player p:pos.getServer().getOnlinePlayers()){
			p.showPlayer(pos);
		}
		pos.getInventory().clear();
		pos.getInventory().setContents(inv.get(pos.getUniqueId()));
		inv.remove(pos.getUniqueId());
		pos.getInventory().setArmorContents(armor.get(pos.getUniqueId()));
		armor.remove(pos.getUniqueId());
		pos.removeMetadata("AFP_V", getPlugin());
		// Flight is always switched off for the victim on release.
		victim.setAllowFlight(false);
		victim.setFlying(false);
		victim.removeMetadata("AFP_P", getPlugin());
	}
}
