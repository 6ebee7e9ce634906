/*
 * Detects leaving players by polling rather than by a quit event. Each tick it records the ID of
 * every online player. It then fires a PlayerLeaveEvent with an OfflinePlayer for each recorded ID
 * that the server no longer resolves to an online player, and the listeners drop their per-player
 * state on that event.
 */
package com.brivalio.hydra.listeners;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * <b>LeaveListener</b><br>
 * Handles PlayerLeave events
 */
public class LeaveListener
{
	private Main plugin = Main.getInstance();
	
	private List<UUID> players = new CopyOnWriteArrayList<UUID>();
	
	/**
	 * Builds a new LeaveListener and starts watching for players who left.
	 */
	public LeaveListener()
	{
		new BukkitRunnable()
		{
			public void run()
			{
				for(Player player : plugin.getServer().getOnlinePlayers())
				{
					if(!players.contains(player.getUniqueId()))
					{
						players.add(player.getUniqueId());
					}
				}
				// The copy-on-write list is iterated over a snapshot, so removing an ID inside
				// this loop does not disturb the loop.
				for(UUID uuid : players)
				{
					if(plugin.getServer().getPlayer(uuid) == null)
					{
						OfflinePlayer player = plugin.getServer().getOfflinePlayer(uuid);
						players.remove(uuid);
			    		plugin.getServer().getPluginManager().callEvent(new PlayerLeaveEvent(player));
					}
				}
			}
		}.runTaskTimer(plugin, 1, 1);
	}
}
