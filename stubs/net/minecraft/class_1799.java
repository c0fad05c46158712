// Stand-in: ItemStack
package net.minecraft;

public record class_1799(class_1792 method_7909, class_9304 enchantments) {
	public static final class_1799 field_8037 = new class_1799(null);

	public class_1799(class_1792 item) { this(item, new class_9304()); }

	public boolean method_7960() { return method_7909 == null; }
	public boolean method_7923() { return method_7909.method_7837() > 0 && enchantments.isEmpty(); }
}
