// Stand-in: EnchantmentScreen
package net.minecraft;

import java.util.List;

public class class_486 extends class_465<class_1718> {
	public class_486(class_1718 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int slot = 0; slot < 3; slot++) {
			int x = mouseX - field_2776 - 60;
			int y = mouseY - field_2800 - 14 - 19 * slot;
			if (field_2797.field_7812[slot] >= 0 && x >= 0 && x < 108 && y >= 0 && y < 17) {
				class_6880<class_1887> enchantment = field_22787.field_1687.method_30349().method_30530(class_7924.field_41265).get(field_2797.field_7812[slot]);
				// Builds only the clue line; the game's tooltip also lists level and lapis costs.
				class_2561 clue = class_2561.method_43469("container.enchant.clue", class_1887.method_8179(enchantment, field_2797.field_7810[slot]));
				context.method_51434(null, List.of(clue.method_27692(class_124.field_1068)), mouseX, mouseY);
			}
		}
	}
}
