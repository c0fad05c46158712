/*
 * Replaces the per-enchantment maximum level read inside the anvil's combine method with a limit
 * computed from both anvil input stacks, so the cap can depend on the items being combined.
 */
package hex.onlychiseled.mixin;

import hex.onlychiseled.ChiseledBookshelfEnchantingPower;

import net.minecraft.class_1263;
import net.minecraft.class_1706;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {
	@Redirect(
		method = "method_24928",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I")
	)
	private int chieseled_enchanting$preserveExistingOvercapLevelsInAnvil(class_1887 enchantment) {
		class_1263 input = ((ForgingScreenHandlerInputAccessor) this).chieseled_enchanting$getInput();
		// The input inventory is reached through the forging accessor, and the stacks at slots 0
		// and 1 are the two inputs passed on.
		return ChiseledBookshelfEnchantingPower.getAllowedAnvilMaxLevel(input.method_5438(0), input.method_5438(1), enchantment);
	}
}
