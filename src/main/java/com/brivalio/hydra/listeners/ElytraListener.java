/*
 * Keeps a shared list of player IDs marked as gliding, which isGliding reads. A per-tick task
 * marks players as soon as they glide, and only clears the mark once they are still on the ground
 * and not gliding a second later. Leave events also clear it.
 */
package com.brivalio.hydra.listeners;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * <b>ElytraListener</b><br><br>
 * Tracks Elytra
 */
public class ElytraListener implements Listener
{
	private Main plugin = Main.getInstance();
	
	private static List<UUID> hasGlide;

	/**
	 * Builds a new ElytraListener, and registers events.
	 */
	public ElytraListener()
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
		hasGlide = new ArrayList<UUID>();
		
		// While a marked player stays grounded and not gliding, every tick queues another recheck
		// 20 ticks later.
		new BukkitRunnable()
		{
			public void run()
			{
				for(Player all : plugin.getServer().getOnlinePlayers())
				{
					if(all.isGliding() && !hasGlide.contains(all.getUniqueId()))
					{
						hasGlide.add(all.getUniqueId());
					}
					if(!all.isGliding() && all.isOnGround() && hasGlide.contains(all.getUniqueId()))
					{
						new BukkitRunnable()
						{
							public void run()
							{
								// The condition is tested again, so a player who took off within
								// that second keeps the mark.
								if(!all.isGliding() && all.isOnGround() && hasGlide.contains(all.getUniqueId()))
								{
									hasGlide.remove(all.getUniqueId());
								}
							}
						}.runTaskLater(plugin, 20);
					}
				}
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	@EventHandler
	public void onLeave(PlayerLeaveEvent event)
	{
		if(hasGlide.contains(event.getPlayer().getUniqueId()))
		{
			hasGlide.remove(event.getPlayer().getUniqueId());
		}
	}
	
	public static boolean isGliding(Player player)
	{
		// Returns false until an ElytraListener has been built, since the constructor creates the
		// list.
		if(hasGlide == null){ return false; }
		return hasGlide.contains(player.getUniqueId());
	}
}
