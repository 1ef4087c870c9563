package org.bukkit.inventory;

import java.util.Arrays;

/** Stand-in for Bukkit's PlayerInventory: 36 slots, the first held in hand, and 4 armour slots. */
public class PlayerInventory {
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = Arrays.copyOf(items, 36);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = Arrays.copyOf(items, 4);
	}

	public void clear() {
		contents = new ItemStack[36];
		armor = new ItemStack[4];
	}

	/** Puts the item in the first empty slot; a full inventory keeps it out. */
	public void addItem(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				contents[i] = item;
				return;
			}
		}
	}

	public ItemStack getItemInHand() {
		return contents[0];
	}
}
