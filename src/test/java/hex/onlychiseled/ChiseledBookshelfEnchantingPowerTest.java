/*
 * Drives the code through Main's scene helpers. library fills shelves around a table, and enchant
 * places an item and returns the screen-side handler. tooltip, anvil and particles then read back
 * what a player would see.
 */
package hex.onlychiseled;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class ChiseledBookshelfEnchantingPowerTest {
	/**
	 * Returns the third offer's tooltip for a fresh sword; its line count shows whether a second
	 * clue appears.
	 */
	static List<class_2561> bestOfferTooltip(String... shelves) {
		library(shelves);
		return tooltip(enchant(new class_1799(SWORD)), 2);
	}

	@Test
	void shelfBooksPowerTheOffers() {
		library(SHELF, SHELF, "book,book,book");
		// Two full shelves plus three books make power 15, so the third offer costs max(base, 30)
		// = 30.
		assertEquals(30, enchant(new class_1799(SWORD)).field_7808[2]);
		assertTrue(tooltip(enchant(book("book")), 0).toString().contains("smite"));
	}

	@Test
	void enchantedBookRevealsSecondClue() {
		assertEquals(2, bestOfferTooltip(SHELF, SHELF, "book,book,sharpness:1").size());
		assertEquals(1, bestOfferTooltip(SHELF, SHELF, "book,book,book").size());
	}

	@Test
	void maxLevelBookUnlocksOvercapOffer() {
		assertTrue(bestOfferTooltip(SHELF, SHELF, "book,book,unbreaking:3").toString().contains("unbreaking 4"));
		assertFalse(bestOfferTooltip(SHELF, SHELF, "book,book,unbreaking:2").toString().contains("unbreaking 4"));
	}

	@Test
	void anvilKeepsOvercapLevels() {
		library();
		assertEquals("{unbreaking=4}", anvil(book("unbreaking:4")).enchantments().toString());
		assertEquals("{unbreaking=3}", anvil(book("unbreaking:3")).enchantments().toString());
	}

	@Test
	void enchantedBooksMakeTableParticles() {
		library("book,sharpness:1");
		assertTrue(particles() > 0);

		library(SHELF);
		assertEquals(0, particles());
	}
}
