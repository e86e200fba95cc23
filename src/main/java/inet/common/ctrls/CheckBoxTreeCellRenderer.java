/*
 * Tree cell renderer that draws a check box left of each node whose value is CheckBoxed with at
 * least one check state, and puts the usual icon and text beside it. getTreeCellRendererComponent
 * stores that node's first state in fields, which paint and getPreferredSize then read. The box
 * uses a per-state custom icon when one is set, else the look-and-feel check box icon.
 */
package inet.common.ctrls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CheckBoxTreeCellRenderer extends DefaultTreeCellRenderer
{

	private static final long serialVersionUID = -1898771370854217396L;

	/**
	 * Pixel padding on each side of the box; paint and getPreferredSize both add twice this to the
	 * box width, so the two stay in step.
	 */
	private static int CHECK_BOX_INSET = 1;

	private boolean threeState;

	private CheckBoxed.State state;

	/**
	 * Set again for each row by getTreeCellRendererComponent; when false, painting and sizing fall
	 * through to the plain tree renderer.
	 */
	private boolean hasCheckStateObject;

	private Icon defaultIcon;

	private Icon onStateIcon;

	private Icon offStateIcon;

	private Icon unknownStateIcon;

	public CheckBoxTreeCellRenderer()
	{
		this(false);
	}

	public CheckBoxTreeCellRenderer(boolean s)
	{
		threeState = s;

		hasCheckStateObject = true;
		state = CheckBoxed.State.OFF;

		defaultIcon = null;

		onStateIcon = null;
		offStateIcon = null;
		unknownStateIcon = null;
	}

	boolean isThreeState()
	{
		return (threeState);
	}

	public Icon getOnIcon()
	{
		return (onStateIcon);
	}

	public void setOnIcon(Icon icon)
	{
		onStateIcon = icon;
	}

	public Icon getOffIcon()
	{
		return (offStateIcon);
	}

	public void setOffIcon(Icon icon)
	{
		offStateIcon = icon;
	}

	public Icon getUnknownIcon()
	{
		return (unknownStateIcon);
	}

	public void setUnknownIcon(Icon icon)
	{
		unknownStateIcon = icon;
	}

	protected Icon getDefaultCheckIcon()
	{
		// Fetched once and cached, so later calls keep returning the first icon the UIManager
		// gave.
		if (defaultIcon == null) defaultIcon = UIManager.getIcon("CheckBox.icon");
		return (defaultIcon);
	}

	protected void setState(CheckBoxed.State s)
	{
		// A two-state renderer cannot show UNKNOWN, so the value is rejected here and never
		// reaches paint.
		if (!isThreeState() && s == CheckBoxed.State.UNKNOWN) throw new IllegalArgumentException("The '" + getClass().getSimpleName() + "' object is set to two state. Can not draw state '" + CheckBoxed.State.UNKNOWN.name() + "'.");
		state = s;
	}

	protected CheckBoxed.State getState()
	{
		return (state);
	}

	/**
	 * Takes the largest width and height over the three state icons, counting the default icon
	 * once for any unset slot. Example: ON 16x16, OFF unset and UNKNOWN 20x12, with a 13x13
	 * default, give 16x16, then 16x16, then 20x16.
	 */
	private Dimension getCheckIconsSize()
	{
		Dimension result = new Dimension();
		boolean defaultUsed = false;
		if (onStateIcon != null)
		{
			result.width = Math.max(result.width, onStateIcon.getIconWidth());
			result.height = Math.max(result.height, onStateIcon.getIconHeight());
		}
		else
		{
			result.width = Math.max(result.width, getDefaultCheckIcon().getIconWidth());
			result.height = Math.max(result.height, getDefaultCheckIcon().getIconHeight());
			defaultUsed = true;
		}
		if (offStateIcon != null)
		{
			result.width = Math.max(result.width, offStateIcon.getIconWidth());
			result.height = Math.max(result.height, offStateIcon.getIconHeight());
		}
		else if (!defaultUsed)
		{
			result.width = Math.max(result.width, getDefaultCheckIcon().getIconWidth());
			result.height = Math.max(result.height, getDefaultCheckIcon().getIconHeight());
			defaultUsed = true;
		}
		if (unknownStateIcon != null)
		{
			result.width = Math.max(result.width, unknownStateIcon.getIconWidth());
			result.height = Math.max(result.height, unknownStateIcon.getIconHeight());
		}
		else if (!defaultUsed)
		{
			result.width = Math.max(result.width, getDefaultCheckIcon().getIconWidth());
			result.height = Math.max(result.height, getDefaultCheckIcon().getIconHeight());
			defaultUsed = true;
		}
		return (result);
	}

	/**
	 * Puts the icon one inset in from the left and centres it in the current cell height, ignoring
	 * iconWidth. Example: a height of 20 and an icon of 13 give y = 1 + 3 = 4.
	 */
	private Point getCheckIconPos(int iconWidth, int iconHeight)
	{
		int x = CHECK_BOX_INSET;
		int y = CHECK_BOX_INSET;
		Dimension size = getSize();
		y += (size.height - iconHeight) / 2;
		Point result = new Point(x, y);
		return (result);
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		if (value instanceof CheckBoxed)
		{
			CheckBoxed checkStateValue = (CheckBoxed) value;
			// Only the first state in the array is drawn; an empty array renders the node with no
			// box.
			if (checkStateValue.getCheckStates().length > 0)
			{
				setState(checkStateValue.getCheckStates()[0]);
				hasCheckStateObject = true;
			}
			else
				hasCheckStateObject = false;
		}
		else
			hasCheckStateObject = false;
		return (super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus));
	}

	@Override
	public void paint(Graphics g)
	{
		if (hasCheckStateObject)
		{
			switch (getState())
			{
			case OFF:
				paintOffCheckBox(g);
				break;
			case ON:
				paintOnCheckBox(g);
				break;
			case UNKNOWN:
				paintUnknownCheckBox(g);
				break;
			default:
				break;
			}
			Dimension originalSize = getSize();
			// Moves the origin and narrows the component by the box width plus both insets, so the
			// inherited label paints right of the box. In the 20x16 example the shift is 22
			// pixels.
			int checkBoxOffset = getCheckIconsSize().width + 2 * CHECK_BOX_INSET;
			g.translate(checkBoxOffset, 0);
			setSize(originalSize.width - checkBoxOffset, originalSize.height);
			super.paint(g);
			// Restores the size and the origin so that neither the component nor the Graphics
			// keeps the shift after paint.
			setSize(originalSize);
			g.translate(-checkBoxOffset, 0);
		}
		else
			super.paint(g);
	}

	protected void paintOffCheckBox(Graphics g)
	{
		if (offStateIcon != null)
			paintIconedCheckBox(g, offStateIcon);
		else
			paintDefaultCheckBox(g, CheckBoxed.State.OFF);
	}

	protected void paintOnCheckBox(Graphics g)
	{
		if (onStateIcon != null)
			paintIconedCheckBox(g, onStateIcon);
		else
			paintDefaultCheckBox(g, CheckBoxed.State.ON);
	}

	protected void paintUnknownCheckBox(Graphics g)
	{
		if (unknownStateIcon != null)
			paintIconedCheckBox(g, unknownStateIcon);
		else
			paintDefaultCheckBox(g, CheckBoxed.State.UNKNOWN);
	}

	protected void paintIconedCheckBox(Graphics g, Icon icon)
	{
		Point point = getCheckIconPos(icon.getIconWidth(), icon.getIconHeight());
		icon.paintIcon(this, g, point.x, point.y);
	}

	protected void paintDefaultCheckBox(Graphics g, CheckBoxed.State state)
	{
		JCheckBox cb = new JCheckBox();
		// The look-and-feel icon reads the check box model, so UNKNOWN is drawn as selected and
		// also armed and pressed, which gives it the pressed look.
		cb.setSelected(state == CheckBoxed.State.ON || state == CheckBoxed.State.UNKNOWN);
		if (state == CheckBoxed.State.UNKNOWN)
		{
			cb.getModel().setArmed(true);
			cb.getModel().setPressed(true);
		}
		Point point = getCheckIconPos(getDefaultCheckIcon().getIconWidth(), getDefaultCheckIcon().getIconHeight());
		getDefaultCheckIcon().paintIcon(cb, g, point.x, point.y);
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		if (hasCheckStateObject)
		{
			// Widens by the same amount that paint shifts by, and makes the row at least as tall
			// as the tallest state icon plus its insets.
			size.width += getCheckIconsSize().width + 2 * CHECK_BOX_INSET;
			size.height = Math.max(size.height, getCheckIconsSize().height + 2 * CHECK_BOX_INSET);
		}
		return (size);
	}

}
