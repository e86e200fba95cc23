package inet.common.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Pole wyboru z trzecim stanem DONT_CARE ("bez zmian"), np. gdy wybrane elementy mają różne ustawienia.
 * Stan DONT_CARE ustawia tylko program; kliknięcie przełącza go na SELECTED, a dalej jak zwykłe pole wyboru
 * (SELECTED / NOT_SELECTED), powiadamiając ActionListenery. W stanie DONT_CARE isSelected() zwraca false.
 */
public class ThreeStateCheckBox extends JCheckBox {

	private static final long serialVersionUID = -6414964815434446113L;

	/**
	 * Stan pola wyboru (porównywany przez ==).
	 */
	public static class State {
		private final String name;

		private State(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	public static final State NOT_SELECTED = new State("NOT_SELECTED");
	public static final State SELECTED = new State("SELECTED");
	public static final State DONT_CARE = new State("DONT_CARE");

	private boolean dontCare = false;

	public ThreeStateCheckBox() {
		super();
	}

	public void setState(State state) {
		dontCare = state == DONT_CARE;
		setSelected(state == SELECTED);
		setIcon(dontCare ? new DontCareIcon() : null);
	}

	public State getState() {
		return dontCare ? DONT_CARE : (isSelected() ? SELECTED : NOT_SELECTED);
	}

	/**
	 * Kliknięcie kończy stan DONT_CARE, zanim ActionListenery odczytają stan.
	 */
	protected void fireActionPerformed(ActionEvent event) {
		if (dontCare) {
			dontCare = false;
			setIcon(null);
		}
		super.fireActionPerformed(event);
	}

	/**
	 * Ikona pola wyboru z kreską pośrodku (stan nieokreślony).
	 */
	private static class DontCareIcon implements Icon {
		private final Icon base = UIManager.getIcon("CheckBox.icon");

		public void paintIcon(Component c, Graphics g, int x, int y) {
			base.paintIcon(c, g, x, y);
			g.setColor(c.isEnabled() ? c.getForeground() : UIManager.getColor("CheckBox.disabledText"));
			g.fillRect(x + getIconWidth() / 4, y + getIconHeight() / 2 - 1, getIconWidth() / 2, 2);
		}

		public int getIconWidth() {
			return base.getIconWidth();
		}

		public int getIconHeight() {
			return base.getIconHeight();
		}
	}
}
