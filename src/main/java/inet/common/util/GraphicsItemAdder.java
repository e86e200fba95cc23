package inet.common.util;

import gim.graph.GraphicsItem;

/**
 * Interfejs dodawania zaznaczonych obiektow <code>GraphicsItem</code>.
 */
public interface GraphicsItemAdder
{
	public void addSelected(GraphicsItem gi);
}
