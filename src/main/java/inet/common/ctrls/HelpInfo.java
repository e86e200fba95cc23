/*
 * Shows a small question-mark icon beside a one-link HTML pane and reports clicks on that link to
 * registered ActionListeners. The constructor stores the caption and link, then initialize builds
 * both child components. The HTML is built from a template using the look-and-feel panel
 * background, the link and the caption. Activating the link fires an ActionEvent whose source is
 * this panel and whose command is COMMAND_LINK, and listeners then read getLink or getURI. The
 * scaled icon is built once and shared by every instance.
 */
package inet.common.ctrls;

import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Formatter;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class HelpInfo extends JPanel {

	private static final long serialVersionUID = 2940886858562291127L;
	/**
	 * Positional arguments: 1 is the background colour, 2 is the href and 3 is the visible
	 * caption, so the HTML body matches the panel's background.
	 */
	private static final String TEXT_TEMPLATE = "<html>" +
			"<body style=\"background:%1$s;font-family:Sans-serif;font-size:12\">" +
			"<a href=\"%2$s\">%3$s</a>" +
			"</body>" +
			"</html>";
	public static final String COMMAND_LINK = "link-activated";
	private JLabel iconLabel = null;
	private JTextPane urlTextPane = null;
	/**
	 * Static, so the 16x16 copy is built on the first getIcon call and reused by later panels.
	 */
	private static Icon icon = null;
	private String text = null;
	private String link = null;

	public String getLink() {
		return link;
	}

	/**
	 * A new URI is parsed on each call, so a link with invalid URI syntax throws
	 * URISyntaxException here rather than at construction.
	 */
	public URI getURI() throws URISyntaxException {
		return new URI(link);
	}

	public void addActionListener(ActionListener actionListener) {
		// Listeners are kept in the listenerList inherited from JComponent and are keyed by the
		// ActionListener class.
		listenerList.add(ActionListener.class, actionListener);
	}

	public void removeActionListener(ActionListener actionListener) {
		listenerList.remove(ActionListener.class, actionListener);
	}

	protected void fireActionEvent(ActionEvent actionEvent) {
		ActionListener[] actionListeners = listenerList.getListeners(ActionListener.class);
		for (int index = 0; index < actionListeners.length; index++) {
			actionListeners[index].actionPerformed(actionEvent);
		}
	}

	public HelpInfo(String link) {
		// Uses a fixed default caption when only the link is given.
		this("Dowiedz się jak!",link);
	}

	public HelpInfo(String text,String link) {
		this.text = text;
		this.link = link;
		// Must run after both fields are set, because getText reads text and link while the pane
		// is built.
		initialize();
	}

	private void initialize() {
		this.setLayout(new FlowLayout());
		this.add(getIconLabel());
		this.add(getURLTextPane());
	}

	private JLabel getIconLabel() {
		if (iconLabel == null) {
			iconLabel = new JLabel();
			iconLabel.setIcon(getIcon());
			iconLabel.setText(null);
			iconLabel.setIconTextGap(0);
		}
		return iconLabel;
	}

	private JTextPane getURLTextPane() {
		if (this.urlTextPane == null) {
			this.urlTextPane = new JTextPane();
			this.urlTextPane.setDocument(new HTMLDocument());
			this.urlTextPane.setEditorKit(new HTMLEditorKit());
			// The text is set after the HTML kit is installed, so the markup is rendered rather
			// than shown as literal tags.
			this.urlTextPane.setText(getText());
			this.urlTextPane.setOpaque(false);
			this.urlTextPane.setBorder(null);
			this.urlTextPane.setEditable(false);

			this.urlTextPane.addHyperlinkListener(new HyperlinkListener() {

				public void hyperlinkUpdate(HyperlinkEvent hyperlinkEvent) {
					// Only ACTIVATED counts; ENTERED and EXITED hover events are ignored. The
					// event id is always 0.
					if(hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
						fireActionEvent(new ActionEvent(HelpInfo.this, 0, COMMAND_LINK));
					}
				}
			});
		}
		return this.urlTextPane;
	}

	private Icon getIcon() {
		int W = 16,H = 16;

		if(icon == null) {
			// The look-and-feel icon is painted at its own size and then drawn scaled to W by H
			// with bicubic interpolation, so a 32x32 icon ends up at half size.
			Icon originalIcon = UIManager.getIcon("OptionPane.questionIcon");
			BufferedImage bi = new BufferedImage(originalIcon.getIconWidth(),originalIcon.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
			originalIcon.paintIcon(null,bi.getGraphics(),0,0);
			BufferedImage bi2 = new BufferedImage(W,H,BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d = (Graphics2D)bi2.getGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			g2d.drawImage(bi, 0, 0, W, H, null);
			icon = new ImageIcon(bi2);
		}

		return icon;
	}

	private String getText() {
		StringBuilder stringBuilder = new StringBuilder();
		Formatter formatter = new Formatter(stringBuilder);
		// This colour, converted by Toolkit.toHTMLString, becomes the template's first argument.
		Color color = UIManager.getColor("Panel.background");
		formatter.format(TEXT_TEMPLATE,
			Toolkit.toHTMLString(color).toString(),
			link,
			text);
		// Closing the Formatter leaves the StringBuilder's content readable.
		formatter.close();
		return stringBuilder.toString();
	}
}
