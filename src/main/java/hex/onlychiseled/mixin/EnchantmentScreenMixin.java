/*
 * Adds a second clue line to the enchanting screen's option tooltip on the client. When the
 * tooltip is drawn, the hovered option row is found from the cursor, and the second id and level
 * for that row are read from the handler. If both are set and the id resolves in the world's
 * enchantment registry, a copy of the tooltip gets that enchantment's name and level as its second
 * line. In every other case the original list is drawn unchanged.
 */
package hex.onlychiseled.mixin;

import hex.onlychiseled.access.EnchantmentScreenHandlerSecondReveal;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_486;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_486.class)
public abstract class EnchantmentScreenMixin extends class_465<class_1718> {
	protected EnchantmentScreenMixin(class_1718 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}

	@Redirect(
		method = "method_25394",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51434(Lnet/minecraft/class_327;Ljava/util/List;II)V")
	)
	private void chieseled_enchanting$drawTooltipWithSecondReveal(
		class_332 context,
		class_327 textRenderer,
		List<class_2561> tooltip,
		int mouseX,
		int mouseY
	) {
		List<class_2561> adjustedTooltip = tooltip;
		int hoveredSlot = this.chieseled_enchanting$getHoveredEnchantmentSlot(mouseX, mouseY);

		if (hoveredSlot >= 0 && this.field_2797 instanceof EnchantmentScreenHandlerSecondReveal secondReveal) {
			int secondEnchantmentId = secondReveal.chieseled_enchanting$getSecondEnchantmentId(hoveredSlot);
			int secondEnchantmentLevel = secondReveal.chieseled_enchanting$getSecondEnchantmentLevel(hoveredSlot);

			// A value of -1 from the handler means no reveal, and both nested references must be
			// non-null before the registry can be reached.
			if (secondEnchantmentId >= 0 && secondEnchantmentLevel >= 0 && this.field_22787 != null && this.field_22787.field_1687 != null) {
				Optional<class_6880.class_6883<class_1887>> secondEnchantment = this.field_22787.field_1687.method_30349()
					.method_30530(class_7924.field_41265)
					.method_40265(secondEnchantmentId);

				if (secondEnchantment.isPresent()) {
					// Inserts into a copy so the list passed in is left unchanged.
					adjustedTooltip = new ArrayList<>(tooltip);
					// Math.min keeps the index valid: an empty tooltip gets the line at index 0,
					// and any other tooltip gets it right after its first line.
					adjustedTooltip.add(Math.min(1, adjustedTooltip.size()), class_2561.method_43469(
						"container.enchant.clue",
						class_1887.method_8179(secondEnchantment.get(), secondEnchantmentLevel)
					).method_27692(class_124.field_1068));
				}
			}
		}

		context.method_51434(textRenderer, adjustedTooltip, mouseX, mouseY);
	}

	// Returns the enchantment option row under the cursor, or -1
	private int chieseled_enchanting$getHoveredEnchantmentSlot(int mouseX, int mouseY) {
		// Rows start 60 pixels right of the screen's left edge and are 108 wide. Each row is 17
		// tall and they are spaced 19 apart, starting 14 below the top. A cursor 40 below the top
		// is 7 into slot 1, which starts at 33, while 31 or 32 falls in the gap and returns -1.
		int relativeX = mouseX - (this.field_2776 + 60);

		if (relativeX < 0 || relativeX >= 108) {
			return -1;
		}

		for (int slot = 0; slot < 3; slot++) {
			int relativeY = mouseY - (this.field_2800 + 14 + 19 * slot);

			if (relativeY >= 0 && relativeY < 17) {
				return slot;
			}
		}

		return -1;
	}
}
