/*
 * Turns item and block identifiers into fixed display texts, for an item stack, a Material or a
 * raw identifier string. The nested enum holds one constant per identifier, with its text in a
 * private field. Each lookup walks the constants and compares the constant's identifier with the
 * requested one, so only an exact spelling is ever found. A lookup that finds nothing returns a
 * fixed fallback text instead of null. The remaining instance methods return the same text with
 * different capitalisation.
 */
package de.LannoRia.Enum;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Serves only as a container: the enum is reached as ItemNamess.ItemNames, and the outer class
 * declares nothing else.
 */
public class ItemNamess {

	/**
	 * Constant order carries no meaning, since every lookup compares identifiers. Several
	 * constants share one text, such as ACACIA_DOOR and ACACIA_DOOR_ITEM, because lookups only
	 * ever go from identifier to text.
	 */
	public static enum ItemNames {

		/**
		 * Each identifier must be spelled exactly like the matching Material constant, case
		 * included; one that differs is never found, and its item falls back to the invalid-item
		 * text.
		 */
		ACACIA_DOOR("Akazient\ufffdr"),
		ACACIA_DOOR_ITEM("Akazient\ufffdr"),
	    ACACIA_FENCE("Akazienzaun"),
	    ACACIA_FENCE_GATE("Akazienzauntor"),
	    ACACIA_STAIRS("Akazientreppe"),
	    ACTIVATOR_RAIL("Aktivierungsschiene"),
	    AIR("Luft"),
	    ANVIL("Amboss"),
	    APPLE("Apfel"),
	    ARMOR_STAND("R\ufffdstungsstand"),
	    ARROW("Pfeil"),
	    BAKED_POTATO("Ofenkartoffel"),
	    BANNER("Banner"),
	    BARRIER("Barriere"),
	    BEACON("Leuchtfeuer"),
	    BED("Bett"),
	    BED_BLOCK("Bettblock"),
	    BEDROCK("Grundgestein"),
	    BIRCH_DOOR("Birkent\ufffdr"),
	    BIRCH_DOOR_ITEM("Birkent\ufffdr"),
	    BIRCH_FENCE("Birkenzaun"),
	    BIRCH_FENCE_GATE("Birkenzauntor"),
	    BIRCH_WOOD_STAIRS("Birkenholztreppe"),
	    BLAZE_POWDER("Lohenstaub"),
	    BLAZE_ROD("Lohenrute"),
	    BOAT("Boot"),
	    BONE("Knochen"),
	    BOOK("Buch"),
	    BOOK_AND_QUILL("Buch und Feder"),
	    BOOKSHELF("B\ufffdcherregal"),
	    BOW("Bogen"),
	    BOWL("Sch\ufffdssel"),
	    BREAD("Brot"),
	    BREWING_STAND("Braustand"),
	    BREWING_STAND_ITEM("Braustand"),
	    BRICK("Ziegel"),
	    BRICK_STAIRS("Backsteintreppen"),
	    BROWN_MUSHROOM("brauner Pilz"),
	    BUCKET("Eimer"),
	    BURNING_FURNACE("Ofen"),
	    CACTUS("Kaktus"),
	    CAKE("Kuchen"),
	    CAKE_BLOCK("Kuchen"),
	    CARPET("Teppich"),
	    CARROT("Karotte"),
	    CARROT_ITEM("Karotte"),
	    CARROT_STICK("Karottenrute"),
	    CAULDRON("Kessel"),
	    CAULDRON_ITEM("Kessel"),
	    CHAINMAIL_BOOTS("Kettenstiefel"),
	    CHAINMAIL_CHESTPLATE("chainmail chestplate"),
	    CHAINMAIL_HELMET("Kettenhelm"),
	    CHAINMAIL_LEGGINGS("Kettenhemden"),
	    CHEST("Kiste"),
	    CLAY("Ton"),
	    CLAY_BALL("Ton"),
	    CLAY_BRICK("Ziegel"),
	    COAL("Kohle"),
	    COAL_BLOCK("Kohleblock"),
	    COAL_ORE("Kohlenerz"),
	    COBBLE_WALL("Pflastersteinmauer"),
	    COBBLESTONE("Bruchstein"),
	    COBBLESTONE_STAIRS("Bruchsteintreppe"),
	    COCOA("Kakao"),
	    COMMAND("Befehlsblock"),
	    COMPASS("Kompass"),
	    COOKED_BEEF("Steak"),
	    COOKED_CHICKEN("gebratenes H\ufffdhnchen"),
	    COOKED_FISH("gebratener Fisch"),
	    COOKIE("Keks"),
	    CROPS("crops"),
	    DARK_OAK_DOOR("dunkle Eichent\ufffdr"),
	    DARK_OAK_DOOR_ITEM("dunkle Eichent\ufffdr"),
	    DARK_OAK_FENCE("Zaun aus dunkler Eiche"),
	    DARK_OAK_FENCE_GATE("dunkles Eichenzauntor"),
	    DARK_OAK_STAIRS("dunkle Eichenholztreppe"),
	    DAYLIGHT_DETECTOR("Tageslichtsensor"),
	    DEAD_BUSH("toter Busch"),
	    DETECTOR_RAIL("Detektorschiene"),
	    DIAMOND("Diamant"),
	    DIAMOND_AXE("Diamantaxt"),
	    DIAMOND_BARDING("Diamantpferder\ufffdstung"),
	    DIAMOND_BLOCK("Diamantblock"),
	    DIAMOND_BOOTS("Diamantstiefel"),
	    DIAMOND_CHESTPLATE("Diamantbrustplatte"),
	    DIAMOND_HELMET("Diamanthelm"),
	    DIAMOND_HOE("Diamanthacke"),
	    DIAMOND_LEGGINGS("Diamantgamaschen"),
	    DIAMOND_ORE("Diamanterz"),
	    DIAMOND_PICKAXE("Diamant-Spitzhacke"),
	    DIAMOND_SPADE("Diamantschaufel"),
	    DIAMOND_SWORD("Diamantschwert"),
	    /**
	     * The item and both block states carry the same text, so a placed repeater, lit or not,
	     * reads like the held item.
	     */
	    DIODE("Redstone Repeater"),
	    DIODE_BLOCK_OFF("Redstone Repeater"),
	    DIODE_BLOCK_ON("Redstone Repeater"),
	    DIRT("Schmutz"),
	    DISPENSER("Spender"),
	    DOUBLE_PLANT("Doppelpflanze"),
	    DOUBLE_STEP("Doppelplatte"),
	    DOUBLE_STONE_SLAB2("Doppelplatte"),
	    DRAGON_EGG("Drachenei"),
	    DROPPER("Tropfenz\ufffdhler"),
	    EGG("Ei"),
	    EMERALD("Smaragd"),
	    EMERALD_BLOCK("Smaragdblock"),
	    EMERALD_ORE("Smaragderz"),
	    EMPTY_MAP("leere Karte"),
	    ENCHANTED_BOOK("verzaubertes Buch"),
	    ENCHANTMENT_TABLE("Zaubertisch"),
	    ENDER_CHEST("Enderkiste"),
	    ENDER_PEARL("Enderperle"),
	    ENDER_PORTAL("Endportal"),
	    ENDER_PORTAL_FRAME("Endportalrahmen"),
	    ENDER_STONE("Endstein"),
	    EXP_BOTTLE("Erfahrungsfl\ufffdschchen"),
	    EXPLOSIVE_MINECART("TNT-Lore"),
	    EYE_OF_ENDER("Enderauge"),
	    FEATHER("Feder"),
	    FENCE("Zaun"),
	    FENCE_GATE("Zauntor"),
	    FERMENTED_SPIDER_EYE("fermentiertes Spinnenauge"),
	    FIRE("Feuer"),
	    FIREBALL("Feuerball"),
	    FIREWORK("Feuerwerk"),
	    FIREWORK_CHARGE("Feuerwerksgeb\ufffdhr"),
	    FISHING_ROD("Angel"),
	    FLINT("Feuerstein"),
	    FLINT_AND_STEEL("Feuerzeug"),
	    FLOWER_POT("Blumentopf"),
	    FLOWER_POT_ITEM("Blumentopf"),
	    FURNACE("Ofen"),
	    GHAST_TEAR("Ghasttr\ufffdne"),
	    GLASS("Glas"),
	    GLASS_BOTTLE("Glasflasche"),
	    GLOWING_REDSTONE_ORE("Redstone-Erz"),
	    GLOWSTONE("Glowstone"),
	    GLOWSTONE_DUST("Glowstonestaub"),
	    GOLD_AXE("Goldaxt"),
	    GOLD_BARDING("goldene Pferder\ufffdstung"),
	    GOLD_BLOCK("Goldblock"),
	    GOLD_BOOTS("Goldstiefel"),
	    GOLD_CHESTPLATE("Goldharnisch"),
	    GOLD_HELMET("Goldhelm"),
	    GOLD_HOE("Goldhacke"),
	    GOLD_INGOT("Goldbarren"),
	    GOLD_LEGGINGS("Goldleggins"),
	    GOLD_NUGGET("Goldnugget"),
	    GOLD_ORE("Golderz"),
	    GOLD_PICKAXE("Goldspitzhacke"),
	    GOLD_PLATE("gewichtete Druckplatte"),
	    GOLD_RECORD("Musik-CD - 13"),
	    GOLD_SPADE("Goldschaufel"),
	    GOLD_SWORD("Goldschwert"),
	    GOLDEN_APPLE("goldener Apfel"),
	    GOLDEN_CARROT("goldene Karotte"),
	    GRASS("Gras"),
	    GRAVEL("Kies"),
	    GREEN_RECORD("Musikdisc - Katze"),
	    GRILLED_PORK("gebratenes Schweinefleisch"),
	    HARD_CLAY("geh\ufffdrteter Ton"),
	    HAY_BLOCK("Heuballen"),
	    HOPPER("Trichter"),
	    HOPPER_MINECART("Minecart with Hopper"),
	    HUGE_MUSHROOM_1("riesiger Pilz"), // VERBESSERN
	    HUGE_MUSHROOM_2("riesiger Pilz"),
	    ICE("Eis"),
	    INK_SACK("Tintenbeutel"),
	    IRON_AXE("Eisenaxt"),
	    IRON_BARDING("eiserne Pferder\ufffdstung"),
	    IRON_BLOCK("Eisenblock"),
	    IRON_BOOTS("Eisenstiefel"),
	    IRON_CHESTPLATE("Eisenbrustplatte"),
	    IRON_DOOR("Eisent\ufffdr"),
	    IRON_DOOR_BLOCK("Eisent\ufffdrblock"),
	    IRON_FENCE("Eisenzaun"),
	    IRON_HELMET("Eisenhelm"),
	    IRON_HOE("Eisenhacke"),
	    IRON_INGOT("Eisenbarren"),
	    IRON_LEGGINGS("Eisengamaschen"),
	    IRON_ORE("Eisenerz"),
	    IRON_PICKAXE("Eisen-Spitzhacke"),
	    IRON_PLATE("gewichtete Druckplatte"),
	    IRON_SPADE("Eisenschaufel"),
	    IRON_SWORD("Eisenschwert"),
	    ITEM_FRAME("Artikelrahmen"),
	    JACK_O_LANTERN("K\ufffdrbislaterne"),
	    JUKEBOX("Jukebox"),
	    JUNGLE_DOOR("Dschungelt\ufffdr"),
	    JUNGLE_DOOR_ITEM("Dschungelt\ufffdr"),
	    JUNGLE_FENCE("Dschungelzaun"),
	    JUNGLE_FENCE_GATE("Dschungelzauntor"),
	    JUNGLE_WOOD_STAIRS("Dschungelholztreppe"),
	    LADDER("Leiter"),
	    LAPIS_BLOCK("Lapislazuli-Block"),
	    LAPIS_ORE("Lapislazuli Erz"),
	    LAVA("Lava"),
	    LAVA_BUCKET("Lavaeimer"),
	    LEASH("Leine"),
	    LEATHER("Leder"),
	    LEATHER_BOOTS("Lederstiefel"),
	    LEATHER_CHESTPLATE("Lederjacke"),
	    LEATHER_HELMET("Lederkappe"),
	    LEATHER_LEGGINGS("Lederhose"),
	    LEAVES("Bl\ufffdtter"),
	    LEAVES_2("Bl\ufffdtter"),
	    LEVER("Hebel"),
	    LOG("Holz"),
	    LOG_2("Holz"),
	    LONG_GRASS("hohes Gras"),
	    MAGMA_CREAM("Magma-Creme"),
	    MAP("Karte"),
	    MELON("Melone"),
	    MELON_BLOCK("Melone"),
	    MELON_SEEDS("Melonensamen"),
	    MELON_STEM("Melonenstiel"),
	    MILK_BUCKET("Milch"),
	    MINECART("Lore"),
	    MOB_SPAWNER("Monster Spawner"),
	    MONSTER_EGG("Erschaffe"),
	    MONSTER_EGGS("Silberfischchen-Block"),
	    MOSSY_COBBLESTONE("moosiger Bruchstein"),
	    MUSHROOM_SOUP("Pilzsuppe"),
	    MYCEL("Myzel"),
	    NAME_TAG("Namensschild"),
	    NETHER_BRICK("Netherziegel"),
	    NETHER_BRICK_ITEM("Netherziegel"),
	    NETHER_BRICK_STAIRS("Netherziegeltreppe"),
	    NETHER_FENCE("Netherziegelzaun"),
	    NETHER_STALK("Netherwarze"),
	    NETHER_STAR("Netherstern"),
	    NETHER_WARTS("Netherwarze"),
	    NETHERRACK("Netherstein"),
	    NOTE_BLOCK("Notenblock"),
	    OBSIDIAN("Obsidian"),
	    PAINTING("Gem\ufffdlde"),
	    PAPER("Papier"),
	    PISTON_BASE("Kolben"),
	    PISTON_EXTENSION("Kolben"),
	    PISTON_MOVING_PIECE("Kolben"),
	    PISTON_STICKY_BASE("klebriger Kolben"),
	    POISONOUS_POTATO("giftige Kartoffel"),
	    PORK("rohes Schweinefleisch"),
	    PORTAL("Portal"),
	    POTATO("Kartoffel"),
	    POTATO_ITEM("Kartoffel"),
	    POTION("Trank"),
	    POWERED_MINECART("Lore mit Ofen"),
	    POWERED_RAIL("Powered Rail"),
	    PRISMARINE("Prismarine"),
	    PRISMARINE_CRYSTALS("Prismarine Kristalle"),
	    PRISMARINE_SHARD("prismarine Splitter"),
	    PUMPKIN("K\ufffdrbis"),
	    PUMPKIN_PIE("K\ufffdrbiskuchen"),
	    PUMPKIN_SEEDS("K\ufffdrbiskerne"),
	    PUMPKIN_STEM("K\ufffdrbisstiel"),
	    QUARTZ("Quarz"),
	    QUARTZ_BLOCK("Quarzblock"),
	    QUARTZ_ORE("Quarzerz"),
	    QUARTZ_STAIRS("Quarztreppe"),
	    RABBIT("Kaninchen"),
	    RABBIT_FOOT("Kaninchenpfote"),
	    RABBIT_HIDE("Kaninchenfell"),
	    RABBIT_STEW("Kanincheneintopf"),
	    RAILS("Schiene"),
	    RAW_BEEF("rohes Rindfleisch"),
	    RAW_CHICKEN("rohes H\ufffdhnchen"),
	    RAW_FISH("roher Fisch"),
	    RECORD_10("Musikdisc"),
	    RECORD_11("Musikdisc - 11"),
	    RECORD_12("Musikdisc - warte"),
	    RECORD_3("Musikdisc - Bl\ufffdcke"),
	    RECORD_4("Musik-CD - Zwitschern"),
	    RECORD_5("Musikdisc - weit"),
	    RECORD_6("Musikdisc - Einkaufszentrum"),
	    RECORD_7("Musik-CD - Mellohi"),
	    RECORD_8("Schleimscheibe - stal"),
	    RECORD_9("Musikdisc - Strad"),
	    RED_MUSHROOM("roter Pilz"),
	    RED_ROSE("rote Rose"),
	    RED_SANDSTONE("roter Sandstein"),
	    RED_SANDSTONE_STAIRS("rote Sandsteintreppe"),
	    REDSTONE("Redstone"),
	    REDSTONE_BLOCK("Redstoneblock"),
	    REDSTONE_COMPARATOR("Redstone-Komparator"),
	    REDSTONE_COMPARATOR_OFF("Redstone-Komparator"),
	    REDSTONE_COMPARATOR_ON("Redstone-Komparator"),
	    REDSTONE_LAMP_OFF("Redstone-Lampe"),
	    REDSTONE_LAMP_ON("Redstone-Lampe"),
	    REDSTONE_ORE("Redstone-Erz"),
	    REDSTONE_TORCH_OFF("Redstone-Fackel"),
	    REDSTONE_TORCH_ON("Redstone-Fackel"),
	    REDSTONE_WIRE("Redstone"),
	    ROTTEN_FLESH("verrottetes Fleisch"),
	    SADDLE("Sattel"),
	    SAND("Sand"),
	    SANDSTONE("Sandstein"),
	    SANDSTONE_STAIRS("Sandsteintreppe"),
	    SAPLING("Setzling"),
	    SEA_LANTERN("Seelaterne"),
	    SEEDS("Samen"),
	    SHEARS("Schere"),
	    SIGN("Schild"),
	    SIGN_POST("Schild"),
	    SKULL("Kopf"),
	    SKULL_ITEM("Kopf"),
	    SLIME_BLOCK("Schleimblock"),
	    SMOOTH_BRICK("Steinsteine"),
	    SMOOTH_STAIRS("Steintreppen"),
	    SNOW("Schnee"),
	    SNOW_BALL("Schneeball"),
	    SNOW_BLOCK("Schneeblock"),
	    SOIL("Ackerland"),
	    SOUL_SAND("Seelensand"),
	    SPECKLED_MELON("glitzernde Melone"),
	    SPIDER_EYE("Spinnenauge"),
	    SPONGE("Schwamm"),
	    SPRUCE_DOOR("Fichtent\ufffdr"),
	    SPRUCE_DOOR_ITEM("Fichtent\ufffdr"),
	    SPRUCE_FENCE("Fichtenzaun"),
	    SPRUCE_FENCE_GATE("Fichtenzauntor"),
	    SPRUCE_WOOD_STAIRS("Fichtenholztreppe"),
	    STAINED_CLAY("gef\ufffdrbter Ton"),
	    STAINED_GLASS("gef\ufffdrbtes Glas"),
	    STAINED_GLASS_PANE("gef\ufffdrbte Glasscheibe"),
	    STANDING_BANNER("Banner"),
	    STATIONARY_LAVA("Lava (stehend)"),
	    STEP("Stufe"),
	    STICK("Stock"),
	    STONE("Stein"),
	    STONE_AXE("Steinaxt"),
	    STONE_BUTTON("Knopf"),
	    STONE_HOE("Steinhacke"),
	    STONE_PICKAXE("Steinspitzhacke"),
	    STONE_PLATE("Druckplatte"),
	    STONE_SLAB2("Steindruckplatte"),
	    STONE_SPADE("Steinschaufel"),
	    STONE_SWORD("Steinschwert"),
	    STORAGE_MINECART("G\ufffdterlore"),
	    STRING("Faden"),
	    SUGAR("Zucker"),
	    SUGAR_CANE("Zuckerrohr"),
	    SUGAR_CANE_BLOCK("Zuckerrohr"),
	    SULFUR("Schwarzpulver"),
	    
