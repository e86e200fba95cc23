/*
 * Read-only lookup contract for a three-level tree: categories, the groups under a category id,
 * and the codes under a group id.
 */
package inet.common.struct;

import java.util.List;

public interface CodeHierarchyHelper {
	
	List<Category> getCategories();
	
	List<Group> getGroups(int categoryId);
	
	List<Code> getCodes(int groupId);

}
