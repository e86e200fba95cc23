/*
 * Holds a key/value pair plus read-only and removable flags. The flags are only stored for callers
 * to read; neither setter checks them. removable can be set only through the constructor.
 */
package inet.common;

/**
 * Właściwość (klucz i wartość) z flagami tylko do odczytu i możliwości usunięcia.
 */
public class Property {

	private String key;
	private Object value;
	private boolean readOnly;
	private boolean removable;

	public Property(String key, String value, boolean readOnly, boolean removable) {
		this.key = key;
		this.value = value;
		this.readOnly = readOnly;
		this.removable = removable;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isRemovable() {
		return removable;
	}
}
