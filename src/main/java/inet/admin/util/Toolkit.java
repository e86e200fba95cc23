/*
 * Static helpers for the admin import code. They detect a source file's format, count the objects
 * in it with the matching reader and counter, convert attribute values between text, number and
 * date forms according to a byte type code, and load external metadata through a native import
 * interface set up from a configuration file. The conversion methods share the same type codes and
 * wrap any failure in AdminAppException. StringDouble carries a text form and a numeric form
 * together as one result, and getFileType yields the SourceType that countObjects expects.
 */
package inet.admin.util;

import inet.admin.AdminApp;
import inet.admin.extimp.ImportFramework;
import inet.admin.extimp.Setup;
import inet.admin.impexp.CTDReader;
import inet.admin.impexp.ImportReader;
import inet.admin.impexp.ObjectsCounter;
import inet.admin.impexp.SWDEObjectCounter;
import inet.admin.impexp.SWDEReader;
import inet.admin.impexp.SourceType;
import inet.admin.impexp.TangoObjectCounter;
import inet.admin.impexp.TangoReader;
import inet.admin.metadata.CodeManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.w3c.dom.Element;

public class Toolkit {
  private static final Logger log = Logger.getLogger(Toolkit.class.getPackage().getName());

  /**
   * Picks a counter and a reader for the type and passes the counter into the reader, so readAll
   * fills it; the count is read only after the whole file is read and the reader closed. Any type
   * other than the three handled leaves both null and returns -1, so SourceType.UNKNOWN from
   * getFileType gives -1.
   */
  public static int countObjects(SourceType sourceType, File importedFile) throws AdminAppException {
    try {

      int result = -1;
      ObjectsCounter importCounter = null;
      ImportReader importReader = null;
      if(sourceType == SourceType.TANGO) {
        importCounter = new TangoObjectCounter();
        importReader = new TangoReader(importedFile, (TangoObjectCounter)importCounter);
      } else if(sourceType == SourceType.SWDE) {
        importCounter = new SWDEObjectCounter();
        importReader = new SWDEReader(importedFile, (SWDEObjectCounter)importCounter);
      } else if(sourceType == SourceType.CENTROIDS) {
        importCounter = new ObjectsCounter();
        importReader = new CTDReader(importedFile, importCounter);
      }

      if(importCounter != null && importReader != null) {
        importReader.readAll();
        importReader.close();
        result = importCounter.getCount();
      }

      return result;

    } catch(AdminAppException aae) {
      throw aae;
    } catch(Exception e) {
      throw new AdminAppException("Błąd zliczania obiektów w pliku", 0);
    }
  }

  /**
   * Checks run in a fixed order: a .tng name wins whatever the content, then a first line starting
   * with the SWDE identifier, then a .ctd name. The extension tests ignore case, so DATA.CTD
   * counts as centroids; anything else is UNKNOWN with a warning.
   */
  public static SourceType getFileType(File file) throws AdminAppException {
    try {

      SourceType result = SourceType.UNKNOWN;
      BufferedReader reader = null;
      reader = new BufferedReader(new FileReader(file));

      String firstLine = reader.readLine();
      if(file.getAbsolutePath().toLowerCase().endsWith(".tng".toLowerCase())) {
        result = SourceType.TANGO;
      } else if(firstLine.startsWith(SWDEReader.getIDString())) {
        result = SourceType.SWDE;
      } else if(file.getAbsolutePath().toLowerCase().endsWith(".ctd".toLowerCase())) {
        result = SourceType.CENTROIDS;
      } else {
        log.warning("Nieznany format pliku");
      }
      reader.close();
      return result;

    } catch(Exception e) {
      throw new AdminAppException(e.toString(), 0);
    }
  }

  /**
   * Indexes elements by one attribute's value; when two elements share a value, the later one in
   * the list replaces the earlier in the map.
   */
  public static Map<String, Element> getNames(List<Element> elements, String attributeName) throws AdminAppException {
    try {

      Map<String, Element> result = new HashMap<String, Element>();
      for(int index = 0; index < elements.size(); index++) {
        Element element = elements.get(index);
        String name = element.getAttribute(attributeName);
        if(name != null) {
          result.put(name, element);
        }
      }
      return result;

    } catch(Exception e) {
      throw new AdminAppException(e.toString(), 0);
    }
  }

