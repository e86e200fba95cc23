package inet.common.ctrls;

import java.util.EventListener;

public interface TreeCheckBoxListener extends EventListener {

	public void checkBoxChanged(TreeCheckBoxEvent event);
	
}
