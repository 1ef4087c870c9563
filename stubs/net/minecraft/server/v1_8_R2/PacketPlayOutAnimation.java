package net.minecraft.server.v1_8_R2;

/** Stand-in for the server's animation packet (v1_8_R2): which entity plays which animation (0 swings the arm). */
public class PacketPlayOutAnimation {
	public final EntityPlayer entity;
	public final int animation;

	public PacketPlayOutAnimation(EntityPlayer entity, int animation) {
		this.entity = entity;
		this.animation = animation;
	}
}
