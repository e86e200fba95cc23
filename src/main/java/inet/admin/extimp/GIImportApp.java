/*
 * Runs a command-line import that loads geometry objects through a native import library and text
 * data from SWDE files into a database, and can then copy a freshly built import database over the
 * production one using MySQL command-line tools. main reads a Setup from the file named in
 * args[0], may run an external SWDE generator, imports into the import ("geom") source, dumps it,
 * and restores it together with the production EventTbl into a recreated production database; the
 * remaining imports then run against the production ("inet") source. importGeoInfoData keeps a
 * last-import date in a file: an empty date means a full import, otherwise a differential one. The
 * static newFiltering flag, set by getVersion from the native library version, chooses between two
 * filtering protocols for the whole resource loop. Fatal problems go through processError, which
 * mails the configured recipients and ends the JVM.
 */
package inet.admin.extimp;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.extimp.data.ObjectStatusInfo;
import inet.admin.impexp.SWDEImporter;
import inet.admin.impexp.SWDEReader;
import inet.admin.impexp.giv.GeoInfoImporter;
import inet.admin.metadata.CodeManager;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.util.Toolkit;
import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.GeoInfoObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.MessagingException;

import org.w3c.dom.NodeList;

public class GIImportApp {
	/**
	 * Named after the package rather than the class, so logging settings made for the package name
	 * apply to it.
	 */
	private static final Logger log = Logger.getLogger(GIImportApp.class.getPackage().getName());

	/**
	 * Written only by getVersion: true for native library versions it accepts as new, false for
	 * older ones; when the library has no getVersion method the previous value (false at startup)
	 * is kept.
	 */
	private static boolean newFiltering = false;

	/**
	 * Concatenates every line of the file with no separator between them. A missing or unreadable
	 * file yields "", which importGeoInfoData treats as "no previous import" and so runs a full
	 * import; an IOException part-way returns whatever was read before it.
	 */
	public static String getLastDate(String lastDatePath) {
		String retDate = "";
		BufferedReader brIn;
		try {
			brIn = new BufferedReader(new FileReader(lastDatePath));
			String strOut = "";
			while ((strOut = brIn.readLine()) != null) {
				retDate += strOut;
			}
			brIn.close();
		} catch (FileNotFoundException fnf) {
			log.warning("Nie znaleziono pliku z datą ostatniego impotu:" + lastDatePath);
		} catch (IOException ioe) {
			log.warning("Odczyt daty z pliku:" + lastDatePath + " nie powiódł się!");
		}
		return retDate;
	}

	/**
	 * Overwrites the file with the date and no trailing newline; a failed write is only logged, so
	 * the next run reads the older date again and repeats the differential range.
	 */
	public static void setLastDate(String lastDatePath, String lastDate) {
		PrintWriter pwOut;
		try {
			pwOut = new PrintWriter(new BufferedWriter(new FileWriter(lastDatePath)));
			pwOut.print(lastDate);
			pwOut.close();
		} catch (IOException ioe) {
			log.warning("Zapis daty do pliku:" + lastDatePath + " nie powiódł się!");
		}
	}

