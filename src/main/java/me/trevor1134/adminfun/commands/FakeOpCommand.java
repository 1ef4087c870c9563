package me.trevor1134.adminfun.commands;

import java.util.ArrayList;
import java.util.List;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.command.PlayerCommandBase;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells a player they are op while their rights stay the same, and shows the commands they type
 * to the admin who did it.
 */
public class FakeOpCommand extends PlayerCommandBase {

	/**
	 * Names of the admins who see the commands, and of the fake-opped players who type them.
	 */
	public static final List<String> socialSpyViewers = new ArrayList<String>();
	public static final List<String> socialSpyFakedOp = new ArrayList<String>();

	public FakeOpCommand(AdminFun pl) {
		super(pl, "fakeop", "fakeop [player]");
	}

	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		if (isAuthorized(s)) {
			if (args.length == 1) {
				Player target = getPlayer(args[0]);
				if (target != null) {
					if (isExempt(target)) {
						s.sendMessage(getExemptMessage(target.getName()));
						return true;
					}
					target.sendMessage(ChatColor.YELLOW + "You are now op!");
					if (!socialSpyFakedOp.contains(target.getName())) {
						socialSpyFakedOp.add(target.getName());
					}
					if (!socialSpyViewers.contains(s.getName())) {
						socialSpyViewers.add(s.getName());
					}
					s.sendMessage(ChatColor.AQUA + "The commands of " + ChatColor.DARK_AQUA + target.getName() + ChatColor.AQUA + " will now be shown to you.");
				} else {
					s.sendMessage(getNotFoundMessage(args[0]));
				}
			} else {
				s.sendMessage(getUsageMessage());
			}
		} else {
			denyAccess(s);
		}
		return true;
	}
}
