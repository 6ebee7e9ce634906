/*
 * On each move, marks players who carry the levitation effect. The mark stays after the effect
 * ends until the player is seen moving down or standing on the ground, so hasLevitation covers the
 * rise and the fall that follows.
 */
package com.brivalio.hydra.listeners;

import com.brivalio.hydra.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

/**
 * <b>LevitationListener</b><br>
 * Handles detecting levitation
 */
public class LevitationListener implements Listener
{
	private Main plugin = Main.getInstance();
	
	private static List<UUID> levitation;

	/**
	 * Builds a new LevitationListener and registers events.
	 */
	public LevitationListener()
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
		levitation = new ArrayList<UUID>();
	}
	
    @EventHandler
    public void onMove(PlayerMoveEvent event)
    {
        if(event.getPlayer().hasPotionEffect(PotionEffectType.LEVITATION))
        {
        	if(!levitation.contains(event.getPlayer().getUniqueId()))
        	{
        		levitation.add(event.getPlayer().getUniqueId());
        	}
        }
        else if((event.getTo().getY() >= event.getFrom().getY() && !event.getPlayer().isOnGround()) || !levitation.contains(event.getPlayer().getUniqueId()))
        {
        	return;
        }
        else if(levitation.contains(event.getPlayer().getUniqueId()))
        {
        	levitation.remove(event.getPlayer().getUniqueId());
        }
    }
    
    public static boolean hasLevitation(Player player)
    {
    	// Returns false until a LevitationListener has created the list.
    	if(levitation == null){ return false; }
    	return levitation.contains(player.getUniqueId());
    }
}
