/*
 * Parses a windows-1250 TANGO/GeoInfo text file in two sections read from one stream. readAll
 * first turns the [OPCJE] section into Properties for the processor, then reads the objects
 * section, where each A line opens a TangoObject and the following B–E lines fill it. Each
 * finished object goes to the TangoObjectProcessor, and finalizeImport runs once input ends or the
 * processor asks to stop. The overridden readLine hides blank and comment lines and honours a
 * one-line pushback, which is how the section marker reaches the second pass.
 */
package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.TangoObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * Klasa analizująca plik TANGO/GeoInfo
 */

public class TangoReader extends BufferedReader implements ImportReader
{

    /**
     * Rozszerzenie nazwy pliku importu TANGO
     */
    public final static String FILE_EXTENSION = ".tng";

    /*
        Poniższa informacja znajduje się w pierwszej sekwencji pliku importu TANGO/GeoInfo
    */
    final protected static String idString = "[OPCJE]";

    protected File tangoFile = null;

    protected TangoObjectProcessor importer = null;

    /**
     * One-line pushback slot filled by putBackLine. readLine returns it once, without cleaning,
     * and then clears it, so a second put before a read overwrites the first.
     */
    private String backLine = null;

    public static final char COMMENT_CHAR = ';';

    public static final char ASSIGN_CHAR = '=';

    // typy wierszy

    public static final char A_LINE_CHAR = 'A';

    public static final char B_LINE_CHAR = 'B';

    public static final char C_LINE_CHAR = 'C';

    public static final char D_LINE_CHAR = 'D';

    public static final char E_LINE_CHAR = 'E';


    public TangoReader(final File tangoFile, final TangoObjectProcessor importer)
        throws FileNotFoundException
    {
        super(new InputStreamReader(new FileInputStream(tangoFile), Charset.forName("windows-1250")));

        this.tangoFile = tangoFile;
        this.importer = importer;
    }


    /**
     * Trims the line and empties it only when the comment character is its first non-space
     * character: "  ; note" becomes "", while "A 1;x" is kept whole. A null line (end of input)
     * passes through as null.
     */
    private String cleanLine(final String inLine)
    {
        String result = null;

        if (inLine != null)
        {
            // usuniecie spacji na poczatku i koncu,
            // wiersz komentarza zamieniany na pusty
            int commentIndex = inLine.trim().indexOf(COMMENT_CHAR);

            if (commentIndex == 0)
                result = "";
            else
                result = inLine.trim();
        }

        return result;
    }


    /**
     * Pobieranie linii pliku importu. Metoda pomija wiersze puste i wiersze komentarzy,
     * a zwrócone wiersze są obcięte ze spacji na początku i końcu.
     */
    @Override
    public String readLine() throws IOException
    {
        String result;

        if (backLine == null)
        {
            // Keeps reading until a line survives cleaning or the stream ends, so callers see end
            // of input as null and never receive an empty string.
            while (true)
            {
                String inLine = super.readLine();

                if (inLine == null)
                    result = null;
                else
                    result = cleanLine(inLine);

                if (result == null || !result.equals(""))
                    break;
            }
        }
        else
        {
            result = backLine;
            backLine = null;
        }

        return result;
    }


    /**
     * Zwrócenie wiersza na wejście. Kolejne czytanie zwróci ten dostarczony do tej metody wiersz.
     */
    protected void putBackLine(final String line)
    {
        backLine = line;
    }


    /**
     * Odczytanie całego pliku TANGO
     */
    @Override
    public void readAll() throws AdminAppException
    {
        readOptionsSection();
        readObjectsSection();
    }


    public void readOptionsSection() throws AdminAppException
    {
        try
        {
            // Blank and comment lines before the header are skipped. An empty file yields null
            // here, and the resulting exception is wrapped as AdminAppException below.
            String line = readLine();

            if (!line.equals(idString))
                throw new IOException("Line with '[OPCJE]' expected.");

            Properties options = new Properties();

            do
            {
                line = readLine();
                // Splits at the first '=' only and does not trim around it: "a=b=c" gives key "a"
                // and value "b=c", and "a = b" gives "a " and " b". A line with no '=' becomes a
                // key with an empty value.
                int assignCharIndex = line.indexOf(ASSIGN_CHAR);
                String key = line;
                String value = "";

                if (assignCharIndex != -1)
                {
                    key = line.substring(0, assignCharIndex);
                    value = line.substring(assignCharIndex + 1);
                }

                // The entry is stored before the loop test, so the [OBIEKTY] marker itself lands
                // in the options as a key with an empty value. If the file ends before the marker,
                // readLine returns null, the next indexOf fails, and the failure is wrapped below.
                options.put(key, value);
            }
            while (!line.equals("[OBIEKTY]"));

            importer.processOptions(options);
            // Pushing the marker back makes it the first line readObjectsSection reads. Its '['
            // matches no line type there, so it is skipped.
            putBackLine(line);
        }
        catch (AdminAppException aae)
        {
            throw aae;
        }
        catch (Exception e)
        {
            throw new AdminAppException(e, "Błąd przetwarzania danych Tango/Geo-Info");
        }
    }


    public void readObjectsSection() throws AdminAppException
    {
        try
        {
            boolean continueCondition = true;

            // kolejna linia wczytywana z pliku
            String line = null;
            // aktualnie przetwarzany obiekt
            TangoObject currentObject = null;

            do
            {
                line = readLine();

                if (line != null)
                {
                    // readLine never returns an empty line, so charAt(0) always exists, and lines
                    // starting with anything other than A–E are ignored. A B–E line before the
                    // first A line has no object to add to, and the resulting exception is wrapped
                    // as AdminAppException.
                    switch (line.charAt(0))
                    {
                        // A - Wiersze nagłówka obiektów
                        case A_LINE_CHAR:

                            // An object is handed to the processor only when the next A line shows
                            // it is complete. A false result ends the loop after the new object
                            // has been created from this line.
                            if (currentObject != null)
                            {
                                // zapisanie aktualnego obiektu
                                continueCondition = importer.processObject(currentObject);
                            }

                            // utworzenie nowego obiektu z wiersza nagłówka
                            currentObject = new TangoObject(line);
                            break;

                        // B - Wiersze współrzędnych
                        case B_LINE_CHAR:
                            // dodanie wierzchołków
                            currentObject.addVertex(line);
                            break;

                        // C - Wiersze atrybutów
                        case C_LINE_CHAR:
                            // dodanie atrybutów
                            currentObject.addAttrData(line);
                            break;

                        // D - Wiersze opisu
                        case D_LINE_CHAR:
                            // dodanie opisu
                            currentObject.addDescription(line);
                            break;

                        // E - Wiersze powiązań (relacji)
                        case E_LINE_CHAR:
                            // dodanie wiązania
                            currentObject.addRelData(line);
                            break;
                    }
                }
            }
            while (line != null && continueCondition);

            // zapisanie ostatniego obiektu
            if (currentObject != null)
            {
                // Runs both at end of input and after the processor returned false. In the second
                // case the object just built from the A line, holding only its header, is still
                // handed over.
                continueCondition = importer.processObject(currentObject);
                currentObject = null;
            }

            // Called once, after the last object has been processed.
            importer.finalizeImport();
        }
        catch (AdminAppException aae)
        {
            throw aae;
        }
        catch (Exception e)
        {
            throw new AdminAppException(e, "Błąd przetwarzania danych Tango/Geo-Info");
        }
    }


    /**
     * Exposes the header that readOptionsSection requires as the first significant line of the
     * file.
     */
    public static String getIDString()
    {
        return idString;
    }

}
