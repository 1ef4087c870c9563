package net.minecraft.server.v1_8_R2;

/** Stand-in for the server's arm-swing packet (v1_8_R2); it carries nothing. */
public class PacketPlayInArmAnimation {
}
