// Stand-in: EnchantingTableBlock
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2331 {
	public static final List<class_2338> field_36535 = new ArrayList<>();

	static {
		for (int i = 0; i < 50; i++) {
			if (Math.abs(i % 5 - 2) == 2 || Math.abs(i / 5 % 5 - 2) == 2) {
				field_36535.add(new class_2338(i % 5 - 2, i / 25, i / 5 % 5 - 2));
			}
		}
	}

	/**
	 * Empty, unlike the game's, which spawns enchant particles near bookshelves.
	 */
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
}
