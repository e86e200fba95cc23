/*
 * Tree node whose label is its user object's text, so the user object must not be null.
 */
package inet.admin.gui;

import javax.swing.tree.DefaultMutableTreeNode;

public class BaseTreeNode extends DefaultMutableTreeNode {
	
	private static final long serialVersionUID = 6101200102304029169L;

	boolean hasChild = false;
	
	public BaseTreeNode( Object userObject ) {

		super( userObject );
	}
	
	/**
	 * Empty hook; subclasses can override it to add children.
	 */
	public void createChildNodes(){}

	@Override
	public String toString( ) {

		return getUserObject( ).toString( );
	}
	
}
