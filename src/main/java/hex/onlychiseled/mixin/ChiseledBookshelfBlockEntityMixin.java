/*
 * Gives the shelf block entity a particle weight that the server computes from its stored stacks
 * and clients read back from synced data. After a slot update, a server world flags the block
 * position so an update packet goes out. That packet is built from the entity's initial chunk
 * data, which gets an extra integer key holding the weight computed from the current stacks. When
 * the entity reads its data, the weight is read from that key, with a weight recomputed from the
 * stacks as the default.
 */
package hex.onlychiseled.mixin;

import hex.onlychiseled.ChiseledBookshelfEnchantingPower;
import hex.onlychiseled.access.ChiseledBookshelfEnchantingPowerState;

import net.minecraft.class_11368;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7716;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7716.class)
public abstract class ChiseledBookshelfBlockEntityMixin extends class_2586 implements ChiseledBookshelfEnchantingPowerState {
	@Unique
	private static final String CHIESELED_ENCHANTING_PARTICLE_WEIGHT_KEY = "chieseled_enchanting_particle_weight";

	@Shadow
	@Final
	private class_2371<class_1799> field_41314;

	/**
	 * Cached weight set only when the entity reads its data; it stays zero until then, and the
	 * getter returns it without recomputing.
	 */
	@Unique
	private int chieseled_enchanting$particleWeight;

	protected ChiseledBookshelfBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	// Push the updated shelf contents to clients so their particle weight stays current
	@Inject(method = "method_47585", at = @At("TAIL"))
	private void chieseled_enchanting$syncParticleState(int interactedSlot, CallbackInfo ci) {
		// Only a server world passes this check, so on the client the injection does nothing.
		if (this.field_11863 instanceof class_3218 serverWorld) {
			serverWorld.method_14178().method_14128(this.field_11867);
		}
	}

	@Override
	public class_2596<class_2602> method_38235() {
		// The update packet takes its payload from this entity's initial chunk data, built in the
		// method below.
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		// Starts from the entity's normal saved data so the stacks travel too, then adds the
		// weight computed fresh from those stacks.
		class_2487 nbt = this.method_58692(registries);
		nbt.method_10569(
			CHIESELED_ENCHANTING_PARTICLE_WEIGHT_KEY,
			ChiseledBookshelfEnchantingPower.getParticleWeightForStacks(this.field_41314)
		);
		return nbt;
	}

	@Inject(method = "method_11014", at = @At("TAIL"))
	private void chieseled_enchanting$readSyncedParticleState(class_11368 view, CallbackInfo ci) {
		// The recomputed weight is passed as the second argument, so the value read here is the
		// stacks' own weight when the key carries nothing.
		this.chieseled_enchanting$particleWeight = view.method_71424(
			CHIESELED_ENCHANTING_PARTICLE_WEIGHT_KEY,
			ChiseledBookshelfEnchantingPower.getParticleWeightForStacks(this.field_41314)
		);
	}

	@Override
	public int chieseled_enchanting$getParticleWeight() {
		return this.chieseled_enchanting$particleWeight;
	}
}
