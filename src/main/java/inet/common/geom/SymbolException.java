package inet.common.geom;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Obsługa wyjątków przy pliku symbolu
 */
public class SymbolException extends Exception {
	
	private static final long serialVersionUID = 5877744236644812817L;
	
	public static final String etSymbolFileNotFound = "Nie znaleziono pliku z definicją symbolu.";
	public static final String etSymbolNodeMissing = "Brak definicji sekcji.";
	public static final String etSymbolFileFormat = "Plik z definicją symbolu zawiera błędy.";
	
	private Throwable cause;
	private String type;
	private String desc;
	
	/**
	 * Kontruktor obsługi błędów
	 * @param exCause - obsługiwany wyjątek
	 * @param exType - identyfikacja błędu
	 * @param exDesc - opis błędu
	 */
	public SymbolException(Throwable exCause, String exType, String exDesc) {
		super();
		this.cause = exCause;
		this.type = exType;
		this.desc = exDesc;
	}
	
	/**
	 * Kontruktor obsługi błędów
	 * @param exType - identyfikacja błędu
	 * @param exDesc - opis błędu
	 */
	public SymbolException(String exType, String exDesc) {
		this(null, exType, exDesc);
	}
		
	public Throwable getCause() {
		return this.cause;
	}
	
	/**
	 * Zamiana błędu na tekst 
	 * @return Tekstowa reprezentacja błędu
	 */
	public String toString() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "[yyyy.MM.dd HH:mm:ss]" );
		
		return "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n"
			+ simpleDateFormat.format(new Date()) + "\n\t Błąd: " + this.type + "\n\t Opis: " + this.desc;
	}
}
