package me.trevor1134.adminfun.listeners;

import java.util.UUID;

import me.trevor1134.adminfun.AdminFun;

import net.minecraft.server.v1_8_R1.EntityPlayer;
import net.minecraft.server.v1_8_R1.PacketPlayInArmAnimation;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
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

/**
 * Listen for possession events.
 */
public class PossessListener implements Listener{
	private AdminFun pl;
	public PossessListener(AdminFun pl){
		this.pl = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// A victim (AFP_P) has its own action cancelled, while a possessor (AFP_V) makes the
		// victim play an arm swing instead.
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			// The victim's UUID is parsed from the string form of the possessor's first "AFP_V"
			// metadata value.
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			EntityPlayer v = ((CraftPlayer)vic).getHandle();
			// The packet is sent through the v1_8_R1 server internals, so this listener depends on
			// that server build.
			v.playerConnection.sendPacket(new PacketPlayInArmAnimation());
		}
	}
	
	@EventHandler
	public void onEntityInteract(PlayerInteractEntityEvent e){
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			EntityPlayer v = ((CraftPlayer)vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayInArmAnimation());
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			EntityPlayer v = ((CraftPlayer)vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayInArmAnimation());
		}
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			EntityPlayer v = ((CraftPlayer)vic).getHandle();
			v.playerConnection.sendPacket(new PacketPlayInArmAnimation());
		}
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e){
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			// Sneak and sprint changes by the possessor are copied onto the victim rather than
			// cancelled.
			vic.setSneaking(e.isSneaking());
		}
	}
	
	@EventHandler
	public void onSprint(PlayerToggleSprintEvent e){
		if(e.getPlayer().hasMetadata("AFP_P")){
			e.setCancelled(true);
		}else if(e.getPlayer().hasMetadata("AFP_V")){
			Player vic =  Bukkit.getPlayer(UUID.fromString(e.getPlayer().getMetadata("AFP_V").get(0).asString()));
			vic.setSprinting(e.isSprinting());
		}
	}
	
	/**
	 * Cancel any damage being done to a possessed/possessing player.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		// Applies to both players of a pair, and only while possession.cancel-damage is true in
		// the config.
		if(e.getEntity().hasMetadata("AFP_P")||e.getEntity().hasMetadata("AFP_V")){
			if(pl.getConfig().getBoolean("possession.cancel-damage")){
				e.setCancelled(true);
			}
		}
	}
}
