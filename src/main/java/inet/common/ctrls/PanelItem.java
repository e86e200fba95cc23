package inet.common.ctrls;

import inet.common.util.IdentifiableItem;

/**
 * Interface for table/list items in panel for simple edition.
 * It is an extension of {@link IdentifiableItem}.
 * 
 */
public interface PanelItem extends IdentifiableItem {
	public String getName();
	public void setName(String name);
	public ItemStatus getStatus();
	public void setStatus(ItemStatus status);
	public boolean canRemove();
	public boolean canSave();
}
