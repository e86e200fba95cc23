package inet.admin.impexp;

import inet.admin.util.AdminAppException;

import java.io.IOException;

/**
 * Interfejs definiujący czytnik plików importu EGBiL.
 *
 */
public interface ImportReader {

	/**
	 * Metoda czytająca wszystkie pliki importu
	 * @throws AdminAppException W przypadku wystąpienia problemów z odczytem pliku.
	 */
	public void readAll() throws AdminAppException;
	
	/**
	 * Zamyka czytnik.
	 */
	public void close() throws IOException;
	
}	// end class ImportReader
