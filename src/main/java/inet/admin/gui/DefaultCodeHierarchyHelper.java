/*
 * Reads the category, group and code levels of a hierarchy from AdminApp.dataSource, wrapping each
 * returned row in the matching inet.admin.struct type. The three methods work the same way and
 * share no state.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;

import java.util.ArrayList;
import java.util.List;

class DefaultCodeHierarchyHelper implements CodeHierarchyHelper {

	DefaultCodeHierarchyHelper() {
	}
	
	public List<Code> getCodes(int groupId) {
		List<Code> result = new ArrayList<Code>();
		try {
			DatabaseArrayList dbResult = AdminApp.dataSource.getCodes(groupId);
			for (int index = 0; index < dbResult.size(); index++) {
				// Each object is built from the shared result set plus a row index, one per row.
				result.add(new inet.admin.struct.Code(dbResult, index));
			}
		} catch (AdminAppException aae) {
			// The error goes to processError and is not rethrown, so callers always get a list,
			// never null, and it is empty if the query failed.
			AdminApp.processError(aae);
		}
		return result;
	}

	public List<Group> getGroups(int categoryId) {
		List<Group> result = new ArrayList<Group>();
		try {
			DatabaseArrayList dbResult = AdminApp.dataSource.getGroups(categoryId);
			for (int index = 0; index < dbResult.size(); index++) {
				result.add(new inet.admin.struct.Group(dbResult, index));
			}
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		return result;
	}

	public List<Category> getCategories() {
		List<Category> result = new ArrayList<Category>();
		try {
			DatabaseArrayList dbResult = AdminApp.dataSource.getCategories();
			for (int index = 0; index < dbResult.size(); index++) {
				result.add(new inet.admin.struct.Category(dbResult, index));
			}
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		return result;
	}

}
