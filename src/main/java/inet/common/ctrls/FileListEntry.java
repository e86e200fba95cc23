package inet.common.ctrls;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * FileListEntry is the interface for every item in the file list.
 *
 */
public interface FileListEntry {
	/**
	 * Get an element representation the file list item
	 * @param document the document used to create the element
	 * @return Element with the file list entry representation as a XML Element
	 */
	public Element getXMLNode(Document document);
	
	/**
	 * Returns a file
	 * @return File	
	 */
	public File getFile();
}
