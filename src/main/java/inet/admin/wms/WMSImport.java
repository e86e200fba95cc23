/*
 * Imports georeferenced rasters into a MapServer setup by running external MapServer tools and
 * then writing a map file. doImport resets a shared bounding box and lists source rasters by
 * extension. For each raster it runs listgeo to produce a world file, grows the box from it, and
 * copies the raster into the data directory. After all rasters are done, gdaltindex builds a tile
 * index shapefile over the copied rasters, and a classpath template is filled with the final
 * extent and paths into inet.map. The map file must come last, because its EXTENT needs the box
 * grown from every file.
 */
package inet.admin.wms;

import inet.common.util.Toolkit;
import inet.common.wms.TFWFile;
import inet.common.wms.WMSBoundingBox;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WMSImport {
  private static final Logger log = Logger.getLogger(WMSImport.class.getPackage().getName());

  /**
   * Tool names are appended to the tools directory path to form the command; no shell or PATH
   * lookup is involved.
   */
  private static final String LISTGEO_EXECUTABLE = "listgeo";
  private static final String GDALTINDEX_EXECUTABLE = "gdaltindex";

  // nazwy plików i katalogów
  private String INET_RASTER = "inet";
  /**
   * The same shapefile name is written by gdaltindex and put into the template as TILEINDEX, so
   * the map file points at the index this class builds. INET_RASTER likewise serves as both the
   * tile index field name and TILEITEM.
   */
  private String INET_RASTER_FILE = "inet_raster.shp";
  private File sourceDirectory; // katalog z rastrami źródłowymi
  private String[] sourceFileExtensions; // rozszerzenia rastrów
  private File httpTargetDirectory; // tutaj umieszczony zostanie plik inet.map
  private File dataTargetDirectory; // tutaj umieszczne zostaną pliki rastrów.tif
  private File mapServerHomeDirectory; // tutaj znajduje się instalacja map serwera w tym plik LISTGEO_EXECUTABLE

  /**
   * Accumulated extent of all imported rasters. It is replaced at the start of each doImport and
   * read by createMAPFile.
   */
  private WMSBoundingBox boundingBox;

  /**
   * All paths are null, so initialize logs no existence warnings.
   */
  public WMSImport() {
    this((File)null, (String[])null, (File)null, (File)null, (File)null);
  }

  public WMSImport(File sourceFolder, String[] sourceFileExtensions, File httpTargetDirectory, File dataTargetDirectory, File mapServerHomeDirectory) {
    initialize(sourceFolder, sourceFileExtensions, httpTargetDirectory, dataTargetDirectory, mapServerHomeDirectory);
  }

  /**
   * Each name is wrapped in a File; a null name makes the File constructor throw
   * NullPointerException.
   */
  public WMSImport(String sourceFolderName, String[] sourceFileExtensions, String httpTargetDirectoryName, String dataTargetDirectoryName, String mapServerHomeDirectoryName) {
    File sourceFolder = new File(sourceFolderName);
    File httpTargetDirectory = new File(httpTargetDirectoryName);
    File dataTargetDirectory = new File(dataTargetDirectoryName);
    File mapServerHomeDirectory = new File(mapServerHomeDirectoryName);
    initialize(sourceFolder, sourceFileExtensions, httpTargetDirectory, dataTargetDirectory, mapServerHomeDirectory);
  }

  /**
   * Missing directories are only logged as warnings; nothing is created and construction still
   * succeeds.
   */
  private void initialize(File sourceDirectory, String[] sourceFileExtensions, File httpTargetDirectory, File dataTargetDirectory, File mapServerHomeDirectory) {
    this.sourceDirectory = sourceDirectory;
    if(sourceDirectory != null && !sourceDirectory.exists()) {
      log.warning("Folder źródłowy '"+sourceDirectory.toString()+"' nie istnieje");
    }
    this.sourceFileExtensions = sourceFileExtensions;
    this.httpTargetDirectory = httpTargetDirectory;
    if(httpTargetDirectory != null && !httpTargetDirectory.exists()) {
      log.warning("Folder docelowy HTTP '"+httpTargetDirectory.toString()+"' nie istnieje");
    }
    this.dataTargetDirectory = dataTargetDirectory;
    if(dataTargetDirectory != null && !dataTargetDirectory.exists()) {
      log.warning("Folder docelowy dla danych '"+dataTargetDirectory.toString()+"' nie istnieje");
    }
    this.mapServerHomeDirectory = mapServerHomeDirectory;
    if(mapServerHomeDirectory != null && !mapServerHomeDirectory.exists()) {
      log.warning("Folder docelowy dla danych '"+mapServerHomeDirectory.toString()+"' nie istnieje");
    }
  }

  public void doImport() throws IOException {
    boundingBox = new WMSBoundingBox();
    List<File> files = listImprtedFiles();
    for(int index = 0; index < files.size(); index++) {
      importSingleFile(files.get(index));
    }
    createGDALIndexFile();
    createMAPFile();
  }

  /**
   * Keeps only entries whose path ends with one of the configured extensions, case-insensitively.
   * The order is whatever File.listFiles returns.
   */
  private List<File> listImprtedFiles() {
    FileFilter filter = new FilenameFilter(sourceFileExtensions);
    File[] tempResult = sourceDirectory.listFiles(filter);
    List<File> result = new ArrayList<File>();
    for(int index = 0; index < tempResult.length; index++) {
      result.add(tempResult[index]);
    }
    return result;
  }

  /**
   * Every failure for one raster is logged and swallowed, so the remaining rasters are still
   * imported. A missing file is only logged here; the steps after it run anyway and any exception
   * they throw is caught below.
   */
  private void importSingleFile(File file) {
    try {
      if(!file.exists()) {
        log.warning("Nie ma pliku '"+file.getAbsolutePath()+"'");
      }
      TFWFile tlwFile = createTFWFile(file);
      if(tlwFile != null) { // może być, że będzie można importować pliki w formatach innych niż GeoTiff (obecnie tylko to jest obsługiwane)
        updateGeoreferencesData(tlwFile);
      }
      copyRasterFile(file);
    } catch(Exception e) {
      log.log(Level.WARNING, "Problem z importem pliku '"+file.getName()+"'", e);
    }
  }

  /**
   * listgeo is awaited so that the .tfw file exists before it is read. Its path is derived from
   * the raster, for example /data/a.tif becomes /data/a.tfw.
   */
  private TFWFile createTFWFile(File file) throws FileNotFoundException, IOException {
    File tfwFile = null;
    StringBuilder command = new StringBuilder();

    command.append(mapServerHomeDirectory);
    if(!endsWithDirSeparator(command.toString())) command.append('/');
    command.append(LISTGEO_EXECUTABLE);
    executeCommand(new String[]{command.toString(), "-tfw", file.getAbsolutePath()}, true);
    tfwFile = replaceExtension(file, ".tfw");

    TFWFile result = null;
    if(tfwFile != null) {
      result = new TFWGeoTiffFile(tfwFile, file);
    }
    return result;
  }

  /**
   * A raster whose world file yields no box is skipped, so it does not affect the map extent.
   */
  private void updateGeoreferencesData(TFWFile tfwFile) throws Exception {
    WMSBoundingBox currentBoundingBox = tfwFile.getBoundingBox();
    if(currentBoundingBox != null) {
      boundingBox.expand(currentBoundingBox);
    }
  }

  private void copyRasterFile(File file) throws IOException {
    Toolkit.copyFile(file, dataTargetDirectory);
  }

  /**
   * The index covers every matching file now in the data directory, including rasters copied by
   * earlier runs. The tool is not awaited, so doImport can move on to the map file while the index
   * is still being written.
   */
  private void createGDALIndexFile() {
    StringBuilder command = new StringBuilder();
    String dataDir = dataTargetDirectory.getAbsolutePath();
    // A trailing separator is ensured so the shapefile name is appended inside the directory.
    if(!endsWithDirSeparator(dataDir)) dataDir += '/';

    command.append(mapServerHomeDirectory.getAbsolutePath());
    if(!endsWithDirSeparator(command.toString())) command.append('/');
    command.append(GDALTINDEX_EXECUTABLE);
    List<String> args = new ArrayList<String>();
    args.add(command.toString());
    args.add("-tileindex");
    args.add(INET_RASTER);
    args.add(dataDir + INET_RASTER_FILE);
    for(File file : dataTargetDirectory.listFiles(new FilenameFilter(sourceFileExtensions))) args.add(file.getAbsolutePath()); // bez powłoki "*.tif" nie jest rozwijane

    executeCommand(args.toArray(new String[args.size()]), false);
  }

  /**
   * The template is resolved relative to this class's package on the classpath, and any existing
   * inet.map in the web directory is overwritten. Each ${KEY} in the template is replaced by the
   * matching property below.
   */
  private void createMAPFile() throws IOException {
    InputStream is = WMSImport.class.getResourceAsStream("res/inet_raster.map.template");
    File mapFile = new File(httpTargetDirectory, "inet.map");
    OutputStream os = new FileOutputStream(mapFile);

    Properties properties = new Properties();
    properties.put("NAME", "GI.I.NET");
    properties.put("MAPFILE", mapFile.getAbsolutePath());
    properties.put("EXTENT", boundingBox.toMAPString());
    properties.put("LAYER_NAME", "inet_raster");
    properties.put("SHAPEPATH", dataTargetDirectory.getAbsolutePath());
    properties.put("TILEINDEX", INET_RASTER_FILE);
    properties.put("TILEITEM", INET_RASTER);

    fillProperties(is, os, properties);

    is.close();
    os.close();
  }

  /**
   * Only lines containing "${" go through substitution. Every output line ends with '\n' whatever
   * the template used, and both streams use the platform default charset.
   */
  private static void fillProperties(InputStream in, OutputStream out, Properties properties) throws IOException {
    LineNumberReader reader = new LineNumberReader(new InputStreamReader(in));
    PrintWriter writer = new PrintWriter(new OutputStreamWriter(out));
    String line = reader.readLine();
    while(line != null) {
      String outputLine = null;
      if(line.indexOf("${") != -1) {
        outputLine = replaceProperties(line, properties);
      } else {
        outputLine = line;
      }
      writer.write(outputLine);
      writer.write('\n');

      line = reader.readLine();
    }
    writer.close();
    reader.close();
  }

  /**
   * Scans character by character and replaces each ${KEY} that has a property. For example, with
   * EXTENT set to "1 2 3 4", "EXTENT ${EXTENT} ${X}" becomes "EXTENT 1 2 3 4 ${X}". An unknown key
   * or a missing '}' copies the '$', and the following characters are then copied one by one
   * unchanged.
   */
  private static String replaceProperties(String line, Properties properties) {
    StringBuilder result = new StringBuilder();
    for(int index = 0; index < line.length(); index++) {
      if(line.charAt(index) == '$' && index + 1 < line.length() && line.charAt(index + 1) == '{') {
        // Searches for the first '}' at or after the '$', so the key is everything between "${"
        // and that brace.
        int closeIndex = line.indexOf('}',index);
        if(closeIndex == -1) { // brak zamykającego nawiasu - zachowaj znak bez zmian
          result.append(line.charAt(index));
        } else {
          String key = line.substring(index + 2, closeIndex); // podciąg pomiędzy nawiasem
          String value = properties.getProperty(key);
          if(value != null) {
            result.append(value);
            // The loop increment then steps past the '}', so the placeholder text is not copied.
            index = closeIndex;
          } else { // nie możemy podmienić - zachowaj znak bez zmian
            result.append(line.charAt(index));
          }
        }
      } else {
        result.append(line.charAt(index));
      }
    }
    return result.toString();
  }

  /**
   * Cuts at the last '.' anywhere in the absolute path and appends the new extension. For example,
   * /x/img.tif with ".tfw" gives /x/img.tfw, and a path without a dot just gets the extension
   * appended.
   */
  public static File replaceExtension(File file, String newExtension) {
    String path = file.getAbsolutePath();
    String newPath = null;
    int extIndex = path.lastIndexOf('.');
    if(extIndex != -1) {
      newPath = path.substring(0, extIndex);
    } else {
      newPath = path;
    }
    newPath += newExtension;
    File result = new File(newPath);
    return result;
  }

  /**
   * Errors starting or waiting for the process are logged, not thrown, so callers carry on. With
   * waitFor false the method returns as soon as the process has started.
   */
  public static final void executeCommand(String[] command, boolean waitFor) {
    log.info("Wykonuję: '"+Arrays.toString(command)+"'");
    try {
      Process process = Runtime.getRuntime().exec(command);
      if(waitFor) {
        process.waitFor();
      }
    } catch(IOException ioe) {
      log.warning("Problem wykonaniem polecenia '"+Arrays.toString(command)+"'");
    } catch(InterruptedException ie) {
      log.log(Level.WARNING, "Process tworzenia rastra został przerwany", ie);
    }
  }

  /**
   * Accepts both '/' and '\\' as separators; an empty string gives false.
   */
  public static final boolean endsWithDirSeparator(String text) {
    boolean result = false;
    if(text.length() > 0) {
      char c = text.charAt(text.length() - 1);
      result = c == '/' || c == '\\' ;
    }
    return result;
  }

  /**
   * Matches extensions as a suffix of the absolute path. caseSensitive is always false, so ".tif"
   * also accepts "A.TIF". A null extension array accepts nothing.
   */
  private static class FilenameFilter implements FileFilter {
    private String[] extensions;
    private boolean caseSensitive;

    public FilenameFilter(String[] extensions) {
      this.extensions = extensions;
      this.caseSensitive = false;
    }

    @Override
    public boolean accept(File pathname) {
      boolean result = false;
      for(int index = 0; extensions != null && index < extensions.length; index++) {
        if(caseSensitive) {
          result = pathname.getAbsolutePath().endsWith(extensions[index]);
        } else {
          result = pathname.getAbsolutePath().toLowerCase().endsWith(extensions[index].toLowerCase());
        }
        if(result) {
          break;
        }
      }
      return result;
    }
  }

  /**
   * Slots are 0 for -s, 1 for -w, 2 for -d and 3 for -t. A path that is not an existing directory
   * leaves its slot null. A repeated flag overrides the earlier one, and a flag given as the last
   * argument, with no value after it, is ignored.
   */
  private static File[] processParameters(String[] args) {
    File[] result = new File[4];

    for(int index = 0; index < args.length; index++) {
      if(args[index].equals("-s") && index+1 < args.length) { // folder z rastrami
        result[0] = new File(args[index+1]);
        if(!(result[0].exists() && result[0].isDirectory())) result[0] = null;
      } else if(args[index].equals("-w") && index+1 < args.length) { // folder z plikiem map
        result[1] = new File(args[index+1]);
        if(!(result[1].exists() && result[1].isDirectory())) result[1] = null;
      } else if(args[index].equals("-d") && index+1 < args.length) { // folder dla rastrów
        result[2] = new File(args[index+1]);
        if(!(result[2].exists() && result[2].isDirectory())) result[2] = null;
      } else if(args[index].equals("-t") && index+1 < args.length) { // folder z narzędziami
        result[3] = new File(args[index+1]);
        if(!(result[3].exists() && result[3].isDirectory())) result[3] = null;
      }
    }

    return result;
  }

  /**
   * Only ".tif" rasters are imported from the command line. If any of the four folders is missing
   * or invalid, usage is printed instead of running the import.
   */
  public static void main(String[] args) {
    try {
      File[] params = processParameters(args);
      if(params[0] != null && params[1] != null && params[2] != null && params[3] != null) {
        WMSImport wmsImport = new WMSImport(params[0], new String[]{".tif"}, params[1], params[2], params[3]);
        wmsImport.doImport();
      } else {
        System.out.println("GEO-INFO V i.Net Import rastrów WMS\n");
        System.out.println("Użycie:");
        System.out.println("java -cp AdminApp.jar inet.admin.wms.WMSImport -s <folder> -w <folder> -d <folder> -t <folder>");
        System.out.println("Gdzie:");
        System.out.println("\t-s <folder> Wskazuje na folder z rastrami wejściowymi (pliki *.tif)");
        System.out.println("\t-w <folder> Wskazuje na folder gdzie zostanie umieszczony plik *.map");
        System.out.println("\t-d <folder> Wskazuje na folder dzie zostaną umieszczone pliki *.tif widoczne dla MapServer'a");
        System.out.println("\t-t <folder> Wskazuje na folder gdzie jest podkatalog 'bin' z narzędziami MapServer'a");
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

}
