// Stand-in: BlockEntity
package net.minecraft;

public class class_2586 {
	protected class_1937 field_11863;
	protected final class_2338 field_11867;

	/**
	 * Keeps only the position; the game also stores type and state.
	 */
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { field_11867 = pos; }

	public class_2596<class_2602> method_38235() { return null; }
	public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
	public class_2487 method_58692(class_7225.class_7874 registries) { return new class_2487(); }
	protected void method_11014(class_11368 view) {}
	public void read(class_2487 nbt) { method_11014(nbt); }
}
