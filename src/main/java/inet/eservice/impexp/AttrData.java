package inet.eservice.impexp;

import java.io.Serializable;

/**
 * Obiekt opisujący dane atrybutu.
 */
public class AttrData implements Serializable {

	private static final long serialVersionUID = 4040133842709371521L;

	/**
	 * Nazwa atrybutu
	 */
	private String attributeName; // Nazwa cechy (atrybutu)

	/**
	 * Wartość atrybutu
	 */
	private String value; // wartość cechy (atrybutu)

	/**
	 * Opis atrybutu
	 */
	private String description;

	/**
	 * czy opis zalezy od wartosci atrybutu.
	 */
	private boolean descriptionInKey;

	public AttrData() {
		this(null, null);
	}

	public AttrData(String attributeName, String value) {
		this(attributeName, value, null, true);
	}

	public AttrData(String attributeName, String value, String description,
			boolean descriptionInKey) {
		this.setAttributeName(attributeName);
		this.setValue(value);
		this.setDescription(description);
		this.setDescriptionInKey(descriptionInKey);
	}

	/**
	 * Ustawia nazwę atrybutu. Podana wartość powinna odpowiadać nazwie z
	 * ewidencji.
	 * 
	 * @param newAttributeName
	 *            Nowa nazwa atrybutu.
	 */
	public void setAttributeName(String newAttributeName) {
		this.attributeName = newAttributeName;
	}

	/**
	 * Zwraca nazwę atrybutu.
	 * 
	 * @return Aktualna nazwa atrybutu.
	 */
	public String getAttributeName() {
		return this.attributeName;
	}

	/**
	 * Ustawia wartość atrybutu. Podana wartość powinna odpowiadać wartości z
	 * ewidencji.
	 * 
	 * @param newValue
	 *            Nowa wartość atrybutu.
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * Zwraca wartość atrybutu.
	 * 
	 * @return Aktualna wartość atrybutu.
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Ustawia opis atrybutu. Podana wartość powinna odpowiadać opisowi z
	 * ewidencji.
	 * 
	 * @param newDescription
	 *            Nowy opis atrybutu.
	 */
	public void setDescription(String newDescription) {
		this.description = newDescription;
	}

	/**
	 * Zwraca opis atrybutu.
	 * 
	 * @return Aktualny opis atrybutu
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Zwraca czy opis jest powiązany z polem value.
	 */
	public boolean isDescriptionInKey() {
		return descriptionInKey;
	}

	protected void setDescriptionInKey(boolean descriptionInKey) {
		this.descriptionInKey = descriptionInKey;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "[attributeName="
				+ getAttributeName() + "; value=" + getValue()
				+ "; description=" + getDescription() + "]";
	}
}
