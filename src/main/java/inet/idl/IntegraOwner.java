package inet.idl;

/**
 * Właściciel gruntu z systemu Integra (struktura IDL).
 */
public final class IntegraOwner implements org.omg.CORBA.portable.IDLEntity {
	/** identyfikator właściciela */
	public String id = null;
	/** imię */
	public String name = null;
	/** nazwisko */
	public String surname = null;
}
