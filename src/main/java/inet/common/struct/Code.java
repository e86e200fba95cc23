/*
 * Holds one code record: group id, flags, description, a type byte, a zoom range, a default
 * attribute id and an order value, with the name stored as the inherited text. Every constructor
 * ends in fillData, which assigns each field through its public setter and installs a to-string
 * pattern whose %n and %d placeholders getPatternValue fills from name and description. clone
 * rebuilds a copy through the full constructor and equals compares all fields and the pattern.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

import java.util.Objects;

public class Code extends IdentifiableObject {

	private int groupId;
	private int flags;
	private String description;
    private byte type;
    private double zoomFrom;
    private double zoomTo;
    private int defAttributeId;
    private int order;

	public Code() {
		// Defaults: id, group, zoom range and default attribute id zero, flags and order -1, type
		// 0, name and description null.
		this(0, 0, -1, null, null, (byte) 0, 0.0d, 0.0d, 0, -1);
	}
	
	public Code(int id, int groupId, int flags, String name, String description, byte type,
			    double zoomFrom, double zoomTo, int defAttributeId, int order) {
		// The default pattern is just "%n", so only the name is substituted.
		this(id, groupId, flags, name, description, type, zoomFrom, zoomTo, defAttributeId, order, "%n");
	}

	public Code(int id, int groupId, int flags, String name, String description, byte type,
				double zoomFrom, double zoomTo, int defAttributeId, int order, String pattern) {
		fillData(id, groupId, flags, name, description, type, zoomFrom, zoomTo, defAttributeId, order, pattern);
	}
	
	/**
	 * Unlike Attribute, every value goes through a setter, so a subclass that overrides a setter
	 * sees these calls during construction.
	 */
	protected void fillData(int id, int groupId, int flags, String name, String description, byte type,
							double zoomFrom, double zoomTo, int defAttributeId, int order, String pattern) {
		setId(id);
		setName(name);
		setGroupId(groupId);
		setFlags(flags);
		setDescription(description);
		setType(type);
		setZoomFrom(zoomFrom);
		setZoomTo(zoomTo);
		setDefAttributeId(defAttributeId);
		setOrder(order);
		setToStringPattern(pattern);
	}

	public String getName() {
		return getText();
	}

	public void setName(String name) {
		setText(name);
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Alias of setDescription with the same effect.
	 */
	public void setDesc(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}

	/**
	 * The cast keeps only the low eight bits: 300 becomes 44 and 200 becomes -56.
	 */
	public void setType(int type) {
		this.type = (byte)type;
	}
	
	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setZoomFrom(double zoomFrom) {
		this.zoomFrom = zoomFrom;
	}

	public double getZoomFrom() {
		return zoomFrom;
	}

	public void setZoomTo(double zoomTo) {
		this.zoomTo = zoomTo;
	}

	public double getZoomTo() {
		return zoomTo;
	}

	public void setDefAttributeId(int defAttributeId) {
		this.defAttributeId = defAttributeId;
	}

	public int getDefAttributeId() {
		return defAttributeId;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * Only %n and %d are resolved here, and only when the base lookup returns an empty string; a
	 * null field or any other pattern gives an empty string.
	 */
	protected String getPatternValue(String pattern) {
		String result = super.getPatternValue(pattern);
		if(result.equals("")) {
			if(pattern.equals("%n")) {
				result = getName();
			} else
			if(pattern.equals("%d")) {
				result = getDescription();
			}
			if(result==null) result = "";
		}
		return result;
	}
	
	/**
	 * Copies through the 11-argument constructor with the current pattern, so fillData and all
	 * setters run again on the copy.
	 */
	public Object clone() {
		Code result =
			new Code(getId(), groupId, flags, getName(), description, type,
					 zoomFrom, zoomTo, defAttributeId, order, getToStringPattern());
		return result;
	}

	/**
	 * Requires a Code or subclass whose id, every field, name and pattern match; the pattern is
	 * compared by content, and because doubles use ==, two NaN zoom values never match.
	 */
	public boolean equals(Object object) {
		boolean result = false;
		if(object!=null && object instanceof Code) {
			Code typedObject = (Code) object;
			result =
				getId() == typedObject.getId() &&
				
				groupId == typedObject.groupId &&
				flags == typedObject.flags &&
				Objects.equals(getName(), typedObject.getName()) &&
				Objects.equals(description, typedObject.description) &&
				type == typedObject.type &&
				zoomFrom == typedObject.zoomFrom &&
				zoomTo == typedObject.zoomTo &&
				defAttributeId == typedObject.defAttributeId &&
				order == typedObject.order &&
				
				Objects.equals(getToStringPattern(), typedObject.getToStringPattern());
		}
		return result;
	}
	
}
