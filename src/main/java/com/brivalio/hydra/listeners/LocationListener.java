package com.brivalio.hydra.listeners;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;
import com.brivalio.hydra.utils.LocationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * <b>LocationListener</b><br>
 * Keeps track of last players location
 */
public class LocationListener implements Listener
{
	private Main plugin = Main.getInstance();
	
	/**
	 * Last on-ground location per player. It is filled only when hasSurroundingBlocks agrees and
	 * dropped when the player leaves.
	 */
	private static Map<UUID, Location> lastGround;

	/**
	 * Builds a new LocationListener, and registers events.
	 */
	public LocationListener()
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
		lastGround = new HashMap<UUID, Location>();
	}
	/**
	 * Get the last location the player was on the ground
	 * @param player: Player
	 * @param backup: Location to return if no location is saved
	 * @return Location
	 */
	public static Location getLastGround(Player player, Location backup)
	{
		// Needs a LocationListener to have been built first; until then the map is null and this
		// throws NullPointerException.
		return lastGround.getOrDefault(player.getUniqueId(), backup);
	}

	/**
	 * Get the last location the player was on the ground
	 * @param uuid: UUID
	 * @param backup: Location to return if no location is saved
	 * @return Location
	 */
	public static Location getLastGround(UUID uuid, Location backup)
	{
		return lastGround.getOrDefault(uuid, backup);
	}
	
    @EventHandler
    public void onMove(PlayerMoveEvent event)
    {
    	if(event.getPlayer().isOnGround() && LocationUtils.hasSurroundingBlocks(event.getPlayer()))
    	{
    		// Only grounded moves with surrounding blocks update it, so airborne moves keep the
    		// older spot as the saved location.
    		lastGround.put(event.getPlayer().getUniqueId(), event.getPlayer().getLocation());
    	}
    }
    
    @EventHandler
    public void onLeave(PlayerLeaveEvent event)
    {
    	// Drops the entry so the map does not keep players who have left.
    	lastGround.remove(event.getPlayer().getUniqueId());
    }
}
