package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

/** Stand-in for the server's connection to one player (v1_8_R2): keeps and prints the packets sent. */
public class PlayerConnection {
	private final String name;
	public final List<Object> packets = new ArrayList<Object>();

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Object packet) {
		packets.add(packet);
		Bukkit.getServer().print("[packet to " + name + "] " + packet.getClass().getSimpleName());
	}
}
