/*
 * Brings the plugin up and down. On enable it stores itself as the shared instance, writes the
 * default config, builds the Bukkit and packet listeners and starts the packet ones, then
 * registers the six checks. On disable it stops the same packet listeners that enable started.
 */
package com.brivalio.hydra.main;

import com.comphenix.protocol.PacketType;
import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.check.checks.Aimbot;
import com.brivalio.hydra.check.checks.AirJump;
import com.brivalio.hydra.check.checks.BoatFly;
import com.brivalio.hydra.check.checks.Fly;
import com.brivalio.hydra.check.checks.NoSwing;
import com.brivalio.hydra.check.checks.Speed;
import com.brivalio.hydra.listeners.ElytraListener;
import com.brivalio.hydra.listeners.LeaveListener;
import com.brivalio.hydra.listeners.LevitationListener;
import com.brivalio.hydra.listeners.LocationListener;
import com.brivalio.hydra.listeners.PacketListeners;
import com.brivalio.hydra.listeners.SlimeListener;
import com.brivalio.hydra.listeners.VelocityListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * <b>Main</b><br>
 * The plugin's start: builds the listeners and registers the checks
 */
public class Main extends JavaPlugin
{
	private static Main instance;
	
	private PacketListeners packetListeners;

	@Override
	public void onEnable()
	{
		// Set first: Messages, ConfigUtils, MessageUtils and PlayerPacketEvent read it once, when
		// they load.
		instance = this;
		// Bukkit writes the bundled config.yml only when none is on disk, so a config already
		// there is kept; StartTest checks that the file exists afterwards.
		saveDefaultConfig();
		
		// These instances are not kept, so only what each constructor does takes effect.
		new ElytraListener();
		new LeaveListener();
		new LevitationListener();
		new LocationListener();
		new SlimeListener();
		new VelocityListener();
		// Kept in a field because onDisable must stop this same instance.
		packetListeners = new PacketListeners();
		packetListeners.start();
		
		// StartTest expects exactly these six, and finds each by name in any letter case.
		Check.register(new Aimbot());
		Check.register(new AirJump());
		Check.register(new BoatFly());
		Check.register(new Fly());
		Check.register(new NoSwing());
		Check.register(new Speed());
	}
	
	@Override
	public void onDisable()
	{
		packetListeners.stop();
	}
	
	/**
	 * Get the plugin
	 * @return Main
	 */
	public static Main getInstance()
	{
		return instance;
	}
	
	/**
	 * Get every packet type there is
	 * @return Collection of PacketType
	 */
	public Collection<PacketType> getAllPackets()
	{
		List<PacketType> packets = new ArrayList<PacketType>();
		// The loop copies because PacketType.values() gives an Iterable, not a Collection.
		for(PacketType type : PacketType.values())
		{
			packets.add(type);
		}
		return packets;
	}
}
