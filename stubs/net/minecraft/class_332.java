// Stand-in: DrawContext
package net.minecraft;

import java.util.List;

public class class_332 {
	public List<class_2561> tooltip = List.of();

	/**
	 * Stores the lines instead of drawing them.
	 */
	public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) { tooltip = text; }
}
