package net.minecraft.server.v1_8_R2;

/** Stand-in for the server's own player entity (v1_8_R2): only its connection. */
public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
