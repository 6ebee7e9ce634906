/*
 * Records when players take force as an expiry time in milliseconds per player ID. Damage and
 * velocity changes give five seconds, and losing the speed effect gives one second. hasVelocity is
 * true while an entry exists. An asynchronous repeating task deletes entries whose time has
 * passed, and leave events clear both collections.
 */
package com.brivalio.hydra.listeners;

import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * <b>VelocityListener</b><br>
 * Handles detecting if a user takes force
 */
public class VelocityListener implements Listener
{
	private Main plugin = Main.getInstance();
	
	/**
	 * Maps a player ID to the epoch millisecond when the mark ends. It is concurrent because the
	 * cleanup task runs off the main thread while event handlers write to it.
	 */
	private static Map<UUID, Long> time;
	/**
	 * Player IDs that had speed on their last move, so the move where the effect disappears can be
	 * detected.
	 */
	private List<UUID> potion;

	/**
	 * Builds a new VelocityListener, and registers events.
	 */
	public VelocityListener()
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);

		time = new ConcurrentHashMap<UUID, Long>();
		potion = new ArrayList<UUID>();
		
		new BukkitRunnable()
		{
			public void run()
			{
				for(Map.Entry<UUID, Long> entry : time.entrySet())
				{
					// An entry goes once the current time reaches its value. For example, damage
					// at t=10000 stores 15000, and the first run at or after 15000 removes it.
					// ConcurrentHashMap allows removal while its entry set is being iterated.
					if(System.currentTimeMillis() >= entry.getValue())
					{
						time.remove(entry.getKey());
					}
				}
			}
		}.runTaskTimerAsynchronously(plugin, 1, 0);
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void onMove(PlayerMoveEvent event)
	{
		if(event.getPlayer().hasPotionEffect(PotionEffectType.SPEED))
		{
			if(!potion.contains(event.getPlayer().getUniqueId()))
			{
				potion.add(event.getPlayer().getUniqueId());
			}
		}
		else
		{
			if(potion.contains(event.getPlayer().getUniqueId()))
			{
				// Movement just after speed ends still counts as forced. put replaces any existing
				// expiry, including a later five-second one.
				time.put(event.getPlayer().getUniqueId(), System.currentTimeMillis() + 1000);
				potion.remove(event.getPlayer().getUniqueId());
			}
		}
	}

	@EventHandler(priority=EventPriority.MONITOR)
	public void onDamage(EntityDamageEvent event)
	{
		if(!(event.getEntity() instanceof Player))
		{
			return;
		}
		Player player = (Player) event.getEntity();
		// Players who cannot be damaged right now, whether from invulnerability ticks, creative or
		// spectator, are not marked.
		if(!this.isHurtable(player))
		{
			return;
		}

		time.put(player.getUniqueId(), System.currentTimeMillis()+5000);
	}
	@EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
	public void onVelocity(PlayerVelocityEvent event)
	{
		// With ignoreCancelled, a cancelled velocity change leaves no mark. Each new change
		// restarts the five seconds.
		time.put(event.getPlayer().getUniqueId(), System.currentTimeMillis()+5000);
	}

	@EventHandler
	public void onLeave(PlayerLeaveEvent event)
	{
		time.remove(event.getPlayer().getUniqueId());
		potion.remove(event.getPlayer().getUniqueId());
	}

	/**
	 * See if a player is hurtable
	 * @param player: Player
	 * @return boolean
	 */
	private boolean isHurtable(Player player)
	{
		// Hurtable only when noDamageTicks does not exceed a non-zero maximum and the player is in
		// neither creative nor spectator mode.
		if(player.getMaximumNoDamageTicks() == 0 || player.getNoDamageTicks() > player.getMaximumNoDamageTicks() || player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR)
		{
			return false;
		}
		return true;
	}
	
	
	public static boolean hasVelocity(UUID uuid)
	{
		// No time check is made here, so an expired entry still counts until the cleanup task
		// removes it.
		return time.containsKey(uuid);
	}
}
