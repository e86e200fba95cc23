package inet.common.ctrls;

public interface TablePanelItem extends PanelItem {
	public Object getValueAt(int modelIndex);
}
