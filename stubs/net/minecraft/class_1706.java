// Stand-in: AnvilScreenHandler
package net.minecraft;

public class class_1706 extends class_4861 {
	public class_1799 output = class_1799.field_8037;

	/**
	 * Unlike the game's anvil, sets no cost and skips item-acceptance and conflict checks.
	 */
	public void method_24928() {
		class_9304 left = field_22480.method_5438(0).enchantments();
		class_9304 right = field_22480.method_5438(1).enchantments();
		output = new class_1799(field_22480.method_5438(0).method_7909());
		output.enchantments().putAll(left);
		for (class_6880<class_1887> entry : right.method_57534()) {
			int level = right.method_57536(entry);
			level = left.method_57536(entry) == level ? level + 1 : Math.max(level, left.method_57536(entry));
			output.enchantments().put(entry, Math.min(level, entry.comp_349().method_8183()));
		}
	}
}
