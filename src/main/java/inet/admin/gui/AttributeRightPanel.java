package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Panel danych przypisań uprawnień do atrybutów
 * 
 */
public class AttributeRightPanel
extends CodeDependRightPanel
{
	//
	// Stałe prywatne
	//
	private static final long serialVersionUID= -6908804231193345489L;
	private static final String ATTRIBUTE_CB_TEMPLATE = "%s (%s)";

	//
	// Pola prywatne
	//

	// Model danych comboboxa
	protected AttributeComboBoxModel attributeComboBoxModel;

	// Model danych tablicy
	protected AttirbuteRightTableModel attirbuteRightTableModel;

	// Ikona grupy
	protected static Icon groupIcon;

	// Ikona pozycji
	protected static Icon codeIcon;

	//
	// Konstruktor
	//

	/**
	 * Konstuktor domyślny
	 * 
	 */
	public AttributeRightPanel()
	{
		super();
		// Inicjalizacja pól
		attributeComboBoxModel= null;
		attirbuteRightTableModel= null;
		// Podpięcie modelu tablicy
		attirbuteRightTableModel= new AttirbuteRightTableModel(codesTable);
		codesTable.setModel(attirbuteRightTableModel);
		// Podpięcie modelu-do-comboboxa
		attributeComboBoxModel= new AttributeComboBoxModel();
		attributeComboBox.setModel(attributeComboBoxModel);
		try
		{
			// Ptrzebne ikony
			groupIcon= AdminApp.resource.getImageIcon("group.16x16.png");
			codeIcon= AdminApp.resource.getImageIcon("code.16x16.png");
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	// Przysłonięte metody AbstractRightPanel

	/* (non-Javadoc)
	 * @see inet.admin.gui.RightPanel#getTitle()
	 */
	public String getTitle()
	{
		return "Atrybuty";
	}

	// Przysłonięte metody CodeDependRightPanel

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel.getIntroLabelText()
	 */
	@Override
	protected String getIntroLabelText()
	{
		return "Atrybut:";
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel#getGroupCodeLabelText()
	 */
	@Override
	protected String getGroupCodeLabelText()
	{
		return "Grupa/Kod:";
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel.initData()
	 */
	public void initData()
	{
		fillComboBox();
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel.activate()
	 */
	public void activate()
	{
		attirbuteRightTableModel.refresh();
	}


	/**
	 * Metoda wypełnia listę danymi
	 * 
	 */
	protected void fillComboBox()
	{
		// Skasuj wszystkie pozycje...
		attributeComboBoxModel.removeAllElements();
		// ...i przywróć
		attributeComboBoxModel.restore();
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel.actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Pobierz indeks kolumny
		int columnIndex= -1;
		if(lastPopupLocation != null)
			columnIndex= codesTable.columnAtPoint(lastPopupLocation);
		// Wykonaj żądaną operację
		if(e.getActionCommand() == "table-select-all")
			attirbuteRightTableModel.select(true, -1, true);
		else if(e.getActionCommand() == "table-select-rows")
			attirbuteRightTableModel.select(true, -1, false);
		else if(e.getActionCommand() == "table-deselect-rows")
			attirbuteRightTableModel.select(false, -1, false);
		else if(e.getActionCommand() == "table-deselect-all")
			attirbuteRightTableModel.select(false, -1, true);
		else if(e.getActionCommand() == "header-select-all")
			attirbuteRightTableModel.select(true, columnIndex, true);
		else if(e.getActionCommand() == "header-select-rows")
			attirbuteRightTableModel.select(true, columnIndex, false);
		else if(e.getActionCommand() == "header-deselect-rows")
			attirbuteRightTableModel.select(false, columnIndex, false);
		else if(e.getActionCommand() == "header-deselect-all")
			attirbuteRightTableModel.select(false, columnIndex, true);
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.CodeDependRightPanel#comboBoxSelectionChanged(java.lang.Object)
	 */
	@Override
	protected void comboBoxSelectionChanged(Object selectedObject)
	{
		IdentifiableItem item= (IdentifiableItem)selectedObject;
		if(item != null)
		{
			// Bierzemy klucz
			int attrId= item.getId();
			attirbuteRightTableModel.restore(attrId);
		}
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.RightPanel#setData(inet.admin.gui.RightPanel.RightGroupItem)
	 */
	@Override
	public void setData(RightPanel.RightGroupItem rightGroupItem)
	{
		// Wywołana metoda nadrzędna
		super.setData(rightGroupItem);
		// Zapisz mapę uprawnień
		attirbuteRightTableModel.setRightMap(rightGroupItem.attributesRights);
	}

	//
	// Klasa wewnętrzna
	//
	/**
	 * <strong>AttributeComboBoxModel</strong> - model comboboxa
	 * 
	 */
	public class AttributeComboBoxModel
	extends DefaultComboBoxModel<IdentifiableItem>
	{
		private static final long serialVersionUID= -5700819378419490429L;

		/**
		 * Wczytaj dane do wypełnienia pozycji comboboxa
		 * 
		 */
		public void restore()
		{
			try
			{
				// Pobierz dane z bazy
				DatabaseArrayList dbResult= AdminApp.dataSource.getUniqueAttributes();
				// Powtarzaj, za wiersz będzie jedna pozycja
				for(int row= 0; row < dbResult.size(); row++)
				{
					// Składamy treść wypisywaną w combo
					StringBuilder sb= new StringBuilder();
					Formatter formatter= new Formatter(sb);
					int attrId= dbResult.getInt(row, 0);
					String name= dbResult.getString(row, 1);
					String description= dbResult.getString(row, 2, ""); // Jeśli pusty...
					formatter.format(ATTRIBUTE_CB_TEMPLATE, name, description);
					IdentifiableObject attribute= new IdentifiableObject(attrId, formatter.toString());
					// Dodaj pozycję
					addElement(attribute);
					formatter.close();
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}
	}

	/**
	 * <strong>AttrCodeEntry</strong> - dane wiersza tabeli
	 * 
	 */
	protected class AttrCodeEntry
	implements Iconed, Tooltiped
	{
		// "data member"
		public boolean isGroup;
		public int attributeId;
		public int codeId;
		public String codeName;
		public String codeDescription;
		public boolean readRight;
		public boolean showRight;

		//
		// Konstruktor
		//

		// Domyślny
		public AttrCodeEntry()
		{
			this(false, 0, 0, null, null);
		}

		// Główny
		public AttrCodeEntry(boolean isGroup, int attributeId, int codeId,
		String codeName, String codeDescription)
		{
			// Wartości domyślne
			readRight= false;
			showRight= false;
			// Reszta
			this.isGroup= isGroup;
			this.attributeId= attributeId;
			this.codeId= codeId;
			this.codeName= codeName;
			this.codeDescription= codeDescription;
		}

		//
		// Metody publiczne
		//

		/* (non-Javadoc)
		 * @see inet.common.ctrls.Iconed#getIcon()
		 */
		public Icon getIcon()
		{
			Icon result= null;
			if(isGroup)
				result= groupIcon;
			else
				result= codeIcon;
			return result;
		}

		/* (non-Javadoc)
		 * @see inet.common.ctrls.Tooltiped#getTooltip()
		 */
		@Override
		public String getTooltip()
		{
			// Tylko w trybie deweloperskim
			return AdminApp.developerMode
			? "[Id:" + attributeId + "; codeId:" + codeId + "]"
			: null;
		}

		/** {@inheritDoc} */
		@Override
		public String toString()
		{
			// Zależnie czy grupa jest, to tylko nazwa, czy dod nazwa jeszcze opis
			return isGroup ? codeName : codeName + " (" + codeDescription + ")";
		}
	}

	/**
	 * <strong>AttirbuteRightTableModel</strong> - model tablicy
	 * 
	 */
	public class AttirbuteRightTableModel
	extends AbstractTableModel
	{
		//
		// Stałe prywatne
		//
		private static final long serialVersionUID= 5813195686469762280L;

		//
		// Pola prywatne
		//
		// Rodzic
		protected JTable parent;
		// Mapa uprawnień
		protected Map<Integer, Integer> rightMap;
		// Dane tabeli
		protected List<AttrCodeEntry> data;

		//
		// Konstruktor
		//

		/**
		 * Konstruktor domyślny
		 * 
		 * @param parent
		 *        tablica, którą obsługuje ten model
		 */
		public AttirbuteRightTableModel(JTable parent)
		{
			super();
			// Przypisanie pól
			this.parent= parent;
			rightMap= null;
			data= new ArrayList<AttrCodeEntry>();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getColumnCount()
		 */
		public int getColumnCount()
		{
			return 3;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getRowCount()
		 */
		public int getRowCount()
		{
			return data.size();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getColumnClass(int)
		 */
		public Class<?> getColumnClass(int columnIndex)
		{
			Class<?> result= String.class;
			switch(columnIndex)
			{
				case 0:
					result= String.class;
					break;
				case 1:
					result= Boolean.class;
					break;
				case 2:
					result= Boolean.class;
					break;
			}
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getColumnName(int)
		 */
		public String getColumnName(int columnIndex)
		{
			String result= null;
			switch(columnIndex)
			{
				case 0:
					result= "Nazwa";
					break;
				case 1:
					result= "Czytanie";
					break;
				case 2:
					result= "Szukanie";
					break;
			}
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getValueAt(int, int)
		 */
		public Object getValueAt(int rowIndex, int columnIndex)
		{
			Object result= null;
			AttrCodeEntry rowEntry= data.get(rowIndex);
			switch(columnIndex)
			{
				case 0:
					result= rowEntry;;
					break;
				case 1:
					result= new Boolean(rowEntry.readRight);
					break;
				case 2:
					result= new Boolean(rowEntry.showRight);
					break;
			}
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
		 */
		public void setValueAt(Object value, int rowIndex, int columnIndex)
		{
			AttrCodeEntry rowEntry= data.get(rowIndex);
			switch(columnIndex)
			{
				case 0:
					break;
				case 1:
					rowEntry.readRight= (Boolean)value;
					break;
				case 2:
					rowEntry.showRight= (Boolean)value;
					break;
			}
			// Zaktualizuj mapę uprawnień
			if(rightMap != null)
			{
				Integer key= new Integer(rowEntry.attributeId);
				// Bit 1 - czytanie, bit 2 - szukanie
				Integer rights=
				new Integer(  (rowEntry.readRight  ? 1 : 0)
				            + (rowEntry.showRight  ? 2 : 0));
				// Usunąć czy ustawić?
				if(rightMap.containsKey(key) && rights == 0x00)
				{
					// Usunąć
					rightMap.remove(key);
				}
				else
				{
					// Ustawić
					rightMap.put(key, rights);
				}
			}
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#isCellEditable(int, int)
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return columnIndex == 1 || columnIndex == 2;
		}

		// Metody publiczne

		/**
		 * Przypisz mapę uprawnień
		 * 
		 * @param rightMap
		 *        mapa z punktu widzenia Activity jest nieznana,
		 *        ale jednak jest to mapa klucz&rarr;wartość
		 */
		public void setRightMap(Map<Integer, Integer> rightMap)
		{
			this.rightMap= rightMap;
			// Są zmiany, odśwież
			refresh();
		}
		
		/**
		 * Zaznacz/odznacz pola uprawnień
		 * 
		 * @param select
		 *        <b>true</b>&rarr;zaznaczyć; <b>false</b>&rarr;odznaczyć
		 * @param columnIndex
		 *        kolumna, w której zaznaczyć, może być  <b>-1</b>
		 *        co oznacza wszystkie kolumny
		 * @param all
		 *        <b>true</b>&rarr;dotyczy wszystkich wierszy
		 *        (wtedy parent jest ignorowany); <b>false</b>&rarr;tylko
		 *        zaznaczonych
		 */
		public void select(boolean select, int columnIndex,
		boolean all)
		{
			// Tablica wierszy do operacji
			int[] rows= null;
			// Pobierz zaznaczone wiersze
			if(all)
			{
				rows= new int[getRowCount()];
				for(int index= 0; index < rows.length; index++)
					rows[index]= index;
			}
			else
				rows= parent.getSelectedRows();
			// Pobierz wiersze i przypisz im operację
			for(int index= 0; index < rows.length; index++)
			{
				int rowIndex= rows[index];
				if(columnIndex == -1)
				{
					// Wszystkie kolumny - pomijając pierwszą, bo to tekst
					for(int columnIndex2= 1; columnIndex2 < getColumnCount(); 
					columnIndex2++)
						setValueAt(new Boolean(select), rowIndex, columnIndex2);
				}
				else
					setValueAt(new Boolean(select), rowIndex, columnIndex);
			}
			// Nastąpiła istotna zmiana danych
			fireTableDataChanged();
		}

		
		/**
		 * Wczytaj dane do wypełnienia wierszy tabeli
		 * 
		 * @param attrId
		 *        identyfikator atrybutu
		 */
		public void restore(int attrId)
		{
			try
			{
				// Bufor danych z bazy
				DatabaseArrayList dbResult= null;
				// Wyczyść wewnętrzny bufor
				data.clear();
				// Pobierz grupy...
				dbResult= AdminApp.dataSource.getGroupeByAttributeAttrId(attrId);
				// Powtarzaj, za wiersz będzie jedna pozycja
				for(int row= 0; row < dbResult.size(); row++)
				{
					int attributeId= dbResult.getInt(row, 0);
					int codeId= dbResult.getInt(row, 1);
					String codeName= dbResult.getString(row, 2);
					String codeDescription= "";
					// Dodaj grupę
					AttrCodeEntry attrCodeEntry= new AttrCodeEntry(true,
					attributeId, codeId, codeName, codeDescription);
					data.add(attrCodeEntry);
				}
				// Pobierz kody
				dbResult= AdminApp.dataSource.getCodeByAttributeAttrId(attrId);
				// Powtarzaj, za wiersz będzie jedna pozycja
				for(int row= 0; row < dbResult.size(); row++)
				{
					int attributeId= dbResult.getInt(row, 0);
					int codeId= dbResult.getInt(row, 1);
					String codeName= dbResult.getString(row, 2);
					String codeDescription= dbResult.getString(row, 3);
					// Dodaj kod
					AttrCodeEntry attrCodeEntry= new AttrCodeEntry(false,
					attributeId, codeId, codeName, codeDescription);
					data.add(attrCodeEntry);
				}				
				// Musimy odświezyć
				refresh();
				// Dopasuj trochę szerokość pierwszej kolumny
				parent.getColumnModel().getColumn(0)
				.setPreferredWidth(200);
            }
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}

		/**
		 * Uaktualnij dane z mapy uprawnień
		 * 
		 */
		protected void updateFromRights()
		{
			// Wszystkie wiersze
			for(int index= 0; index < data.size(); index++)
			{
				AttrCodeEntry attrCodeEntry= data.get(index);
				// Jest mapa uprawnień?
				if(rightMap != null)
				{
					// Sprawdź czy mapa zawiera jakąś pozycję dla grupy
					Integer key= new Integer(attrCodeEntry.attributeId);
					int value= 0;
					if(rightMap.containsKey(key))
						value= rightMap.get(key);
					attrCodeEntry.readRight= (value & 1) == 1;
					attrCodeEntry.showRight= (value & 2) == 2;
				}
			}
		}

		/**
		 * Wymagane odświeżenie
		 * 
		 */
		public void refresh()
		{
			// Przepisz dane na uprawnienia
			updateFromRights();
			// Nastąpiła istotna zmiana danych
			fireTableDataChanged();
		}

	} // AttirbuteRightTableModel

} // AttributeRightPanel
