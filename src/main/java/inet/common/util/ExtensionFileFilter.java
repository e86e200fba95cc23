package inet.common.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Implementacja klasy FileFilter sluzaca bardziej wygodnemu
 * wybieraniu rozszerzen przegladanych plikow. Dziala na zasadzie
 * dopasowywania rozszerzenia (bez wzgledu na wielkosc liter) dopasowywanego
 * pliku. Jako parametr dopasowania do kazdego pliku wysylane jest kolejne
 * rozszerzenie jeszcze nie sprawdzane. Wysylanie rozszerzen jest sterowane
 * od poczatku listy. Jesli plik nie posiada rozszerzenia, to lista dopasowan
 * nie jest w ogole sprawdzana. Jesli pliki maja byc wogole nie filtrowane
 * nalezy ustawic jako póla 'extension' <code>null</code> lub tablice zerowej dlugosci.
 * Przykladowe uzycie filtra:
 * <p><pre>
 * 
 * JFileChooser fc = new JFileChooser();
 * String[] ext = {"txt", "tmp"};
 * fc.setFileFilter(ExtensionFileFilter.getInstance(ext, "Pliki tekstowe"));
 * fc.setDialogTitle("Wybierz plik pewnej aplikacji");
 * int chooserResult = fc.showOpenDialog(this);
 * if (chooserResult == JFileChooser.APPROVE_OPTION)
 * {
 *     System.out.println("File name: " +
 *         fc.getSelectedFile());
 * }
 * </pre></p>
 *
 */
public class ExtensionFileFilter extends FileFilter {
    
    //--------------------------------------------------------------------------
	/** Rozszerzenia w postaci Stringow akceptowalne przez filtr */
	protected String[] extension;
	
	/** Opis filtra wyswietlany podczas selekcji typow plikow */
	protected String description = "";

	//--------------------------------------------------------------------------
    /**
	 * Pusty konstruktor obiektu
	 */
	public ExtensionFileFilter()
	{
		this(null, "Wszystkie pliki (*.*)");
	}
	
    //--------------------------------------------------------------------------
	/**
	 * Konstruktor obiektu
	 * @param extension - tablica akceptowalnych rozszerzen
	 * @param description - opis filtra
	 */
	public ExtensionFileFilter(String[] extension, String description)
	{
		this.extension = extension;
		if (description != null)
        {
			this.description = description;
        }
        else
        {
			this.description = "";
        }
    }   /*** End of ExtensionFileFilter ***/
	
	//--------------------------------------------------------------------------
	@Override
	public boolean accept(File f) {
		boolean result = false;

        if ( (extension == null) || (extension.length == 0) ) {
			result = true;
        } else {
			if (f.isDirectory()) {
				result = true;
            } else {
				for (int index=0; (index < extension.length) && (result == false); index++) {
					int lastDotIndex = f.getAbsolutePath().lastIndexOf('.');
					if (lastDotIndex != -1) {
						String ext = f.getAbsolutePath().substring(lastDotIndex + 1);
						result = extension[index].equalsIgnoreCase(ext);
					}	// if (lastDotIndex...
				}	// for (index=0 ...
			}	// if (f.isDirectory() ...
		}	// if ( ( extension == ...
		return result;
    }
	
	//--------------------------------------------------------------------------
	@Override
    public String getDescription() {
		return description;
    }
	
	//--------------------------------------------------------------------------
	/**
	 * Metoda wygodnego tworzenia filtrów, umozliwiajaca ugrupowanie instrukcji
	 * tworzacych obiekt <code>ExtensionFileFilter</code> w jedna linijke.
	 * @return Nowy obiekt <code>ExtensionFileFilter</code>
	 */
	public static ExtensionFileFilter getInstance()
	{
		return new ExtensionFileFilter();
	}

	//--------------------------------------------------------------------------
	/**
	 * Metoda wygodnego tworzenia filtrów, umozliwiajaca ugrupowanie instrukcji
	 * tworzacych obiekt <code>ExtensionFileFilter</code> w jedna linijke.
	 * @param extension tablica akceptowanych rozszerzen
	 * @param description opis
	 * @return Nowy obiekt <code>ExtensionFileFilter</code>
	 */
	public static ExtensionFileFilter getInstance(String[] extension, String description)
	{
		return new ExtensionFileFilter(extension, description);
	}

    //--------------------------------------------------------------------------
    
}   /*** End of ExtensionFileFilter class ***/
