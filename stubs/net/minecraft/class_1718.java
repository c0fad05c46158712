// Stand-in: EnchantmentScreenHandler
package net.minecraft;

import java.util.List;

public class class_1718 extends class_1703 {
	private final class_1263 field_7809 = new class_1277(this, 2);
	private final class_3914 field_7813;
	private final class_5819 field_7811 = new class_5819();
	private final class_3915 field_7814 = class_3915.method_17406(new int[1], 0);
	public final int[] field_7808 = new int[3], field_7812 = {-1, -1, -1}, field_7810 = {-1, -1, -1};

	public class_1718(int syncId, class_1661 inventory, class_3914 context) {
		super(null, syncId);
		field_7813 = context;
		method_7621(new class_1735(field_7809, 0));
		for (int i = 0; i < 9; i++) {
			method_17362(class_3915.method_17406(i < 3 ? field_7808 : i < 6 ? field_7812 : field_7810, i % 3));
		}
	}

	public void method_7609(class_1263 inventory) {
		class_1799 stack = inventory.method_5438(0);
		if (!stack.method_7960() && stack.method_7923()) {
			// The action is empty here, whereas the game's handler computes bookshelf power and
			// all three offers inside it.
			field_7813.method_17393((world, pos) -> {});
		} else {
			for (int i = 0; i < 3; i++) {
				field_7808[i] = 0;
				field_7812[i] = field_7810[i] = -1;
			}
		}
	}

	private List<class_1889> method_7637(class_5455 registries, class_1799 stack, int slot, int level) {
		field_7811.method_43052(field_7814.method_17407() + slot);
		return class_1890.method_8230(field_7811, stack, level, registries.method_30530(class_7924.field_41265).stream().<class_6880<class_1887>>map(entry -> entry));
	}
}
