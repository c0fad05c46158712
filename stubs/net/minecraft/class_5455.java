// Stand-in: DynamicRegistryManager
package net.minecraft;

import java.util.List;

public class class_5455 implements class_7225.class_7874 {
	private final class_2378<class_1887> enchantments = new class_2378<>();

	/**
	 * Three fixed enchantments, where the game loads them from data.
	 */
	public class_5455() {
		for (class_1887 enchantment : List.of(
			new class_1887("sharpness", 5, 10, 1, 11, 20, "sword", "smite"),
			new class_1887("smite", 5, 5, 5, 8, 20, "sword", "sharpness"),
			new class_1887("unbreaking", 3, 5, 5, 8, 50, "", ""))) {
			enchantments.add(new class_6880.class_6883<>(enchantment));
		}
	}

	public class_2378<class_1887> method_30530(Object key) { return enchantments; }
}
