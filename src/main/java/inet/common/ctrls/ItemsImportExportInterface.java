/*
 * Contract for reading items from a file and writing them to one, with failures reported as
 * CommonException.
 */
package inet.common.ctrls;

import inet.common.util.CommonException;

import java.io.File;

public interface ItemsImportExportInterface {

	public void importFromFile(File file,boolean isAppending) throws CommonException;

	public abstract void exportToFile(File file,boolean isSelection) throws CommonException;
}
