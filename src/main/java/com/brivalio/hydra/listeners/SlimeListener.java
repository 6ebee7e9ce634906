/*
 * Marks players standing on, or one block above, a slime block or bed, and getSlimeblock reports
 * the mark. A per-tick task checks only grounded players. Players in the air keep whatever mark
 * they had, so the mark lasts through the air time until they land somewhere else. Leave events
 * drop the mark.
 */
package com.brivalio.hydra.listeners;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;
import com.brivalio.hydra.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * <b>SlimeListener</b><br>
 * Handles detecting slime and beds
 */
public class SlimeListener implements Listener
{
	private Main plugin = Main.getInstance();
	
	private static List<UUID> slime;

	/**
	 * Builds a new SlimeListener and registers events.
	 */
	public SlimeListener()
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);

		slime = new ArrayList<UUID>();
		
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				for(Player player : plugin.getServer().getOnlinePlayers())
				{
					if(player.isOnGround())
					{
						// This is the block just below the block at the player's feet. If it is
						// slime or a bed, the player is marked and the deeper check is skipped.
						Location floor = player.getLocation().getBlock().getRelative(0, -1, 0).getLocation();
						if(LocationUtils.isInBlock(floor, Material.SLIME_BLOCK) || LocationUtils.isInBlock(floor, Material.BED_BLOCK))
						{
							if(!slime.contains(player.getUniqueId()))
							{
								slime.add(player.getUniqueId());
							}
							continue;
						}
						// The block two below the feet block is also checked, so one block between
						// the player and the slime or bed still counts.
						Location ground = player.getLocation().getBlock().getRelative(0, -2, 0).getLocation();
						if(LocationUtils.isInBlock(ground, Material.SLIME_BLOCK) || LocationUtils.isInBlock(ground, Material.BED_BLOCK))
						{
							if(!slime.contains(player.getUniqueId()))
							{
								slime.add(player.getUniqueId());
							}
							continue;
						}

						// Reached only on the ground when neither block matched, which is the one
						// case in the task that clears the mark.
						if(slime.contains(player.getUniqueId()))
						{
							slime.remove(player.getUniqueId());
						}
					}
				}
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	@EventHandler
	public void onLeave(PlayerLeaveEvent event)
	{
		if(slime.contains(event.getPlayer().getUniqueId()))
		{
			slime.remove(event.getPlayer().getUniqueId());
		}
	}

	/**
	 * See if the player is on a slime block or bed
	 * @param uuid: UUID
	 * @return Boolean
	 */
	public static boolean getSlimeblock(UUID uuid)
	{
		// Returns false until the constructor has created the list.
		if(slime == null){ return false; }
		return slime.contains(uuid);
	}
}
