package com.brivalio.hydra.events;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.brivalio.hydra.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * <b>PlayerPacketEvent</b><br>
 * Contains a Packet for a Player
 */
public class PlayerPacketEvent extends Event implements Cancellable
{
	private static final HandlerList handlers = new HandlerList();

	/**
	 * Resolved once when the class loads, so Main's instance must already exist before the first
	 * packet event is built.
	 */
	private static Main plugin = Main.getInstance();

	private Player player;
	private PacketContainer packet;
	private PacketEvent packetEvent;
	private boolean cancelled;

	/**
	 * Create a new PlayerPacketEvent
	 * @param event: PacketEvent
	 */
	public PlayerPacketEvent(PacketEvent event)
	{
		// The player is looked up on the server by name. If no online player is found, player
		// stays null.
		player = plugin.getServer().getPlayer(event.getPlayer().getName());
		packet = event.getPacket();
		packetEvent = event;
		// Starts from the packet event's current state, so a packet already cancelled by an
		// earlier listener arrives here cancelled.
		cancelled = event.isCancelled();
	}

	/**
	 * Get a HandlerList
	 * @return HandlerList
	 */
	public static HandlerList getHandlerList()
	{
		return handlers;
	}

	/**
	 * Get the player
	 * @return Player
	 */
	public Player getPlayer()
	{
		return player;
	}

	/**
	 * Get the packet
	 * @return PacketContainer
	 */
	public PacketContainer getPacket()
	{
		return packet;
	}

	/**
	 * Set the packet
	 * @param packet: Packet to set to
	 */
	public void setPacket(PacketContainer packet)
	{
		// PacketListeners compares this against the original packet and swaps it in only when they
		// differ.
		this.packet = packet;
	}

	/**
	 * Get the underlying packet event
	 * @return PacketEvent
	 */
	public PacketEvent getPacketEvent()
	{
		return packetEvent;
	}

	/**
	 * See if the event is cancelled
	 * @return Boolean
	 */
	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Set if the event is cancelled
	 * @param cancelled: To set it to
	 */
	@Override
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	/**
	 * Get a HandlerList
	 * @return HandlerList
	 */
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
}
