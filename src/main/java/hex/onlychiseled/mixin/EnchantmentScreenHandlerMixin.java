/*
 * Replaces how the enchanting screen handler rolls its three offered options. The power comes from
 * an analysis of the table's surroundings, and each option can gain a second revealed enchantment.
 * When the input changes, the analysis supplies the power, whether a second reveal is allowed, and
 * a set of enchantments whose levels may exceed their usual cap. That set is stored on the handler
 * and read later by the redirected candidate-pool generation, so it must be stored before
 * enchantments are generated. Second reveals live in two three-element arrays synced as
 * properties, with -1 meaning none, and the screen reads them through the accessor interface.
 */
package hex.onlychiseled.mixin;

import hex.onlychiseled.ChiseledBookshelfEnchantingPower;
import hex.onlychiseled.access.EnchantmentScreenHandlerSecondReveal;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2359;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1718.class)
public abstract class EnchantmentScreenHandlerMixin extends class_1703 implements EnchantmentScreenHandlerSecondReveal {
	@Shadow
	@Final
	private class_5819 field_7811;

	@Shadow
	@Final
	private class_3915 field_7814;

	@Shadow
	@Final
	public int[] field_7808;

	@Shadow
	@Final
	public int[] field_7812;

	@Shadow
	@Final
	public int[] field_7810;

	/**
	 * One entry per option, with -1 meaning no second reveal; the length of three is relied on by
	 * the loops and the getters' bounds checks.
	 */
	@Unique
	private final int[] chieseled_enchanting$secondEnchantmentId = {-1, -1, -1};

	@Unique
	private final int[] chieseled_enchanting$secondEnchantmentLevel = {-1, -1, -1};

	/**
	 * Starts empty, is replaced on each analysis and emptied for empty or rejected stacks.
	 */
	@Unique
	private Set<class_6880<class_1887>> chieseled_enchanting$unlockedOvercapEnchantments = Set.of();

	protected EnchantmentScreenHandlerMixin(class_3917<?> type, int syncId) {
		super(type, syncId);
	}

