package com.brivalio.hydra.utils;

import com.brivalio.hydra.listeners.ElytraListener;
import com.brivalio.hydra.listeners.LevitationListener;
import com.brivalio.hydra.listeners.VelocityListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class LocationUtils {

	/**
	 * True when the block at the player's block moved up by height, or one of the 8 around it on
	 * that level, is not air. A height of 2 is a ceiling just over the head.
	 */
	public static boolean hasBlocksAt(Player player, int height) {
		Block block = player.getLocation().getBlock().getRelative(0, height, 0);
		if (block.getType() != Material.AIR)
			return true;
		for (Block around : getSurroundingBlocks(block))
			if (around.getType() != Material.AIR)
				return true;
		return false;
	}

	/**
	 * Something to stand on or hold: blocks under the feet or at the feet.
	 */
	public static boolean hasSurroundingBlocks(Player player) {
		return hasBlocksAt(player, -1) || hasBlocksAt(player, 0);
	}

	/**
	 * The 8 blocks around the block on its level.
	 */
	public static List<Block> getSurroundingBlocks(Block block) {
		List<Block> blocks = new ArrayList<Block>();
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				if (x != 0 || z != 0)
					blocks.add(block.getRelative(x, 0, z));
		return blocks;
	}

	public static boolean isInBlock(Location location, Material material) {
		return location.getBlock().getType() == material;
	}

	/**
	 * The straight distance; with useY false, across X and Z only.
	 */
	public static double getDistance(Location from, Location to, boolean useY) {
		double x = to.getX() - from.getX();
		double y = useY ? to.getY() - from.getY() : 0;
		double z = to.getZ() - from.getZ();
		return Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * False while the player may float: allowed to fly, in a vehicle, gliding, levitating or under
	 * velocity; with checkBlocks, also beside blocks, and with checkY, also when the move changes
	 * height.
	 */
	public static boolean isHovering(PlayerMoveEvent event, boolean checkBlocks, boolean checkY) {
		Player player = event.getPlayer();
		if (player.getAllowFlight() || player.isInsideVehicle() || ElytraListener.isGliding(player)
				|| LevitationListener.hasLevitation(player) || VelocityListener.hasVelocity(player.getUniqueId()))
			return false;
		if (checkBlocks && hasSurroundingBlocks(player))
			return false;
		if (checkY && event.getTo().getY() != event.getFrom().getY())
			return false;
		return true;
	}

}
