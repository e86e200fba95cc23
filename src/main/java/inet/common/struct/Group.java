/*
 * Read-only view of a group: name, owning category id, description and order.
 */
package inet.common.struct;

import inet.common.util.IdentifiableItem;

public interface Group extends IdentifiableItem {
	
	String getName();

	int getCategoryId();
	
	String getDescription();
	
	int getOrder();
	
}
