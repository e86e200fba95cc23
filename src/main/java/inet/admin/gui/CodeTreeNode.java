/*
 * Tree node that chooses its icon from its user object's command string, loading the three icons
 * once into static fields that every node shares.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.common.ctrls.Iconed;

import javax.swing.Icon;

public class CodeTreeNode extends BaseTreeNode implements Iconed
{
	private static final long serialVersionUID = 3435304743997707658L;

	/**
	 * This are constants reserved for node commands
	 */
	public static final String ROOT_NODE = "root";
	public static final String CATEGORY_NODE = "Category";
	public static final String GROUP_NODE = "Group";
	public static final String CODE_NODE = "Code";
	
	/**
	 * Loaded by the first node constructed; later constructors retry any icon still null.
	 */
	private static Icon categoryIcon = null;
	private static Icon groupIcon = null;
	private static Icon codeIcon = null;
	
	public CodeTreeNode(BaseTreeObject obj)
	{
		super(obj);
		
		initializeIcons();
	}
	
	private void initializeIcons()
	{
		// A failed lookup is only printed, so that icon and any after it stay null.
		try
		{
			if( categoryIcon == null )
				categoryIcon = AdminApp.resource.getImageIcon("category.16x16.png");
			
			if( groupIcon == null )
				groupIcon = AdminApp.resource.getImageIcon("group.16x16.png");
			
			if( codeIcon == null )
				codeIcon = AdminApp.resource.getImageIcon("code.16x16.png");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public Icon getIcon()
	{
		Icon icon = null;
		
		// Matching is exact and case-sensitive, so ROOT_NODE or any other command gets a null
		// icon.
		String command = ((BaseTreeObject) this.getUserObject()).command;
		
		if( command.equals(CATEGORY_NODE) )
			icon = categoryIcon;
		else if( command.equals(GROUP_NODE) )
			icon = groupIcon;
		else if( command.equals(CODE_NODE) )
			icon = codeIcon;
		
		return icon;
	}
}
