package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Attribute;
import inet.admin.util.AdminAppException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <strong>AttributesListPanel</strong> - obsługa panelu listy atrybutów
 * 
 */
public class AttributesListPanel
extends JPanel
{
	//
	// Stałe prywatne
	//
	private static final long serialVersionUID= 3588443694278102231L;

	private static final Logger log= Logger.getLogger(AttributesListPanel.class
	.getPackage().getName());
	
	private static final String TEXT_SAVE_QUESTION=
	"Dane atrybutu(-\u00f3w) zosta\u0142y zmienione!\n\n" + "Zapisa\u0107?";

	//
	// Pola prywatne
	//
	
	// Tryb przesuwania
	private volatile boolean moveMode= false;

	// Lista atrybutów
	private JList<Attribute> attributesList;

	// Panel właściwości
	private AttributePropertiesPanel attributePropertiesPanel;

	// Przyciski
	private JButton homeButton;
	private JButton upButton;
	private JButton downButton;
	private JButton endButton;

	// Bieżące kopie atrybutów
	private List<Attribute> attributes= null;
	
	// Atrybuty z bazy
	private List<Attribute> originalAttributes= null;
	
	// Model listy
	private DefaultListModel<Attribute> attributesListModel;

	//
	// Konstruktor
	//

	/**
	 * Konstruktor domyślny
	 * 
	 */
	public AttributesListPanel()
	{
		super();
		GridBagLayout gridBagLayout= new GridBagLayout();
		gridBagLayout.columnWidths= new int []{0, 0, 0};
		gridBagLayout.rowHeights= new int []{0};
		gridBagLayout.columnWeights= new double []{0.0, 0.0, 1.0};
		gridBagLayout.rowWeights= new double []{1.0};
		setLayout(gridBagLayout);

		attributesListModel= new DefaultListModel<Attribute>();
		
		JPanel buttonsPanel= new JPanel();
		GridBagConstraints gbc_buttonsPanel= new GridBagConstraints();
		gbc_buttonsPanel.insets= new Insets(2, 2, 2, 2);
		gbc_buttonsPanel.fill= GridBagConstraints.BOTH;
		gbc_buttonsPanel.gridx= 0;
		gbc_buttonsPanel.gridy= 0;
		add(buttonsPanel, gbc_buttonsPanel);
		buttonsPanel.setLayout(new GridLayout(4, 0, 0, 0));

		homeButton= new JButton("<html>\u02c4<br/>\u02c4</html>");
		homeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveToHome();
			}
		});
		homeButton.setMargin(new Insets(1, 1, 1, 1));
		buttonsPanel.add(homeButton);

		upButton= new JButton("<html>\u02c4</html>");
		upButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveUp();
			}
		});
		upButton.setMargin(new Insets(1, 1, 1, 1));
		buttonsPanel.add(upButton);

		downButton= new JButton("<html>\u02c5</html>");
		downButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveDown();
			}
		});
		downButton.setMargin(new Insets(1, 1, 1, 1));
		buttonsPanel.add(downButton);

		endButton= new JButton("<html>\u02c5<br/>\u02c5</html>");
		endButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveToEnd();
			}
		});
		endButton.setMargin(new Insets(1, 1, 1, 1));
		buttonsPanel.add(endButton);

		attributePropertiesPanel= new AttributePropertiesPanel();
		attributePropertiesPanel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(e.getActionCommand() == "order-changed")
					orderChanged();
			}
		});
		GridBagConstraints gbc_attributePropertiesPanel=
		new GridBagConstraints();
		gbc_attributePropertiesPanel.insets= new Insets(2, 2, 2, 2);
		gbc_attributePropertiesPanel.fill= GridBagConstraints.BOTH;
		gbc_attributePropertiesPanel.gridx= 2;
		gbc_attributePropertiesPanel.gridy= 0;
		add(attributePropertiesPanel, gbc_attributePropertiesPanel);

		JScrollPane attributesScrollPane= new JScrollPane();
		attributesScrollPane.setPreferredSize(new Dimension(150, 100));
		attributesScrollPane.setMinimumSize(new Dimension(150, 100));
		attributesScrollPane.setMaximumSize(new Dimension(150, 100));
		GridBagConstraints gbc_attributesScrollPane= new GridBagConstraints();
		gbc_attributesScrollPane.insets= new Insets(2, 2, 2, 2);
		gbc_attributesScrollPane.gridx= 1;
		gbc_attributesScrollPane.fill= GridBagConstraints.BOTH;
		gbc_attributesScrollPane.gridy= 0;
		add(attributesScrollPane, gbc_attributesScrollPane);

		attributesList= new JList<Attribute>();
		attributesScrollPane.setViewportView(attributesList);
		attributesList.setModel(attributesListModel);
		attributesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		attributesList.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				selectAttribute();
			}
		});
	}

	//
	// Metody prywatne
	//
	
	// Kolejność się zmieniła
	protected void orderChanged()
	{
		try
		{
			// Nie ma skakania...
			moveMode= true;
			
			// Sortuj
			sortAttributes();
			// Odśwież
			fillData();
			
		}
		finally
		{
			// Zakończyliśmy
			moveMode= false;
		}
		
	}

	// Posortuj
	private void sortAttributes()
	{
		Collections.sort(
		attributes,
		new Comparator<Attribute>()
		{
			public int compare(Attribute o1, 
			Attribute o2)
			{
				Integer i1= new Integer(o1.getOrderNumber());
				Integer i2= new Integer(o2.getOrderNumber());
				return i1.compareTo(i2);
			}
		});
	}

	//
	// Metody publiczne
	//

	/**
	 * Inicjalizcja panelu
	 * 
	 */
	public void activate()
	{
		attributePropertiesPanel.activate();
	}

	/**
	 * Przypisz listę atrybutów do listy
	 * 
	 * @param attributes
	 *        obsługiwane atrybuty
	 */
	public void setData(List<Attribute> attributes)
	{
		this.attributes= attributes;
		// Skopiuj dane z bazy
		cloneAttributes();
		// Wypełnij
		fillData();
	}

	/**
	 * Wypełnij bufor atrybutów z listy
	 * 
	 * @see AttributesListPanel#attributes
	 * @see AttributesListPanel#originalAttributes
	 */
	private void cloneAttributes()
	{
		// Kopiuj
		originalAttributes= new ArrayList<Attribute>();
		for(int index= 0; index < attributes.size(); index++)
			// Trzeba po jednym, bo każdy atrybut trzeba sklonować
			originalAttributes.add((Attribute)attributes.get(index).clone());
	}
	
	
	/**
	 * Znajdź atrybut bazowy
	 * 
	 * @param attribute
	 *        jakaś wersja atrybutu
	 * @return atrybut z listy originalAttributes
	 * @see AttributesListPanel#originalAttributes
	 */
	private Attribute lookForOriginalAttribute(Attribute attribute)
	{
		// Wynikowy atrybut bazowy
		Attribute result= null;
		// Przeszukuj bufor
		for(int index= 0; originalAttributes != null
		&& index < originalAttributes.size(); index++)
		{
			// Sprawdź identyfikator; identyfikatory powinny być założone
			// jak będzie trzeba będzie dodać kolejne kryteria
			if(((Attribute)(originalAttributes.get(index))).getId
			() == attribute.getId())
			{
				result= (Attribute)originalAttributes.get(index);
				break;
			}
		} // for
		return result;
	} // lookForOriginalAttribute

	
	/**
	 * Podmień atrybut bazowy
	 * 
	 * @param newOriginalAttribute
	 *        aktualizacja atrybutu
	 * @see AttributesListPanel#originalAttributes
	 */
	private void changeOriginalAttribute(Attribute newOriginalAttribute)
	{
		// Przeszukuj bufor
		for(int index= 0; originalAttributes != null
		&& index < originalAttributes.size(); index++)
		{
			// Sprawdź identyfikator; indentyfikatory powinny być założone
			if(((Attribute)(originalAttributes.get(index))).getId
			() == newOriginalAttribute.getId())
			{
				// Znaleziony
				originalAttributes.remove(index);
				originalAttributes.add(index, newOriginalAttribute);
				break;
			}
		} // for
	} // changeOriginalAttribute

	/**
	 * Podmień atrybut na liście atrybutów
	 * 
	 * @param attribute
	 *        atrybut do zastąpienia
	 * @see AttributesListPanel#attributes
	 */
	private void changeAttribute(Attribute attribute)
	{
		int index= 0;

		while(attributes != null
		&& index < attributes.size())
		{
			if(((Attribute)(attributes.get(index))).getId
			() == attribute.getId())
			{
				// Podmień atrybut
				attributes.remove(index);
				attributes.add(index, attribute);
				// Zmiana w liście
				attributesListModel.removeElementAt(index);
				attributesListModel.add(index, attribute);
				break;
			}
			else
				index++;
		}
	} // changeAttribute

	/**
	 * Metoda wypełnia listę danymi
	 * 
	 */
	private void fillData()
	{
		// Zapamiętaj bieżącą pozycję
		Object selectedValue= attributesList.getSelectedValue();
		
		// Kasuj zawartość listy i dodaj ponownie
		attributesListModel.clear();
		for(int index= 0; index < attributes.size(); index++)
		{
			attributesListModel.addElement(attributes.get(index));
		}
		
		// Wybierz jakiś wiersz
		if(attributes.size() > 0)
		{
			// Mogła próba utraty wybranej pozycji
			if(selectedValue != null)
				attributesList.setSelectedValue(selectedValue, true);
			if(attributesList.getSelectedIndex() == -1)
				attributesList.setSelectedIndex(0);
		}
	} // fillData

	/**
	 * Uaktualnij stan przycisków
	 * 
	 */
	private void updateButtons()
	{
		int selectedAttributeIndex= attributesList.getSelectedIndex();
		homeButton.setEnabled(selectedAttributeIndex != -1);
		upButton.setEnabled(selectedAttributeIndex != -1);
		downButton.setEnabled(selectedAttributeIndex != -1);
		endButton.setEnabled(selectedAttributeIndex != -1);
		// Ruchy zależnie od pozycji
		if(selectedAttributeIndex == 0)
		{
			homeButton.setEnabled(false);
			upButton.setEnabled(false);
		}
		if(selectedAttributeIndex == attributes.size() - 1)
		{
			downButton.setEnabled(false);
			endButton.setEnabled(false);
		}
	} // updateButtons

	/**
	 * Pobierz nową pozycję listy
	 * 
	 */
	protected void selectAttribute()
	{
		// Czy były zmiany?
		if((attributePropertiesPanel != null)
		&& (attributePropertiesPanel.isChanged())
		&& !moveMode)
		{
			int answer= JOptionPane.showConfirmDialog
			(
				AdminApp.frame,
				AttributesListPanel.TEXT_SAVE_QUESTION,
				"GEO-INFO 6 i.Net.Admin",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE
			);
			if(answer == JOptionPane.YES_OPTION)
				doSaveOnPanel();
			else
				doResetOnPanel();
		}
		// Wybrany atrybut
		Attribute attribute= (Attribute)attributesList.getSelectedValue();
		attributePropertiesPanel.setData(attribute);
		// Odpowiednie zmiany
		updateButtons();
	} // selectAttribute

	/**
	 * Wymień ze sobą dwa atrybuty
	 * 
	 * @param index1
	 *        pierwszy indeks
	 * 
	 * @param index2
	 *        drugi indeks
	 */
	private void swap(int index1, int index2)
	{
		try
		{
			// Nie ma skakania...
			moveMode= true;
			
			// Skakanie tylko na istniejąc pozycję
			if(index1 == index2)
				return;
			// Zapewnij właściwy porządek zamiany
			if(index1 > index2)
			{
				// Tasowanie zamiast algorytmu :)))
				int tmpIndex= index2;
				index2= index1;
				index1= tmpIndex;
			}
			// Zmień...
			int order1= ((Attribute)attributes.get(index1)).getOrderNumber();
			int order2= ((Attribute)attributes.get(index2)).getOrderNumber();
			((Attribute)attributes.get(index1)).setOrderNumber(order2);
			((Attribute)attributes.get(index2)).setOrderNumber(order1);

			// ...ale pozycje już zamienione
			Attribute attribute1= (Attribute)attributes.get(index1);
			Attribute attribute2= (Attribute)attributes.get(index2);
			attributes.set(index1, attribute2);
			attributes.set(index2, attribute1);
			
			// Wypełnij
			fillData();
		}
		finally
		{
			// Zakończyliśmy
			moveMode= false;
		}
		
	}

	/**
	 * Przesuń wybrany atrybut na początek listy
	 * 
	 */
	protected void moveToHome()
	{
		int currentIndex= attributesList.getSelectedIndex();
		for(int index= currentIndex; index > 0; index--)
			swap(index, index - 1);
	}

	/**
	 * Przesuń wybrany atrybut do góry o jedną pozycję
	 * 
	 */
	protected void moveUp()
	{
		int index= attributesList.getSelectedIndex();
		if(index != -1)
		{
			if(index - 1 >= 0)
				swap(index, index - 1);
		}
	}

	/**
	 * Przesuń wybrany atrybut do dołu o jedną pozycję
	 * 
	 */
	protected void moveDown()
	{
		int index= attributesList.getSelectedIndex();
		if(index != -1)
		{
			if(index + 1 < attributes.size())
				swap(index, index + 1);
		}
	}

	/**
	 * Przesuń wybrany atrybut do pozycji listy
	 * o najwyższym numerze kolejnosci
	 * 
	 */
	protected void moveToEnd()
	{
		int currentIndex= attributesList.getSelectedIndex();
		for(int index= currentIndex; index < attributes.size() - 1; index++)
			swap(index, index + 1);
	}

	/**
	 * Metoda sprawdza czy nastąpiła zmiana w danych
	 * 
	 * @return <b>true</b>&rarr;zmiana jest; <b>false</b>&rarr;nie ma
	 */
	public boolean isChanged()
	{
		// Wynikowy znacznik zmiany
		boolean result= false;
		// W pętli szukaj porównując
		for(int index= 0; index < attributes.size(); index++)
		{
			// Atrybut bazowy
			Attribute originalAttribute= lookForOriginalAttribute
			((Attribute)attributes.get(index));
			// Prównaj
			if(!originalAttribute.equals
			((Attribute)attributes.get(index)))
			{
				// Nie ma...
				result= true;
				break;
			}
		} // for
		return result;
	} // isChanged

	/**
	 * Metoda wykonuje zapisywanie w panelu i aktualizację na liście
	 * 
	 */
	private void doSaveOnPanel()
	{
		// Zapisz dane bieżące
		attributePropertiesPanel.save();
		// Zamień atrybut na liście z lista atrybutów
		Attribute attribute= attributePropertiesPanel.getData();
		if(attribute != null)
		{
			// Zastąpienie oryginału
			// Klon aktualnego obiektu
			Attribute newOriginalAttribute= (Attribute)attribute.clone();
			changeOriginalAttribute(newOriginalAttribute);
		}		
	} // doSaveOnPanel

	/**
	 * Metoda wykonuje odtwarzanie na podstawie oryginału
	 * na liście i aktualizację na panelu
	 * 
	 */
	private void doResetOnPanel()
	{
		// Przywróć dane bieżące
		attributePropertiesPanel.reset();
		// Zamień atrybut na liście z lisy atrybutów
		Attribute attribute= attributePropertiesPanel.getData();
		// Zmiana w liście
		changeAttribute(attribute);
	} // doResetOnPanel

	/**
	 * Zapisz dane w bazie
	 * 
	 */
	public void save()
	{
		if(attributePropertiesPanel.isChanged())
		{
			doSaveOnPanel();
		}
		// Pętla aktualizacji... w bazie
		for(int index= 0; index < attributes.size(); index++)
		{
			// Atrybut bazowy
			Attribute originalAttribute= lookForOriginalAttribute
			((Attribute)attributes.get(index));

			// Atrybut może uleg zmianie
			Attribute attribute= (Attribute)attributes.get(index);
			if(!originalAttribute.equals(attribute))
			{
				// Uaktualnij w bazie
				log.config("Zapisuję atrybut: " + attribute.getName());

				try
				{
					// Numer kolejności oraz jednostka i format (zmienione przed przesunięciem)
					AdminApp.dataSource.updateAttribute(
					attribute.getId(), -1, -1, -1,
					-1, null, null, null, null, attribute.getUnitId(),
					-1, attribute.getFormatId(), attribute.getOrderNumber());
				}
				catch(AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
		} // for
		// Zrób to do czysta
		reset();
	} // save

	/**
	 * Przywrócenie wartości stanu początkowego
	 * 
	 */
	public void reset()
	{
		// Bieżące atrybuty stają się bazowymi
		originalAttributes= attributes;
		// Tworzenie bufora atrybutów
		cloneAttributes();
		// Przywracanie atrybutu z listy atrybutów
		attributePropertiesPanel.reset();
		// Wypełnij
		fillData();
	}

	/**
	 * Panel z danymi opuszcza formularz zwalniaja stare dane
	 * 
	 * @see AttributePropertiesPanel#finalizeOldData()
	 */
	public void finalizeOldData()
	{
		// Dane ze starego panelu trzeba najpierw uwolnić
		attributePropertiesPanel.finalizeOldData();
	}

} // class AttributesListPanel
