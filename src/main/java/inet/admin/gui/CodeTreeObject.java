package inet.admin.gui;

/**
 * Obiekt drzewa kodów
 *
 */
public class CodeTreeObject extends BaseTreeObject
{
	/**
	 * Konstruktor
	 */
	public CodeTreeObject()
	{
	}

	/**
	 * Konstruktor
	 * 
	 * @param id
	 * @param name
	 * @param command
	 */
	public CodeTreeObject(int id, String name, String command)
	{
		super(id, name, command);
	}
}
