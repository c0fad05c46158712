// Stand-in: Registry
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2378<T> extends ArrayList<class_6880.class_6883<T>> implements class_2359<class_6880<T>> {
	/**
	 * Throws on an unknown id, where the game returns an empty Optional.
	 */
	public Optional<class_6880.class_6883<T>> method_40265(int id) { return Optional.of(get(id)); }
	public class_2359<class_6880<T>> method_40295() { return this; }
	public int method_10206(class_6880<T> entry) { return indexOf(entry); }
}
