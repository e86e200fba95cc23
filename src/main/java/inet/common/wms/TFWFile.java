package inet.common.wms;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Plik georeferencji rastra (world file, *.tfw). Kolejne linie: rozmiar piksela w X, dwa współczynniki obrotu,
 * rozmiar piksela w Y (ujemny dla rastra "z góry na dół"), współrzędne X i Y środka lewego górnego piksela.
 */
public class TFWFile {

	protected double xPixelSize; // linia 1
	protected double yPixelSize; // linia 4
	protected double x; // X lewego górnego narożnika rastra (linia 5 przesunięta o pół piksela)
	protected double y; // Y lewego górnego narożnika rastra (linia 6 przesunięta o pół piksela)
	protected WMSBoundingBox boundingBox;

	/**
	 * Odczyt pliku georeferencji; zasięg liczony jest dopiero w getBoundingBox()
	 * @param tfwFile - plik *.tfw
	 */
	public TFWFile(File tfwFile) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(tfwFile));
		try {
			double[] values = new double[6];
			for(int index = 0; index < values.length; index++) {
				String line = reader.readLine();
				if(line == null) {
					throw new IOException("Niekompletny plik georeferencji '" + tfwFile + "'");
				}
				values[index] = Double.parseDouble(line.trim());
			}
			xPixelSize = values[0];
			yPixelSize = values[3];
			x = values[4] - xPixelSize / 2;
			y = values[5] - yPixelSize / 2;
		} catch(NumberFormatException e) {
			throw new IOException("Błędny plik georeferencji '" + tfwFile + "': " + e.getMessage());
		} finally {
			reader.close();
		}
	}

	/**
	 * Wyznaczenie zasięgu; sam plik georeferencji nie zna rozmiaru rastra, więc zasięg pozostaje nieznany (null).
	 * Klasy pochodne wyznaczają go z rozmiaru obrazu.
	 */
	protected void computeBoundaries() throws Exception {
		boundingBox = null;
	}

	/**
	 * @return Zasięg rastra lub null, gdy nie jest znany
	 */
	public WMSBoundingBox getBoundingBox() throws Exception {
		if(boundingBox == null) {
			computeBoundaries();
		}
		return boundingBox;
	}
}
