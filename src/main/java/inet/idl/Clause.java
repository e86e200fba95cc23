package inet.idl;

/**
 * Klauzula wypisu z rejestru gruntów (struktura IDL); po stronie web-serwisu "GeoInfoVIntegra"
 * odpowiada jej inet.ws.givintegra.Clause.
 */
public final class Clause implements org.omg.CORBA.portable.IDLEntity {
	/** treść klauzuli */
	public String text = null;
	/** status klauzuli */
	public int status = 0;
}
