/*
 * A label showing one shared star icon just right of its text, or no icon when the star is off.
 * The icon is loaded once from a class resource and reused by every label. Text on the left and a
 * gap of -3 pull the star slightly into the text.
 */
package inet.common.ctrls;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StarLabel
extends JLabel {


	private static final long serialVersionUID = -1399385924397161082L;

	private static Icon starIcon = null;

	private boolean showStar = true;

	public StarLabel() {
		super();
		initialize();
	}

	public StarLabel(String text) {
		super(text);
		initialize();
	}

	public StarLabel(Icon image) {
		super(image);
		initialize();
	}

	public StarLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		initialize();
	}

	public StarLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		initialize();
	}

	public StarLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		initialize();
	}

	/**
	 * Because showStar starts true, the star replaces any icon given to a constructor.
	 */
	private void initialize() {
		getStar();
		if (isShowStar()) {
			setIcon(starIcon);
		}
		setHorizontalTextPosition(SwingConstants.LEFT);
		setIconTextGap(-3);
	}

	public void setShowStar(boolean showStar) {
		this.showStar = showStar;

		if (showStar) {
			setIcon(starIcon);
		} else {
			setIcon(null);
		}
	}

	public boolean isShowStar() {
		return showStar;
	}

	public static Icon getStar() {
		if (starIcon == null) {
			starIcon =new ImageIcon(StarLabel.class.getResource("res/bullet_star_red.png"));
		}
		return starIcon;
	}
}
