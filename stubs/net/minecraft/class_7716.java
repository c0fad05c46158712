// Stand-in: ChiseledBookshelfBlockEntity
package net.minecraft;

public class class_7716 extends class_2586 implements class_1263 {
	private final class_2371<class_1799> field_41314 = new class_2371<>(6, class_1799.field_8037);

	public class_7716(class_2338 pos) { super(null, pos, null); }

	public class_1799 method_5438(int slot) { return field_41314.get(slot); }
	public int method_5439() { return field_41314.size(); }
	/**
	 * Empty, whereas the game updates the shelf's occupied-slot block states.
	 */
	private void method_47585(int slot) {}
	protected void method_11014(class_11368 view) {}

	public void method_5447(int slot, class_1799 stack) {
		field_41314.set(slot, stack);
		method_47585(slot);
	}
}
