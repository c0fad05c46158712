// Stand-in: ItemEnchantmentsComponent
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Set;

public class class_9304 extends LinkedHashMap<class_6880<class_1887>, Integer> {
	public Set<class_6880<class_1887>> method_57534() { return keySet(); }
	public int method_57536(class_6880<class_1887> enchantment) { return getOrDefault(enchantment, 0); }
	public boolean method_57543() { return isEmpty(); }
}
