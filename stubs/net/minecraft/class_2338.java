// Stand-in: BlockPos
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
	public class_2338 method_10081(class_2338 offset) {
		return new class_2338(method_10263 + offset.method_10263, method_10264 + offset.method_10264, method_10260 + offset.method_10260);
	}
}
