/*
 * Base Swing panel for editing a list of named entries, each with a value. The top box holds a
 * combo box of entries and a delete button. The bottom box holds name and value fields plus add,
 * save and cancel buttons. Subclasses supply the data by overriding the empty hooks loadEntry,
 * addEntry, delEntry, editEntry and jbEntryInit. Each button handler calls one of these hooks and
 * then loadEntry again. Picking an item in the combo box fills the form through setData, and
 * typing in either field re-checks whether save and cancel should be enabled.
 */
package inet.admin.gui;

import inet.common.util.ToolTipComboBox;
import inet.common.util.ToolTipTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class BaseEntryPanel extends BasePanel {

	private static final long serialVersionUID = 7263496038052935770L;

	/**
	 * Set just before each loadEntry call made here: 0 after an add or delete, and the saved
	 * entry's id after a save.
	 */
	public int currentId = 0;

	static int ACTIVATE_STATUS = -1;
	static int NEW_ENTRY_STATUS = 1;
	static int EDIT_ENTRY_STATUS = 2;

	int status = -1;

	GridBagLayout gridBagLayout1 = new GridBagLayout( );
	JLabel Label1 = new JLabel( );
	ToolTipTextField TextField1 = new ToolTipTextField( );

	JLabel Label2 = new JLabel( );
	JTextField TextField2 = new JTextField( );

	JPanel entryPanel = new JPanel( );
	JButton addButton = new JButton( );
	JPanel newEntryPanel = new JPanel( );
	GridBagLayout gridBagLayout2 = new GridBagLayout( );
	Border border1;
	Border border2;

	/**
	 * The combo box below is built from this array while it is still empty.
	 */
	public BaseEntry[] entryObject = new BaseEntry[0];
	ToolTipComboBox<BaseEntry> entryComboBox = new ToolTipComboBox<BaseEntry>( entryObject );

	TitledBorder titledBorder1;

	GridBagLayout gridBagLayout3 = new GridBagLayout( );
	JButton delButton = new JButton( );
	JPanel buttonPanel = new JPanel();
	JButton cancButton = new JButton();
	JPanel emptyPanel2 = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JButton saveButton = new JButton();
	JLabel Label = new JLabel();
	
	/**
	 * jbInit runs from this constructor, so an overriding jbEntryInit runs before the subclass's
	 * own field initializers and constructor body.
	 */
	public BaseEntryPanel( ) {
		super( );
		try {
			jbInit( );
		} 
		catch ( Exception e ) { }
	}

	/**
	 * Empty hooks for subclasses; this class only decides when each one is called.
	 */
	public void loadEntry( ) { }
	public void jbEntryInit( ) { }
	public void addEntry( String name, String value ) { }
	public void delEntry( int entryId ) { }
	public void editEntry( int id, String name, String value) { }

	/**
	 * Reloads the entries first and then clears the form, so the panel always opens with no entry
	 * shown.
	 */
	@Override
	public void activate( ) {
		loadEntry( );
		setEmptyData( );
	}

	@Override
	public void deactivate( ) { }

	public void create( ) { }
	public void save( )  { }
	public void askSave( ) { }
	public void destroy( ) {}

	/**
	 * Builds the borders, sizes, listeners and grid positions; the three buttons only forward
	 * events to the *_actionPerformed methods.
	 */
	private void jbInit( ) throws Exception  {

		border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Nowa jednostka");
		border2 = new TitledBorder( BorderFactory.createEmptyBorder( 100, 0, 0, 0 ), "Usuń jednostkę" );
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Jednostka");

		Label2.setText("Współczynnik:");

		// Called after the borders and the value label text exist but before anything is laid out,
		// so an override can change texts or sizes first.
		jbEntryInit( );

		// Replaces the BorderLayout set by BasePanel, and the 300x215 preferred size here replaces
		// its 550x450.
		this.setLayout(gridBagLayout1);
		this.setPreferredSize( new Dimension( 300, 215 ) );          
		Label1.setText("Nazwa:");
		
		Label2.setMaximumSize(new Dimension(122, 15));
		Label2.setMinimumSize(new Dimension(122, 15));
		Label2.setPreferredSize(new Dimension(122, 15));
		
		addButton.setAlignmentX((float) 0.5);
		addButton.setMaximumSize( new Dimension( 61, 25 ) );
		addButton.setMinimumSize( new Dimension( 61, 25 ) );
		addButton.setPreferredSize( new Dimension( 61, 25 ) );
		addButton.setMargin(new Insets(1, 1, 1, 1));
		addButton.setMnemonic('D');
		addButton.setText( "Dodaj" );
		addButton.addActionListener( new ActionListener( ) {
			public void actionPerformed(ActionEvent e) {
				addButton_actionPerformed(e);
			}
		} );

		entryPanel.setLayout(gridBagLayout3);
		newEntryPanel.setLayout(gridBagLayout2);
		newEntryPanel.setBorder(border1);
		newEntryPanel.setMaximumSize( new Dimension( 300, 150 ) );
		newEntryPanel.setMinimumSize( new Dimension( 300, 150 ) );
		newEntryPanel.setPreferredSize( new Dimension( 300, 150 ) );

		entryPanel.setBorder( titledBorder1 );
		entryPanel.setMaximumSize(new Dimension(300, 85));
		entryPanel.setMinimumSize(new Dimension(300, 85));
		entryPanel.setPreferredSize(new Dimension(300, 85));

		delButton.setText("Usuń");
		delButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delButton_actionPerformed(e);
			}
		});

		cancButton.setMaximumSize(new Dimension(65, 25));
		cancButton.setPreferredSize(new Dimension(65, 25));
		cancButton.setText("Anuluj");
		cancButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancButton_actionPerformed(e);
			}
		});

		entryComboBox.addActionListener( new ActionListener( ) {
			public void actionPerformed( ActionEvent e ) {
				entryComboBox_actionPerformed( e );
			}
		} );

		entryComboBox.setMinimumSize( new Dimension(200, 21) );
		entryComboBox.setPreferredSize( new Dimension(200, 21) );
		
		entryComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				entryComboBox_actionPerformed(e);
			}
		});
		entryComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				entryComboBox_actionPerformed(e);
			}
		});
		entryComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				entryComboBox_actionPerformed(e);
			}
		});
		TextField1.setMaximumSize(new Dimension(120, 21));
		TextField1.setMinimumSize(new Dimension(120, 21));
		TextField1.setPreferredSize(new Dimension(120, 21));
		TextField1.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				TextField1_caretUpdate(e);
			}
		});
		TextField2.setMaximumSize(new Dimension(120, 21));
		TextField2.setPreferredSize(new Dimension(120, 21));
		TextField2.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				TextField2_caretUpdate(e);
			}
		});
		buttonPanel.setLayout(gridBagLayout4);
		saveButton.setText("Zapisz");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveButton_actionPerformed(e);
			}
		});

		// Top-left cell: the entry selector box; the new-entry box sits below it at row 1.
		this.add(entryPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		entryPanel.add( entryComboBox, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 15, 5, 5), 0, 0));

		entryPanel.add( delButton, new GridBagConstraints( 1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		
		entryPanel.add(Label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 1, 5), 0, 0));
		newEntryPanel.add(Label1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		newEntryPanel.add(TextField1, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

		newEntryPanel.add( TextField2, new GridBagConstraints( 1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

		newEntryPanel.add( Label2, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

		this.add(newEntryPanel, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		newEntryPanel.add( buttonPanel, new GridBagConstraints( 0, 3, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

		buttonPanel.add( addButton, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// This filler takes column 1 across both rows with weight 1, so extra space goes to it and
		// the two boxes keep their fixed sizes on the left.
		this.add(emptyPanel2, new GridBagConstraints( 1, 0, 1, 2, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Grid position, not the order of adding, sets the button order: add at column 0, save at
		// 1, cancel at 2.
		buttonPanel.add(cancButton, new GridBagConstraints( 2, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		buttonPanel.add(saveButton, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	}

	/**
	 * Form state for "no entry chosen": both fields are blank, the name can be typed, and delete,
	 * save and cancel are all off.
	 */
	protected void setEmptyData( ) {
		TextField1.setText( "" );
		TextField2.setText( "" );

		TextField1.setEditable( true );
		delButton.setEnabled(false);

		saveButton.setEnabled(false);
		cancButton.setEnabled(false);
	}

	/**
	 * The name field is locked, so only the value can be edited for an existing entry; save and
	 * cancel are left to the caret listeners.
	 */
	protected void setEntry( BaseEntry entry ) {
		TextField1.setText( entry.name );
		TextField2.setText( String.valueOf( entry.value ) );
		TextField1.setEditable( false );
		delButton.setEnabled(true);		
	}

	/**
	 * Cancel discards edits by refilling the form from the current combo selection, or clearing it
	 * when index 0 or nothing is chosen.
	 */
	void cancButton_actionPerformed(ActionEvent e) {
		setData( );
	}

	/**
	 * Passes both fields as raw text, with no trimming or check, and then reloads with currentId
	 * reset to 0.
	 */
	protected void addButton_actionPerformed(ActionEvent e) {
		addEntry( TextField1.getText( ), TextField2.getText( ) );
		currentId = 0;
		loadEntry( );
	}

	/**
	 * Deletes only after the user answers Yes in a dialog naming the entry; then it reloads and
	 * clears the form.
	 */
	void delButton_actionPerformed(ActionEvent e) {
		// Index 0 is treated like no selection here, in setData and in checkIfButtonsEnable, so
		// the first item can never be deleted or edited.
		if( entryComboBox.getSelectedIndex( ) > 0 ) {
			if( JOptionPane.showConfirmDialog( this,"Czy usunąc  \"" 
					+ ((BaseEntry)entryComboBox.getSelectedItem( )).name + "\" ?", "", JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION ) {
				delEntry( ((BaseEntry)entryComboBox.getSelectedItem( )).id );
				currentId = 0;
				loadEntry( );
				setEmptyData( );
			}
		}
	}

	void entryComboBox_actionPerformed( ActionEvent e ) {
		setData( );
	}

	/**
	 * Shared by combo selection and cancel: a selected item at index 1 or higher is shown, and
	 * anything else clears the form.
	 */
	void setData( ) {

		if( entryComboBox.getSelectedIndex( ) > 0 )
			setEntry( (BaseEntry)entryComboBox.getSelectedItem( ) );
		else setEmptyData( );
	}

	/**
	 * Uses the combo box's selected entry for both the edit and currentId, so the selection must
	 * still be an entry when save is pressed.
	 */
	void saveButton_actionPerformed( ActionEvent e ) {
		editEntry( ((BaseEntry)entryComboBox.getSelectedItem( )).id, TextField1.getText( ), TextField2.getText( ) );
		currentId = ((BaseEntry)entryComboBox.getSelectedItem( )).id;
		loadEntry( );
	}

	/**
	 * One combo box item; toString returns the name, so the name is what the combo box shows.
	 */
	class BaseEntry {

		public static final int UNCHANGED = 0;
		public static final int MODIFIED = 1;
		public int status = UNCHANGED;

		int id = 0;
		String name = "";
		String value = "";

		@Override
		public String toString( ) {
			return name;
		}
	}

	void TextField1_caretUpdate(CaretEvent e) {
		checkIfButtonsEnable( );
	}

	void TextField2_caretUpdate( CaretEvent e) {
		checkIfButtonsEnable( );
	}

	/**
	 * Starts with save and cancel off and turns both on only when a real entry is selected and a
	 * field differs from its stored text. For example, with stored value "1000", typing "100"
	 * enables them, and typing back "1000" disables them again.
	 */
	private void checkIfButtonsEnable( ) {
		BaseEntry selectedEntry = null;
		saveButton.setEnabled( false );
		cancButton.setEnabled( false );
		if( entryComboBox.getSelectedIndex( ) > 0 ) {
			selectedEntry = (BaseEntry)entryComboBox.getSelectedItem( );

			if( !TextField1.getText( ).equals( selectedEntry.name )
					|| !TextField2.getText( ).equals( selectedEntry.value ) ) {

				saveButton.setEnabled( true );
				cancButton.setEnabled( true );
			}
		}
		else  {
			if( TextField1.getText( ).trim( ).length( ) > 0 && TextField2.getText( ).trim( ).length( ) > 0 ) {

			}
		}
	}
}
