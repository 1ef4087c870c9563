/*
 * Enforces possession through Bukkit events, using the metadata keys set by the possess command. A
 * player marked AFP_P, the target, has clicks, entity interactions, block placing and breaking,
 * and sneak and sprint toggles cancelled. For a player marked AFP_V, the possessor, the target is
 * found by the stored UUID. The possessor's clicks and block actions send the target an arm-swing
 * packet, and the possessor's sneak and sprint toggles are copied onto the target. Damage to
 * either side is cancelled when the config flag is set.
 */
package me.trevor1134.adminfun.listeners;

import java.util.UUID;

import me.trevor1134.adminfun.AdminFun;

import net.minecraft.server.v1_8_R2.EntityPlayer;
import net.minecraft.server.v1_8_R2.PacketPlayOutAnimation;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;

public class PossessListener implements Listener {
	
	/**
	 * Plugin handle, used only to read the damage config flag.
	 */
	private AdminFun pl;
	
	public PossessListener(AdminFun pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			// AFP_P is checked first, so a player carrying both keys is treated as a target.
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));								
			EntityPlayer v = ((CraftPlayer) vic).getHandle();
			// Shows the victim's arm swinging (animation 0) to the victim. The possessor's own
			// event is not cancelled.
			v.playerConnection.sendPacket(new PacketPlayOutAnimation(v, 0));
		}
	}
	@EventHandler
	public void onEntityInteract(PlayerInteractEntityEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));								
			// getHandle reaches the server-internal player, whose connection accepts raw packets.
			// These classes are tied to the v1_8_R2 server build.
			EntityPlayer v = ((CraftPlayer) vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayOutAnimation(v, 0));
		}
	}
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));								
			EntityPlayer v = ((CraftPlayer) vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayOutAnimation(v, 0));
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));									
			EntityPlayer v = ((CraftPlayer) vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayOutAnimation(v, 0));
		}
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));								
			// Mirrors the possessor's new sneak state onto the target. The possessor's own event
			// is not cancelled.
			vic.setSneaking(e.isSneaking());
		}
	}
	@EventHandler
	public void onSprint(PlayerToggleSprintEvent e) {
		if(e.getPlayer().hasMetadata("AFP_P")) {
			e.setCancelled(true);
		} else if(e.getPlayer().hasMetadata("AFP_V")) {
			Player vic = Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));								
			vic.setSprinting(e.isSprinting());
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Covers both sides of a possession. The config flag is read again on every damage event.
		if((e.getEntity().hasMetadata("AFP_P") || e.getEntity().hasMetadata("AFP_V")) && pl.getConfig().getBoolean("possession.cancel-damage")) {
			e.setCancelled(true);
		}
	}
	
}