  /**
   * Codes 2 and 3 pass the string through and code 1 renders the number with String.valueOf, so
   * 2.5 gives "2.5"; any other code returns null.
   */
  public static String convertToString(String stringValue, double doubleValue, byte srcType) throws AdminAppException {
    try {

      String result = null;

      if(srcType == 2 || srcType == 3) {
        result = stringValue;
      } else if(srcType == 1) {
        result = String.valueOf(doubleValue);
      }

      return result;

    } catch(Exception e) {
      throw new AdminAppException(e, "Błąd zmiany typu atrybutu");
    }
  }

  public static double convertToDouble(String stringValue, byte srcType) throws AdminAppException {
    return convertToDouble(stringValue, srcType, null);
  }

  /**
   * Codes 0 and 3 extract a number from the string, and code 2 parses it as a date with
   * datePattern into a long; a -1 from the date parse becomes NaN, as does any other code.
   */
  public static double convertToDouble(String stringValue, byte srcType, String datePattern) throws AdminAppException {
    try {

      double result = Double.NaN;

      switch(srcType) {
        case 3 :
        case 0 :
          // sprawdź czy ze stringa możliwe jest wyciągnięcie liczby;
          result = inet.common.util.Toolkit.partStringToDouble(stringValue);
          break;
        case 2 :
          long tempResult = inet.common.util.Toolkit.parseDateToLong(stringValue, datePattern);
          result = tempResult != -1 ? (double)tempResult : Double.NaN;
          break;
        default :
      }

      return result;

    } catch(Exception e) {
      throw new AdminAppException(e, "Błąd zmiany typu atrybutu");
    }
  }

  public static StringDouble convertToPart(String stringValue, double doubleValue, byte srcType) throws AdminAppException {
    return convertToPart(stringValue, doubleValue, srcType, null);
  }

  /**
   * Code 0 keeps the string and derives the number from it, code 1 keeps the number and formats
   * its text with doubleToProperFraction, and code 2 parses a date to a long and uses it for both
   * parts; any other code returns null rather than a pair.
   */
  public static StringDouble convertToPart(String stringValue, double doubleValue, byte srcType, String datePattern) throws AdminAppException {
    try {

      StringDouble result = null;

      switch(srcType) {
        case 0 : {
          result = new StringDouble();
          result.text = stringValue;
          result.number = inet.common.util.Toolkit.partStringToDouble(stringValue);
        } break;
        case 1 : {
          result = new StringDouble();
          result.text = inet.common.util.Toolkit.doubleToProperFraction(doubleValue);
          result.number = doubleValue;
        } break;
        case 2 : {
          long l = inet.common.util.Toolkit.parseDateToLong(stringValue, datePattern);
          // Preset to empty text and NaN, so an unparsable date (result -1) still yields a
          // non-null pair.
          result = new StringDouble("", Double.NaN);
          if(l != -1) {
            result.text = inet.common.util.Toolkit.doubleToProperFraction((double)l);
            result.number = (double)l;
          }
        } break;
      }

      return result;

    } catch(Exception e) {
      throw new AdminAppException(e, "Błąd zmiany typu atrybutu");
    }
  }

  /**
   * Output uses outDatePattern, or the default SimpleDateFormat pattern when that is null; only
   * codes 0, 1 and 3 are handled, and others return null.
   */
  public static String convertToDate(String stringValue, double doubleValue, byte srcType, String srcDatePattern, String outDatePattern) throws AdminAppException {
    try {

      String result = null;

      Date date = null;
      switch(srcType) {
        case 0 : {
          SimpleDateFormat simpleSrcDateFormat = new SimpleDateFormat();
          if(srcDatePattern != null) {
            simpleSrcDateFormat.applyPattern(srcDatePattern);
          }
          try {
            date = simpleSrcDateFormat.parse(stringValue);
          } catch(ParseException pe) {
            date = new Date(0);
          }
          SimpleDateFormat simpleOutDateFormat = new SimpleDateFormat();
          if(outDatePattern != null) {
            simpleOutDateFormat.applyPattern(outDatePattern);
          }
          result = simpleOutDateFormat.format(date);
        } break;
        case 3 :
        case 1 : {
          // The number is taken as milliseconds since the epoch, and the cast drops any fraction,
          // so 1500.9 becomes 1500 ms.
          date = new Date((long)doubleValue);
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
          if(outDatePattern != null) {
            simpleDateFormat.applyPattern(outDatePattern);
          }
          result = simpleDateFormat.format(date);
        } break;
      }

      return result;

    } catch(Exception e) {
      throw new AdminAppException(e, "Błąd zmiany typu atrybutu");
    }
  }

