package inet.admin.gui;

/**
 * Obiekt węzła drzewa: identyfikator, nazwa i komenda rodzaju węzła
 */
public class BaseTreeObject
{
	protected int id;
	protected String name;
	protected String command;

	public BaseTreeObject()
	{
	}

	public BaseTreeObject(int id, String name, String command)
	{
		this.id = id;
		this.name = name;
		this.command = command;
	}

	public String toString()
	{
		return name;
	}
}
