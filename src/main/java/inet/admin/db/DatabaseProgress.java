package inet.admin.db;

public interface DatabaseProgress {

	/**
	 * Wykonuje na progresie:
	 * 		ustawia aktualny poziom o podanej wartości.
	 * @param value Poziom progressu.
	 */
	public void setValue(double value);
	
	/**
	 * Wykonuje na progresie:
	 * 		ustawia główną wiadomość stanu wykonywania.
	 * @param message Wiadomość stanu wykonywania.
	 */
	public void setMainMessage(String message);

	/**
	 * Wykonuje na progresie:
	 * 		ustawia wiadomość drugoplanową stanu wykonywania.
	 * @param message Wiadomość stanu wykonywania.
	 */
	public void setSecondaryMessage(String message);
	
	/**
	 * Wykonuje na progresie:
	 * 		ustawia wiadomość trzecioplanową stanu wykonywania.
	 * @param message Wiadomość stanu wykonywania.
	 */
	public void setThirdMessage(String message);
	
}
