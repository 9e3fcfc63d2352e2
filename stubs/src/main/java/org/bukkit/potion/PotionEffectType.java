// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.potion;

public enum PotionEffectType {
	JUMP
}
