/*
 * A Group implementation with an id, a name, a description, the id of its owning category and an
 * order. The default constructor uses category 0 and order -1. Each constructor goes through
 * fillData, which also sets the inherited display pattern to "%n". getPatternValue defers to the
 * superclass and falls back to the name for "%n" and the description for "%d".
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class GroupImpl extends IdentifiableObject implements Group {

	private int categoryId;
	private String description;
	private int order;

	public GroupImpl() {
		this(0, null, 0, null, -1);
	}

	public GroupImpl(int id, String name, int categoryId, String description, int order) {
		fillData(id, name, categoryId, description, order);
	}

	/**
	 * Sets the name through setName, so it ends up in the inherited text that getName reads back.
	 */
	protected void fillData(int id, String name, int categoryId, String description, int order) {
		setId(id);
		setName(name);
		setCategoryId(categoryId);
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

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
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
