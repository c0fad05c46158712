/*
 * Exposes the forging handler's input inventory so the anvil mixin can read both input stacks.
 */
package hex.onlychiseled.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4861.class)
public interface ForgingScreenHandlerInputAccessor {
	@Accessor("field_22480")
	class_1263 chieseled_enchanting$getInput();
}
