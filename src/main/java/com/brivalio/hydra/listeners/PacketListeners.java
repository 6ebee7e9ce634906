/*
 * Bridges ProtocolLib packet traffic into Bukkit events for every packet type the plugin lists,
 * both incoming and outgoing. Each ProtocolLib event is wrapped in a PlayerPacketEvent and called
 * through the plugin manager. A cancellation or a replaced packet is then copied back to the
 * ProtocolLib event. start and stop add and remove this adapter with the protocol manager.
 */
package com.brivalio.hydra.listeners;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.ListeningWhitelist;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.injector.GamePhase;
import com.brivalio.hydra.events.PlayerPacketEvent;
import com.brivalio.hydra.main.Main;

import java.util.HashSet;

import org.bukkit.plugin.Plugin;

/**
 * <b>PacketListeners</b><br>
 * Handles most packet events
 */
public class PacketListeners extends PacketAdapter
{
	/**
	 * Creates a new PacketListeners for all packets
	 */
	public PacketListeners()
	{
		// Both whitelists below are built from the same packet types, game phase and highest
		// priority, so they agree with these parameters.
		super(new AdapterParameteters()
				.gamePhase(GamePhase.BOTH)
				.plugin(Main.getInstance())
				.types(new HashSet<>(Main.getInstance().getAllPackets()))
				.listenerPriority(ListenerPriority.HIGHEST));
	}
	
	public void start()
	{
		ProtocolLibrary.getProtocolManager().addPacketListener(this);
	}
	
	public void stop()
	{
		ProtocolLibrary.getProtocolManager().removePacketListener(this);
	}
	
	@Override
	public void onPacketReceiving(PacketEvent event)
	{
		PlayerPacketEvent playerEvent = new PlayerPacketEvent(event);
		Main.getInstance().getServer().getPluginManager().callEvent(playerEvent);
		// The wrapper starts with the event's own cancelled state. If it ends uncancelled, the
		// original event is left as it was and is never un-cancelled.
		if(playerEvent.isCancelled())
		{
			event.setCancelled(true);
		}
		// The packet is swapped only when a listener used setPacket to supply a container that is
		// not equal to the original.
		if(!playerEvent.getPacket().equals(event.getPacket()))
		{
			event.setPacket(playerEvent.getPacket());
		}
	}
	
	@Override
	public void onPacketSending(PacketEvent event)
	{
		PlayerPacketEvent playerEvent = new PlayerPacketEvent(event);
		Main.getInstance().getServer().getPluginManager().callEvent(playerEvent);
		if(playerEvent.isCancelled())
		{
			event.setCancelled(true);
		}
		if(!playerEvent.getPacket().equals(event.getPacket()))
		{
			event.setPacket(playerEvent.getPacket());
		}
	}
	
    @Override
    public Plugin getPlugin()
    {
        return Main.getInstance();
    }

	@Override
	public ListeningWhitelist getReceivingWhitelist()
	{
        return ListeningWhitelist.newBuilder()
                .types(new HashSet<>(Main.getInstance().getAllPackets()))
                .gamePhase(GamePhase.BOTH)
                .priority(ListenerPriority.HIGHEST)
                .build();
	}
	
	@Override
	public ListeningWhitelist getSendingWhitelist()
	{
        return ListeningWhitelist.newBuilder()
                .types(new HashSet<>(Main.getInstance().getAllPackets()))
                .gamePhase(GamePhase.BOTH)
                .priority(ListenerPriority.HIGHEST)
                .build();
	}
}
