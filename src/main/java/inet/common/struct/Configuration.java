/*
 * A configuration record with an id, a name, a description and an integer scale. The default
 * constructor sets every number to 0 and both strings to null. The name is stored as the inherited
 * text. The display pattern is set to "%n". getPatternValue resolves "%n" and "%d" only when the
 * superclass returns an empty string, and it maps null to an empty string.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class Configuration extends IdentifiableObject {

	private String description;
	private int scale;

	public Configuration() {
		this(0, null, null, 0);
	}

	public Configuration(int id, String name, String description, int scale) {
		fillData(id, name, description, scale);
	}

	protected void fillData(int id, String name, String description, int scale) {
		setId(id);
		setName(name);
		setDescription(description);
		setScale(scale);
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

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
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
