/*
 * Holds one attribute record: numeric ids linking it to a group, code, dictionary definition, unit
 * and format, plus name, description, memo, a type byte, flags and an order number. Every
 * constructor funnels into fillData, which stores the name as the inherited text and sets the
 * to-string pattern, so later lookups through getPatternValue can fill %n, %d and %m from these
 * fields. getKey builds a dotted group.attribute string, clone rebuilds a copy through the full
 * constructor, and equals compares every field.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

import java.util.Objects;

public class Attribute extends IdentifiableObject {
	
	private int attrId;
	private int groupId;
	private int codeId;
	private int dictionaryDefId;
	private String description;
	private String memo;
	private byte type;
	private int unitId;
	private int flags;
	private int formatId;
	private int orderNumber;
	
	public Attribute() {
		// Defaults leave the id and link ids at zero, name, description and memo null, and both
		// type and orderNumber at -1; the pattern comes from the 13-argument constructor.
		this(0, 0, 0, 0, 0, null, null, null, (byte) -1, 0, 0, 0, -1);
	}
	
	public Attribute(int id, int attrId, int groupId, int codeId, int dictionaryDefId,
			         String name, String description, String memo, byte type,
			         int unitId, int flags, int formatId, int orderNumber) {
		// The default pattern wraps %n in the simple class name, giving "Attribute[%n]", so only
		// the name placeholder is filled.
		this(id, attrId, groupId, codeId, dictionaryDefId,
		     name, description, memo, type,
		     unitId, flags, formatId, orderNumber, Attribute.class.getSimpleName()+"[%n]");
	}

	public Attribute(int id, int attrId, int groupId, int codeId, int dictionaryDefId,
	         		 String name, String description, String memo, byte type,
	         		 int unitId, int flags, int formatId, int orderNumber, String pattern) {
		fillData(id, attrId, groupId, codeId, dictionaryDefId,
		         name, description, memo, type,
		         unitId, flags, formatId, orderNumber, pattern);
	}
	
	/**
	 * Id and name go through the inherited setters, with the name kept as the base text; the other
	 * fields are written directly, and the pattern is set last.
	 */
	protected void fillData(int id, int attrId, int groupId, int codeId, int dictionaryDefId,
	         				String name, String description, String memo, byte type,
	         				int unitId, int flags, int formatId, int orderNumber, String pattern) {
		setId(id);
		this.attrId = attrId;
		this.groupId = groupId;
		this.codeId = codeId;
		this.dictionaryDefId = dictionaryDefId;
		setName(name);
		this.description = description;
		this.memo = memo;
		this.type = type;
		this.unitId = unitId;
		this.flags = flags;
		this.formatId = formatId;
		this.orderNumber = orderNumber;

		setToStringPattern(pattern);
	}
	
	/**
	 * The name has no field of its own; it is the inherited text, so any change to that text
	 * changes the name too.
	 */
	public String getName() {
		return getText();
	}

	public void setName(String name) {
		setText(name);
	}

	public void setAttrId(int attrId) {
		this.attrId = attrId;
	}

	public int getAttrId() {
		return attrId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setCodeId(int codeId) {
		this.codeId = codeId;
	}

	public int getCodeId() {
		return codeId;
	}

	public void setDictionaryDefId(int dictionaryDefId) {
		this.dictionaryDefId = dictionaryDefId;
	}

	public int getDictionaryDefId() {
		return dictionaryDefId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public int getUnitId() {
		return unitId;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}

	public void setFormatId(int formatId) {
		this.formatId = formatId;
	}

	public int getFormatId() {
		return formatId;
	}

	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}

	public int getOrderNumber() {
		return orderNumber;
	}
	
	public String getKey(String groupCodeName) {
		return getKey(groupCodeName, getName());
	}
	
	/**
	 * Joins the two parts with a single dot: group "roads" and attribute "width" give
	 * "roads.width"; a null part is appended as the text "null".
	 */
	public static String getKey(String groupCodeName, String attributeName) {
		StringBuffer result = new StringBuffer();
		result.append(groupCodeName);
		result.append('.');
		result.append(attributeName);
		return result.toString();
	}
	
	/**
	 * Inherited placeholders take priority; only when the base lookup yields an empty string are
	 * %n, %d and %m mapped to name, description and memo, and a null field or any other pattern
	 * still yields an empty string.
	 */
	protected String getPatternValue(String pattern) {
		String result = super.getPatternValue(pattern);
		if(result.equals("")) {
			if(pattern.equals("%n")) {
				result = getName();
			} else
			if(pattern.equals("%d")) {
				result = getDescription();
			} else
			if(pattern.equals("%m")) {
				result = getMemo();
			}
			if(result==null) result = "";
		}
		return result;
	}
	
	/**
	 * Builds the copy with the 14-argument constructor, carrying the current pattern; the strings
	 * are shared references, not duplicated.
	 */
	public Object clone() {
		Attribute result =
			new Attribute(getId(), attrId, groupId, codeId, dictionaryDefId,
					      getName(), description, memo, type,
					      unitId, flags, formatId, orderNumber, getToStringPattern());
		return result;
	}

	/**
	 * True only for another Attribute or subclass whose id, all eleven own fields and name match
	 * and whose pattern is the same reference; the nullable strings are compared with
	 * Objects.equals.
	 */
	public boolean equals(Object object) {
		boolean result = false;
		if(object!=null && object instanceof Attribute) {
			Attribute typedObject = (Attribute) object;
			result =
				getId() == typedObject.getId() &&
				
				attrId == typedObject.attrId &&
				groupId == typedObject.groupId &&
				codeId == typedObject.codeId &&
				dictionaryDefId == typedObject.dictionaryDefId &&
				Objects.equals(getName(), typedObject.getName()) &&
				Objects.equals(description, typedObject.description) &&
				Objects.equals(memo, typedObject.memo) &&
				type == typedObject.type &&
				unitId == typedObject.unitId &&
				flags == typedObject.flags &&
				formatId == typedObject.formatId &&
				orderNumber == typedObject.orderNumber &&
				
				getToStringPattern() == typedObject.getToStringPattern();
		}
		return result;
	}
}
