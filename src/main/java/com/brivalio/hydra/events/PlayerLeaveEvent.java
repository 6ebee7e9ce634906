package com.brivalio.hydra.events;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * <b>PlayerLeaveEvent</b>
 * <br>Called when a player leaves the server.</br>
 */
public class PlayerLeaveEvent extends Event
{
	/**
	 * Shared by every instance. Bukkit reaches it through the static getHandlerList, so both
	 * accessors must return this same list.
	 */
	private static final HandlerList handlers = new HandlerList();

	private OfflinePlayer offlinePlayer;

	/**
	 * Create a PlayerLeaveEvent
	 * @param offlinePlayer: Player who left
	 */
	public PlayerLeaveEvent(OfflinePlayer offlinePlayer)
	{
		this.offlinePlayer = offlinePlayer;
	}

	/**
	 * Get the player who left
	 * @return OfflinePlayer
	 */
	public OfflinePlayer getPlayer()
	{
		return this.offlinePlayer;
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
	 * Get a HandlerList
	 * @return HandlerList
	 */
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
}
