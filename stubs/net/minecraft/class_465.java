// Stand-in: HandledScreen
package net.minecraft;

public abstract class class_465<T extends class_1703> {
	protected final T field_2797;
	protected int field_2776, field_2800;
	protected class_310 field_22787 = class_310.method_1551();

	protected class_465(T handler, class_1661 inventory, class_2561 title) { field_2797 = handler; }
}
