// Stand-in: ForgingScreenHandler
package net.minecraft;

public abstract class class_4861 extends class_1703 {
	public final class_1263 field_22480 = new class_1277(this, 2);

	protected class_4861() { super(null, 0); }

	public void method_7609(class_1263 inventory) { method_24928(); }
	public abstract void method_24928();
}
