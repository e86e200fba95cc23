package inet.common.ctrls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TableExt extends JTable {

	private static final long serialVersionUID = 8046792249628370179L;

	private String emptyTableText = null;

	public TableExt() {
		this(null, null, null);
	}

	public TableExt(TableModel dm) {
		super(dm);
	}

	public TableExt(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
	}

	public TableExt(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	public TableExt(Vector<? extends Vector> rowData, Vector<?> columnNames) {
		super(rowData, columnNames);
	}

	public TableExt(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	public TableExt(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
	}

	public void addCellEditorExtListener(
			CellEditorExtListener cellEditorExtListener) {
		listenerList.add(CellEditorExtListener.class, cellEditorExtListener);
	}

	@Override
	protected void createDefaultRenderers() {
		super.createDefaultRenderers();
		defaultRenderersByColumnClass.put(Object.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$DefaultTableIconedCellRenderer$UIResource"));
		defaultRenderersByColumnClass.put(String.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$DefaultTableIconedCellRenderer$UIResource"));
		defaultRenderersByColumnClass.put(Color.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$DefaultTableIconedCellRenderer$UIResource"));
		defaultRenderersByColumnClass.put(Boolean.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$BooleanRenderer"));
		defaultRenderersByColumnClass.put(List.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$DefaultTableIconedCellRenderer$UIResource"));
		defaultRenderersByColumnClass.put(JButton.class,
				new UIDefaults.ProxyLazyValue(
						"inet.common.ctrls.TableExt$ButtonTableCellRenderer$UIResource"));
	}

	public boolean editCellAt(int row, int column, EventObject e) {
		fireEditingStarted(row, column, e);
		return super.editCellAt(row, column, e);
	}

	protected void fireEditingStarted(int row, int column, EventObject e) {
		EventListener[] list = listenerList
				.getListeners(CellEditorExtListener.class);
		for (int index = 0; index < list.length; index++) {
			CellEditorExtListener cellEditorExtListener = (CellEditorExtListener) list[index];
			ChangeEvent changeEvent = null;
			if (e instanceof ChangeEvent) {
				changeEvent = (ChangeEvent) e;
			}
			cellEditorExtListener.editingStarted(changeEvent, row, column);
		}
	}

	/**
	 * @return the emptyTableText
	 */
	public String getEmptyTableText() {
		return this.emptyTableText;
	}

	/**
	 * @param emptyTableText
	 *            the emptyTableText to set
	 */
	public void setEmptyTableText(String emptyTableText) {
		this.emptyTableText = emptyTableText;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if ((this.getColumnCount() == 0) && (this.emptyTableText != null)) {
			Graphics2D g2d = (Graphics2D) g;
			g2d.setFont(this.getFont());
			g2d.setColor(this.getForeground());
			this.setBackground(UIManager.getColor("ScrollPane.background"));
			Dimension dimension = this
					.getTextDimension(this.emptyTableText, g);
			g2d.drawString(this.emptyTableText, 0, dimension.height
					- this.getFont().getBaselineFor('y'));
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension result = super.getPreferredSize();
		if ((this.getColumnCount() == 0) && (this.emptyTableText != null)
				&& (this.getGraphics() != null)) {
			result.setSize(this.getTextDimension(this.emptyTableText, this
					.getGraphics()));
			result.height = (int) (1.5 * result.height);
		}
		return result;
	}

	private Dimension getTextDimension(String text, Graphics g) {
		FontRenderContext frc = ((Graphics2D) g).getFontRenderContext();
		Rectangle2D r2d = this.getFont().getStringBounds(text, frc);
		return new Dimension((int) r2d.getWidth(), (int) r2d.getHeight());
	}

	public void fitAllColumns() {
		for (int column = 0; column < getModel().getColumnCount(); column++) {
			fitColumnSize(column);
		}
	}

	public void fitAllColumnsWithHeader() {
		for (int column = 0; column < getModel().getColumnCount(); column++) {
			fitColumnSize(column, false, true);
		}
	}

	public int fitColumnSize(int column) {
		return fitColumnSize(column, false, false);
	}

	public int fitColumnSize(int column, boolean calculateOnly,
			boolean withHeader) {
		int result = -1;
		JLabel tmpLabel = null;
		int maxPrefWidth = -1;
		for (int row = 0; row < getModel().getRowCount(); row++) {
			if (getCellRenderer(row, column) instanceof JLabel) {

				tmpLabel = (JLabel) getCellRenderer(row, column);
				Object data = getModel().getValueAt(row, column);
				tmpLabel.setText(data != null ? data.toString() : "");
				Font storeFont = tmpLabel.getFont();
				if (data instanceof Fontable) {
					tmpLabel.setFont(((Fontable) data).getFont());
				}
				int rowPrefWidth = tmpLabel.getPreferredSize().width;
				tmpLabel.setFont(storeFont);
				maxPrefWidth = Math.max(maxPrefWidth, rowPrefWidth);
			}
		}
		if (withHeader
				&& (getTableHeader().getDefaultRenderer() instanceof JLabel)) {
			tmpLabel = (JLabel) getTableHeader().getDefaultRenderer();
			Object data = getModel().getColumnName(column);
			tmpLabel.setText(data != null ? data.toString() : "");
			int headerPrefSize = tmpLabel.getPreferredSize().width;
			maxPrefWidth = Math.max(maxPrefWidth, headerPrefSize);
		}
		if (maxPrefWidth != -1) {
			result = maxPrefWidth + 2 * getIntercellSpacing().width;
		}
		if (!calculateOnly) {
			getColumnModel().getColumn(column).setPreferredWidth(result);
		}
		return result;
	}

	/**
	 * Cell renderer for Boolean columns.
	 */
	public static class BooleanRenderer extends JCheckBox implements
			TableCellRenderer, javax.swing.plaf.UIResource {
		private static final long serialVersionUID = -8417844192545936325L;
		private static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

		public BooleanRenderer() {
			super();
			setHorizontalAlignment(JLabel.CENTER);
			setBorderPainted(true);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			if (isSelected) {
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}
			if (value != null) {
				setSelected(((Boolean) value).booleanValue());
				setEnabled(true);
			} else {
				setSelected(false);
				setEnabled(false);
				setBackground(UIManager.getColor("CheckBox.light"));
			}

			if (hasFocus) {
				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				setBorder(noFocusBorder);
			}

			return this;
		}
	}

	public static class DefaultTableIconedCellRenderer extends
			DefaultTableCellRenderer {
		private static final long serialVersionUID = 237295794941046359L;

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			Component result = super.getTableCellRendererComponent(table,
					value, isSelected, hasFocus, row, column);

			if ((result != null)
					&& ((value == null) || (value.toString().equals("")))) {
				Color background = null;
				Color foreground = null;

				background = isSelected ? table.getSelectionBackground() : table
						.getBackground();
				foreground = isSelected ? table.getSelectionForeground() : table
						.getForeground();

				((JLabel) result).setBackground(background);
				((JLabel) result).setForeground(foreground);
				result.repaint();
			}

			if ((result != null) && (value instanceof Color)) {
				((JLabel) result).setBackground((Color) value);
				((JLabel) result).setText("");
				if (!table.isEnabled()) {
					((JLabel) result).setBackground(Color.LIGHT_GRAY);
				}
				return result;
			}

			if ((result != null) && (result instanceof JLabel)
					&& (value instanceof Iconed)) {
				Icon icon = ((Iconed) value).getIcon();
				((JLabel) result).setIcon(icon);
			} else if (result instanceof JLabel) {
				((JLabel) result).setIcon(null);
			}

			if ((result != null) && (result instanceof JLabel)
					&& (value instanceof Tooltiped)) {
				String tooltip = ((Tooltiped) value).getTooltip();
				((JLabel) result).setToolTipText(tooltip);
			} else if (result instanceof JLabel) {
				((JLabel) result).setToolTipText(null);
			}

			if ((result != null) && (result instanceof JLabel)
					&& (value instanceof Colored)) {
				Color background = null;
				Color foreground = null;

				background = isSelected ? table.getSelectionBackground() : table
						.getBackground();
				foreground = isSelected ? table.getSelectionForeground() : table
						.getForeground();

				if (isSelected) {
					if (((Colored) value).getSelectionBackground() != null) {
						background = ((Colored) value).getSelectionBackground();
					}
					if (((Colored) value).getSelectionForeground() != null) {
						foreground = ((Colored) value).getSelectionForeground();
					}
				} else {
					if (((Colored) value).getBackground() != null) {
						background = ((Colored) value).getBackground();
					}
					if (((Colored) value).getForeground() != null) {
						foreground = ((Colored) value).getForeground();
					}
				}
				((JLabel) result).setBackground(background);
				((JLabel) result).setForeground(foreground);
			}

			if ((result != null) && (result instanceof JLabel)
					&& (value instanceof Fontable)) {
				Font font = ((Fontable) value).getFont();
				result.setFont(font);
			}

			if ((result != null) && (result instanceof JLabel)
					&& (value instanceof Alignable)) {
				int alignement = ((Alignable) value).getAlignment();
				((JLabel) result).setHorizontalAlignment(alignement);
			} else if ((result != null) && (result instanceof JLabel)) {
				((JLabel) result).setHorizontalAlignment(JLabel.LEFT);
			}

			return result;
		}

		public static class UIResource extends DefaultTableIconedCellRenderer
				implements
					javax.swing.plaf.UIResource {
			private static final long serialVersionUID = -6047656843294297949L;
		}
	}

	/**
	 * Renders a button
	 */
	public static class ButtonTableCellRenderer extends JButton implements
			TableCellRenderer {

		private static final long serialVersionUID = -6332372716589229555L;

		protected Color background;

		protected Color foreground;

		protected Font font;

		protected Border border = getBorder();

		public ButtonTableCellRenderer() {
			setOpaque(true);
		}

		public void setBackground(Color bg) {
			super.setBackground(bg);
			this.background = bg;
		}

		public void setForeground(Color fg) {
			super.setForeground(fg);
			this.foreground = fg;
		}

		public void setFont(Font font) {
			super.setFont(font);
			this.font = font;
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			setMargin(new Insets(0, 0, 0, 0));
			setEnabled(value != null);
			if (value != null) {
				String text = value.toString();
				if (text == null) {
					super.setText(null);
				} else if (!text.startsWith(value.getClass().getName())
						|| !(value instanceof Iconed)) {
					setText(text);
				}
				if (value instanceof Iconed) {
					setIcon(((Iconed) value).getIcon());
				}
				if (value instanceof Tooltiped) {
					setToolTipText(((Tooltiped) value).getTooltip());
				}
			} else {
				setText(null);
				setIcon(null);
				if (isSelected) {
					setBackground(table.getSelectionBackground());
					setForeground(table.getSelectionForeground());
				} else {
					setBackground(table.getBackground());
					setForeground(table.getForeground());
				}
			}
			return this;
		}

		public void paintComponent(Graphics g) {
			if ((getText() == null) && (getIcon() == null)) {
				g.setColor(getBackground());
				g.fillRect(0, 0, getWidth(), getHeight());
			} else {
				g.clearRect(0, 0, getWidth(), getHeight());
				super.paintComponent(g);
			}
		}

		public static class UIResource extends ButtonTableCellRenderer
				implements
					javax.swing.plaf.UIResource {
			private static final long serialVersionUID = 8401734443374639026L;
		}
	}

}
