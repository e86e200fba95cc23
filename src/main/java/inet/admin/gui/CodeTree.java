/*
 * Thin BaseTree subclass, built empty or around a CodeTreeNode root.
 */
package inet.admin.gui;

public class CodeTree extends BaseTree
{
	private static final long serialVersionUID = -8604171880147381333L;

	public CodeTree()
	{
		super();
	}
	
	public CodeTree(CodeTreeNode rootNode)
	{
		super(rootNode);
	}
}
