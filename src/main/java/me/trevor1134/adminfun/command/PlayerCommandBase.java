/*
 * Base class for the plugin's commands. onCommand turns away any sender that is not a player, then
 * passes the sender and arguments to the subclass's onPlayerCommand. That method uses the helpers
 * here for the permission and exempt checks and the exact name lookup. It also uses the red error
 * texts, which are built from the command's name and usage string.
 */
package me.trevor1134.adminfun.command;

import me.trevor1134.adminfun.AdminFun;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command that only players may run. Its permission is "adminfun." followed by its name.
 */
public abstract class PlayerCommandBase implements CommandExecutor {

	private final AdminFun plugin;
	private final String name;
	private final String usage;

	public PlayerCommandBase(AdminFun plugin, String name, String usage) {
		this.plugin = plugin;
		this.name = name;
		this.usage = usage;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use /" + name + ".");
			// Returning true stops Bukkit from also printing the usage line that plugin.yml
			// declares for the command.
			return true;
		}
		// The subclass's result goes straight back to Bukkit, so false from onPlayerCommand makes
		// Bukkit print the plugin.yml usage as well.
		return onPlayerCommand(sender, args);
	}

	public abstract boolean onPlayerCommand(CommandSender s, String[] args);

	public AdminFun getPlugin() {
		return plugin;
	}

	public boolean isAuthorized(CommandSender sender) {
		return sender.hasPermission("adminfun." + name);
	}

	public boolean isExempt(Player player) {
		return player.hasPermission("adminfun.exempt");
	}

	public Player getPlayer(String playerName) {
		// Matches the whole name, ignoring case, so "bob" finds Bob but "Bo" does not; gives null
		// when no such player is online.
		return Bukkit.getPlayerExact(playerName);
	}

	public String getUsageMessage() {
		// For FreezeCommand this reads "Usage: /freeze [player]" in red.
		return ChatColor.RED + "Usage: /" + usage;
	}

	public String getNotFoundMessage(String playerName) {
		return ChatColor.RED + "Player " + ChatColor.DARK_RED + playerName + ChatColor.RED + " is not online.";
	}

	public String getExemptMessage(String playerName) {
		return ChatColor.DARK_RED + playerName + ChatColor.RED + " is exempt from /" + name + ".";
	}

	public String getNoPermissionMessage(String playerName) {
		return ChatColor.RED + "Sorry " + playerName + ", you don't have permission to use /" + name + ".";
	}

	public void denyAccess(CommandSender sender) {
		// Builds the text from the sender's own name, for example "Sorry Pat, you don't have
		// permission to use /show."
		sender.sendMessage(getNoPermissionMessage(sender.getName()));
	}
}
