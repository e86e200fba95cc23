/*
 * A FlowLayout variant that reports sizes for components wrapped over several rows, so the parent
 * can grow vertically. Both preferred and minimum sizes come from layoutSize, which fills rows
 * greedily up to the available width. Row widths include gaps between components, and heights
 * include vgap between rows.
 */
package inet.common.ctrls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * FlowLayout, który przenosi komponenty do kolejnych wierszy i podaje wysokość potrzebną na wszystkie wiersze
 * (według pomysłu "WrapLayout" R. Camicka), tak by kontener rósł w pionie zamiast ucinać komponenty.
 */
public class WrapLayout extends FlowLayout {

	private static final long serialVersionUID = 6225818095066467457L;

	public WrapLayout(int align, int hgap, int vgap) {
		super(align, hgap, vgap);
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		Dimension minimum = layoutSize(target, false);
		// The minimum width reported is hgap + 1 less than the computed one.
		minimum.width -= (getHgap() + 1);
		return minimum;
	}

	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			// szerokość dostępna dla komponentów
			Container container = target;
			// Climbs to the nearest ancestor that already has a width; if none has one,
			// Integer.MAX_VALUE keeps every component in a single row.
			while (container.getSize().width == 0 && container.getParent() != null)
				container = container.getParent();
			int targetWidth = container.getSize().width;
			if (targetWidth == 0)
				targetWidth = Integer.MAX_VALUE;

			int hgap = getHgap();
			int vgap = getVgap();
			Insets insets = target.getInsets();
			// For example, width 300, zero insets and hgap 5 leave 290 for a row.
			int maxWidth = targetWidth - (insets.left + insets.right + hgap * 2);

			Dimension result = new Dimension(0, 0);
			int rowWidth = 0;
			int rowHeight = 0;
			for (int i = 0; i < target.getComponentCount(); i++) {
				Component m = target.getComponent(i);
				if (!m.isVisible())
					continue;
				Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();
				// A component that would overflow the current row first closes that row, then
				// starts the next one.
				if (rowWidth + d.width > maxWidth) {
					addRow(result, rowWidth, rowHeight);
					rowWidth = 0;
					rowHeight = 0;
				}
				if (rowWidth != 0)
					rowWidth += hgap;
				rowWidth += d.width;
				rowHeight = Math.max(rowHeight, d.height);
			}
			// The loop never adds its last open row, so that row is added here.
			addRow(result, rowWidth, rowHeight);

			result.width += insets.left + insets.right + hgap * 2;
			result.height += insets.top + insets.bottom + vgap * 2;

			// w JScrollPane nie zmniejszamy szerokości, by pasek przewijania nie migał
			Container scrollPane = SwingUtilities.getAncestorOfClass(JScrollPane.class, target);
			// The trim applies only once the target has been laid out and sits inside a
			// JScrollPane.
			if (scrollPane != null && target.isValid())
				result.width -= (hgap + 1);
			return result;
		}
	}

	private void addRow(Dimension size, int rowWidth, int rowHeight) {
		size.width = Math.max(size.width, rowWidth);
		// vgap goes only between rows, so the first row adds just its height.
		if (size.height > 0)
			size.height += getVgap();
		size.height += rowHeight;
	}
}
