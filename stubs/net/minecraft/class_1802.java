// Stand-in: Items
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8529 = new class_1792("book", 1);
}
