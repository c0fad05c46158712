// Stand-in: Enchantment
package net.minecraft;

public record class_1887(String name, int method_8183, int method_58445, int base, int step, int range, String item, String exclusive) {
	public int method_8187() { return 1; }
	public int method_8182(int level) { return base + step * (level - 1); }
	public int method_20742(int level) { return method_8182(level) + range; }
	public boolean method_8192(class_1799 stack) { return stack.method_7909().name().endsWith(item); }

	public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
		return !first.equals(second) && !first.comp_349().exclusive.equals(second.comp_349().name);
	}

	/**
	 * Plain name and number, while the game translates both name and level.
	 */
	public static class_2561 method_8179(class_6880<class_1887> entry, int level) { return new class_2561(entry + " " + level); }
	public String toString() { return name; }
}