	/**
	 * Minute resolution; this is the value written to the last-date file and passed as
	 * oldResourceDate to the old-style filter.
	 */
	public static String getCurrDate() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * Time of day with seconds, used only to bracket the filtering and fetching phases in log
	 * lines.
	 */
	public static String getCurrTime() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		return simpleDateFormat.format(new Date());
	}

	public static String getCurrDateTime() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * Uses dots instead of a colon between hour and minute so the text can be part of a file name,
	 * as getLoggerFile does.
	 */
	public static String getLogFileDateTime() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm");
		return simpleDateFormat.format(new Date());
	}

	/**
	 * Runs the command to completion and returns null on success, or the first line of its error
	 * output when the exit code is non-zero. A failure to start the process or an interruption is
	 * only logged and also returns null, as does a non-zero exit with empty error output.
	 */
	public static String execDBCmdSync(String cmd) {
		String retMsg = null;
		Process process = null;
		Runtime runtime = Runtime.getRuntime();
		// the password given as "-p<password>" is masked before logging
		String loggedCmd = cmd.replaceAll(" -p\\S+", " -p****");
		try {
			log.info(loggedCmd);
			// The whole string goes to cmd.exe /c or sh -c, so the shell handles the "<" and ">"
			// redirections that the dump and restore commands rely on.
			process = runtime.exec(System.getProperty("os.name").startsWith("Windows") ? new String[] { "cmd.exe", "/c", cmd } : new String[] { "sh", "-c", cmd });
			// Must finish before exitValue, which would otherwise throw
			// IllegalThreadStateException for a running process.
			process.waitFor();
			if (process.exitValue() != 0) {
				retMsg = new BufferedReader(new InputStreamReader(process.getErrorStream())).readLine();
			}
		} catch (IOException ioe) {
			log.warning("Wykonanie komendy: [" + loggedCmd + "] się nie powiodło!");
		} catch (InterruptedException ie) {
			log.warning("Wykonanie komendy: [" + loggedCmd + "] zostało przerwane!");
		}
		return retMsg;
	}

	/**
	 * An empty toolsPath means the MySQL tools are found on the PATH; otherwise a slash is
	 * appended before the tool name. -f makes mysqladmin drop without asking for confirmation.
	 */
	public static void dropDB(String toolsPath, String host, String base, String user, String password) {
		log.info("Początek usuwania bazy [" + base + "].");
		if (!toolsPath.equals("")) {
			toolsPath += "/";
		}
		String cmd = toolsPath + "mysqladmin -u " + user + " -p" + password + " -f -h " + host + " drop " + base;
		String retMsg = execDBCmdSync(cmd);
		if (retMsg != null) {
			log.warning("Błąd usuwania -> " + retMsg);
		}
		log.info("Koniec usuwania bazy [" + base + "].");
	}

	public static void createDB(String toolsPath, String host, String base, String user, String password) {
		log.info("Początek tworzenia bazy [" + base + "].");
		if (!toolsPath.equals("")) {
			toolsPath += "/";
		}
		String cmd = toolsPath + "mysqladmin -u " + user + " -p" + password + " -f -h " + host + " create " + base;
		String retMsg = execDBCmdSync(cmd);
		if (retMsg != null) {
			log.warning("Błąd tworzenia -> " + retMsg);
		}
		log.info("Koniec tworzenia bazy [" + base + "].");
	}

	/**
	 * Dumps only the EventTbl table into EventTbl.sql, placed in the directory of dumpPath (or the
	 * working directory when dumpPath has no parent, since File treats a null parent as absent).
	 * The file path is returned whether or not the dump succeeded.
	 */
	public static String dumpDBeventTbl(String toolsPath, String host, String base, String user, String password,
			String dumpPath) {
		log.info("Początek backupu bazy [" + base + "].");
		if (!toolsPath.equals("")) {
			toolsPath += "/";
		}
		File dumpFile = new File(dumpPath);
		File eventFile = new File(dumpFile.getParentFile(), "EventTbl.sql");
		String cmd = toolsPath + "mysqldump -u " + user + " -p" + password + " -f -h " + host + " " + base + " EventTbl" + " > " + eventFile.getAbsolutePath();
		String retMsg = execDBCmdSync(cmd);
		if (retMsg != null) {
			log.warning("Błąd backupu -> " + retMsg);
		}
		log.info("Koniec backupu tablicy EventTbl [" + base + "].");
		return eventFile.getAbsolutePath();
	}

	/**
	 * -R also dumps stored routines; the result is true only when execDBCmdSync returned null.
	 */
	public static boolean dumpDB(String toolsPath, String host, String base, String user, String password, String dumpPath) {
		log.info("Początek backupu bazy [" + base + "].");
		if (!toolsPath.equals("")) {
			toolsPath += "/";
		}
		String cmd = toolsPath + "mysqldump -u " + user + " -p" + password + " -R -f -h " + host + " " + base + " > " + dumpPath;
		String retMsg = execDBCmdSync(cmd);
		if (retMsg != null) {
			log.warning("Błąd backupu -> " + retMsg);
		}
		log.info("Koniec backupu bazy [" + base + "].");
		return retMsg == null;
	}

	/**
	 * Feeds the SQL file to the mysql client through a shell redirect; -f keeps it going past
	 * failing statements, so errors show up only in the returned first error line.
	 */
	public static void restoreDB(String toolsPath, String host, String base, String user, String password,
			String restorePath) {
		log.info("Początek restore bazy [" + base + "].");
		if (!toolsPath.equals("")) {
			toolsPath += "/";
		}
		String cmd = toolsPath + "mysql -u " + user + " -p" + password + " -f -h " + host + " " + base + " < " + restorePath;
		String retMsg = execDBCmdSync(cmd);
		if (retMsg != null) {
			log.warning("Błąd restore -> " + retMsg);
		}
		log.info("Koniec restore bazy [" + base + "].");
	}

	/**
	 * Returns 22 table names, each with a leading space, so the string can follow a database name
	 * directly on a mysqldump command line.
	 */
	private static String getDumpTables() {
		StringBuilder result = new StringBuilder();
		result.append(" AttrMapTbl");
		result.append(" CodeConfigTbl");
		result.append(" CodeMapTbl");
		result.append(" DescriptionTbl");
		result.append(" DictionaryDefTbl");
		result.append(" DictionaryEntryTbl");
		result.append(" DocumentTbl");
		result.append(" ExternalIdTbl");
		result.append(" MapConfigTbl");
		result.append(" MapTbl");
		result.append(" ObAttrDateTbl");
		result.append(" ObAttrDictTbl");
		result.append(" ObAttrDoubleTbl");
		result.append(" ObAttrPartTbl");
		result.append(" ObAttrStringTbl");
		result.append(" ObjectInRelTbl");
		result.append(" ObjectTbl");
		result.append(" PropertyTbl");
		result.append(" RasterTbl");
		result.append(" tblArea");
		result.append(" tblCurve");
		result.append(" tblPoint");
		return result.toString();
	}

	private static int[] getVersion(ImportFramework tcf) throws NativeException {
		String version = null;
		int[] result = new int[] { -1, -1, -1, -1 };
		try {
			version = tcf.getVersion();
		} catch (UnsatisfiedLinkError ule) {
			log.log(Level.FINE, "Brak metody ImportFramework.getVersion(). Wersja starsza niż 11.4.0.0", ule);
		}
		if (version != null) {
			StringTokenizer tokenizer = new StringTokenizer(version, ".");
			for (int index = 0; tokenizer.hasMoreTokens() && index < result.length; index++) {
				String number = tokenizer.nextToken();
				result[index] = Toolkit.getInt(number, -1);
			}
			if ((result[0] >= 11 && result[1] >= 4 && result[2] >= 0 && result[3] >= 0) || result[0] >= 12) {
				newFiltering = true;
			} else {
				newFiltering = false;
			}
		}
		return result;
	}

	/**
	 * Imports geometry for every configured resource and code through the native interface, in
	 * full or differential mode depending on the last-date file. The result is false if any filter
	 * or fetch step failed, and only then is the stored date left unchanged so the next run covers
	 * the same range again.
	 */
	public static boolean importGeoInfoData(Setup setup, DataSource dataSource) {
		boolean result = true;
		try {
			log.info("Ładowanie biblioteki: '" + setup.givBridgePath + "'");
			// System.load requires an absolute library path; a failure here goes to processError,
			// which exits before ImportFramework is used.
			System.load(setup.givBridgePath);
		} catch (Throwable t) {
			processError(setup, "Błąd podczas ładowania biblioteki DLL", t);
		}
		ImportFramework tcf = new ImportFramework();
		String configurationName = null;
		String databaseURL = null;
		// Set -Dinet.import.no-drop-indices=true to keep indexes in place during a full import;
		// any other value falls back to false through Toolkit.getBoolean.
		boolean noDropIndices = Toolkit.getBoolean(System.getProperty("inet.import.no-drop-indices"), false);
		try {
			int[] version = getVersion(tcf);
			log.info("Wersja biblioteki natywnej do importu: " + Arrays.toString(version));
			databaseURL = dataSource.getDatabaseURL();
			// Five setup values joined by semicolons in a fixed order: alias, user, password,
			// operator, credentials.
			String connectString = setup.givInterfaceAlias + ";" + setup.givInterfaceUser + ";"
					+ setup.givInterfacePassword + ";" + setup.givInterfaceOperator + ";"
					+ setup.givInterfaceCredentials;
			if (tcf.openInterface(setup.givModuleDirectory, setup.givModuleFile, connectString)) {
				// params[0] becomes the fallback configuration for resources without a
				// configuration attribute. A missing configuration calls System.exit directly, so
				// no error mail is sent on this path.
				String[] params = setup.getParams(setup.defaultCodeSet);
				if (params != null) {
					log.info("Używana konfiguracjia: '" + Arrays.toString(params) + "'");
					configurationName = params[0];
					tcf.setParams(params);
				} else {
					log.warning("Brak poprawnej konfiguracji...");
					System.exit(-1);
				}
				String importMetadata = System.getProperty("inet.import.metadata");
				// Metadata import runs unless the property is "0", "nie" or "no" (the words
				// compared ignoring case); an unset property means import. Its errors are only
				// logged and the data import continues.
				if (importMetadata == null || !importMetadata.equals("0") && !importMetadata.equalsIgnoreCase("nie")
						&& !importMetadata.equalsIgnoreCase("no")) {
					try {
						CodeManager cm = new CodeManager(dataSource);
						cm.importMetadataDirect(tcf, true);
					} catch (AdminAppException aae) {
						log.log(Level.CONFIG, "Błąd podczas importu", aae);
						if (aae.getCauser() != null) {
							log.log(Level.CONFIG, "Spowodowany przez:", aae.getCauser());
						}
					}
				}
				try {
					// Only the code set named "giv" is used; each of its nodes supplies one code
					// or group name through its name attribute.
					NodeList codes = setup.getNamedTagSet(setup.rootNode, "/import/code-sets", "code-set", "name",
							"giv");
					NodeList resources = setup.getResources();
					if (resources != null) {
						if (codes != null) {
							String codeOrGroupName = null;
							String resourceName = null;
							String resourceSystematics = null;
							String resourceConfiguration = null;
							String oldResourceDate = "";
							String newResourceDate = "";
							int mapId = 0;
							// Read once before the loop, so every resource in a run is imported in
							// the same mode, full or differential.
							oldResourceDate = getLastDate(setup.lastDatePath);
							if (!noDropIndices) {
								// Indexes are dropped only for a full import and restored after
								// the resource loop, under the same two conditions.
								if (oldResourceDate == null || oldResourceDate.equals("")) {
									SchemaManager.getSchemaManager(dataSource).dropRestoreIndexesForImport(true, null);
								}
							}
							for (int resIdx = 0; resIdx < resources.getLength(); resIdx++) {
								// The name and systematics attributes are required; a missing one
								// makes getNamedItem return null, and the resulting
								// NullPointerException ends the import through the generic
								// Exception handler.
								resourceName = resources.item(resIdx).getAttributes().getNamedItem("name")
										.getNodeValue();
								resourceSystematics = resources.item(resIdx).getAttributes().getNamedItem("systematics")
										.getNodeValue();
								resourceConfiguration = resources.item(resIdx).getAttributes()
										.getNamedItem("configuration") != null
												? resources.item(resIdx).getAttributes().getNamedItem("configuration")
														.getNodeValue()
												: null;
								if (resourceConfiguration == null || resourceConfiguration.equals("")) {
									resourceConfiguration = configurationName;
								}
								log.info("index=" + resIdx + "; resourceName=" + resourceName + "; resourceSystematics="
										+ resourceSystematics + "; resourceConfiguration=" + resourceConfiguration);
								// Overwritten for each resource, so the date saved after the loop
								// is the start time of the last resource.
								newResourceDate = getCurrDate();
								boolean isNewResource = oldResourceDate.equals("");
								log.info("Data ostatniego zasobu: '" + oldResourceDate + "'; Flaga isNewResource="
										+ isNewResource);
								// New protocol: a full import first clears earlier export state
								// with deleteExport, then setExportParam registers the resource;
								// the old protocol only passes the configuration via setParams and
								// filters by date below.
								if (newFiltering) {
									if (isNewResource) {
										log.fine("deleteExport(resourceName" + resourceName
												+ ", resourceConfiguration=" + resourceConfiguration + ", databaseURL"
												+ databaseURL + ")");
										tcf.deleteExport(resourceName, resourceConfiguration, databaseURL);
										log.fine("deleteExport ok");
									}
									log.fine("setExportParam(resourceName" + resourceName + ", resourceConfiguration="
											+ resourceConfiguration + ", databaseURL" + databaseURL + ")");
									tcf.setExportParam(resourceName, resourceConfiguration, databaseURL);
									log.fine("setExportParam ok");
								} else {
									tcf.setParams(new String[] { resourceConfiguration });
								}
								mapId = dataSource.getMapId(resourceName);
								GeoInfoImporter geoInfoImporter = new GeoInfoImporter(dataSource, null, 0, resourceName,
										resourceSystematics, resourceConfiguration, true, 1, isNewResource);
								DataSourceTools dataSourceTools = dataSource.getDataSourceTools();
								log.info("Początek importu części geometrycznej zasobu:" + resourceName + " <"
										+ resourceSystematics + ">. Data poprzedniego importu różnicowego:"
										+ oldResourceDate);
								log.info("Nowy sposób filtrowania: " + (newFiltering ? "tak" : "nie"));
								for (int codeIdx = 0; codeIdx < codes.getLength(); codeIdx++) {
									codeOrGroupName = codes.item(codeIdx).getAttributes().getNamedItem("name")
											.getNodeValue();
									// A code id of 0 means the code is not defined in this
									// database, so its objects are skipped with a warning.
									if (dataSourceTools.getCodeId(codeOrGroupName) != 0) {
										GeoInfoObjectStore geoInfoObjectStore = null;
										String filterFrom = getCurrTime();
										try {
											log.config("Filtrowanie obiektów: systematyka='" + resourceSystematics
													+ "'; kod='" + codeOrGroupName + "'; nowyZasób='" + isNewResource
													+ "'");
											// The new protocol passes the full/differential flag,
											// the old one passes the last import date; the same
											// trailing argument is used in both calls.
											if (newFiltering) {
												geoInfoObjectStore = tcf.filterGeoInfoObjects(resourceSystematics,
														codeOrGroupName, isNewResource, 3);
											} else {
												geoInfoObjectStore = tcf.filterGeoInfoObjects(resourceSystematics,
														codeOrGroupName, oldResourceDate, 3);
											}
										} catch (NativeException ne) {
											// obiekty kodu pominięte: import nieudany, data importu bez zmiany
											result = false;
											log.log(Level.CONFIG, "Błąd podczas importu", ne);
										}
										String filterTill = getCurrTime();
										// A null store means filtering failed above, so this code
										// imports nothing.
										if (geoInfoObjectStore != null) {
											log.info("kod=[" + codeOrGroupName + "] filtrowanie <" + filterFrom + ","
													+ filterTill + "> obiekty=(" + geoInfoObjectStore.size + ")");
											long validObjNum = 0;
											GeoInfoObject geoInfoObject = null;
											String fetchFrom = getCurrTime(), fetchTill;
											boolean errorOccured = false;
											// objectsCount is used only in log messages; the loop
											// ends when getNextObject returns null, not after size
											// objects.
											int index = 0, objectsCount = (int) geoInfoObjectStore.size;
											// An AdminAppException for one object is logged and
											// the loop moves on to the next object; errorOccured
											// keeps the loop condition true even if geoInfoObject
											// is null at that point.
											do {
												errorOccured = false;
												try {
													geoInfoObject = geoInfoObjectStore.getNextObject();
													if (geoInfoObject != null) {
														log.finest("Przetwarzanie obiektu (" + index + "/"
																+ objectsCount + "): "
																+ geoInfoObject.getInventoryId());
														// In differential mode an existing object with the
														// same external id is always deleted, whether it is
														// marked removed or changed; a changed one is then
														// created afresh by processObject below. An id of 0
														// means no match.
														if (!isNewResource) {
															log.fine("Szukam obiektu: '"
																	+ geoInfoObject.getExternalId() + "'");
															int objectId = dataSource.findObjectByExternalId(mapId,
																	geoInfoObject.getExternalId());
															if (objectId != 0) {
																if (geoInfoObject.removed) {
																	log.config(
																			"Usuwanie (flaga removed=true): '"
																					+ geoInfoObject.getExternalId()
																					+ "'");
																} else {
																	log.finest(
																			"Aktualizowanie (flaga removed=false): '"
																					+ geoInfoObject.getExternalId()
																					+ "'");
																}
																dataSourceTools.deleteObject(mapId, objectId);
															} else {
																log.fine("Nie znaleziono obiektu '"
																		+ geoInfoObject.getExternalId() + "'");
															}
														}
														// Removed objects are not re-created; validObjNum
														// counts only objects passed to processObject.
														if (!geoInfoObject.removed) {
															log.fine("Przetwarzam obiekt '"
																	+ geoInfoObject.getExternalId() + "'");
															geoInfoImporter.processObject(geoInfoObject);
															validObjNum++;
														}
													}
												} catch (NativeException ne) {
													errorOccured = true;
													System.out.println("errorOccured = " + errorOccured);
													log.log(Level.CONFIG, "Błąd podczas importu", ne);
													// koniec pobierania obiektów kodu (ponawianie trwałoby bez końca): import nieudany
													result = false;
													break;
												} catch (AdminAppException aae) {
													errorOccured = true;
													log.log(Level.CONFIG, "Błąd podczas importu", aae);
													if (aae.getCauser() != null) {
														log.log(Level.CONFIG, "Spowodowany przez:", aae.getCauser());
													}
												}
												index++;
											} while (geoInfoObject != null || errorOccured);
											fetchTill = getCurrTime();
											log.info(" pobieranie <" + fetchFrom + "," + fetchTill + "> zaimportowano=("
													+ validObjNum + ")");
										}
									} else {
										log.warning("Brak definicji kodu:" + codeOrGroupName);
									}
								}
								// Called once per resource, after all codes have been processed.
								geoInfoImporter.finalizeImport();
								// With the new protocol, objects reported as fully deleted for the
								// systematics are removed from the map, and endImport then closes
								// the export opened by setExportParam for this resource.
								if (newFiltering) {
									log.config("Usuwanie obiektow całkowicie skasowanych...");
									Date d1 = GregorianCalendar.getInstance().getTime();
									log.config("t1:" + d1.toString());
									ObjectStatusInfo[] deleteIdentifiers = tcf.getDeleteObjects(resourceSystematics);
									Date d2 = GregorianCalendar.getInstance().getTime();
									log.config("t2:" + d2.toString());
									if (deleteIdentifiers != null) {
										log.info("do.length" + deleteIdentifiers.length);
										dataSource.getDataSourceTools().deleteObjects(mapId, deleteIdentifiers);
									}
									tcf.endImport(resourceName, resourceConfiguration, databaseURL);
								}
								log.info("Koniec importu części geometrycznej zasobu:" + resourceName + " <"
										+ resourceSystematics + ">.");
							}
							// Counterpart of the index drop at the start; the no-argument
							// getSchemaManager() is called after AdminApp.dataSource has been set
							// to this source.
							if (!noDropIndices) {
								if (oldResourceDate == null || oldResourceDate.equals("")) {
									AdminApp.dataSource = dataSource;
									SchemaManager.getSchemaManager()
											.dropRestoreIndexesForImport(false, null);
								}
							}
							// Any failed filter or fetch sets result to false, which keeps the old
							// date, so the next run repeats the same differential range.
							if (result) {
								setLastDate(setup.lastDatePath, newResourceDate);
							}
						} else {
							log.warning("Brak definicji kodów dla importu!");
						}
						try {
							tcf.closeInterface();
						} catch (NativeException ne) {
							log.log(Level.CONFIG, "Błąd zamykania interfejsu", ne);
						}
					} else {
						log.warning("Brak definicji zasobów do importu!");
					}
				} catch (AdminAppException aae) {
					result = false;
					log.log(Level.CONFIG, "Błąd podczas importu", aae);
					if (aae.getCauser() != null) {
						log.log(Level.CONFIG, "Błąd spowodowany przez:", aae.getCauser());
					}
					processError(setup, aae.getExplanation(), null);
				}
			} else {
				log.warning("Nie można uruchomić interfejsu!");
			}
		} catch (AdminAppException aae) {
			result = false;
			log.log(Level.CONFIG, "Błąd podczas importu", aae);
			processError(setup, aae.getExplanation(), null);
			return result;
		} catch (NativeException ne) {
			result = false;
			log.log(Level.CONFIG, "Błąd podczas importu", ne);
			processError(setup, ne.toString(), null);
			return result;
		} catch (Exception e) {
			result = false;
			log.log(Level.CONFIG, "Błąd podczas importu", e);
			processError(setup, e.toString(), null);
			return result;
		} finally {
			log.info("Koniec importu danych z GIV.");
		}
		return result;
	}

	/**
	 * Runs the external generator with server, database, user, password and the space-separated
	 * systematics as arguments, in the current directory. Returns true only for exit code 0; an
	 * interruption or a launch failure returns false.
	 */
	private static boolean generateSWDEFiles(Setup setup, String systematics) {
		boolean result = false;
		try {
			log.info("Początek generowania plików SWDE.");
			Process process = null;
			String command = setup.integraExecutableDirectory + '/' + setup.integraExecutableFile + ' '
					+ setup.integraInterfaceServer + ' ' + setup.integraInterfaceDatabase + ' '
					+ setup.integraInterfaceUser + ' ' + setup.integraInterfacePassword + ' ' + systematics;
			// same command with the password masked, for the log only
			String loggedCommand = setup.integraExecutableDirectory + '/' + setup.integraExecutableFile + ' '
					+ setup.integraInterfaceServer + ' ' + setup.integraInterfaceDatabase + ' '
					+ setup.integraInterfaceUser + " **** " + systematics;
			File curDir = new File(".");
			log.info("Bieżący folder: " + curDir.getAbsolutePath() + "");
			log.info("Wykonanie polecenie\" " + loggedCommand + "");
			// wyjście generatora na wyjście importu, by generator nie czekał przy pełnym potoku
			process = new ProcessBuilder(command.split("\\s+")).directory(curDir).redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
			int processResult = process.waitFor();
			log.info("process.waitFor()->" + processResult);
			result = processResult == 0;
			log.info("Koniec generowania plików SWDE.");
		} catch (InterruptedException ie) {
			log.info("Import SWDE został przerwany!");
		} catch (IOException ioe) {
			log.info("Generowanie plików SWDE nie powiodło się!");
		}
		return result;
	}

	/**
	 * Joins the systematics attribute of every resource with single spaces, e.g. two resources X
	 * and Y give "X Y"; no resources give "".
	 */
	private static String getResourceSystematics(Setup setup) {
		NodeList resources = setup.getResources();
		StringBuilder result = new StringBuilder();
		for (int index = 0; index < resources.getLength(); index++) {
			if (index != 0) {
				result.append(' ');
			}
			result.append(resources.item(index).getAttributes().getNamedItem("systematics").getNodeValue());
		}
		log.fine("Otrzymane systematyki: [" + result.toString() + "]");
		return result.toString();
	}

	/**
	 * The resourceSystematics argument is overwritten for each resource. Reads
	 * <integraExecutableDirectory>/<systematics>.swd, the files the generator wrote there, without
	 * removing earlier text objects first. I/O errors for one file set the result to false and the
	 * loop goes on; an AdminAppException ends the remaining resources.
	 */
	public static boolean importIntegraSwdeData(Setup setup, DataSource dataSource, String resourceSystematics) {
		boolean result = true;
		NodeList resources = setup.getResources();
		if (resources != null) {
			try {
				String resourceName = "";
				String configurationName = setup.defaultConfiguration;
				for (int index = 0; index < resources.getLength(); index++) {
					resourceSystematics = resources.item(index).getAttributes().getNamedItem("systematics")
							.getNodeValue();
					resourceName = resources.item(index).getAttributes().getNamedItem("name").getNodeValue();

					log.info("Import SWDE. Użyta konfiguracja domyślna '" + configurationName + "'");
					SWDEImporter importer = new SWDEImporter(dataSource, null, 0, resourceName, resourceSystematics,
							configurationName, false, 1);
					try {
						log.info("Początek importu części tekstowej zasobu:" + resourceName + " <"
								+ resourceSystematics + ">.");
						File swdeFile = new File(setup.integraExecutableDirectory + '/' + resourceSystematics + ".swd");
						SWDEReader importReader = new SWDEReader(swdeFile, importer);
						importer.setFilename(swdeFile.getAbsolutePath());
						importReader.readAll();
						importReader.close();
						log.info("Koniec importu części tekstowej zasobu:" + resourceName + " <" + resourceSystematics
								+ ">.");
					} catch (FileNotFoundException fnfe) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu SWDE", fnfe);
					} catch (UnsupportedEncodingException uee) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu SWDE", uee);
					} catch (IOException ioe) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu SWDE", ioe);
					}
				}
				log.info("Koniec importu danych z SWDE.");
			} catch (AdminAppException aae) {
				result = false;
				log.log(Level.CONFIG, "Błąd podczas importu SWDE", aae);
				if (aae.getCauser() != null) {
					log.log(Level.CONFIG, "Spowodowany przez", aae.getCauser());
				}
			}
		} else {
			log.info("Brak definicji zasobów do importu!");
		}
		return result;
	}

	/**
	 * For each resource, removes the existing text objects of its map and then reads
	 * <swdeFilesDirectory>/<systematics>.swd. Removal comes first, so a missing or unreadable file
	 * leaves that map without text objects and only sets the result to false.
	 */
	public static boolean importSwdeFiles(Setup setup, DataSource dataSource) {
		boolean result = true;
		NodeList resources = setup.getResources();
		String configuration = setup.defaultConfiguration;
		if (resources != null) {
			try {
				String resourceName = "";
				for (int resIdx = 0; resIdx < resources.getLength(); resIdx++) {
					String resourceSystematics = resources.item(resIdx).getAttributes().getNamedItem("systematics")
							.getNodeValue();
					resourceName = resources.item(resIdx).getAttributes().getNamedItem("name").getNodeValue();
					DataSourceTools dataSourceTools = dataSource.getDataSourceTools();
					log.info("Początek usuwania części tekstowej zasobu:" + resourceName + " <" + resourceSystematics
							+ ">.");
					dataSourceTools.removeG5Objects(dataSource.getMapId(resourceName));
					log.info("Koniec usuwania części tekstowej zasobu:" + resourceName + " <" + resourceSystematics
							+ ">.");
					log.info("Import SWDE. Uzyta konfiguracja domyślna '" + configuration + "'");
					SWDEImporter importer = new SWDEImporter(dataSource, null, 0, resourceName, resourceSystematics,
							configuration, false, 1);
					try {
						log.info("Początek importu części tekstowej zasobu:" + resourceName + " <"
								+ resourceSystematics + ">.");
						File swdeFile = new File(setup.swdeFilesDirectory + '/' + resourceSystematics + ".swd");
						SWDEReader importReader = new SWDEReader(swdeFile, importer);
						importer.setFilename(swdeFile.getAbsolutePath());
						importReader.readAll();
						importReader.close();
						log.info("Koniec importu części tekstowej zasobu:" + resourceName + " <" + resourceSystematics
								+ ">.");
					} catch (FileNotFoundException fnfe) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu", fnfe);
					} catch (UnsupportedEncodingException uee) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu", uee);
					} catch (IOException ioe) {
						result = false;
						log.log(Level.CONFIG, "Błąd podczas importu", ioe);
					}
				}
				log.info("Koniec importu danych z SWDE.");
			} catch (AdminAppException aae) {
				result = false;
				log.log(Level.CONFIG, "Błąd podczas importu pliku SWDE", aae);
				if (aae.getCauser() != null) {
					log.log(Level.CONFIG, "Spowodowany przez", aae.getCauser());
				}
			}
		} else {
			log.warning("Brak definicji zasobów do importu!");
		}
		return result;
	}

	/**
	 * Uses the impLog folder when it exists, otherwise the working directory; two runs started in
	 * the same minute get the same file name.
	 */
	private static File getLoggerFile() {
		File result = null;
		String loggerFilename = "giimport." + getLogFileDateTime() + ".log";
		File folder = new File("impLog");
		if (folder.exists() && folder.isDirectory()) {
			result = new File(folder, loggerFilename);
		} else {
			result = new File(loggerFilename);
		}
		return result;
	}

	/**
	 * args[0] must name the setup file. Each stage runs only while ok is true, and failures that
	 * go through processError end the process there.
	 */
	public static void main(String[] args) {
		File logFile = getLoggerFile();
		// Logging is set up before Setup is read, so setup errors reach both stderr and the log
		// file.
		Toolkit.configureLoggerAsSystemErr(Level.CONFIG);
		Toolkit.configureLoggerAsFileOutput(Level.CONFIG, logFile.getAbsolutePath());
		boolean ok;
		Setup setup = null;
		try {
			setup = new Setup(new File(args[0]));
			try {
				String resourceSystematics = getResourceSystematics(setup);
				ok = true;
				if (setup.isIntegra) {
					ok = generateSWDEFiles(setup, resourceSystematics);
					if (!ok) {
						processError(setup, "Proces generowania SWDE z Integry zakończył się błędem albo został przerwany!", null);
					}
				}
				// With an import database configured, data go there first; the production database
				// is replaced only after a successful dump of it.
				if (ok && setup.isGeom) {
					DataSource geomDataSource = DataSource.geInstance(
							getPrefixConnectString(setup.geomInterfaceProduct) + setup.geomInterfaceServer + ":"
									+ setup.geomInterfacePort + "/" + setup.geomInterfaceDataBase
									+ getSuffixConnectString(setup.geomInterfaceProduct), setup.geomInterfaceSchema,
							setup.geomInterfaceUser, setup.geomInterfacePassword);
					AdminApp.dataSource = geomDataSource;
					geomDataSource.connect();
					try {
						// Failure here is only a warning; the import still runs.
						geomDataSource.rewritePasswords(setup.inetInterfaceDataBase);
					} catch (AdminAppException aae) {
						log.warning("Hasła nie zostały przepisane z produkcyjnej do importowej bazy danych");
					}
					// When GIV import is off, ok stays true and the import database is still
					// dumped and copied over production.
					if (setup.isGIV) {
						ok = importGeoInfoData(setup, geomDataSource);
					}
					if (!ok) {
						processError(setup, "Nie powiódł się import różnicowy z bazy danych", null);
					}
					geomDataSource.disconnect();
					// A failed dump exits through processError, so the production database is not
					// dropped.
					if (!dumpDB(setup.geomToolsDirectory, setup.geomInterfaceServer, setup.geomInterfaceDataBase,
							setup.geomInterfaceUser, setup.geomInterfacePassword, setup.geomBackupPath)) {
						processError(setup, "Nie powiódł się backup bazy danych - baza nie została podmieniona", null);
					}
					// Production EventTbl is saved before the drop and restored after the main
					// restore. mysqldump adds DROP TABLE statements by default, so its contents
					// replace any EventTbl coming from the import dump.
					String eventFilePath = dumpDBeventTbl(setup.geomToolsDirectory, setup.inetInterfaceServer,
							setup.inetInterfaceDataBase, setup.inetInterfaceUser, setup.inetInterfacePassword,
							setup.geomBackupPath);
					// Drop, create and restore results are only logged; a failure in one does not
					// stop the following steps.
					dropDB(setup.geomToolsDirectory, setup.inetInterfaceServer, setup.inetInterfaceDataBase,
							setup.inetInterfaceUser, setup.inetInterfacePassword);
					createDB(setup.geomToolsDirectory, setup.inetInterfaceServer, setup.inetInterfaceDataBase,
							setup.inetInterfaceUser, setup.inetInterfacePassword);
					restoreDB(setup.geomToolsDirectory, setup.inetInterfaceServer, setup.inetInterfaceDataBase,
							setup.inetInterfaceUser, setup.inetInterfacePassword, setup.geomBackupPath);
					restoreDB(setup.geomToolsDirectory, setup.inetInterfaceServer, setup.inetInterfaceDataBase,
							setup.inetInterfaceUser, setup.inetInterfacePassword, eventFilePath);
				}
				DataSource inetDataSource = DataSource
						.geInstance(
								getPrefixConnectString(setup.inetInterfaceProduct) + setup.inetInterfaceServer + ":"
										+ setup.inetInterfacePort + "/" + setup.inetInterfaceDataBase
										+ getSuffixConnectString(setup.inetInterfaceProduct),
								setup.inetInterfaceSchema, setup.inetInterfaceUser, setup.inetInterfacePassword);
				inetDataSource.connect();
				// GIV data go straight into production only when no import database is configured.
				if (ok && setup.isGIV && !setup.isGeom && setup.isInet) {
					ok = importGeoInfoData(setup, inetDataSource);
				}
				if (ok && setup.isIntegra) {
					ok = importIntegraSwdeData(setup, inetDataSource, resourceSystematics);
				}
				if (ok && setup.isSwde) {
					ok = importSwdeFiles(setup, inetDataSource);
				}
				inetDataSource.disconnect();
				if (!ok) {
					processError(setup, "Nie powiódł się import danych", null);
				}
			} catch (AdminAppException aae) {
				log.log(Level.CONFIG, "Błąd podczas importu", aae);
				if (aae.getCauser() != null) {
					log.log(Level.CONFIG, "Spowodowany przez:", aae.getCauser());
				}
				processError(setup, "Błąd podczas importu", null);
			}
		} catch (ImportException ie) {
			log.log(Level.CONFIG, "Błąd podczas importu", ie);
			processError(setup, "Błąd podczas importu", null);
		}
	}

	/**
	 * An unknown product gives "", leaving the URL as server:port/database with no JDBC scheme.
	 */
	private static String getPrefixConnectString(String database) {
		String connectionString = "";
		if (database.equals("oracle")) {
			connectionString = "jdbc:oracle:thin:@//";
		} else if (database.equals("mysql")) {
			connectionString = "jdbc:mysql://";
		}
		return connectionString;
	}

	private static String getSuffixConnectString(String database) {
		String connectionString = "";
		if (database.equals("oracle")) {
			connectionString = "";
		} else if (database.equals("mysql")) {
			// Sets UTF-8 character encoding for MySQL Connector/J and turns off its tracking of
			// open resources; the Oracle thin URL takes no suffix.
			connectionString = "?characterEncoding=utf8&dontTrackOpenResources=true";
		}
		return connectionString;
	}

	/**
	 * Mails every configured error item that has an account, prints t's stack trace if given, logs
	 * the message and always ends the JVM with -1; with a null setup no mail is sent.
	 */
	private static void processError(Setup setup, String message, Throwable t) {
		List<Setup.ImportErrorItem> importErrorList = setup != null ? setup.getImportErrors() : java.util.Collections.<Setup.ImportErrorItem>emptyList();
		for (int index = 0; index < importErrorList.size(); index++) {
			inet.admin.extimp.Setup.ImportErrorItem importErrorItem = importErrorList.get(index);
			if (importErrorItem.getEMailAccount() != null) {
				sendMail(importErrorItem, message);
			} else {
				log.info("Nie mozna wysłać maila <" + importErrorItem + "> - brak definicji konta e-mail");
			}
		}
		if (t != null) {
			t.printStackTrace();
		}
		log.info(message);
		System.exit(-1);
	}

	/**
	 * The body is the error message, a newline, then the configured content; a sending failure is
	 * only logged so processError still reaches its exit.
	 */
	private static void sendMail(Setup.ImportErrorItem importErrorItem, String auxMessage) {
		inet.admin.extimp.Setup.SMTPItem eMailAccount = importErrorItem.getEMailAccount();
		try {
			inet.eservice.util.Toolkit.smtpSendMail(eMailAccount.getServer(), eMailAccount.isAuthentication(),
					eMailAccount.getPort(), eMailAccount.getUserName(), eMailAccount.getPassword(),
					importErrorItem.getFrom(), importErrorItem.getTo(), importErrorItem.getSubject(),
					auxMessage + '\n' + importErrorItem.getContent());
		} catch (MessagingException e) {
			log.log(Level.INFO, "Błąd wysyłania e-maila: " + importErrorItem, e);
		}
	}
}