	    THIN_GLASS("Glasscheibe"),
	    TNT("tnt"),
	    TORCH("Fackel"),
	    TRAP_DOOR("Holzfallt\ufffdr"),
	    TRAPPED_CHEST("Redstone-Truhe"),
	    TRIPWIRE("Schnur"),
	    TRIPWIRE_HOOK("Haken"),
	    VINE("Ranken"),
	    WALL_BANNER("Banner"),
	    WALL_SIGN("Schild"),
	    WATCH("Uhr"),
	    WATER("Wasser"),
	    WATER_BUCKET("Wassereimer"),
	    WATER_LILY("Seerosenblatt"),
	    WEB("Spinnennetz"),
	    WHEAT("Weizen"),
	    WOOD("Holz"),
	    WOOD_AXE("Holzaxt"),
	    WOOD_BUTTON("Knopf"),
	    WOOD_DOOR("Holzt\ufffdr"),
	    WOOD_DOUBLE_STEP("Holz"),
	    WOOD_HOE("Holzhacke"),
	    WOOD_PICKAXE("Holzspitzhacke"),
	    WOOD_PLATE("Druckplatte"),
	    WOOD_SPADE("Holzschaufel"),
	    WOOD_STAIRS("Holztreppen"),
	    WOOD_STEP("Holzplatte"),
	    WOOD_SWORD("Holzschwert"),
	    /**
	     * WOOD_DOOR and WOODEN_DOOR map to the same text, so either Material identifier resolves
	     * to it.
	     */
	    WOODEN_DOOR("Holzt\ufffdr"),
	    WOOL("Wolle"),
	    WORKBENCH("Wekbank"),
	    WRITTEN_BOOK("Beschriebens Buch"),
	    YELLOW_FLOWER("L\ufffdwenzahn");
		
		
		/**
		 * Display text, set once by the constructor. It is separate from the inherited name()
		 * method, which returns the constant identifier, and the lookups below rely on keeping the
		 * two apart.
		 */
		private String name;
		
