/*
 * Fixed list of event kinds, each with a numeric id and a Polish description. toString returns the
 * description, so lookup by constant name goes through fromName, which falls back to UNKNOWN.
 */
package inet.common.struct;

import inet.common.util.IdentifiableItem;

public enum EventDef implements IdentifiableItem {
	
	UNKNOWN				(0, "Nieznane zdarzenie"),
	SERVER_START		(1, "Start serwera"), 
	SERVER_STOP			(2, "Zatrzymanie serwera"),
	LOGIN				(3, "Zalogowanie użytkownika"),
	LOGOUT				(4, "Wylogowanie użytkownika"),
	DO_WRG				(5, "Wypis z rejestru gruntów"),
	GET_OWNER			(6, "Właściciele/Władający"),
	FREESTYLE_RAPORT	(7, "Raport dowolny"),
	DOCUMENTS			(8, "Dokumenty"),
	PRINTOUT			(9, "Wydruk"),
	FILE_SAVING			(10, "Zapis pliku"),
	IKERG				(11, "Rejestracja pracy geodezyjnej"),
	DATA_RAPORT			(12, "Raport danych obiektu"),
	GROUNDCLASS_RAPORT	(13, "Zestawienie klasoużytków"),
	REAL_STATE_REGISTER	(14, "Czytanie numeru KW"),
	
	// 1000 - ...
	SYS_LOGGED_IN_USERS	(1001, "Zalogowani użytkownicy");

	private final int id;
	private final String description;

	EventDef(int id, String description) {
		this.id = id;
		this.description = description;
	}
	
	/**
	 * Returns the description, not the constant name, so this output cannot be fed back into
	 * fromName.
	 */
	public String toString() {
		return description;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Linear, case-sensitive match on name(); null or an unknown name such as "login" returns
	 * UNKNOWN rather than null or an exception.
	 */
	public static EventDef fromName(String eventDefName) {
		EventDef result = UNKNOWN;
		EventDef[] values = EventDef.values();
		for(int index = 0; index<values.length; index++) {
			if(values[index].name().equals(eventDefName)) {
				result = values[index];
				break;
			}
		}
		return result;
	}

}
