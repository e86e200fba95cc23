package inet.common.ctrls;

import java.io.File;

import org.w3c.dom.Element;

/**
 * FileListEntryHelper is the interface with helper methods that allow to create FileListEntry instances
 *
 */
public interface FileListEntryHelper {
	/**
	 * Returns a new instance of FileListEntry with a Element node
	 * @param node the XML element
	 * @return FileListEntry
	 */
	public FileListEntry createFileListEntry(Element node);
	
	/**
	 * Returns a new instance of FileListEntry with a File
	 * @param file the file
	 * @return FileListEntry 
	 */
	public FileListEntry createFileListEntry(File file);
	
	/**
	 * Returns the XML element name
	 * @return String
	 */
	public String getXMLElementName();
}