		/**
		 * Runs once per constant while the enum class initializes; enum constructors are
		 * implicitly private, so no other texts can be created at run time.
		 */
		ItemNames(String name) {
			this.name = name;
		}
		
		/**
		 * Returns the display text rather than the identifier, so "" + ItemNames.BREAD yields
		 * "Brot", while valueOf still needs "BREAD" because it matches on name().
		 */
		@Override
		public String toString() {
			return this.name;
		}
		
		/**
		 * Resolves the text a player would see for a stack, with a custom display name taking
		 * precedence over the table. A GOLD_INGOT stack without meta yields "Goldbarren"; the same
		 * stack renamed to "Schatz" yields "Schatz". A null stack throws a NullPointerException at
		 * the first call.
		 */
		public static String getMaterialName(ItemStack item) {
			// hasItemMeta is checked first so that hasDisplayName is only asked of a stack that
			// carries meta; a renamed stack returns its name unchanged.
			if(item.hasItemMeta() && item.getItemMeta().hasDisplayName()) return item.getItemMeta().getDisplayName();
			// Linear scan over all constants on every call, stopping at the first identifier
			// match.
			for(final ItemNames n : ItemNames.values()) {
				// n.name() is the enum identifier compared with the Material identifier; n.name is
				// the private display text that is returned.
				if(n.name().equals(item.getType().name())) return n.name;
			}
			// Returned for any Material with no constant of the same identifier, so callers get
			// this text instead of null.
			return "Ungültiges Item";
		}
		
