/*
 * Fills query templates by textual substitution in two passes. Callers store plain parameters (map
 * id, user id, TERYT code, boundary polygon) in this map, and fillQuery first replaces every
 * occurrence of each key with its value. If a MetadataHelper was given, a second pass scans the
 * result with MetadataIterator, parses each special parameter into a MetadataInfo and replaces it
 * with a code, attribute id, relation id or table name looked up through the helper. Parameters
 * without a metadata helper, or not matched by either pass, stay in the returned text unchanged.
 */
package inet.common.util.queryifce;

import gim.tools.SelectionPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Mapa parametrów kwerend.
 *
 */
public class ParametersMap extends HashMap<String, String> {
    private static final long serialVersionUID = -6383406502888316573L;

    /** Parametr id mapy */
    public static final String PARAMETER_MAP_ID = "${MAP-ID}";
    /** Parametr id użytkownika */
    public static final String PARAMETER_USER_ID = "${USER-ID}";

    /** Parametr identyfikatora teryt */
    public static final String PARAMETER_TERYT = "${TERYT}";

    /** Parametr specjalny: relacja */
    public static final String PARAMETER_REL = "${REL";
    /** Parametr specjalny: atrybut */
    public static final String PARAMETER_ATTR = "${ATTR";
    /** Parametr specjalny: nazwa tabeli */
    public static final String PARAMETER_TABLE_NAME = "${TABLE";
    /** Parametr specjalny: identyfikator obiektu */
    public static final String PARAMETER_CODE = "${CODE";

    /** Parametr ograniczenia */
    public static final String PARAMETER_BOUNDARY = "${BOUNDARY}";

    /**
     * Helper metadanych.
     */
    public MetadataHelper metadataHelper;

    /**
     * Konstruktor domyślny.
     */
    public ParametersMap() {
        // A null helper turns off the metadata pass in fillQuery, so only the map's own keys are
        // substituted.
        this(null);
    }

    /**
     * Konstruktor.
     *
     * @param metadataHelper
     *            helper metadanych
     */
    public ParametersMap(MetadataHelper metadataHelper) {
        this.metadataHelper = metadataHelper;
    }

    /**
     * Wstawia parametr id mapy.
     *
     * @param mapId
     *            id mapy.
     */
    public void putMapId(int mapId) {
        put(PARAMETER_MAP_ID, String.valueOf(mapId));
    }

    /**
     * Wstawia parametr id użytkownika.
     *
     * @param userId
     *            id użytkownika.
     */
    public void putUserId(int userId) {
        put(PARAMETER_USER_ID, String.valueOf(userId));
    }

    /**
     * Wstawia parametr teryt.
     *
     * @param teryt
     *            teryt.
     */
    public void putTeryt(String teryt) {
        put(PARAMETER_TERYT, teryt);
    }

    /**
     * Wstawia obszar ograniczenia.
     *
     * @param plygon
     *            obszar ograniczenia.
     */
    public void putBoundary(List<SelectionPoint> plygon) {
        // The polygon is stored already turned into text, so fillQuery can substitute it like any
        // other string value.
        String polygonString = polygonToString(plygon);
        put(PARAMETER_BOUNDARY, polygonString);
    }

