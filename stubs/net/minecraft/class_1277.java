// Stand-in: SimpleInventory
package net.minecraft;

public class class_1277 extends class_2371<class_1799> implements class_1263 {
	private final class_1703 handler;

	public class_1277(class_1703 handler, int size) {
		super(size, class_1799.field_8037);
		this.handler = handler;
	}

	public class_1799 method_5438(int slot) { return get(slot); }

	public void method_5447(int slot, class_1799 stack) {
		set(slot, stack);
		handler.method_7609(this);
	}
}
