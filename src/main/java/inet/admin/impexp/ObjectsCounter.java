package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.MapObject;

/** Klasa zliczająca importowane obiekty */
public class ObjectsCounter implements ObjectProcessor {

	/** Licznik obiektów */
	protected int objectCounter = 0;
	
	/** Licznik relacji */
	protected int relCounter = 0;
	
	/** Przetwarza obiekt przeznaczony na import realizując zdefiniowane operacje.
	 * W tym przypadku metoda przetwarzająca zlicza obiekty.
	 * @param object	Obiekt do importu
	 * @return	Zawsze zwraca true.
	 */
	public boolean processObject(MapObject object) throws AdminAppException {
		objectCounter++;
		relCounter += object.relDataList.size();
		return true;
	}	// end processObject()
	
	/** Metoda polimorficzna - nie wymaga żadnego działania w przypadku tej klasy. */
	public void finalizeImport() throws AdminAppException {
		// nie potrzebne
	}
	
	/** Zwraca łączną liczbę przetworzonych obiektów i relacji */
	public int getCount() {
		return objectCounter + relCounter;
	}	// end getCount()

}
