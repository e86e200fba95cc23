package inet.admin.extimp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  Wyjątek zgłaszany przez import.
 */
public class ImportException extends Exception{
	
	private static final long serialVersionUID = 2513337639653698732L;
	
	/** Typy błędów obsługiwanych w aplikacji. */
	
	public static final String etSetupFileNotFound = "Nie znaleziono pliku z konfiguracj\u0105 importu.";
	public static final String etSetupFileFormat = "Plik konfiguracyjny zawiera b\u0142\u0119dy.";
	
	/** Przyczyna wyjątku: może to być inny błąd lub błąd JNI. */
	private Throwable cause = null;
	
	/** Typ wyjątku: Sposób na identyfikację błędu. */
	private String type = null;
	
	/** Opis wyjątku: złożona informacja o przyczynie i definicji błędu. */
	private String desc = null;
	
	/** 
	 * @param cause Przyczyna wyjątku.
	 * @param type Typ wyjątku.
	 * @param desc Opis wyjątku.
	 */
	public ImportException(Throwable cause, String type, String desc) {
		this.cause = cause;
		this.type = type;
		this.desc = desc;
	}
	
	/**
	 * @param type Typ wyjątku.
	 * @param desc Opis wyjątku.
	 */
	public ImportException(String type, String desc) {
		this(null, type, desc);
	}
	
	/**
	 * 	Zwraca opis wyjątku z bieżącą datą, typem i opisem błędu.
	 */
	@Override
	public String toString() {	
		SimpleDateFormat sdf1 = new SimpleDateFormat("[yyyy.MM.dd HH:mm:ss]");
		String data = sdf1.format((new Date()));
		return "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + 
			   "\n" + data + 
			   "\n\t B\u0142\u0105d: "  +   type +
			   "\n\t Opis: " +   desc;
	}
	
}
