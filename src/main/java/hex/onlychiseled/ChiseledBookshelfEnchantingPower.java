/*
 * Works out enchanting-table results from the shelves around a table. analyze walks each shelf
 * position and returns three things: the count of filled slots as power, whether any stack carries
 * an enchantment, and the set of enchantments found at or above their max level.
 * calculateRequiredExperienceLevel turns the power into each offer's cost.
 * generateEnchantmentsWithOvercapPool uses the unlocked set to let those enchantments be offered
 * one level past max. The particle-weight methods count enchanted stacks, and
 * getAllowedAnvilMaxLevel lets an anvil keep a level an input already holds past max.
 */
package hex.onlychiseled;

import hex.onlychiseled.access.ChiseledBookshelfEnchantingPowerState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7716;
import net.minecraft.class_9304;

public final class ChiseledBookshelfEnchantingPower {
	/**
	 * enchantingPower is the raw count of non-empty stacks and is not capped here; the cap of 15
	 * is applied only inside calculateRequiredExperienceLevel.
	 */
	public record LibraryAnalysis(int enchantingPower, boolean revealSecondEnchantment, Set<class_6880<class_1887>> unlockedOvercapEnchantments) {
	}

	public static LibraryAnalysis analyze(class_1937 world, class_2338 tablePos) {
		int books = 0;
		boolean enchantedBook = false;
		Set<class_6880<class_1887>> unlocked = new HashSet<>();

		// Each offset is added to tablePos; a position with no shelf block entity gives null,
		// which skips the slot loop.
		for (class_2338 offset : class_2331.field_36535) {
			class_7716 shelf = getShelf(world, tablePos, offset);

			for (int slot = 0; shelf != null && slot < shelf.method_5439(); slot++) {
				class_1799 stack = shelf.method_5438(slot);
				class_9304 enchantments = class_1890.method_57532(stack);
				books += stack.method_7960() ? 0 : 1;
				enchantedBook |= !enchantments.method_57543();

				for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
					// A stack at or above the enchantment's max level unlocks it: on a max-3
					// enchantment, level 3 qualifies and level 2 does not. The same enchantment
					// found on several shelves is stored once in the set.
					if (enchantments.method_57536(enchantment) >= enchantment.comp_349().method_8183()) {
						unlocked.add(enchantment);
					}
				}
			}
		}

