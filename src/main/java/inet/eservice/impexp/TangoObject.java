/*
 * Parses lines of the [OBIEKTY] section of a TANGO file into a map object. The constructor taking
 * an A line sets the code name, type and external id. Then the add methods for B, C, D and E lines
 * build a Vertex, AttrData, Description or RelData and pass it to the inherited add method of the
 * same name. split cuts a line into fields, and field yields "" for any index past the last one,
 * so short lines still reach the Toolkit conversions. The second constructor builds the same
 * object from ready arrays and skips any array that is null.
 */
package inet.eservice.impexp;

import inet.common.util.CommonException;
import inet.common.util.Toolkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Obiekt pliku TANGO (GEO-INFO). Wiersze sekcji [OBIEKTY]:
 * <ul>
 * <li>A,kod,typ,identyfikator,obrót,grubość - nagłówek obiektu</li>
 * <li>B,nazwa,X,Y,H,status - wierzchołek</li>
 * <li>C,nazwa=wartość - atrybut</li>
 * <li>D,nazwa,"tekst",X,Y,obrót,justyfikacja,wysokość,Xo,Yo,status - opis</li>
 * <li>E,identyfikator,nazwa relacji - wiązanie z obiektem podrzędnym</li>
 * </ul>
 */
public class TangoObject extends MapObject {

  private static final long serialVersionUID = -6472839419012375263L;

  public TangoObject() {
  }

  /**
   * Tworzy obiekt z wiersza nagłówka (A).
   */
  public TangoObject(String aLine) throws CommonException {
    // Any failure while reading the header, including one thrown by setExternalId, is rethrown as
    // a CommonException that quotes the whole A line.
    try {
      String[] fields = split(aLine);
      this.codeName = field(fields, 1);
      this.type = (byte) Toolkit.getInt(field(fields, 2), 0);
      setExternalId(field(fields, 3), false);
    }
    catch (Exception e) {
      throw new CommonException(e, "B\u0142\u0105d w nag\u0142\u00f3wku obiektu TANGO: " + aLine);
    }
  }

  public TangoObject(boolean removed, String extId, String codeName, Vertex[] vertices, AttrData[] attrs,
      Description[] descriptions, RelData[] relas, Document[] docs) throws CommonException {
    this.removed = removed;
    this.codeName = codeName;
    setExternalId(extId, false);
    for (int i = 0; vertices != null && i < vertices.length; i++)
      addVertex(vertices[i]);
    for (int i = 0; attrs != null && i < attrs.length; i++)
      addAttrData(attrs[i]);
    for (int i = 0; descriptions != null && i < descriptions.length; i++)
      addDescription(descriptions[i]);
    for (int i = 0; relas != null && i < relas.length; i++)
      addRelData(relas[i]);
    for (int i = 0; docs != null && i < docs.length; i++)
      addDocument(docs[i]);
  }

  /**
   * Dodaje wierzchołek z wiersza B.
   */
  public void addVertex(String bLine) throws CommonException {
    String[] fields = split(bLine);
    addVertex(new Vertex(Toolkit.getDouble(field(fields, 2), 0), Toolkit.getDouble(field(fields, 3), 0),
        Toolkit.getDouble(field(fields, 4), 0), Toolkit.getInt(field(fields, 5), 0)));
  }

  /**
   * Dodaje atrybut z wiersza C.
   */
  public void addAttrData(String cLine) throws CommonException {
    // The line is cut at the first comma and then at the first '=' only, without split, so quotes
    // and commas stay in the value. For example "C,NAZWA=a=b" gives name NAZWA and value "a=b".
    // The value is not trimmed, and a line without '=' gives the trimmed name with an empty value.
    String text = cLine.substring(cLine.indexOf(',') + 1);
    int assignIndex = text.indexOf('=');
    if (assignIndex == -1)
      addAttrData(new AttrData(text.trim(), ""));
    else
      addAttrData(new AttrData(text.substring(0, assignIndex).trim(), text.substring(assignIndex + 1)));
  }

  /**
   * Dodaje opis z wiersza D.
   */
  public void addDescription(String dLine) throws CommonException {
    String[] fields = split(dLine);
    // A '|' in the quoted text becomes a line break. The second argument of each Toolkit call is
    // the fallback passed for that field: 8 for justification, 0 for the rest.
    addDescription(new Description(field(fields, 1), field(fields, 2).replace('|', '\n'),
        Toolkit.getDouble(field(fields, 3), 0), Toolkit.getDouble(field(fields, 4), 0),
        Toolkit.getDouble(field(fields, 5), 0), Toolkit.getInt(field(fields, 6), 8),
        Toolkit.getDouble(field(fields, 7), 0), Toolkit.getDouble(field(fields, 8), 0),
        Toolkit.getDouble(field(fields, 9), 0), Toolkit.getInt(field(fields, 10), 0)));
  }

  /**
   * Dodaje relację z wiersza E.
   */
  public void addRelData(String eLine) throws CommonException {
    String[] fields = split(eLine);
    // An E line holds the identifier before the relation name, while RelData takes the name first,
    // so fields 2 and 1 are passed in that order.
    addRelData(new RelData(field(fields, 2), field(fields, 1)));
  }

  @Override
  public int getSourceSystem() {
    return 1;
  }

  private static String field(String[] fields, int index) {
    return index < fields.length ? fields[index] : "";
  }

  /**
   * Dzieli wiersz na pola rozdzielone przecinkami. Pole w cudzysłowach może
   * zawierać przecinki, a "" oznacza cudzysłów.
   */
  private static String[] split(String line) {
    List<String> result = new ArrayList<String>();
    StringBuilder current = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == '"') {
        // Inside quotes a doubled quote stands for one quote character. Any other quote toggles
        // quoting and is itself dropped, so "a, ""b""" gives the field a, "b" with its comma kept.
        if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
          current.append('"');
          i++;
        }
        else
          quoted = !quoted;
      }
      else if (c == ',' && !quoted) {
        result.add(current.toString().trim());
        current.setLength(0);
      }
      else
        current.append(c);
    }
    // The last field is added after the loop, so a trailing comma gives a final empty field and an
    // empty line gives one empty field.
    result.add(current.toString().trim());
    return result.toArray(new String[result.size()]);
  }
}
