package inet.common.ctrls;

import javax.swing.tree.TreePath;

public class TreeCheckBoxEvent {
	
	private int index;
	
	private TreePath checkedPath;
	
	private TreePath[] changedPaths;
	
	public TreeCheckBoxEvent(int index, TreePath checkedPath, TreePath[] changedPaths) {
		this.index = index;
		this.checkedPath = checkedPath;
		this.changedPaths = changedPaths; 
	}
	
	public int getIndex() {
		return this.index;
	}

	public TreePath getCheckedPath() {
		return this.checkedPath;
	}

	public TreePath[] getChangedPaths() {
		return this.changedPaths;
	}	
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getSimpleName());
		result.append("[index=");
		result.append(this.index);
		result.append(";checkedPath=");
		result.append(this.checkedPath);
		result.append(";changedPaths=");
		if(this.changedPaths == null) {
			result.append("null");
		} else {
			result.append("(");
		for(int index = 0; index < this.changedPaths.length; index++) {
			result.append(this.changedPaths[index]);
		}
			result.append(")");
		}
		result.append("]");
		return result.toString();
	}
}
