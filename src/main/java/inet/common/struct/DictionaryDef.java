/*
 * Named dictionary definition whose name lives in the parent's text field, with the description
 * held here. getPatternValue adds %n and %d to the patterns the parent already resolves.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class DictionaryDef extends IdentifiableObject {

	private String description;
	
	public DictionaryDef() {
		this(0, null, null);
	}
	
	public DictionaryDef(int dictionaryDefId, String name, String description) {
		fillData(dictionaryDefId, name, description);
	}
	
	protected void fillData(int dictionaryDefId, String name, String description) {
		setId(dictionaryDefId);
		setName(name);
		this.description = description;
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
	
	/**
	 * The parent resolves the pattern first; only when it returns "" are %n and %d tried. A null
	 * name or description becomes "", so "%d" with no description yields "".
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
	
}
