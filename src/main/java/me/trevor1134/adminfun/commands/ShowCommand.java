package me.trevor1134.adminfun.commands;

import java.util.ArrayList;
import java.util.List;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.command.PlayerCommandBase;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives the player the Selector stick. ShowListener starts the show where they right-click with it.
 */
public class ShowCommand extends PlayerCommandBase{
	/**
	 * Names of the players holding a Selector whose show has not started yet.
	 */
	public static final List<String> waiting = new ArrayList<String>();
	
	public ShowCommand(AdminFun pl) {
		super(pl, "show", "show");
	}

	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		if(isAuthorized(s)){
			if(args.length == 0){
				Player p = (Player) s;
				ItemStack stick = new ItemStack(Material.STICK);
				ItemMeta meta = stick.getItemMeta();
				meta.setDisplayName("Selector");
				stick.setItemMeta(meta);
				p.getInventory().addItem(stick);
				if(!waiting.contains(p.getName())){
					waiting.add(p.getName());
				}
				p.sendMessage(ChatColor.AQUA+"Right-click a block with the "+ChatColor.GOLD+"Selector"+ChatColor.AQUA+" to start the show.");
			}else{
				s.sendMessage(getUsageMessage());
			}
		}else{
			denyAccess(s);
		}
		return true;
	}
}
