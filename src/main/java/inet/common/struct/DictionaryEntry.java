/*
 * One entry of a dictionary, tied to its definition by dictionaryDefId, with its value stored as
 * the parent's text plus a description and an order number. getToStringPattern picks which
 * placeholders to show, and getPatternValue supplies %v and %d when the parent yields "". Entries
 * sort by locale-aware comparison of their value.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

import java.text.Collator;

public class DictionaryEntry extends IdentifiableObject
						     implements Comparable<DictionaryEntry> {

	private int dictionaryDefId;
	private String description;
	/**
	 * Not used by compareTo; the no-argument constructor sets it to -1.
	 */
	private int order;
	
	public DictionaryEntry() {
		this(0, 0, null, null, -1);
	}
	
	public DictionaryEntry(int id, int dictionaryDefId, String value, String description, int order) {
		fillData(id, dictionaryDefId, value, description, order);
	}
	
	protected void fillData(int id, int dictionaryDefId, String value, String description, int order) {
		setId(id);
		this.dictionaryDefId = dictionaryDefId;
		setValue(value);
		this.description = description;
		this.order = order;
	}
	
	public int getDictionaryDefId() {
		return dictionaryDefId;
	}
	
	public void setDictionaryDefId(int dictionaryDefId) {
		this.dictionaryDefId = dictionaryDefId;
	}

	public String getValue() {
		return getText();
	}

	public void setValue(String value) {
		setText(value);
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
	
	/**
	 * Only consulted when the parent returns "" for the pattern; a null value or description is
	 * turned into "".
	 */
	protected String getPatternValue(String pattern) {
		String result = super.getPatternValue(pattern);
		if(result.equals("")) {
			if(pattern.equals("%v")) {
				result = getValue();
			} else
			if(pattern.equals("%d")) {
				result = getDescription();
			}
			if(result==null) result = "";
		}
		return result;
	}
	
	/**
	 * Adds the description placeholder only when a description exists: value "A" with description
	 * "B" gives "%v - %d", while a null or empty description gives just "%v".
	 */
	public String getToStringPattern() {
		StringBuffer result = new StringBuffer();
		result.append("%v");
		if(description!=null && !description.equals("")) {
			result.append(" - %d");
		}
		return result.toString();
	}
	
	@Override
    public int compareTo(DictionaryEntry o) {
		Collator c = Collator.getInstance();
        int result = c.compare(this.getText(), o.getText());
        return result;
	}

}