  /**
   * The no-argument constructor starts with null text and NaN.
   */
  public static class StringDouble {
    /* created for use inside method declarations */
    public String text;
    public double number;
    public StringDouble() {
      this(null, Double.NaN);
    }
    public StringDouble(String text, double number) {
      this.text = text;
      this.number = number;
    }
    @Override public String toString() {
      return this.text + "(" + this.number + ")";
    }
  }

  /**
   * Only logs when the config file is absent. Otherwise it reads a Setup, joins alias, user,
   * password, operator and credentials with semicolons into the link, loads the native bridge
   * library, opens the interface, applies the default code set's parameters, and imports metadata
   * through CodeManager only if opening succeeded.
   */
  public static void createGIMetadata(String configFilename) throws AdminAppException {
    log.severe("createGIMetadata("+configFilename+")");
    try {
      File configFile = new File(configFilename);
      if(!configFile.exists()) {
        log.config("Plik '"+configFile.getAbsolutePath()+"' nie istnieje");
      } else {
        log.config("Plik konfiguracyjny zewnętrznych metadanych '"+configFile.getAbsolutePath()+"'");

        Setup setup = new Setup(configFile);

        String link =
          setup.givInterfaceAlias +
          ";" +
          setup.givInterfaceUser +
          ";" +
          setup.givInterfacePassword +
          ";" +
          setup.givInterfaceOperator +
          ";" +
          setup.givInterfaceCredentials;

        // wersja do logu bez hasła i poświadczeń
        String maskedLink =
          setup.givInterfaceAlias +
          ";" +
          setup.givInterfaceUser +
          ";***;" +
          setup.givInterfaceOperator +
          ";***";

        log.fine("Ładowanie biblioteki '"+setup.givBridgePath+"'");
        // Must run before ImportFramework is used, since its native methods resolve only against a
        // library already loaded.
        System.load(setup.givBridgePath);

        // inicjalizacja natywnych metod importu
        log.finest("Inicializacja obiektu 'ImportFramework'");
        ImportFramework importFramework = new ImportFramework();

        // otwórz interfejs
        log.fine("Otwarcie interfejsu importFramework.openInterface(setup.givModuleDirectory="+setup.givModuleDirectory+", setup.givModuleFile="+setup.givModuleFile+", link="+maskedLink+")");
        // The full link is passed here, while the log shows only the masked one with password and
        // credentials replaced by ***.
        boolean openInterfaceResult = importFramework.openInterface(setup.givModuleDirectory, setup.givModuleFile, link);

        // ustal parametry
        log.finest("Ustalenie parametrów dla interfejsu...");
        String[] params = setup.getParams(setup.defaultCodeSet);
        if(params != null) {
          List<String> paramsList = new ArrayList<String>();
          Collections.addAll(paramsList, params);
          log.finest("Lista parametrów inicializacyjnych: "+paramsList.toString());
          // Parameters are set whether or not the interface opened; a null array skips this step.
          importFramework.setParams(params);
        } else {
          log.fine("Brak parametrów inicializacyjnych");
        }

        // udało się otworzyć interfejs
        if(openInterfaceResult) {
          log.finer("Interfejs został poprawnie otwarty. Początek importu metadanych...");
          CodeManager cm = new CodeManager(AdminApp.dataSource);
          cm.importMetadataDirect(importFramework, true);
        } else {
          log.fine("Interfejs nie został poprawnie otwarty");
        }
      }
    } catch(AdminAppException aae) {
      throw aae;
    } catch(Exception e) {
      throw new AdminAppException(e,"Błąd podczas importu metadanych z zewnętrzenj bazy danych");
    }
  }
}
