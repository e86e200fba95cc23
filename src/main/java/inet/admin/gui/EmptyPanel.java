package inet.admin.gui;

public class EmptyPanel extends BasePanel {

	private static final long serialVersionUID = 5709935687466964761L;

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#activate()
	 */
	public void activate() {

	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#askSave()
	 */
	public void askSave() {

	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#create()
	 */
	public void create() {

	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#deactivate()
	 */
	public void deactivate() {

	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#destroy()
	 */
	public void destroy() {
		
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BasePanel#save()
	 */
	public void save() {
		
	}

}
