package inet.common.ctrls;

import javax.swing.tree.TreeNode;

/**
 * Klasa TreeNode, która dostarcza operacji tree table view (widok tabeli drzewa).
 */
public interface TreeTableNode extends TreeNode
{

	/**
	 * Ustala czy node (ga³±ka) jest rozwiniêty.
	 * 
	 * @param expanded - true je¶li node ma byæ rozwiniêty, false je¶li nie.
	 */
	public void setEpanded(boolean expanded);

	/**
	 * Informuje, czy Node (ga³±ka) jest rozwiniêty.
	 * 
	 * @return true je¶li node jest rozwiniêty,
	 *         false je¶li node nie jest rozwiniêty.
	 */
	public boolean isExpanded();

	/**
	 * Zwraca g³êboko¶æ Node-a w drzewie.
	 * 
	 * @return level (g³êboko¶æ w drzewie)
	 */
	public int getLevel();

	/**
	 * Set the row (wiersz) index associated with the node (ga³±ka).
	 * 
	 * @param row - row (wiersz) associated with the node (ga³±ka).
	 */
    public void setRow(int row);
	
	/**
	 * Zwraca row (row) indeks powi±zany z node (ga³±ka).
	 * 
	 * @return row (wiersz) index associated with the node (ga³±ka)
	 */
    public int getRow();

	/**
	 * Zwraca liczbê kolumn, która bêdzie wy¶wietlana
	 * 
	 * @return liczba kolumn bêd±cych w rekordzie
	 */
	public int getColumnCount();

	/**
	 * Zwraca klasê obiektu jaki znajduje siê w kolumnie.
	 * 
	 * @param   columnIndex     indeks kolumny.
	 * @return  klasa obiektu w kolumnie
	 */
	public Class<?> getColumnClass(int columnIndex);

	/**
	 * Zwraca wartoæ wype³nion± w okre¶lonej kolumnie.
	 * 
	 * @param   columnIndex     indeks kolumny.
	 * @return  wype³niona wartoæ w kolumnie
	 */
	public Object getValueAt(int columnIndex);

}
