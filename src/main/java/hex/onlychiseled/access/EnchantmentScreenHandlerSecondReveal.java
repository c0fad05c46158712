/*
 * Lets callers read, for each enchanting option slot, the id and level of a second revealed
 * enchantment.
 */
package hex.onlychiseled.access;

public interface EnchantmentScreenHandlerSecondReveal {
	int chieseled_enchanting$getSecondEnchantmentId(int slot);

	int chieseled_enchanting$getSecondEnchantmentLevel(int slot);
}