		/**
		 * Same table walk without the display-name step: Material.GOLD_INGOT gives "Goldbarren",
		 * and a Material missing from the enum gives the fallback text.
		 */
		public static String getMaterialName(Material material) {
			for(final ItemNames n : ItemNames.values()) {
				if(n.name().equals(material.name())) return n.name;
			}
			return "Ungültiges Item";
		}
		
		/**
		 * Cache from identifier to constant, shared by all callers. It stays empty until the
		 * String overload first runs, which is why that overload fills it before every lookup.
		 */
		private static final Map<String, ItemNames> lookup = new HashMap<>();
		
		/**
		 * Expects the exact, case-sensitive constant name, such as "GOLD_INGOT". An unknown name
		 * gets the same fallback as the other overloads.
		 */
		public static String getMaterialName(String fromBlockName) {
			// Re-puts every constant on each call; existing keys are overwritten with the same
			// constant, so the map holds exactly one entry per constant.
			for(final ItemNames n : ItemNames.values()) {
				lookup.put(n.name(), n);
			}
			// Checked with containsKey before get, so "GOLD_INGOT" yields "Goldbarren", while
			// "gold_ingot" or null yields the fallback.
			return lookup.containsKey(fromBlockName) ? lookup.get(fromBlockName).name : "Ungültiges Item";
		}
		
		/**
		 * Upper-cases only the first character and keeps the rest as is: "brauner Pilz" becomes
		 * "Brauner Pilz", and "tnt" becomes "Tnt". Every constant has non-empty text, so charAt(0)
		 * does not throw for the listed values.
		 */
		public String ErsterBuchstabeGroß() {
	        char first = Character.toUpperCase(name.charAt(0));
	        return first + name.substring(1);
	    }
		
		/**
		 * capitalizeFully lower-cases the whole text first, then upper-cases the first letter
		 * after each whitespace. "Buch und Feder" becomes "Buch Und Feder", and "Redstone-Erz"
		 * becomes "Redstone-erz", since a hyphen is not a delimiter.
		 */
		public String firstAllUpperCased() {
			return WordUtils.capitalizeFully(name);
		}
		
		/**
		 * Uses the JVM's default locale, so "tnt" becomes "TNT", and letters whose case mapping
		 * depends on the locale can come out differently between servers.
		 */
		public String allUpperCased() {
			return name.toUpperCase();
		}
		
	}
}
