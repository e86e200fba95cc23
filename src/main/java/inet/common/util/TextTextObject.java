/*
 * Pairs two strings: the first goes with the id to the superclass constructor, the second is
 * stored here, and getKey returns the inherited getText while getValue returns the second string.
 */
package inet.common.util;

public class TextTextObject extends IdentifiableObject {

	private String text2;
	
	
	public TextTextObject() {
		this(null, null);
	}
	
	public TextTextObject(String text1, String text2) {
		this(0, text1, text2);
	}
	
	public TextTextObject(int id, String text1, String text2) {
		super(id, text1);
		this.text2 = text2;
	}

	public String getText2() {
		return text2;
	}
	
	public String getKey() {
		return getText();
	}
	
	public String getValue() {
		return getText2();
	}
}
