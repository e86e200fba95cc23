/*
 * Builds the admin-side relation definition from explicit values or from a database row. It
 * overrides pattern substitution for two tokens and leaves all other tokens to the superclass.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class RelationDef extends inet.common.struct.RelationDef {

	public RelationDef() {
	}

	public RelationDef(int id, String name, String description) {
		super(id, name, description);
	}

	public RelationDef(DatabaseArrayList data) {
		this(data, 0);
	}

	/**
	 * "%d" gives the description. "%o" gives the name alone when the description is null or equals
	 * the name, otherwise "description (name)", e.g. "Owner (OWN)". The pattern must not be null.
	 */
	protected String getPatternValue(String pattern) {
		String result = null;
		if (pattern.equals("%d"))
			result = getDescription();
		else if (pattern.equals("%o")) {
			if ((this.getDescription() != null) && (this.getName().equals(this.getDescription())))
				result = this.getName();
			else if (this.getDescription() != null)
				result = this.getDescription() + " (" + this.getName() + ")";
			else
				result = this.getName();
		}
		else
			result = super.getPatternValue(pattern);
		return result;
	}

	/**
	 * Reads id, name and description from columns 0 to 2 of the given row. The one-argument
	 * constructor reads row 0.
	 */
	public RelationDef(DatabaseArrayList data, int srcRow) {
		int id = data.getInt(srcRow, 0);
		String name = data.getString(srcRow, 1);
		String description = data.getString(srcRow, 2);
		fillData(id, name, description);
	}
}
