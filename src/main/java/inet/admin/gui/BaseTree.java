package inet.admin.gui;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * Bazowe drzewo programu; węzły niosą obiekty <code>BaseTreeObject</code>.
 */
public class BaseTree extends JTree
{
	private static final long serialVersionUID = 2718203456181726001L;

	public BaseTree()
	{
		super();
	}

	public BaseTree(TreeNode root)
	{
		super(root);
	}
}
