// Stand-in: the game's start: a scene that runs each of the mod's jobs
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;

/**
 * Unlike the game's Main, which starts the client, this builds a table with shelves in a server
 * and a client world and runs enchanting, tooltip, particle and anvil jobs against them.
 */
public class Main {
	public static final class_2338 TABLE = new class_2338(0, 64, 0);
	public static final class_1792 SWORD = new class_1792("diamond_sword", 10);
	public static final String SHELF = "book,book,book,book,book,book";
	public static class_3218 server;
	public static class_638 client;

	public static void main(String[] args) {
		List<class_1799> books = library(args.length > 0 ? args : new String[] {SHELF, SHELF, "book,book,unbreaking:3"});
		class_1718 handler = enchant(new class_1799(SWORD));
		for (int slot = 0; slot < 3; slot++) {
			System.out.println("offer " + (slot + 1) + ": level " + handler.field_7808[slot] + " " + tooltip(handler, slot));
		}
		System.out.println("particles in 1000 ticks: " + particles());
		books.removeIf(book -> book.enchantments().isEmpty());
		books.forEach(book -> System.out.println("anvil, sword and book of " + book.enchantments() + ": " + anvil(book).enchantments()));
	}

	public static List<class_1799> library(String... shelves) {
		List<class_1799> books = new ArrayList<>();
		server = new class_3218();
		client = class_310.method_1551().field_1687 = new class_638();
		for (int i = 0; i < shelves.length; i++) {
			class_2338 pos = TABLE.method_10081(class_2331.field_36535.get(i));
			class_7716 shelf = new class_7716(pos);
			server.method_8438(shelf);
			client.method_8438(new class_7716(pos));
			String[] specs = shelves[i].split(",");
			for (int slot = 0; slot < specs.length; slot++) {
				class_1799 book = book(specs[slot]);
				books.add(book);
				shelf.method_5447(slot, book);
			}
		}
		// In place of the network, copies the update packet data for each position the server's
		// chunk manager lists into the client's shelf there.
		for (class_2338 pos : server.method_14178()) {
			client.method_8321(pos).read(((class_2622) server.method_8321(pos).method_38235()).nbt());
		}
		return books;
	}

	public static class_1799 book(String spec) {
		class_1799 book = new class_1799(class_1802.field_8529);
		String[] parts = spec.split(":");
		for (class_6880<class_1887> entry : server.method_30349().method_30530(class_7924.field_41265)) {
			if (entry.toString().equals(parts[0])) {
				book.enchantments().put(entry, Integer.parseInt(parts[1]));
			}
		}
		if (parts.length > 1 && book.enchantments().isEmpty()) {
			System.out.println("unknown enchantment: " + parts[0]);
		}
		return book;
	}

	public static class_1718 enchant(class_1799 stack) {
		class_1718 table = new class_1718(0, null, new class_3914(server, TABLE));
		class_1718 screen = new class_1718(0, null, null);
		table.method_7611(0).inventory().method_5447(0, stack);
		for (int i = 0; i < table.properties.size(); i++) {
			screen.properties.get(i).method_17404(table.properties.get(i).method_17407());
		}
		return screen;
	}

	public static List<class_2561> tooltip(class_1718 handler, int slot) {
		class_332 context = new class_332();
		new class_486(handler, null, null).method_25394(context, 60, 14 + 19 * slot, 0);
		return context.tooltip;
	}

	public static int particles() {
		class_5819 random = new class_5819();
		for (int tick = 0; tick < 1000; tick++) {
			new class_2331().method_9496(null, client, TABLE, random);
		}
		return client.particles;
	}

	public static class_1799 anvil(class_1799 book) {
		class_1706 anvil = new class_1706();
		anvil.field_22480.method_5447(0, new class_1799(SWORD, book.enchantments()));
		anvil.field_22480.method_5447(1, book);
		return anvil.output;
	}
}
