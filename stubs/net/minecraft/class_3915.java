// Stand-in: Property
package net.minecraft;

public record class_3915(int[] values, int index) {
	public static class_3915 method_17406(int[] values, int index) { return new class_3915(values, index); }
	public int method_17407() { return values[index]; }
	public void method_17404(int value) { values[index] = value; }
}
