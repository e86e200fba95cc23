/*
 * User account record: the name is stored as the parent's text, alongside description, password,
 * alias, group id, schedule, a public key byte array and an int of flags. Every constructor
 * funnels through fillData, which routes each value through its setter.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class User extends IdentifiableObject {
	
	private String description;
	private String password;
	private String alias;
	private int groupId;
	private String schedule;
	private byte[] publicKey;
	private int flags;
	
	public User() {
		// All references start null and all ints 0, including flags.
		this(0, null, null, null, null, 0, null, null, 0);
	}

	public User(int id, String name, String description, String password, String alias,
			    int groupId, String schedule, byte[] publicKey, int flags) {
		fillData(id, name, description, password, alias, groupId, schedule, publicKey, flags);
	}
	
	protected void fillData(int id, String name, String description, String password, String alias,
			                int groupId, String schedule, byte[] publicKey, int flags) {
		setId(id);
		// The name has no own field or accessor here; it is read back through the parent's text.
		setText(name);
		setDescription(description);
		setPassword(password);
		setAlias(alias);
		setGroupId(groupId);
		setSchedule(schedule);
		setPublicKey(publicKey);
		setFlags(flags);
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public String getSchedule() {
		return schedule;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show through
	 * getPublicKey.
	 */
	public void setPublicKey(byte[] publicKey) {
		this.publicKey = publicKey;
	}

	/**
	 * Returns the stored array, not a copy; writing into it changes this user's key.
	 */
	public byte[] getPublicKey() {
		return publicKey;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}
	
}
