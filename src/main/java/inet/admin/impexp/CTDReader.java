package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.Toolkit;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.MapObject;
import inet.eservice.impexp.Vertex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/**
 * Klasa realizuje odczyt pliku zawierającego współrzędne centroidów dla działek, używanych podczas importu z systemu CTD.
 */
public class CTDReader extends BufferedReader implements ImportReader {

    public final static String FILE_EXTENSION = ".ctd";
    public final static String CODE_NAME = "CTD_DZIAŁKA";
    public final static String ATTR_NAME = "ID";
    
	/** Plik ze współrzędnymi centroidów*/
	protected File ctdFile = null;
	
	/** Obiekt realizujący import danych do systemu i-Serwer */
	protected ObjectProcessor ctdImporter = null;
	
	/** Konstruktor realizujący inicjalizację obiektu 
	 * @param ctdFile	Plik zawierający współrzędne centroidów.
	 * @param ctdImporter Obiekt realizujący import do systemu i-Serwer
	 * @throws FileNotFoundException Wyjątek generowany przy braku zadanego pliku.
	 * @throws UnsupportedEncodingException Wyjątek generowany przy zadaniu nieodpowiedniego kodowania znaków.
	 */
	public CTDReader(File ctdFile, ObjectProcessor ctdImporter) throws FileNotFoundException, UnsupportedEncodingException {
		super(new InputStreamReader(new FileInputStream(ctdFile), "ISO8859-2"));
		
		this.ctdFile = ctdFile;
		this.ctdImporter = ctdImporter;			
		
	} // END Constructor	
	
	
	/**
	 * Metoda odczytująca cały (pojedynczy) plik ze współrzędnymi centroidów.
	 * @throws AdminAppException
	 */
	public void readAll() throws AdminAppException {
		try {
			readFirstLine();
			readAllCentroids();
		}
		catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania plików centroidów");
        }
	}	// end readAll()
	
	
	/**
	 * Pomijanie pierwszej linii w pliku zawierającym współrzędne centroidów.
	 * @throws AdminAppException W przypadku wystąpienia problemów z odczytem pliku.
	 */
	public void readFirstLine() throws AdminAppException {
		try {
			this.readLine();
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd czytania plików centroidów");
		}
	}
	
	/**
	 * Metoda odczytująca całą zawartość pliku.
	 * @throws AdminAppException W przypadku wystąpienia problemów z odczytem pliku.
	 */
	public void readAllCentroids() throws AdminAppException {
		try {
			String line = readLine();
            
			while (line != null) {
				processLine(line); 
				
                line = readLine();
			}	// end while(line)
			this.ctdImporter.finalizeImport();
		}	// end try			
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania plików centroidów");
        }

	}	// end readAllCentroids()
	
	
	/**
	 * Metoda przetwarzająca pojedynczą linię zawartości pliku, w efekcie którego zwracany jest obiekt 
	 * reprezentujący pojedynczą działkę.
	 * @param line	Pojedyncza linia pliku.
	 * @throws AdminAppException
	 */
	protected void processLine(String line) throws AdminAppException {
		try {
			StringTokenizer strTokenizer = new StringTokenizer(line);
			MapObject obiekt = new CTDObject();
			String daIdString = null;
			String xCoordinateString = null;
			String yCoordinateString = null;
			
			if (strTokenizer.hasMoreTokens())
				daIdString = strTokenizer.nextToken();
			if (strTokenizer.hasMoreTokens())
				xCoordinateString = strTokenizer.nextToken();
			if (strTokenizer.hasMoreTokens())
				yCoordinateString = strTokenizer.nextToken();
			
			if (daIdString == null || xCoordinateString == null || yCoordinateString == null)
				// Błąd parsowania linii - pomijanie niesparsowanej linii
				return;
			else {
				// Ustawienie danych obiektu
				obiekt.setExternalId(daIdString, false);
				obiekt.id = 0;
				obiekt.codeName = CODE_NAME;
				obiekt.type = 3;
				Vertex vertex = new Vertex(Toolkit.getDouble(xCoordinateString, -1.0), Toolkit.getDouble(yCoordinateString, -1.0));
				obiekt.addVertex(vertex);
				// Najważniejszy atrybut działki - codename ID
				AttrData idAttrData = new AttrData(ATTR_NAME, daIdString);
				obiekt.addAttrData(idAttrData);
				
				this.ctdImporter.processObject(obiekt);
			}	// end else
		}	// end try			
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania plików centroidów");
        }
		 
	}	// end processLine()
	
}	// end class CTDReader