    /**
     * Zapisuje lokalizację do ciągu.
     * <p>
     * Konwertuje listę punktów na ciąg o formacie: "x y,x y,x y".
     * </p>
     *
     * @param polygon
     *            lokalizacja.
     * @return ciąg.
     */
    public static String polygonToString(List<SelectionPoint> polygon) {
        // Each point is written as x, a space and y, and points are joined by commas with no
        // trailing comma: two points give "x1 y1,x2 y2", an empty list gives "" and a null list
        // throws NullPointerException.
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < polygon.size(); index++) {
            SelectionPoint point = polygon.get(index);
            if (index > 0) {
                result.append(',');
            }
            result.append(point.x);
            result.append(' ');
            result.append(point.y);
        }
        return result.toString();
    }

    /**
     * Wypełnia zapytanie parametrami.
     *
     * @param queryTemplate
     *            szablon zapytania.
     * @return przetworzone zapytanie.
     */
    public String fillQuery(String queryTemplate) {
        // Every stored value must be non-null, because String.replace throws NullPointerException
        // on a null replacement; replace also swaps all occurrences of a key, not only the first.
        Iterator<String> iterator = keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = get(key);
            queryTemplate = queryTemplate.replace(key, value);
        }

        // This pass runs on the already substituted text, so a plain key such as the boundary is
        // replaced before the iterator could report it.
        if (metadataHelper != null) {
            MetadataIterator metadataIterator = new MetadataIterator(
                    queryTemplate);
            // The iterator scans the text it was built with, while queryTemplate keeps changing; a
            // parameter repeated in the template is reported again, but its later replace finds
            // nothing left to swap.
            while (metadataIterator.hasNext()) {
                MetadataInfo metadataInfo = metadataIterator.next();

                // The type checks below compare with == and still work, because MetadataInfo
                // stores the very constant objects as its type.
                if (metadataInfo.getObjName() != null) {
                    String text;
                    // With a name such as "${ATTR(GRP.NAZWA)}", codeName is "GRP" and objName is
                    // "NAZWA", and the resulting id replaces the whole parameter text.
                    if (metadataInfo.getType() == PARAMETER_ATTR) {
                        int id = metadataHelper.getGroupCodeAttribute(
                                metadataInfo.getCodeName(),
                                metadataInfo.getObjName());
                        text = String.valueOf(id);
                    } else if (metadataInfo.getType() == PARAMETER_REL) {
                        int id = metadataHelper.getCodeRelation(
                                metadataInfo.getCodeName(),
                                metadataInfo.getObjName());
                        text = String.valueOf(id);
                    } else if (metadataInfo.getType() == PARAMETER_CODE) {
                        int id = metadataHelper.getCode(metadataInfo
                                .getCodeName());
                        text = String.valueOf(id);
                    } else {
                        text = metadataHelper.getTableName(
                                metadataInfo.getCodeName(),
                                metadataInfo.getObjName());
                    }
                    queryTemplate = queryTemplate.replace(
                            metadataInfo.getParam(), text);
                } else if (metadataInfo.getType() == PARAMETER_CODE) {
                    int id = metadataHelper.getCode(metadataInfo.getCodeName());
                    String text = String.valueOf(id);
                    queryTemplate = queryTemplate.replace(
                            metadataInfo.getParam(), text);
                }
            }
        }
        return queryTemplate;
    }

    /** Iterator nad metadanymi */
    protected final static class MetadataIterator implements
            Iterator<MetadataInfo> {
        /** Przetwarzane zapytanie */
        private String query;
        /** Aktualna pozycja */
        private int currentPosition;
        /** Znaleziona para */
        private MetadataInfo nextData;

        /**
         * Konstruktor.
         *
         * @param query
         *            przetwarzane zapytanie
         */
        public MetadataIterator(String query) {
            this.query = query;
            // The first match is looked up at construction, so hasNext is valid before any call to
            // next.
            findNext();
        }

        /**
         * Czy kolejny element.
         */
        public boolean hasNext() {
            return nextData != null;
        }

        /**
         * Zwraca następny element.
         *
         * @return następny element.
         */
        public MetadataInfo next() {
            MetadataInfo result = nextData;
            findNext();
            return result;
        }

        /**
         * Pomija następny element.
         */
        public void remove() {
            // Skips the pending element by searching for the one after it; the query text itself
            // is never changed.
            findNext();
        }

        /**
         * Wyszukuje następny element.
         */
        private void findNext() {
            // Clearing nextData first lets a search that reaches the end of the text leave hasNext
            // false.
            nextData = null;
            do {
                // Every '$' from the current position on is checked, and the loop runs until a
                // parameter is found or the text is used up.
                int index = query.indexOf('$', currentPosition);
                if (index == -1) {
                    // No further '$' means there is nothing left, so moving to the end stops the
                    // loop.
                    currentPosition = query.length();
                } else if (query.substring(index).startsWith(PARAMETER_ATTR)
                        || query.substring(index).startsWith(PARAMETER_REL)
                        || query.substring(index).startsWith(
                                PARAMETER_TABLE_NAME)
                        || query.substring(index).startsWith(PARAMETER_CODE)
                        || query.substring(index)
                                .startsWith(PARAMETER_BOUNDARY)) {
                    // The parameter runs up to the first '}' after its '$', so a nested brace
                    // inside a parameter ends it early.
                    int closeIndex = query.indexOf('}', index);
                    if (closeIndex == -1) {
                        // An unclosed special parameter aborts the whole fillQuery call with this
                        // exception.
                        throw new IllegalArgumentException("Błąd");
                    } else {
                        String param = query.substring(index, closeIndex + 1);
                        // The next search starts at the closing brace, which cannot be a '$', so
                        // the same parameter is never reported twice in one scan.
                        currentPosition = closeIndex;
                        nextData = new MetadataInfo(param);
                    }
                } else {
                    // A '$' not followed by a special prefix, for example a numbered placeholder,
                    // is stepped over by one character and left for other code.
                    currentPosition = index + 1;
                }
            } while ((nextData == null) && (currentPosition < query.length()));
        }
    }

    /** informacje o metadanych */
    protected static class MetadataInfo {
        /** parametr */
        private String param;
        /** rodzaj */
        private String type;
        /** nazwa obiektu */
        private String codeName;
        /** nazwa atrybutu */
        private String objName;

        /**
         * Konstruktor.
         *
         * @param param
         *            parametr jako tekst
         */
        public MetadataInfo(String param) {
            // The param string keeps the full original text with braces, because fillQuery uses it
            // as the search text for replace.
            this.param = param;

            // 1. rodzaj
            type = PARAMETER_REL;
            // The type starts as REL and stays there if no other prefix matches; the iterator only
            // creates instances for its five prefixes.
            if (param.startsWith(PARAMETER_ATTR)) {
                type = PARAMETER_ATTR;
            } else if (param.startsWith(PARAMETER_TABLE_NAME)) {
                type = PARAMETER_TABLE_NAME;
            } else if (param.startsWith(PARAMETER_CODE)) {
                type = PARAMETER_CODE;
            } else if (param.startsWith(PARAMETER_BOUNDARY)) {
                type = PARAMETER_BOUNDARY;
            }

            // 2. analiza nazwy i atrybutu
            int startDataIndex = param.indexOf('(');
            int dotIndex = param.lastIndexOf('.');
            int endDataIndex = param.indexOf(')');
            // Without a ')' the name ends just before the last character, the closing '}'.
            if (endDataIndex == -1) {
                endDataIndex = param.length() - 1;
            }
            if (startDataIndex == -1) {
                startDataIndex = 0;
            } else {
                startDataIndex++;
            }
            // lastIndexOf makes everything before the last dot the codeName, so "A.B.C" gives
            // codeName "A.B" and objName "C".
            if (dotIndex != -1) {
                codeName = param.substring(startDataIndex, dotIndex);
                objName = param.substring(dotIndex + 1, endDataIndex);
            } else {
                codeName = param.substring(startDataIndex, endDataIndex);
                objName = null;
            }
        }

        /**
         * Getter.
         *
         * @return parameter.
         */
        public String getParam() {
            return param;
        }

        /**
         * Getter.
         *
         * @return type.
         */
        public String getType() {
            return type;
        }

        /**
         * Getter.
         *
         * @return codeName.
         */
        public String getCodeName() {
            return codeName;
        }

        /**
         * Getter.
         *
         * @return objName.
         */
        public String getObjName() {
            return objName;
        }

        /**
         * Zwraca tekstową reprezentację informacji.
         *
         * @return tekstowa reprezentacja.
         * @see java.lang.Object#toString()
         */
        public String toString() {
            // Because type holds the prefix, an ATTR parameter prints as "${ATTR(GRP.NAZWA)}", and
            // a missing object name prints as "null".
            return type + "(" + codeName + "." + objName + ")}";
        }
    }
}
