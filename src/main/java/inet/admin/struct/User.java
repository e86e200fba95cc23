/*
 * Builds the admin-side user from explicit values or from a database row. The row's columns 0 to 8
 * map in order to the nine values the full constructor takes. The one-argument constructor reads
 * row 0.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class User extends inet.common.struct.User {
	public User() {
	}

	public User(int id, String name, String description, String password, String alias, int groupId, String schedule, byte[] publicKey, int flags) {
		super(id, name, description, password, alias, groupId, schedule, publicKey, flags);
	}

	public User(DatabaseArrayList data) {
		this(data, 0);
	}

	public User(DatabaseArrayList data, int srcRow) {
		int id = data.getInt(srcRow, 0);
		String name = data.getString(srcRow, 1);
		String description = data.getString(srcRow, 2);
		String password = data.getString(srcRow, 3);
		String alias = data.getString(srcRow, 4);
		int groupId = data.getInt(srcRow, 5);
		String schedule = data.getString(srcRow, 6);
		// The public key in column 7 is read as raw bytes. Unlike the other integer columns, the
		// flags in column 8 pass 0 as the default argument.
		byte[] publicKey = data.getBytes(srcRow, 7);
		int flags = data.getInt(srcRow, 8, 0);
		fillData(id, name, description, password, alias, groupId, schedule, publicKey, flags);
	}
}
