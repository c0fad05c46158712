// Stand-in: ServerChunkManager
package net.minecraft;

import java.util.ArrayList;

public class class_3215 extends ArrayList<class_2338> {
	/**
	 * Only records the position rather than queueing a client update.
	 */
	public void method_14128(class_2338 pos) { add(pos); }
}
