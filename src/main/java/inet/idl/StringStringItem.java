package inet.idl;

/**
 * Para klucz-wartość, np. element rekordu filtra danych Integry (struktura IDL).
 */
public final class StringStringItem implements org.omg.CORBA.portable.IDLEntity {
	/** klucz */
	public String key = null;
	/** wartość */
	public String value = null;
}
