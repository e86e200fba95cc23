package inet.common.ctrls;

import javax.swing.table.TableModel;

public interface TreeTableModel extends TableModel
{
	/**
	 * Zwraca root drzewa
	 * 
	 * @return obiekt klasy TreeTableNode
	 */
	public TreeTableNode getRoot();

    /**
     * Zwraca node korespondujacy z row (wiersz).
     * @param row - row (wiersz) rekordu
     * @return node (gaka w drzewie)
     * 
     */
    public TreeTableNode getNodeAtRow(int row);

	/**
	 * "Prze³acza" stan tree table node (gaki) w okre¶lonym wierszu (row).
	 * @param row - row (wiersz) rekordu Nodu (galezi w drzewie)
	 */
	public void toggleNodeAtRow(int row);

	/**
	 * Okre¶la czy root ma pokazywaæ ikony (domy¶lnie jest false).
	 * @param rootVisible - true, pokazuje root i jego gaa³±ki, false - root
	 *        domy¶lnie rozwiniêty
	 */
	public void setRootVisible(boolean rootVisible);
}
