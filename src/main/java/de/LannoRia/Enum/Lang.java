/*
 * Enumerates the plugin's player-facing messages, each pairing a config key (path) with a default
 * text written with '&' colour codes. setFile stores one YamlConfiguration in a static field
 * shared by every constant, and the getters hand out the key and default unchanged.
 */
package de.LannoRia.Enum;

import org.bukkit.configuration.file.YamlConfiguration;

public enum Lang {

	NO_PERMS("Keine Rechte","&cDu hast keinen Zugriff auf diesen Befehl."),
	MONEY("Money","&cDu hast nicht genuegend Geld."),
	PLAYER("Spieler","&cDiesen Befehl kannst du nur als Spieler ausführen."),
	ZAHL("Zahl","&cBitte gebe eine gueltige Zahl an."),
	START("Start","&c/Spendenziel <Start> <Ziel> <Zeit> <Name>"),
	TEILNEHMEN("Teilnehmen","&c/Spendenziel teilnehmen <Money>"),
	FINISH("Finish","&c/Spendenziel Finish"),
	INV("Inv","&c/Spendenziel Inv"),
	PLAYEROFFLINE("Spieleroffline","&cDieser Spieler ist nicht online."),
	EVENTISRUNNING("Event aktiv","&cEs läuft bereits ein Spendenziel Event."),
	EVENTISNOTRUNNING("Event nicht aktiv","&cEs läuft kein Spendenziel Event."),
	LOWERTHANMIN("Einsatz kleiner als Min","&cDein Einsatz kann nicht kleiner als der min. Einsatz sein."),
	JOINED("Spieler join","&7Du bist erfolgreich dem Spendenziel beigetreten."),
	KEINEINSTAZ("Kein Einsatz","&cEs wurde kein Einsatz gefunden!"),
	/**
	 * The default text carries a %Spieler% placeholder that a caller has to replace itself.
	 */
	GLOBALMUTEMESSAGE("Globalmute Broadcast","&cGlobalmute wurde von &4%Spieler% &caktiviert!")
	;
	
	
	
	private String path,def;
	/**
	 * Static, so every constant sees the same configuration; it stays null until setFile is
	 * called.
	 */
	private static YamlConfiguration LANG;
	
	Lang(String path,String start) {
		this.path = path;
		this.def = start;
	}
	
	public static void setFile(YamlConfiguration config) {
		LANG = config;
	}
	
	public String getDefault() {
		return def;
	}
	
	public String getPath() {
		return path;
	}
	
	
}
