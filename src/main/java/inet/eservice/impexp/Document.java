package inet.eservice.impexp;

/**
 *
 * Obiekt zawierający właściwości Dokumentu.
 *
 * <p>Obiekt ten nie zawiera identyfikatora obiektu z którym ten dokument należy skojarzyć.
 * Aby dokonać tego skojarzenia, należy go dołączyć do obiektu metodą <b>addDocument()</b>.
 * 
*/
public class Document {

  public String name;
  public String desc;
  public String file;
  public String type;
  public String alias;

  public Document( String name, String desc, String file, String type, String alias ) {
      this.name = name;
      this.desc = desc;
      this.file = file;
      this.type = type;
      this.alias = alias;
  }

  @Override
  public String toString() {
	  return this.getClass().getName().toString() + 
	  	"[name=" + name + "; desc=" + desc + "; file=" + file 
	  		+ "; type=" + type + "; alias=" + alias + "]";
  }
}
