/*
 * Named relation definition whose name is kept in the parent's text field and whose description is
 * held here.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class RelationDef extends IdentifiableObject {

	private String description;

	public RelationDef() {
		this(0, null, null);
	}
	
	public RelationDef(int id, String name, String description) {
		fillData(id, name, description);
	}
	
	protected void fillData(int id, String name, String description) {
		setId(id);
		setName(name);
		this.description = description;
	}
	
	/**
	 * Reads the parent's text, so setText and setName change the same value.
	 */
	public String getName() {
		return getText();
	}

	public void setName(String name) {
		setText(name);
	}

	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

}
