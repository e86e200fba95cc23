/*
 * Builds the admin-side subject from a database row. It reads id, external id, name and address
 * from columns 0 to 3 and passes them to the inherited fillData. The one-argument constructor uses
 * row 0.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Subject extends inet.eservice.util.Subject {
	public Subject(int id, int extId, String name, String address) {
		super(id, extId, name, address);
	}

	public Subject(DatabaseArrayList data) {
		this(data, 0);
	}

	public Subject(DatabaseArrayList data, int srcRow) {
		int id = data.getInt(srcRow, 0);
		int extId = data.getInt(srcRow, 1);
		String name = data.getString(srcRow, 2);
		String address = data.getString(srcRow, 3);
		fillData(id, extId, name, address);
	}
}
