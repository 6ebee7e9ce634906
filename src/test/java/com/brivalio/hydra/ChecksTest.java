/*
 * Drives each check through console lines on one server shared by the class. Each test matches the
 * console alert "[Hydra] NAME failed HACK (INFO)" and the "set back" line that Console prints when
 * the plugin left a player somewhere other than asked. Players are named per test, so state kept
 * from one test does not reach another.
 */
package com.brivalio.hydra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test has players of its own; all join at 0.5 64 0.5 on a floor of stone at y 63.
 */
public class ChecksTest extends HydraTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		start();
	}

	/**
	 * The uncoloured console form that the default config gives, since start() here writes no
	 * config.
	 */
	private static String alert(String player, String hack, String info)
	{
		return "[Console] [Hydra] " + player + " failed " + hack + " (" + info + ")";
	}

	@Test
	public void aimbotFlagsRepeatedRotationExceptAfterTeleport()
	{
		// The first LOOK only records the rotation. The same yaw and pitch again flags Aimbot and
		// cancels the packet.
		assertEquals("", run("join Amy", "packet Amy LOOK 10 20"));
		String out = run("packet Amy POSITION_LOOK 10 20");
		assertTrue(out.contains(alert("Amy", "Aimbot", "Type A")));
		assertTrue(out.contains("Amy's POSITION_LOOK packet was cancelled"));

		// After a teleport the same rotation passes for 59 ticks. One tick more, 60 in all, and it
		// flags again.
		assertEquals("", run("teleport Amy 0.5 64 0.5", "packet Amy LOOK 10 20", "tick 59", "packet Amy LOOK 10 20"));
		assertTrue(run("tick 1", "packet Amy LOOK 10 20").contains(alert("Amy", "Aimbot", "Type A")));
	}

	@Test
	public void airJumpFlagsAJumpOverOpenAir()
	{
		// Rising from y 70 with open air below flags AirJump and returns the player to 70. The
		// same rise from the stone floor at 64 does not flag.
		String out = run("join Abe", "teleport Abe 0.5 70 0.5", "move Abe 0.5 70.41999998688698 0.5 ground");
		assertTrue(out.contains(alert("Abe", "AirJump", "Type A")));
		assertTrue(out.contains("Abe set back to 0.50 70.00 0.50"));
		assertFalse(run("join Ada", "move Ada 0.5 64.41999998688698 0.5 ground").contains("AirJump"));
		// Damage opens no velocity window for a player in creative.
		out = run("join Cal", "gamemode Cal CREATIVE", "teleport Cal 0.5 70 0.5", "damage Cal ENTITY_ATTACK", "move Cal 0.5 70.41999998688698 0.5 ground");
		assertTrue(out.contains(alert("Cal", "AirJump", "Type A")));
	}

	@Test
	public void boatFlyFlagsRisingUnderABoatFiveTicksAfterEntering()
	{
		// Bea rises under a boat. The move 4 ticks after boarding passes, and the one at 5 ticks
		// flags and puts her back at her last y, 64.4.
		assertEquals("", run("join Bea", "boat Bea 0.5 65 0.5", "move Bea 0.5 64.2 0.5 air", "tick 4", "move Bea 0.5 64.4 0.5 air"));
		String out = run("tick 1", "move Bea 0.5 64.6 0.5 air");
		assertTrue(out.contains(alert("Bea", "BoatFly", "Type A")));
		assertTrue(out.contains("Bea set back to 0.50 64.40 0.50"));
	}

	@Test
	public void flyTypeAFlagsTenMovesInAir()
	{
		// Fay's last real ground is 64. After the teleport to 70, moves claimed as ground over air
		// pass 9 times; the tenth flags and returns her to 64.
		run("join Fay", "move Fay 0.5 64 0.5 ground", "teleport Fay 0.5 70 0.5");
		assertFalse(run(times(9, "move Fay 0.5 70 0.5 ground")).contains("Fly"));
		String out = run("move Fay 0.5 70 0.5 ground");
		assertTrue(out.contains(alert("Fay", "Fly", "10 Ticks In Air")));
		assertTrue(out.contains("Fay set back to 0.50 64.00 0.50"));

		// With flight allowed, the same ten moves raise nothing.
		run("join Flo", "flight Flo on", "teleport Flo 0.5 70 0.5");
		assertFalse(run(times(10, "move Flo 0.5 70 0.5 ground")).contains("Fly"));
	}

	@Test
	public void flyTypeBFlagsALevelMoveAfterAFall()
	{
		// After falling from 75 to 72, a second move at the same height flags Fall Distance.
		run("join Fox", "move Fox 0.5 64 0.5 ground", "teleport Fox 0.5 75 0.5", "move Fox 0.5 72 0.5 air");
		String out = run("move Fox 0.5 72 0.5 air");
		assertTrue(out.contains(alert("Fox", "Fly", "Fall Distance")));
		assertTrue(out.contains("Fox set back to 0.50 64.00 0.50"));
	}

	@Test
	public void flyTypeCFlagsHoveringButNotInACobweb()
	{
		// One hop per player: %s takes the name and %d the x column, so Cy hops at x 0 and Web at
		// x 30.
		String[] jump = {"move %s %d.5 64 0.5 ground", "move %s %d.5 64.5 0.5 air", "move %s %d.5 65 0.5 air",
				"move %s %d.5 65.25 0.5 air", "move %s %d.5 65.25 0.5 air"};
		// The cobweb sits where Web's head reaches once at y 65.25.
		run("join Cy", "join Web", "teleport Web 30.5 64 0.5", "block 30 66 0 WEB");
		for(String line : jump)
		{
			assertFalse(run(String.format(line, "Cy", 0), String.format(line, "Web", 30)).contains("Fly"));
		}
		// A second level move at 65.25 flags Cy, while the cobweb keeps Web from being flagged.
		String out = run("move Cy 0.5 65.25 0.5 air", "move Web 30.5 65.25 0.5 air");
		assertTrue(out.contains(alert("Cy", "Fly", "Y Movement")));
		assertTrue(out.contains("Cy set back to 0.50 64.00 0.50"));
		assertFalse(out.contains("Web failed"));
	}

	@Test
	public void flyTypeDFlagsAbilitiesFromWhoMayNotFly()
	{
		// ABILITIES does not go through move or teleport, so Console prints no set back line. The
		// y is therefore checked directly: back to 64.
		String out = run("join Dee", "move Dee 0.5 64 0.5 ground", "teleport Dee 0.5 70 0.5", "packet Dee ABILITIES");
		assertTrue(out.contains(alert("Dee", "Fly", "Packet")));
		assertEquals(64, server.getPlayer("Dee").getLocation().getY(), 0);
		assertEquals("", run("flight Dee on", "packet Dee ABILITIES"));
	}

	@Test
	public void speedFlagsDistanceBunnyHopAndWurst()
	{
		// A 3-block move from the join spot flags Speed and sets Sam back to 0.5 64 0.5.
		String out = run("join Sam", "move Sam 0.5 64 3.5 ground");
		assertTrue(out.contains(alert("Sam", "Speed", "3 Blocks")));
		assertTrue(out.contains("Sam set back to 0.50 64.00 0.50"));
		// From that spot, each of these exact rises in air trips its own Speed type.
		assertTrue(run("move Sam 0.5 64.39939999580383 0.5 air").contains(alert("Sam", "Speed", "BunnyHop")));
		assertTrue(run("move Sam 0.5 64.02159999847412 0.5 air").contains(alert("Sam", "Speed", "Wurst")));
	}

	@Test
	public void whatSpeedReliesOnKeepsAStepFromBeingFlagged()
	{
		// Each row is a setup run before the same 3-block move, with %2$d giving the player's
		// column x. Only the last row, Speed II, is expected to flag.
		String[][] cases = {{"velocity %s"}, {"damage %s ENTITY_ATTACK"},
				{"effect %s SPEED 0 2", "move %s %d.5 64 0.5 ground", "tick 3"}, {"glide %s on", "tick 1"},
				{"block %2$d 63 0 SLIME_BLOCK", "tick 1"}, {"block %2$d 63 0 BED_BLOCK", "tick 1"},
				{"effect %s LEVITATION 0 100"}, {"gamemode %s CREATIVE"}, {"effect %s SPEED 2 100"},
				{"effect %s JUMP 0 100"}, {"block %2$d 66 0 STONE"}, {"block %2$d 64 1 PISTON_BASE"},
				{"effect %s SPEED 1 100"}};
		for(int i = 0; i < cases.length; i++)
		{
			String name = "Rai" + i;
			// Player i stands in column 10 * (i + 1): 10 for the first case, 130 for the
			// thirteenth.
			int x = 10 * (i + 1);
			run("join " + name, String.format("teleport %s %d.5 64 0.5", name, x));
			for(String line : cases[i])
			{
				run(String.format(line, name, x));
			}
			String out = run(String.format("move %s %d.5 64 3.5 ground", name, x));
			// Speed II is the one that does not count.
			assertEquals(cases[i][0], i == cases.length - 1, out.contains(alert(name, "Speed", "3 Blocks")));
		}
	}

	@Test
	public void leavingDropsWhatWasKept()
	{
		// An array, so that the anonymous listener can count into it.
		final int[] left = {0};
		server.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void onLeave(PlayerLeaveEvent event)
			{
				left[0]++;
			}
		}, Main.getInstance());
		run("join Lea", "tick 1", "teleport Lea 0.5 70 0.5");
		// Nine air moves leave Lea one short of a Fly flag.
		run(times(9, "move Lea 0.5 70 0.5 ground"));
		// Quitting and 3 ticks fire exactly one PlayerLeaveEvent.
		run("quit Lea", "tick 3");
		assertEquals(1, left[0]);
		// Had the count survived the quit, this move would be the tenth and flag Fly.
		assertFalse(run("join Lea", "teleport Lea 0.5 70 0.5", "move Lea 0.5 70 0.5 ground").contains("Fly"));
	}
}
