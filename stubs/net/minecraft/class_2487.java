// Stand-in: NbtCompound
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Integer> implements class_11368 {
	public void method_10569(String key, int value) { put(key, value); }
	public int method_71424(String key, int fallback) { return getOrDefault(key, fallback); }
}
