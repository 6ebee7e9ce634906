/*
 * Starts the server with an alert format set in config, then checks three things. A Speed flag
 * reaches ops in that coloured form and the console without colour, but not the flagged player.
 * Alerts travel as CHAT packets, so cancelling one hides it from that player. tellStaff skips
 * non-ops and excluded ids, while broadcast reaches everyone.
 */
package com.brivalio.hydra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivalio.hydra.events.PlayerPacketEvent;
import com.brivalio.hydra.main.Main;
import com.brivalio.hydra.utils.MessageUtils;
import com.comphenix.protocol.PacketType;

import java.util.Collections;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.BeforeClass;
import org.junit.Test;

public class AlertTest extends HydraTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		start("alert: '&c{HACK}&7: {PLAYER} ({INFO})'");
	}

	@Test
	public void alertsGoToStaffAndConsoleInTheSetForm()
	{
		// Bob joins at 0.5 64 0.5, so this move covers 3 blocks on the ground, which trips Speed
		// with the info "3 Blocks".
		String out = run("join Alice", "op Alice", "join Bob", "move Bob 0.5 64 3.5 ground");
		assertTrue(out.contains("[Alice] \u00A7cSpeed\u00A77: Bob (3 Blocks)"));
		assertTrue(out.contains("[Console] Speed: Bob (3 Blocks)"));
		assertFalse(out.contains("[Bob]"));
	}

	@Test
	public void alertsTravelAsChatPackets()
	{
		// The listener stays registered on the class's shared server, but it only cancels chat
		// sent to Dan.
		server.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void onPacket(PlayerPacketEvent event)
			{
				if(event.getPacket().getType() == PacketType.Play.Server.CHAT && event.getPlayer().getName().equals("Dan"))
				{
					event.setCancelled(true);
				}
			}
		}, Main.getInstance());
		String out = run("join Dan", "op Dan", "join Eve", "op Eve", "move Eve 0.5 64 3.5 ground");
		assertTrue(out.contains("[Eve] "));
		assertFalse(out.contains("[Dan]"));
	}

	@Test
	public void staffMessagesReachOpsNotExcluded()
	{
		run("join Erin", "op Erin", "join Finn", "join Gus", "op Gus");
		// Finn is not an op and Gus is excluded by id, so of the three only Erin gets the message.
		MessageUtils.tellStaff("&aStaff", "hydra.alert", Collections.singletonList(server.getPlayer("Gus").getUniqueId()));
		// A run with no lines only collects what has been printed since the last run.
		String out = run();
		assertTrue(out.contains("[Erin] \u00A7aStaff"));
		assertFalse(out.contains("[Finn]") || out.contains("[Gus]"));

		MessageUtils.broadcast("&bAll");
		out = run();
		assertTrue(out.contains("[Erin] \u00A7bAll") && out.contains("[Finn] \u00A7bAll") && out.contains("[Gus] \u00A7bAll"));
	}
}
