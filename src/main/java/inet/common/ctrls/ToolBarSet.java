package inet.common.ctrls;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicToolBarUI;

public class ToolBarSet {
	final int MINIMAL_TOOLBAR_HEIGHT = 10;
	private Window parent;
	private JCheckBoxMenuItem chbIsDockingBlocked = new JCheckBoxMenuItem(
			"Zablokuj pasek", true);
	private JToolBar pnMain = new JToolBar();;
	private Map<String, JToolBar> toolbars = new HashMap<String, JToolBar>();
	private JPopupMenu contextMenu = new JPopupMenu();
	
	private Map<JToolBar, JDialog> dialogs = new HashMap<JToolBar, JDialog>();

	/**
	 * creates ToolBarSet
	 */
	public ToolBarSet(Window parent) {
		this.parent = parent;
		contextMenu.add(chbIsDockingBlocked);

		chbIsDockingBlocked.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Collection<JToolBar> toolbarsValues = toolbars.values();
				Iterator<JToolBar> iter = toolbarsValues.iterator();
				while (iter.hasNext()) {
					BasicToolBarUI ui = (BasicToolBarUI) ((BasicToolBarUI) iter
							.next().getUI());
					if (ui != null && ui.isFloating()) {
						ui.setFloating(false, new Point());
					}
				}
			}
		});

		contextMenu.add(new JPopupMenu.Separator());

		pnMain.setUI(new CustomToolBarUI(parent));
		pnMain.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					contextMenu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});
		pnMain.setLayout(new WrapLayout(FlowLayout.LEFT, 0, 0));
		pnMain.setFloatable(false);
		
		//dummy element for always minimum height of main tool bar even if all sub tool bars are invisible
		setMinimalSize(MINIMAL_TOOLBAR_HEIGHT);
	}

	private void setMinimalSize(int vGap) {
		FlowLayout dummyLayout = new FlowLayout();
		dummyLayout.setHgap(0);
		dummyLayout.setVgap(vGap);
		JPanel pnDummySize = new JPanel(dummyLayout);
		pnMain.add(pnDummySize);
	}

	public void addToolBar(String toolBarName, JToolBar toolBar) {
		addToolBar(toolBarName, toolBar, parent);
	}

	public void addToolBar(String toolBarName, JToolBar toolBar, Window aParent) {
		toolbars.put(toolBarName, toolBar);
		toolBar.setUI(new CustomToolBarUI(aParent));
		pnMain.add(toolBar);

		JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(toolBarName);
		menuItem.setState(true);
		contextMenu.add(menuItem);

		CheckMenuAction menuAction = new CheckMenuAction(toolBar);
		menuItem.addActionListener(menuAction);

		if (toolBar instanceof FloatableToolbar) {
			toolBar.setFloatable(true);
			toolBar.setBounds(20, 50, 100, 200);

			toolBar.setBorderPainted(true);
			toolBar.setLocation(200, 200);
		}

		toolBar.addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent e) {
				if (!(toolBar instanceof FloatableToolbar)
						|| !((FloatableToolbar) toolBar).isFloatableAllowed()) {
					toolBar.setOrientation(SwingConstants.HORIZONTAL);
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
			}
		});

		setRolloverButtons(toolBar, true);
	}

	private void setRolloverButtons(JToolBar toolBar, boolean state) {
		for (int i = 0; i < toolBar.getComponents().length; i++) {
			Component component = toolBar.getComponent(i);
			if (component instanceof AbstractButton) {
				((AbstractButton) component).setRolloverEnabled(state);
			}
		}
	}

	public JComponent getMainToolBar() {
		return pnMain;
	}

	private class CheckMenuAction implements ActionListener {
		private JToolBar toolBar;

		public CheckMenuAction(JToolBar toolBar) {
			this.toolBar = toolBar;
		}

		public void actionPerformed(ActionEvent event) {
			if (this.toolBar.isVisible()) {
				JDialog dialog = dialogs.get(this.toolBar);
				if (dialog != null) {
					dialog.setVisible(false);
				}
				this.toolBar.setVisible(false);
			} else {
				JDialog dialog = dialogs.get(this.toolBar);
				if (dialog != null && ((BasicToolBarUI) this.toolBar.getUI()).isFloating()) {
					dialog.setVisible(true);
				}
				this.toolBar.setVisible(true);
			}
		}
	}

	private class CustomToolBarUI extends BasicToolBarUI {
		private Window parent;

		public CustomToolBarUI(Window parent) {
			this.parent = parent;
		}

		protected RootPaneContainer createFloatingWindow(
				JToolBar toolbar) {
			JDialog dialog = new JDialog(parent);
			dialog.addComponentListener(new ComponentListener() {

				@Override
				public void componentShown(ComponentEvent e) {
				}

				@Override
				public void componentResized(ComponentEvent e) {
				}

				@Override
				public void componentMoved(ComponentEvent e) {
					boolean floatingAllowed = false;
					if (CustomToolBarUI.this.toolBar instanceof FloatableToolbar) {
						floatingAllowed = ((FloatableToolbar) CustomToolBarUI.this.toolBar)
								.isFloatableAllowed();
					}
					if (!floatingAllowed && chbIsDockingBlocked.isSelected()) {
						setFloating(false, new Point());
					}
				}

				@Override
				public void componentHidden(ComponentEvent e) {
				}
			});

			dialog.setUndecorated(true);
			dialogs.put(toolbar, dialog);
			return dialog;
		}
	}
}
