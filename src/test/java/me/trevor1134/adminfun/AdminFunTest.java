package me.trevor1134.adminfun;

import static org.junit.Assert.*;

import me.trevor1134.adminfun.commands.*;
import net.minecraft.server.v1_8_R2.PacketPlayOutAnimation;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/** Each command and listener through the stand-in server, with AdminFun loaded from plugin.yml. */
public class AdminFunTest {
	private Server server;
	private AdminFun plugin;

	/**
	 * Runs before each test. The new Server also becomes the one Bukkit hands out, and load calls
	 * onEnable on a new AdminFun.
	 */
	@Before
	public void start() throws Exception {
		server = new Server();
		plugin = (AdminFun) server.load();
	}

	/**
	 * Looks for one exact line, with colour codes already stripped by Server.print; the expected
	 * line doubles as the failure message.
	 */
	private void said(String line) {
		assertTrue(line, server.log.contains(line));
	}

	@Test
	public void startWiresEveryCommand() {
		assertEquals(PossessCommand.class, plugin.getCommand("possess").getExecutor().getClass());
		assertEquals(RampageCommand.class, plugin.getCommand("rampage").getExecutor().getClass());
		assertEquals(FakeOpCommand.class, plugin.getCommand("fakeop").getExecutor().getClass());
		assertEquals(FreezeCommand.class, plugin.getCommand("freeze").getExecutor().getClass());
		assertEquals(ShowCommand.class, plugin.getCommand("show").getExecutor().getClass());
	}

	@Test
	public void possessAndRelease() {
		// A player joined with op true passes every permission check in these tests,
		// adminfun.exempt included; Bob and Eve, joined without op, hold none.
		CraftPlayer admin = server.join("Admin", true), bob = server.join("Bob", false), eve = server.join("Eve", false);
		admin.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		bob.getInventory().addItem(new ItemStack(Material.STONE));
		bob.getInventory().setArmorContents(new ItemStack[] { new ItemStack(Material.DIAMOND_HELMET) });
		bob.teleport(new Location(server.getWorld(), 5, 70, 5));

		server.dispatch(admin, "/possess Bob");
		assertEquals(Material.STONE, admin.getInventory().getItemInHand().getType());
		assertEquals(Material.DIAMOND_HELMET, admin.getInventory().getArmorContents()[0].getType());
		assertEquals(bob.getLocation(), admin.getLocation());
		// Eve stands for every other online player, since the admin was hidden from everyone
		// online.
		assertFalse(eve.canSee(admin) || bob.canSee(admin) || admin.canSee(bob));
		assertTrue(admin.hasMetadata("AFP_V") && bob.hasMetadata("AFP_P"));

		// Releasing needs no argument, because AFP_V on the admin is checked before the argument
		// count.
		server.dispatch(admin, "/possess");
		said("[Admin] You are no longer possessing Bob.");
		assertEquals(Material.DIAMOND_SWORD, admin.getInventory().getItemInHand().getType());
		// The admin wore nothing before, so the restored armor slot is empty again rather than
		// holding Bob's helmet.
		assertNull(admin.getInventory().getArmorContents()[0]);
		assertTrue(eve.canSee(admin) && bob.canSee(admin) && admin.canSee(bob));
		assertFalse(admin.hasMetadata("AFP_V") || bob.hasMetadata("AFP_P"));

		server.dispatch(admin, "/possess Bob");
		// Bob leaves mid-possession, so the release finds no player for his UUID and takes the
		// path for a victim who has left.
		server.quit(bob);
		server.dispatch(admin, "/possess");
		said("[Admin] You are no longer possessing a player who left.");
		assertEquals(Material.DIAMOND_SWORD, admin.getInventory().getItemInHand().getType());
	}

	@Test
	public void possessionListener() {
		CraftPlayer admin = server.join("Ann", true), victim = server.join("Vic", false);
		server.dispatch(admin, "/possess Vic");
		// true means cancelled: whatever the possessed Vic does is blocked.
		assertTrue(server.call(new PlayerInteractEvent(victim, Action.RIGHT_CLICK_BLOCK, null, null)));
		assertTrue(server.call(new BlockBreakEvent(victim)));
		assertTrue(server.call(new PlayerToggleSneakEvent(victim, true)));

		// The possessor's own toggles go through, and the following check confirms that both were
		// copied onto Vic.
		assertFalse(server.call(new PlayerToggleSneakEvent(admin, true)));
		assertFalse(server.call(new PlayerToggleSprintEvent(admin, true)));
		assertTrue(victim.isSneaking() && victim.isSprinting());
		assertFalse(server.call(new BlockPlaceEvent(admin)));
		// The block place is the first event that sent Vic a packet: an arm swing, animation 0, of
		// Vic's own entity.
		PacketPlayOutAnimation swing = (PacketPlayOutAnimation) victim.getHandle().playerConnection.packets.get(0);
		assertTrue(swing.entity == victim.getHandle() && swing.animation == 0);

		// This passes only if the loaded config has possession.cancel-damage set to true.
		assertTrue(server.call(new EntityDamageEvent(admin)));
		// The listener reads the in-memory config on every event, so the next damage goes through.
		plugin.getConfig().set("possession.cancel-damage", false);
		assertFalse(server.call(new EntityDamageEvent(victim)));
	}

