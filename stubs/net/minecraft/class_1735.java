// Stand-in: Slot
package net.minecraft;

public record class_1735(class_1263 inventory, int index) {
	public class_1799 method_7677() { return inventory.method_5438(index); }
}
