// Stand-in: World
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
	private static final class_5455 REGISTRIES = new class_5455();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public int particles;

	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	/**
	 * Only counts calls, while the game's client world shows the particle.
	 */
	public void method_8406(Object particle, double... position) { particles++; }
	public class_5455 method_30349() { return REGISTRIES; }

	public void method_8438(class_2586 blockEntity) {
		blockEntity.field_11863 = this;
		blockEntities.put(blockEntity.field_11867, blockEntity);
	}
}
