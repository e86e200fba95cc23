/*
 * A category record with an id, a name, a description and a display order. The name is kept in the
 * inherited text field, and the default constructor gives id 0 and order -1. getPatternValue first
 * asks the superclass; only when that returns an empty string does it resolve "%n" to the name and
 * "%d" to the description. A null name or description yields an empty string.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class Category extends IdentifiableObject {

	private String description;
	private int order;

	public Category() {
		this(0, null, null, -1);
	}

	public Category(int id, String name, String description, int order) {
		fillData(id, name, description, order);
	}

	protected void fillData(int id, String name, String description, int order) {
		setId(id);
		setName(name);
		setDescription(description);
		setOrder(order);
		setToStringPattern("%n");
	}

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

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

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
}
