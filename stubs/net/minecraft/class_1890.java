// Stand-in: EnchantmentHelper
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public class class_1890 {
	public static class_9304 method_57532(class_1799 stack) { return stack.enchantments(); }
	/**
	 * Always empty, unlike the game, which draws random enchantments.
	 */
	public static List<class_1889> method_8230(class_5819 random, class_1799 stack, int level, Stream<class_6880<class_1887>> possibleEnchantments) { return List.of(); }
}
