// Stand-in: ScreenHandler
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> slots = new ArrayList<>();
	public final List<class_3915> properties = new ArrayList<>();

	protected class_1703(class_3917<?> type, int syncId) {}

	protected void method_7621(class_1735 slot) { slots.add(slot); }
	protected void method_17362(class_3915 property) { properties.add(property); }
	public class_1735 method_7611(int index) { return slots.get(index); }
	public void method_7623() {}
	/**
	 * Empty, unlike the game's, which sends content updates to listeners.
	 */
	public void method_7609(class_1263 inventory) {}
}
