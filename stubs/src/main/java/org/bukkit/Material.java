// Stand-in for the Bukkit API's Material: the block types that the plugin names.
package org.bukkit;

public enum Material {
  AIR, STONE, WATER, WEB, SLIME_BLOCK, BED_BLOCK, PISTON_BASE
}
