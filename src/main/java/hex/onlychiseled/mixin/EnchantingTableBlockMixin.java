/*
 * Replaces the table's random particle tick so each provider offset emits a particle with a chance
 * proportional to that position's particle weight.
 */
package hex.onlychiseled.mixin;

import hex.onlychiseled.ChiseledBookshelfEnchantingPower;

import net.minecraft.class_1937;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2331.class)
public abstract class EnchantingTableBlockMixin {
	// Replaces the vanilla particle logic; chance per provider scales with its particle weight
	@Inject(method = "method_9496", at = @At("HEAD"), cancellable = true)
	private void chieseled_enchanting$spawnScaledChiseledBookshelfParticles(
		class_2680 state,
		class_1937 world,
		class_2338 tablePos,
		class_5819 random,
		CallbackInfo ci
	) {
		// Cancelling at the head skips the built-in particle code, so only the loop below runs.
		ci.cancel();

		for (class_2338 providerOffset : class_2331.field_36535) {
			int particleWeight = ChiseledBookshelfEnchantingPower.getParticleWeight(world, tablePos, providerOffset);

			// The draw is an integer from 0 to 47, so a weight of 12 passes when the draw is below
			// 12, a 12 in 48 chance, and a weight of 48 or more passes every tick.
			if (particleWeight <= 0 || random.method_43048(48) >= particleWeight) {
				continue;
			}

			// The particle starts half a block into the table's centre and two blocks up, and its
			// velocity points toward the provider offset with random jitter, dropped by at least
			// one extra block.
			world.method_8406(
				class_2398.field_11215,
				tablePos.method_10263() + 0.5D,
				tablePos.method_10264() + 2.0D,
				tablePos.method_10260() + 0.5D,
				providerOffset.method_10263() + random.method_43057() - 0.5D,
				providerOffset.method_10264() - random.method_43057() - 1.0F,
				providerOffset.method_10260() + random.method_43057() - 0.5D
			);
		}
	}
}
