package inet.admin.extimp.stub;

import gim.graph.PointExt2D;

import inet.admin.extimp.GeoInfoObjectStore;
import inet.admin.extimp.data.ObjectStatusInfo;
import inet.admin.extimp.meta.AttributeDefinition;
import inet.admin.extimp.meta.CodeConfiguration;
import inet.admin.extimp.meta.CodeDefinition;
import inet.admin.extimp.meta.CodeInfo;
import inet.admin.extimp.meta.Configuration;
import inet.admin.extimp.meta.RelationDefinition;
import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.GeoInfoObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * STAND-IN for GEO-INFO V's native import bridge (the maker's JNI DLL, loaded with System.load from the setup's
 * &lt;bridge path&gt; by GIImportApp and by Schemat › Utwórz with "Dodaj metadane…"). Its C part, stubs/giv/bridge.c
 * (target/libgivbridge.so, built by mvn package), forwards every native of ImportFramework these call and
 * GeoInfoObjectStore.getNextObject to the static method of the same name here (first argument: the caller's object).
 * <p>
 * The real bridge reads a GEO-INFO V database; this one reads a plain text file (UTF-8), the setup's
 * &lt;module directory file&gt;: one record a line, fields split by ';', '#' begins a comment line:
 * <pre>
 * konfiguracja;nazwa;opis;skala
 * kod;kod;opis;typ (1 info, 2 punkt, 3 linia, 4 obszar);kategoria;kolejność;grupa;kolejność;kolejność kodu
 * atrybut;kod;nazwa;opis;typ (1 tekst, 2 całkowity, 3 liczba, 4 data, 5 ułamek, 6 słownik);słownik;miejsca dziesiętne;jednostka;atrybut grupy (0/1);kolejność
 * relacja;kod;nazwa;opis
 * widok;kod;konfiguracja;kolor (BGR);hierarchia;linia;szerokość linii;przezroczysty (0/1)
 * obręb;systematyka               - obiekty poniżej należą do tej systematyki
 * obiekt;kod;identyfikator[;usunięty]
 * wartość;atrybut;wartość         - atrybut ostatniego obiektu
 * punkt;x;y                       - wierzchołek ostatniego obiektu
 * </pre>
 * It has no export history: a new resource gets its objects but the removed ones, a later run all of them (the
 * removed ones flagged), and getDeleteObjects the removed ones. Errors are thrown as NativeException.
 */
public class GeoInfoVBridge {

	private static final String VERSION = "11.4.0.0";

	/** Otwarty interfejs (jeden w procesie) */
	private static GeoInfoVBridge open = null;

	/** Obiekty zwrócone przez filterGeoInfoObjects, do pobrania przez getNextObject */
	private static final Map<GeoInfoObjectStore, Iterator<GeoInfoObject>> stores = new WeakHashMap<>();

	private final String path;
	private final List<Configuration> configurations = new ArrayList<>();
	private final Map<String, CodeInfo> codes = new LinkedHashMap<>();
	private final Map<String, List<AttributeDefinition>> attributes = new HashMap<>();
	private final Map<String, List<RelationDefinition>> relations = new HashMap<>();
	private final Map<String, List<CodeConfiguration>> views = new HashMap<>();
	private final List<Item> objects = new ArrayList<>();
	private String export = null;

	/** Obiekt pliku danych */
	private static class Item {
		String systematics, code, id;
		boolean removed;
		List<AttrData> values = new ArrayList<>();
		List<PointExt2D> vertices = new ArrayList<>();
	}

	private GeoInfoVBridge(File file) throws NativeException {
		path = file.getPath();
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new NativeException("Brak danych", "Nie można odczytać pliku: " + e, path, "openInterface", 0);
		}
		String systematics = null;
		Item item = null;
		for (int index = 0; index < lines.size(); index++) {
			String[] f = lines.get(index).trim().split(";", -1);
			try {
				switch (f[0]) {
				case "konfiguracja":
					configurations.add(new Configuration(f[1], f[2], Integer.parseInt(f[3])));
					break;
				case "kod":
					codes.put(f[1], new CodeInfo(f[4], Integer.parseInt(f[5]), f[6], Integer.parseInt(f[7]), f[1], f[2],
							Integer.parseInt(f[3]), Integer.parseInt(f[8])));
					break;
				case "atrybut":
					list(attributes, f[1]).add(new AttributeDefinition(f[2], f[3], Integer.parseInt(f[4]), f[5],
							Integer.parseInt(f[6]), f[7], f[8].equals("1"), Integer.parseInt(f[9])));
					break;
				case "relacja":
					list(relations, f[1]).add(new RelationDefinition(f[2], f[3]));
					break;
				case "widok":
					list(views, f[1]).add(new CodeConfiguration(f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]), f[5],
							Double.parseDouble(f[6]), f[7].equals("1")));
					break;
				case "obręb":
					systematics = f[1];
					break;
				case "obiekt":
					if (systematics == null || !codes.containsKey(f[1]))
						throw new IllegalArgumentException("obiekt bez obrębu albo nieznany kod");
					item = new Item();
					item.systematics = systematics;
					item.code = f[1];
					item.id = f[2];
					item.removed = f.length > 3 && f[3].equals("usunięty");
					objects.add(item);
					break;
				case "wartość":
					item.values.add(new AttrData(f[1], f[2]));
					break;
				case "punkt":
					item.vertices.add(new PointExt2D(Double.parseDouble(f[1]), Double.parseDouble(f[2]), (byte) 1));
					break;
				default:
					if (!f[0].isEmpty() && !f[0].startsWith("#"))
						throw new IllegalArgumentException("nieznany rekord");
				}
			} catch (RuntimeException e) {
				throw new NativeException("Błąd danych", "Wiersz " + (index + 1) + ": '" + lines.get(index) + "' (" + e + ")",
						path, "openInterface", index + 1);
			}
		}
	}

	private static <T> List<T> list(Map<String, List<T>> map, String code) {
		return map.computeIfAbsent(code, key -> new ArrayList<>());
	}

	private static GeoInfoVBridge opened(String function) throws NativeException {
		if (open == null)
			throw new NativeException("Błąd interfejsu", "Interfejs nie jest otwarty", "", function, 0);
		return open;
	}

	public static String getVersion(Object framework) {
		return VERSION;
	}

	/** Otwiera plik danych: katalog modułu, plik modułu; połączenie (alias;użytkownik;hasło;operator;poświadczenia) bez znaczenia */
	public static boolean openInterface(Object framework, String directory, String file, String link) throws NativeException {
		open = new GeoInfoVBridge(new File(directory, file));
		return true;
	}

	public static void closeInterface(Object framework) throws NativeException {
		opened("closeInterface");
		open = null;
	}

	/** Parametry importu: nazwy konfiguracji */
	public static void setParams(Object framework, String[] params) throws NativeException {
		for (String name : params)
			opened("setParams").configuration(name, "setParams");
	}

	private Configuration configuration(String name, String function) throws NativeException {
		for (Configuration configuration : configurations)
			if (configuration.name.equals(name))
				return configuration;
		throw new NativeException("Błąd parametrów", "Nieznana konfiguracja '" + name + "'", path, function, 0);
	}

	public static Configuration[] getConfigs(Object framework) throws NativeException {
		return opened("getConfigs").configurations.toArray(new Configuration[0]);
	}

	public static CodeInfo[] getCodeInfos(Object framework) throws NativeException {
		return opened("getCodeInfos").codes.values().toArray(new CodeInfo[0]);
	}

	public static CodeDefinition[] getCodesDef(Object framework, String[] names) throws NativeException {
		GeoInfoVBridge bridge = opened("getCodesDef");
		CodeDefinition[] result = new CodeDefinition[names.length];
		for (int index = 0; index < names.length; index++) {
			if (!bridge.codes.containsKey(names[index]))
				throw new NativeException("Błąd parametrów", "Nieznany kod '" + names[index] + "'", bridge.path, "getCodesDef", 0);
			result[index] = new CodeDefinition(names[index],
					list(bridge.attributes, names[index]).toArray(new AttributeDefinition[0]),
					list(bridge.relations, names[index]).toArray(new RelationDefinition[0]),
					list(bridge.views, names[index]).toArray(new CodeConfiguration[0]));
		}
		return result;
	}

	/** Obiekty kodu w systematyce (warstwie); dla nowego zasobu bez usuniętych */
	public static GeoInfoObjectStore filterGeoInfoObjects(Object framework, String systematics, String code, boolean newResource,
			int importMode) throws NativeException {
		List<GeoInfoObject> result = new ArrayList<>();
		try {
			for (Item item : opened("filterGeoInfoObjects").objects)
				if (item.systematics.equals(systematics) && item.code.equals(code) && !(newResource && item.removed))
					result.add(new GeoInfoObject(item.removed, item.id, item.code, GeoInfoObject.GeometryUsage.NONE,
							item.values.toArray(new AttrData[0]), null, null, item.vertices.toArray(new PointExt2D[0]),
							null, null, null, null));
		} catch (NativeException ne) {
			throw ne;
		} catch (Exception e) {
			throw new NativeException("Błąd danych", e.toString(), open.path, "filterGeoInfoObjects", 0);
		}
		GeoInfoObjectStore store = new GeoInfoObjectStore(result.size());
		stores.put(store, result.iterator());
		return store;
	}

	public static GeoInfoObject getNextObject(GeoInfoObjectStore store) throws NativeException {
		Iterator<GeoInfoObject> iterator = stores.get(store);
		if (iterator == null)
			throw new NativeException("Błąd interfejsu", "Nieznany zbiór obiektów", "", "getNextObject", 0);
		return iterator.hasNext() ? iterator.next() : null;
	}

	/** Początek eksportu zasobu do bazy i.Net */
	public static void setExportParam(Object framework, String mapName, String configuration, String databaseURL)
			throws NativeException {
		GeoInfoVBridge bridge = opened("setExportParam");
		bridge.configuration(configuration, "setExportParam");
		bridge.export = mapName;
	}

	public static void deleteExport(Object framework, String mapName, String configuration, String databaseURL)
			throws NativeException {
		GeoInfoVBridge bridge = opened("deleteExport");
		if (mapName.equals(bridge.export))
			bridge.export = null;
	}

	/** Obiekty systematyki usunięte w GEO-INFO V */
	public static ObjectStatusInfo[] getDeleteObjects(Object framework, String systematics) throws NativeException {
		List<ObjectStatusInfo> result = new ArrayList<>();
		for (Item item : opened("getDeleteObjects").objects)
			if (item.systematics.equals(systematics) && item.removed)
				result.add(new ObjectStatusInfo(item.code, item.id, false));
		return result.toArray(new ObjectStatusInfo[0]);
	}

	public static void endImport(Object framework, String mapName, String configuration, String databaseURL)
			throws NativeException {
		GeoInfoVBridge bridge = opened("endImport");
		if (!mapName.equals(bridge.export))
			throw new NativeException("Błąd eksportu", "Brak eksportu zasobu '" + mapName + "'", bridge.path, "endImport", 0);
		bridge.export = null;
	}
}
