package inet.common.geom;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Filtr dopasowujący na podstawie maski nazwy pliku z wildchars
 */
public class FileMatcher implements FileFilter {
	
	private Pattern pattern;
	
	/**
	 * Konstruktor filtru
	 * @param wildchars - maska nazwy pliku zgodna z przyjętymi w systemie operacyjnym oznaczeniami wildchars
	 */
	public FileMatcher(String wildchars) {
		// Transformacja wildchars ze standardu systemów Microsoft na Java
		wildchars = wildchars.replaceAll("\\.", "\\\\."); 
		wildchars = wildchars.replaceAll("\\*", ".*");		
		wildchars = wildchars.replaceAll("\\?", ".");
		pattern = Pattern.compile(wildchars);
	}
	
	/**
	 * Metoda dopasowywująca
	 * @param file - plik podlegający dopasowywaniu
	 * @return True, gdy pasuje
	 */
	public boolean accept(File file) {
		return pattern.matcher(file.getName()).matches();
	}
	
	/**
	 * Wyłuskanie plików w podanym folderze spełniających zadaną maskę
	 * @param dirPath - folder bazowy
	 * @param filePattern - maska plików zgodna z przyjętymi w systemie operacyjnym oznaczeniami wildchars
	 * @return Tablica plików
	 */
	public static File[] getFilesForPathAndPattern(String dirPath, String filePattern) {
		return (new File(dirPath)).listFiles(new FileMatcher(filePattern));		
	}
	
	/**
	 * Wyłuskanie nazwy pliku bez rozszerzenia w wielkich literach
	 * @param file - badany plik
	 * @return Nazwa pliku
	 */
	public static String getUpperCaseFileName(File file) {
		String fileName = file.getName().toUpperCase();
		int extIdx = fileName.lastIndexOf(".");
		if (extIdx > 0)
			fileName = fileName.substring(0,extIdx);
		return fileName;		
	}
}
