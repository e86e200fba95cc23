package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.MapObject;

/** Interfejs procesora realizującego import pojedyńczego obiektu */
public interface ObjectProcessor {
	
	/** Przetwarza obiekt przeznaczony na import realizując zdefiniowane operacje
	 * @param object	Obiekt do importu
	 * @return	Wynik przetwarzania obiektu.
	 */
	public boolean processObject(MapObject object) throws AdminAppException;
	
	/** Kończy import i zwalnia zasoby wykorzystywane przez ten obiekt 
	 */
	public void finalizeImport() throws AdminAppException;
	
}	// end interface ObjectProcessor