	@Inject(
		method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_3914;)V",
		at = @At("TAIL")
	)
	private void chieseled_enchanting$addSecondRevealProperties(
		int syncId,
		class_1661 playerInventory,
		class_3914 context,
		CallbackInfo ci
	) {
		// Registers six properties, an id then a level for each slot, so the values sync to the
		// client the same way as the built-in arrays.
		for (int i = 0; i < 3; i++) {
			this.method_17362(class_3915.method_17406(this.chieseled_enchanting$secondEnchantmentId, i));
			this.method_17362(class_3915.method_17406(this.chieseled_enchanting$secondEnchantmentLevel, i));
		}
	}

	/**
	 * Runs the table context with a replacement action instead of the original one, so built-in
	 * power counting and rolling are skipped.
	 */
	@Redirect(
		method = "method_7609",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3914;method_17393(Ljava/util/function/BiConsumer;)V")
	)
	private void chieseled_enchanting$useChiseledBookshelvesForPower(
		class_3914 context,
		BiConsumer<class_1937, class_2338> originalAction
	) {
		context.method_17393((world, tablePos) -> {
			class_2359<class_6880<class_1887>> enchantmentEntries = world.method_30349()
				.method_30530(class_7924.field_41265)
				.method_40295();

			class_1799 enchantingStack = this.method_7611(0).method_7677();
			ChiseledBookshelfEnchantingPower.LibraryAnalysis library = ChiseledBookshelfEnchantingPower.analyze(world, tablePos);
			int enchantingPower = library.enchantingPower();
			boolean revealSecondEnchantment = library.revealSecondEnchantment();
			// Stored before any generation call, because the candidate-pool redirect reads this
			// field.
			this.chieseled_enchanting$unlockedOvercapEnchantments = library.unlockedOvercapEnchantments();
			// Clearing first keeps reveals from an earlier item or library when this roll gives
			// fewer or no second reveals.
			this.chieseled_enchanting$clearSecondReveals();
			// Reseeds the random from the seed property, so the same seed and power give the same
			// costs and reveals.
			this.field_7811.method_43052(this.field_7814.method_17407());

			for (int enchantingSlot = 0; enchantingSlot < 3; ++enchantingSlot) {
				this.field_7808[enchantingSlot] = ChiseledBookshelfEnchantingPower.calculateRequiredExperienceLevel(
					this.field_7811,
					enchantingSlot,
					enchantingPower,
					enchantingStack
				);

				this.field_7812[enchantingSlot] = -1;
				this.field_7810[enchantingSlot] = -1;

				// A cost below the slot number plus one, for example below 3 in slot 2, disables
				// that option by setting its cost to 0.
				if (this.field_7808[enchantingSlot] < enchantingSlot + 1) {
					this.field_7808[enchantingSlot] = 0;
				}
			}

			for (int enchantingSlot = 0; enchantingSlot < 3; ++enchantingSlot) {
				if (this.field_7808[enchantingSlot] <= 0) {
					continue;
				}

				// Calling through the invoker runs the handler's own generation, so the
				// candidate-pool redirect below applies with the unlocked set.
				List<class_1889> generatedEnchantments = this.chieseled_enchanting$generateEnchantments(
					world.method_30349(),
					enchantingStack,
					enchantingSlot,
					this.field_7808[enchantingSlot]
				);

				if (!generatedEnchantments.isEmpty()) {
					// The first reveal takes one seeded draw per enabled option whose generated
					// list is not empty.
					int displayedIndex = this.field_7811.method_43048(generatedEnchantments.size());
					class_1889 displayedEnchantment = generatedEnchantments.get(displayedIndex);
					this.field_7812[enchantingSlot] = enchantmentEntries.method_10206(displayedEnchantment.comp_3486());
					this.field_7810[enchantingSlot] = displayedEnchantment.comp_3487();

					if (revealSecondEnchantment && generatedEnchantments.size() > 1) {
						// A second reveal needs at least two entries so that an index other than
						// the first exists.
						int secondIndex = this.chieseled_enchanting$chooseSecondRevealIndex(generatedEnchantments.size(), displayedIndex, enchantingSlot);
						class_1889 secondDisplayedEnchantment = generatedEnchantments.get(secondIndex);
						this.chieseled_enchanting$secondEnchantmentId[enchantingSlot] = enchantmentEntries.method_10206(secondDisplayedEnchantment.comp_3486());
						this.chieseled_enchanting$secondEnchantmentLevel[enchantingSlot] = secondDisplayedEnchantment.comp_3487();
					}
				}
			}

			this.method_7623();
		});
	}

	/**
	 * After the original body, resets reveals and the unlocked set when the input stack is empty
	 * or fails the method_7923 check, so stale values from an earlier item are not shown.
	 */
	@Inject(method = "method_7609", at = @At("TAIL"))
	private void chieseled_enchanting$clearSecondRevealsForInvalidStacks(class_1263 inventory, CallbackInfo ci) {
		class_1799 enchantingStack = this.method_7611(0).method_7677();

		if (enchantingStack.method_7960() || !enchantingStack.method_7923()) {
			this.chieseled_enchanting$clearSecondReveals();
			this.chieseled_enchanting$unlockedOvercapEnchantments = Set.of();
			this.method_7623();
		}
	}

	@Unique
	private void chieseled_enchanting$clearSecondReveals() {
		for (int i = 0; i < 3; i++) {
			this.chieseled_enchanting$secondEnchantmentId[i] = -1;
			this.chieseled_enchanting$secondEnchantmentLevel[i] = -1;
		}
	}

	// Deterministically picks an index other than the first reveal, mixed from the seed, slot and first index
	@Unique
	private int chieseled_enchanting$chooseSecondRevealIndex(int generatedEnchantmentCount, int firstRevealIndex, int slot) {
		// Mixes the seed, the slot and the first index into one long without touching the shared
		// random, so drawing the second reveal leaves the first-reveal draws unchanged.
		long mixed = this.field_7814.method_17407() * -7046029254386353131L ^ slot * -4658895280553007687L ^ firstRevealIndex;
		mixed ^= mixed >>> 30;
		mixed *= -4658895280553007687L;
		mixed ^= mixed >>> 27;
		mixed *= -7723592293110705685L;
		mixed ^= mixed >>> 31;

		// Picks among count minus one choices and then skips the first index: with 4 entries and
		// first index 1, results 0, 1 and 2 map to 0, 2 and 3. floorMod keeps a negative mix in
		// range. A count of 1 would divide by zero, which the caller's size check prevents.
		int secondIndex = Math.floorMod(mixed, generatedEnchantmentCount - 1);
		return secondIndex >= firstRevealIndex ? secondIndex + 1 : secondIndex;
	}

	@Override
	public int chieseled_enchanting$getSecondEnchantmentId(int slot) {
		// Out-of-range slots answer -1, the same as no reveal, so callers need no bounds check.
		return slot >= 0 && slot < this.chieseled_enchanting$secondEnchantmentId.length
			? this.chieseled_enchanting$secondEnchantmentId[slot]
			: -1;
	}

	@Override
	public int chieseled_enchanting$getSecondEnchantmentLevel(int slot) {
		return slot >= 0 && slot < this.chieseled_enchanting$secondEnchantmentLevel.length
			? this.chieseled_enchanting$secondEnchantmentLevel[slot]
			: -1;
	}

	/**
	 * Swaps candidate generation for a version that also takes the stored unlocked set, so overcap
	 * levels enter the pool only for enchantments unlocked by the latest analysis.
	 */
	@Redirect(
		method = "method_7637",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1890;method_8230(Lnet/minecraft/class_5819;Lnet/minecraft/class_1799;ILjava/util/stream/Stream;)Ljava/util/List;")
	)
	private List<class_1889> chieseled_enchanting$addUnlockedOvercapLevelsToCandidatePool(
		class_5819 random,
		class_1799 stack,
		int level,
		Stream<class_6880<class_1887>> possibleEnchantments
	) {
		return ChiseledBookshelfEnchantingPower.generateEnchantmentsWithOvercapPool(
			random,
			stack,
			level,
			possibleEnchantments,
			this.chieseled_enchanting$unlockedOvercapEnchantments
		);
	}

	/**
	 * Exposes method_7637 so the rolling loop can generate an option's list from a registry
	 * manager, stack, slot and cost.
	 */
	@Invoker("method_7637")
	protected abstract List<class_1889> chieseled_enchanting$generateEnchantments(
		class_5455 registryManager,
		class_1799 stack,
		int slot,
		int level
	);
}