		return new LibraryAnalysis(books, enchantedBook, unlocked);
	}

	public static int calculateRequiredExperienceLevel(class_5819 random, int slot, int power, class_1799 stack) {
		// Items with no enchantability cost 0 in every slot.
		if (stack.method_7909().method_7837() <= 0) {
			return 0;
		}

		int cappedPower = Math.min(power, 15);
		// With power 15, base is 1..8 plus 7 plus 0..15, so 8..30. Slot 0 gives base/3 (at least
		// 1), slot 1 gives base*2/3+1, and slot 2 gives max(base, 30), which is always 30.
		int base = random.method_43048(8) + 1 + (cappedPower >> 1) + random.method_43048(cappedPower + 1);

		if (slot == 0) {
			return Math.max(base / 3, 1);
		}

		return slot == 1 ? base * 2 / 3 + 1 : Math.max(base, cappedPower * 2);
	}

	public static List<class_1889> generateEnchantmentsWithOvercapPool(class_5819 random, class_1799 stack, int level, Stream<class_6880<class_1887>> possibleEnchantments, Set<class_6880<class_1887>> unlocked) {
		List<class_1889> picked = new ArrayList<>();
		int enchantability = stack.method_7909().method_7837();

		if (enchantability <= 0) {
			return picked;
		}

		// Enchantability 10 adds 1 plus two draws of 0..2, so +1..+5. The spread then moves the
		// level by up to 15% either way: 20 with spread 0.1 becomes 22. The result never drops
		// below 1.
		level += 1 + random.method_43048(enchantability / 4 + 1) + random.method_43048(enchantability / 4 + 1);
		float spread = (random.method_43057() + random.method_43057() - 1.0F) * 0.15F;
		level = Math.max(Math.round(level + level * spread), 1);
		List<class_1889> pool = new ArrayList<>();

		// Books accept every enchantment, while other items take only those that accept them.
		// Being in the unlocked set raises the top level tried by one.
		for (class_6880<class_1887> entry : possibleEnchantments.filter(entry -> entry.comp_349().method_8192(stack) || stack.method_7909() == class_1802.field_8529).toList()) {
			class_1887 enchantment = entry.comp_349();
			int maxLevel = enchantment.method_8183() + (unlocked.contains(entry) ? 1 : 0);

			// Scans from the highest allowed level downward and keeps the first level whose power
			// window holds the modified level. Each enchantment therefore adds at most one entry,
			// and none if no level fits.
			for (int candidate = maxLevel; candidate >= enchantment.method_8187(); candidate--) {
				if (enchantment.method_8182(candidate) <= level && level <= enchantment.method_20742(candidate)) {
					pool.add(new class_1889(entry, candidate));
					break;
				}
			}
		}

		// Each extra pick happens only while a 0..49 draw is not above level, and level halves
		// after every pick, so a higher level tends to yield more enchantments.
		while (!pool.isEmpty()) {
			class_1889 last = pickByWeight(random, pool);
			picked.add(last);

			if (random.method_43048(50) > level) {
				break;
			}

			// Drops every entry that cannot combine with the last pick; this includes the pick
			// itself, so no enchantment is chosen twice.
			pool.removeIf(entry -> !class_1887.method_60033(last.comp_3486(), entry.comp_3486()));
			level /= 2;
		}

		return picked;
	}

	public static int getParticleWeightForStacks(List<class_1799> stacks) {
		return (int) stacks.stream().filter(stack -> !class_1890.method_57532(stack).method_57543()).count();
	}

	/**
	 * Nonzero only when the block entity at the offset is a shelf that also carries the state
	 * interface holding its weight.
	 */
	public static int getParticleWeight(class_1937 world, class_2338 tablePos, class_2338 offset) {
		return getShelf(world, tablePos, offset) instanceof ChiseledBookshelfEnchantingPowerState shelf ? shelf.chieseled_enchanting$getParticleWeight() : 0;
	}

	public static int getAllowedAnvilMaxLevel(class_1799 left, class_1799 right, class_1887 enchantment) {
		// With max level 3, a left input at 4 and a right input at 0, the result is 4, so an
		// over-cap level already on an input survives.
		return Math.max(enchantment.method_8183(), Math.max(getLevel(left, enchantment), getLevel(right, enchantment)));
	}

	private static int getLevel(class_1799 stack, class_1887 enchantment) {
		class_9304 enchantments = class_1890.method_57532(stack);
		// Matches entries by identity of the enchantment value and returns the highest level
		// found, or 0 when the enchantment is absent.
		return enchantments.method_57534().stream().filter(entry -> entry.comp_349() == enchantment).mapToInt(enchantments::method_57536).max().orElse(0);
	}

	private static class_7716 getShelf(class_1937 world, class_2338 tablePos, class_2338 offset) {
		return world.method_8321(tablePos.method_10081(offset)) instanceof class_7716 shelf ? shelf : null;
	}

	/**
	 * Draws a number below the weight sum, then subtracts weights in order until the remainder
	 * goes negative. With weights 10, 5, 5 and a draw of 12, it stops at index 1. The sum must be
	 * positive for the draw's bound to be valid.
	 */
	private static class_1889 pickByWeight(class_5819 random, List<class_1889> pool) {
		int remaining = random.method_43048(pool.stream().mapToInt(entry -> entry.comp_3486().comp_349().method_58445()).sum());
		int index = 0;

		while ((remaining -= pool.get(index).comp_3486().comp_349().method_58445()) >= 0) {
			index++;
		}

		return pool.get(index);
	}
}
