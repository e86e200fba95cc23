package inet.common.util;

public class CommonException extends Exception {

	private static final long serialVersionUID = 4663496046101366789L;
	/**
	 * Ewentualny obiekt wyjątku przyczyniającego się do powstania i-/wyjątku
	 */	
	protected Throwable causer;
	
	/**
	 * Komunikat dla użytkownika
	 */
	protected String message;
	
	/**
	 * Przeznaczenie "developerskie" - opis przyczyny powstania wyjątku
	 */
	protected String explanation;
	
	/**
	 * Ewentualny stos - złapany wyjątek
	 */
	protected String stack;
	
	/**
	 * Kod wyjątku (domyślnie 0)
	 */
	protected int code;
	
	/**
	 * Kwerenda do DAO
	 */
	protected String query;
	
	/**
	 * Konstruktor <code>Exception</code> 'a z podanym komunikatem.
	 * @param message	Komunikat
	 * @param code		Kod wyjątku
	 */
	public CommonException(final String message, final int code) {
		this((Throwable) null, message, null, code);
	}

	/**
	 * Konstruktor <code>Exception</code> 'a z podaną przyczyną
	 * @param causer	Przyczyna
	 */
	public CommonException(final Throwable causer) {
		this(causer, causer.getMessage(), null, 0);
	}
	
	/**
	 * Konstruktor <code>Exception</code> 'a z podaną przyczyną oraz komunikatem
	 * @param causer	Przyczyna
	 * @param message	Komunikat dla użytkownika
	 */
	public CommonException(final Throwable causer, final String message) {
		this(causer, message, null, 0);
	}
	
	/**
	 * Konstruktor <code>Exception</code> 'a z podaną przyczyną oraz komunikatem
	 * 
	 * @param causer	Przyczyna
	 * @param message	Komunikat dla użytkownika
	 * @param exp		Objaśnienie
	 * @param code		Kod wyjątku
	 */
	public CommonException(final Throwable causer, final String message, final String exp, final int code) {
		this(causer, message, exp, code, null);
	}

	/**
	 * Konstruktor <code>Exception</code> 'a z podaną przyczyną oraz komunikatem
	 * 
	 * @param causer	Przyczyna
	 * @param message	Komunikat dla użytkownika
	 * @param exp		Objaśnienie
	 * @param code		Kod wyjątku
	 * @param query		Kwerenda wprowadzająca do błędu
	 */
	public CommonException(final Throwable causer, final String message, final String exp, final int code, final String query) {
		this(causer, message, exp, null, code, query);
	}

	/**
	 * Konstruktor <code>Exception</code> 'a tworzący obiekt wyjątku z opcjonalnym stackiem oraz chainExcptionCode
	 * użyty jeśli w obiekcie wyjątku jesteśmy w stanie umieścić wysłaną rzucaną na zewnątrz klasy wraz z komunikatem
	 * 
	 * 
	 * @param message	komunikat podawany użytkownikowi
	 * @param exp		wyjątek zdefiniowany
	 * @param stack		stack obiektu wysyłającego w postaci Stringa
	 * @param code		kod wyjątku
	 */
	public CommonException(final String message, final String exp, final String stack, final int code) {
		this(null, message, exp, stack, code, null);
	}	

	/**
	 * Konstruktor <code>Exception</code> 'a tworzący obiekt wyjątku z opcjonalnym stackiem oraz chainExcptionCode
	 * użyty jeśli w obiekcie wyjątku jesteśmy w stanie umieścić wysłaną rzucaną na zewnątrz klasy wraz z komunikatem
	 * 
	 * 
	 * @param message	komunikat podawany użytkownikowi
	 * @param exp		wyjątek zdefiniowany
	 * @param stack		stack obiektu wysyłającego w postaci Stringa
	 * @param code		kod wyjątku
	 * @param query		Kwerenda wprowadzająca do błędu
	 */
	public CommonException(final Throwable causer, final String message, final String exp, final String stack,
			final int code, final String query) {
		this.causer = causer;
		this.message = message;
		this.explanation = exp;
		this.stack = stack;
		this.code = code;
		this.query = query;
	}	
	
	
	/**
	 * @return the causer
	 */
	public Throwable getCauser() {
		return causer;
	}

	/**
	 * @return instance message
	 * @see Exception#getMessage()
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * @return the explanation
	 */
	public String getExplanation() {
		return explanation;
	}

	/**
	 * @return the stack
	 */
	public String getStack() {
		return stack;
	}
	
	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}
	
	public void setQuery(final String query) {
		this.query = query;
	}

	public String getQuery() {
		return this.query;
	}
	
}
