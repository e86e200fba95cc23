package inet.common.ctrls;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TreeTable extends TableExt
{
    private boolean rootVisible = false;
    private boolean showsRootHandles = false;
	private boolean useTreeIcon = true;
	
	private static final long serialVersionUID = 2561671620833088923L;

    public TreeTable()
    {
    	this(null);
    }

    public TreeTable(TreeTableModel treeTableModel)
    {
    	this(treeTableModel, null);
    }

    public TreeTable(TreeTableModel treeTableModel, TableColumnModel tableColumnModel)
    {
    	this(treeTableModel, tableColumnModel, null);
    }
	
    public TreeTable(TreeTableModel treeTableModel, TableColumnModel tableColumnModel, ListSelectionModel listSelectionModel)
    {
    	super(treeTableModel, tableColumnModel, listSelectionModel);
    	addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
		        Point point = e.getPoint();
		        int column = columnAtPoint(point);
		        int row = rowAtPoint(point);
		        if (e.getClickCount() < 2) {
		            Rectangle cellRect = getCellRect(row, column, false);
		            point.x -= cellRect.x;
		            point.y -= cellRect.y;
		            TableCellRenderer tableCellRenderer = getCellRenderer(row, column);
		            if (tableCellRenderer instanceof TreeTableCellRenderer) {
		                TreeTableCellRenderer	treeTableCellRenderer = (TreeTableCellRenderer)tableCellRenderer;
		                prepareRenderer(tableCellRenderer, row, column);
		                Rectangle treeIconRect = treeTableCellRenderer.getExpandCollapseIconRect(new Dimension(cellRect.width, cellRect.height));
		                if (treeIconRect.contains(point)) {
		                	// klikniêcie w ikonê
		                    ((TreeTableModel)getModel()).toggleNodeAtRow(row);
		                }
		            }
		        } else {
		            TableCellRenderer tableCellRenderer = getCellRenderer(row, column);
		            if (tableCellRenderer instanceof TreeTableCellRenderer) {
		                // dwuklik w kolumnie elementów drzewa
		                ((TreeTableModel)getModel()).toggleNodeAtRow(row);
		            }
		        }
			}
		});
    }

    protected TableModel createDefaultDataModel()
    {
        return new DefaultTreeTableModel();
    }

    public void setModel(TableModel data)
    {
        if (data instanceof TreeTableModel)
        	super.setModel(data);
        else
        	throw new IllegalArgumentException("Cannot set a non " + TreeTableModel.class.getClass().getName() + " class model");
    }

    protected void createDefaultRenderers()
    {
    	super.createDefaultRenderers();
        defaultRenderersByColumnClass.put(TreeTableNode.class, new UIDefaults.ProxyLazyValue("inet.common.ctrls.TreeTableCellRenderer"));
    }

    /**
     * Okre¶la czy root ma pokazywaæ ikony (domy¶lnie jest false).
     * @param rootVisible - true, pokazuje root i jego ga³±ki, false - root
     *        domy¶lnie rozwiniêty
     */
    public void setRootVisible(boolean rootVisible)
    {
    	this.rootVisible = rootVisible;
        ((TreeTableModel)getModel()).setRootVisible(this.rootVisible);
    }
    
    /**
     * Zwraca czy root ma pokazywac ikony (domy¶lnie false).
     * @return true je¶li root ma pokazywaæ ikony(ustawiane przez metodê
     *         setRootVisible(boolean) ), false je¶li root nie pokazuje ikon
     */
    public boolean isRootVisible()
    {
        return rootVisible;
    }
    
    /**
     * Okre¶la czy rodzic ma pokazywaæ ga³±ki (domy¶lne false).
     * @param showsRootHandles - true aby pokazywaæ ikony.
     */
    public void setShowsRootHandles(boolean showsRootHandles)
    {
        this.showsRootHandles = showsRootHandles;
    }

    /**
     * Zwraca wskazanie czy ga³±ki bêd± potrzymywane dla rodzica.
     * @return true je¶li ga³±ki s± pokazywane dla rodzica,
     *         false je¶li ga³±ki nie s± rysowane dla rodzica
     */
    public boolean getShowsRootHandles()
    {
    	return showsRootHandles;
    }

	public void setUseTreeIcon(boolean useTreeIcon)
	{
		this.useTreeIcon = useTreeIcon;
	}

	/**
	 * Okre¶la czy w kolumnie elementów drzewa bêd± brane pod uwagê ikony (domy¶lnie true).
	 * 
	 * @return true gdy ikony maj± byæ rysowane, false w przeciwnym razie
	 */
	public boolean isUseTreeIcon()
	{
		return useTreeIcon;
	}

}
