// Stand-in: DefaultedList
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

public class class_2371<E> extends ArrayList<E> {
	/**
	 * Can grow, unlike the game's fixed-size list.
	 */
	public class_2371(int size, E defaultValue) { super(Collections.nCopies(size, defaultValue)); }
}
