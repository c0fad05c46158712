// Stand-in: Text
package net.minecraft;

import java.util.Arrays;

public record class_2561(String string) {
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key + Arrays.toString(args)); }
	/**
	 * Ignores the formatting, which the game applies to the style.
	 */
	public class_2561 method_27692(class_124 formatting) { return this; }
	public String toString() { return string; }
}
