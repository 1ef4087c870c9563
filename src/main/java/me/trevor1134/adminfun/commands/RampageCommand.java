/*
 * Toggles a one-minute rampage mode for the sender: four potion effects, a thunder sound and a
 * name in a shared list, which a scheduled task clears after the same minute. Running the command
 * again while listed removes the effects and the name at once.
 */
package me.trevor1134.adminfun.commands;

import java.util.ArrayList;
import java.util.List;

import me.trevor1134.adminfun.AdminFun;
import me.trevor1134.adminfun.command.PlayerCommandBase;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RampageCommand  extends PlayerCommandBase {

	/**
	 * Holds names, not UUIDs, of players now in rampage. It is public and static, so every
	 * instance and any other class share one list.
	 */
	public static final List<String> inRampage = new ArrayList<String>();
	
	public RampageCommand(AdminFun plugin) {
		super(plugin, "rampage", "rampage");
	}
	@Override
	public boolean onPlayerCommand(CommandSender s, String[] args) {
		return onPlayerCommand((Player) s, args);
	}
	public boolean onPlayerCommand(final Player p, final String[] args) {
		// Captured so the delayed task can match the list entry by name.
		final String pName = p.getName();
		if(isAuthorized(p)) {
			if(args.length == 0) {
				if (!inRampage.contains(p.getName())) {
					// 20 ticks make a second, so each effect lasts 20 * 60 = 1200 ticks, one
					// minute. Amplifier 1 is the effect's second level.
					p.addPotionEffect( new PotionEffect( PotionEffectType.SPEED, /* ticks */20 * 60,  /* intense */ 1 ) );
					p.addPotionEffect( new PotionEffect( PotionEffectType.INCREASE_DAMAGE, /* ticks */20 * 60,  /* intense */ 1 ) );
					p.addPotionEffect( new PotionEffect( PotionEffectType.CONFUSION, /* ticks */20 * 60,  /* intense */ 1 ) );
					p.addPotionEffect( new PotionEffect( PotionEffectType.BLINDNESS, /* ticks */20 * 60,  /* intense */ 1 ) );

					World w = p.getWorld();
					w.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
					inRampage.add(p.getName());
					p.sendMessage(ChatColor.AQUA  + "You are now in " + ChatColor.RED + "Rampage Mode" + ChatColor.AQUA + "!");

					try {
						// The delay of 60 * 20 ticks equals the effects' duration, so the list
						// entry and the effects end together. The task leaves the effects to
						// expire on their own.
						Bukkit.getScheduler().runTaskLater(getPlugin(), new Runnable() { 
							@Override
							public void run() { 
								// The check skips players who already ended rampage by hand.
								if (inRampage.contains(pName)) {
									inRampage.remove(pName);
									if (p != null && p.isOnline()) {
										p.sendMessage(ChatColor.RED + "Rampage Mode " + ChatColor.AQUA + "has timed out.");
									}
								} 
							} 
						}, 60 * 20);
					} catch (Exception e) {
						// If scheduling throws, the mode is rolled back, so no one stays listed
						// with no task to clear them.
						inRampage.remove(p.getName());
						p.removePotionEffect(PotionEffectType.SPEED);
						p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						p.removePotionEffect(PotionEffectType.CONFUSION);
						p.removePotionEffect(PotionEffectType.BLINDNESS);
					}
				} else {
					inRampage.remove(p.getName());
					p.removePotionEffect(PotionEffectType.SPEED);
					p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.removePotionEffect(PotionEffectType.CONFUSION);
					p.removePotionEffect(PotionEffectType.BLINDNESS);
					p.sendMessage(ChatColor.AQUA + "You are no longer in "+ ChatColor.RED + "Rampage Mode" + ChatColor.AQUA + "!");
				}
			}else {
				p.sendMessage(getUsageMessage());
			}
		}else {
			p.sendMessage(getNoPermissionMessage(p.getName()));
		}
		// Always true, whatever branch ran.
		return true;
	}
}