	@Test
	public void rampageOnOffAndTimeout() throws Exception {
		CraftPlayer p = server.join("Rex", false);
		// Rex is not op, so this single permission is all that lets /rampage run.
		p.permissions.add("adminfun.rampage");
		server.dispatch(p, "/rampage");
		assertTrue(RampageCommand.inRampage.contains("Rex"));
		assertEquals(4, p.getActivePotionEffects().size());
		said("[sound] AMBIENCE_THUNDER at world 0.0,64.0,0.0");
		server.dispatch(p, "/rampage");
		said("[Rex] You are no longer in Rampage Mode!");
		assertTrue(p.getActivePotionEffects().isEmpty());

		server.dispatch(p, "/rampage");
		// 1199 ticks leave Rampage on; the 1200th, one minute at 20 ticks a second, ends it.
		server.getScheduler().tick(1199);
		assertTrue(RampageCommand.inRampage.contains("Rex"));
		server.getScheduler().tick(1);
		said("[Rex] Rampage Mode has timed out.");
		assertFalse(RampageCommand.inRampage.contains("Rex"));
	}

	@Test
	public void fakeOpRelaysCommandsUntilQuit() {
		CraftPlayer admin = server.join("Gus", true), target = server.join("Hal", false);
		server.dispatch(admin, "/fakeop Hal");
		said("[Hal] You are now op!");
		// Fake op changes only the message; Hal's permissions stay as they were.
		assertFalse(target.hasPermission("adminfun.fakeop"));
		// dispatch fires PlayerCommandPreprocessEvent first, so the line reaches Gus even though
		// gamemode is not a plugin command.
		server.dispatch(target, "/gamemode 1");
		said("[Gus] [SocialSpy] Hal: /gamemode 1");

		server.quit(target);
		server.quit(admin);
		// Both players leaving must clear their names from the two static lists.
		assertFalse(FakeOpCommand.socialSpyFakedOp.contains("Hal") || FakeOpCommand.socialSpyViewers.contains("Gus"));
	}

	@Test
	public void freezeAndThaw() {
		CraftPlayer admin = server.join("Fay", true), target = server.join("Finn", false);
		server.dispatch(admin, "/freeze Finn");
		said("[Finn] You have been frozen!");
		// The move is cancelled for the frozen Finn but not for Fay.
		assertTrue(server.call(new PlayerMoveEvent(target)));
		assertFalse(server.call(new PlayerMoveEvent(admin)));
		server.dispatch(admin, "/freeze Finn");
		said("[Fay] Finn has been thawed.");
		assertFalse(server.call(new PlayerMoveEvent(target)));
	}

	/**
	 * The timeout bounds the waiting loop below if the closing message never appears.
	 */
	@Test(timeout = 10000)
	public void showStrikesTheSelectedBlock() throws Exception {
		CraftPlayer p = server.join("Ivy", true);
		server.dispatch(p, "/show");
		ItemStack selector = p.getInventory().getItemInHand();
		assertEquals("Selector", selector.getItemMeta().getDisplayName());
		assertTrue(ShowCommand.waiting.contains("Ivy"));

		Block block = new Block(new Location(server.getWorld(), 3, 64, 7));
		// A plain stick without the Selector name must start nothing; the exact count of 5 strikes
		// below confirms it.
		server.call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.STICK), block));
		server.call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, selector, block));
		// Ticks 20 at a time; the closing message is scheduled at tick 100, the same tick as the
		// fifth strike.
		while (!server.log.contains("[Ivy] The show is over!")) {
			server.getScheduler().tick(20);
		}
		// 200 more ticks would reveal any extra strike scheduled later.
		server.getScheduler().tick(200);
		int strikes = 0;
		for (String line : server.log) {
			strikes += line.equals("[lightning] at world 3.0,64.0,7.0") ? 1 : 0;
		}
		// 5 strikes, scheduled at ticks 20, 40, 60, 80 and 100 for i from 1 to 5.
		assertEquals(5, strikes);
		assertFalse(ShowCommand.waiting.contains("Ivy"));
	}

	@Test
	public void sharedErrorPaths() {
		CraftPlayer admin = server.join("Max", true), other = server.join("Ola", true), plain = server.join("Pat", false);
		server.dispatch(admin, "/possess");
		said("[Max] Usage: /possess [player]");
		server.dispatch(admin, "/fakeop Nobody");
		said("[Max] Player Nobody is not online.");
		server.dispatch(admin, "/freeze Ola");
		said("[Max] Ola is exempt from /freeze.");
		// A new FreezeCommand reads the same static set, so this shows the exempt Ola was never
		// frozen.
		assertFalse(new FreezeCommand(plugin).getFrozen().contains(other.getUniqueId()));
		server.dispatch(plain, "/show");
		said("[Pat] Sorry Pat, you don't have permission to use /show.");
		assertFalse(ShowCommand.waiting.contains("Pat"));
		// The console is not a player, so it is turned away before any permission check.
		server.dispatch(server.getConsoleSender(), "/rampage");
		said("[CONSOLE] Only players can use /rampage.");
	}
}
