/*
 * Lets the user define a query area without a map by typing its vertices into a modal dialog.
 * chooseArea opens an AreaDialog; the dialog parses the text, checks the vertex count and closes
 * the polygon by itself. Only when it closes with OK does the manager store that list and notify
 * its action listeners. The area then stays available through getArea until resetArea clears it or
 * a later confirmed dialog replaces it.
 */
package inet.client.util;

import gim.tools.SelectionPoint;
import inet.common.ctrls.BaseDialog;
import inet.common.util.queryifce.AreaSelectionManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.EventListenerList;

/**
 * Wybór obszaru zapytania. Program administracyjny nie ma mapy, więc wierzchołki obszaru
 * użytkownik wpisuje w okienku (X Y, jeden wierzchołek w wierszu). Obszar jest domykany,
 * pierwszy punkt ma status "K+". Po zatwierdzeniu zgłaszana jest akcja "selection-terminated".
 */
public class AreaSelectionManagerImpl implements AreaSelectionManager
{
	/**
	 * Null until a dialog is confirmed, and null again after resetArea; getArea hands out this
	 * same list reference.
	 */
	private List<SelectionPoint> area = null;

	private EventListenerList listenerList = new EventListenerList();

	public void chooseArea(JDialog parentDialog)
	{
		AreaDialog dialog = new AreaDialog(parentDialog);
		// A cancelled dialog leaves any earlier area in place and fires no event.
		if (dialog.showDialog() == BaseDialog.OK_OPTION)
		{
			area = dialog.points;
			// The area is stored before the event, so listeners can call getArea from
			// actionPerformed.
			fireActionEvent(CMD_SELECTION_TERMINATED);
		}
	}

	public List<SelectionPoint> getArea()
	{
		return area;
	}

	public void resetArea()
	{
		area = null;
	}

	public void addActionListener(ActionListener al)
	{
		listenerList.add(ActionListener.class, al);
	}

	public void removeActionListener(ActionListener al)
	{
		listenerList.remove(ActionListener.class, al);
	}

	protected void fireActionEvent(String actionCommand)
	{
		ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		// Walks the array from last to first, so the most recently added listener is notified
		// first.
		for (int index = listeners.length - 1; index >= 0; index--)
		{
			listeners[index].actionPerformed(actionEvent);
		}
	}

	/**
	 * Okienko wpisywania wierzchołków obszaru.
	 */
	private static class AreaDialog extends BaseDialog
	{
		private static final long serialVersionUID = -1734902866151370127L;

		private JTextArea pointsTextArea = new JTextArea(8, 30);

		private List<SelectionPoint> points = null;

		public AreaDialog(JDialog owner)
		{
			super(owner, "Obszar", true);

			JButton okButton = new JButton("OK");
			normalizeButtonSize(okButton);
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					accept();
				}
			});
			JButton cancelButton = new JButton("Anuluj");
			normalizeButtonSize(cancelButton);
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					closeDialog(CANCEL_OPTION);
				}
			});
			JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttonsPanel.add(okButton);
			buttonsPanel.add(cancelButton);

			JPanel contentPanel = new JPanel(new BorderLayout(5, 5));
			contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			contentPanel.add(new JLabel("Wierzcho\u0142ki obszaru (X Y, jeden w wierszu):"), BorderLayout.NORTH);
			contentPanel.add(new JScrollPane(pointsTextArea), BorderLayout.CENTER);
			contentPanel.add(buttonsPanel, BorderLayout.SOUTH);
			setContentPane(contentPanel);
		}

		protected void accept()
		{
			List<SelectionPoint> result = new ArrayList<SelectionPoint>();
			// Newline, comma and semicolon all separate vertices, so "0 0;10 0;10 10" gives three
			// vertices; a comma therefore cannot serve as a decimal sign, only a dot can.
			String[] lines = pointsTextArea.getText().split("[\\n,;]");
			for (int index = 0; index < lines.length; index++)
			{
				String line = lines[index].trim();
				if (line.length() > 0)
				{
					String[] xy = line.split("\\s+");
					try
					{
						if (xy.length != 2)
						{
							// A line with more or fewer than two tokens takes the same error path
							// as an unparsable number.
							throw new NumberFormatException(line);
						}
						// Only the first vertex gets the status "K+"; every later one gets an
						// empty status.
						result.add(new SelectionPoint(result.isEmpty() ? "K+" : "", Double.parseDouble(xy[0]), Double.parseDouble(xy[1])));
					} catch (NumberFormatException nfe)
					{
						JOptionPane.showMessageDialog(this, "Niepoprawny wierzcho\u0142ek: " + line, getTitle(), JOptionPane.ERROR_MESSAGE);
						// The dialog stays open and points keeps its old value, so the user can
						// correct the text.
						return;
					}
				}
			}
			// The count is taken before closing, so a typed repeat of the first vertex counts
			// toward the three.
			if (result.size() < 3)
			{
				JOptionPane.showMessageDialog(this, "Obszar musi mie\u0107 co najmniej 3 wierzcho\u0142ki", getTitle(), JOptionPane.ERROR_MESSAGE);
				return;
			}
			// domknięcie obszaru
			SelectionPoint first = result.get(0);
			SelectionPoint last = result.get(result.size() - 1);
			// Exact double comparison: "0 0 / 10 0 / 10 10" gains a fourth vertex "0 0", while
			// input already ending in "0 0" gains nothing.
			if (first.x != last.x || first.y != last.y)
			{
				result.add(new SelectionPoint("", first.x, first.y));
			}
			points = result;
			closeDialog(OK_OPTION);
		}
	}
}
