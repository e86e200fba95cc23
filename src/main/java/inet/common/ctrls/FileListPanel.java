/*
 * Swing panel that keeps an ordered list of file entries: the user adds files through a
 * multi-select chooser, removes the selected ones, moves one up or down, and saves or loads the
 * whole list as an XML file. The inner FilesListModel holds the entries and reads the selection
 * from the JList it was given, so every list edit acts on what the user has selected. The inner
 * StorageManager turns the entries into an XML document and back, leaving the per-entry XML and
 * the creation of entries to the FileListEntryHelper passed in. A shared currentDirectory makes
 * each file dialog open where the previous approved dialog ended. Selection changes and clicks on
 * the action button are forwarded to listeners set by the owner.
 */
package inet.common.ctrls;

import inet.common.util.CommonException;
import inet.common.util.ExtensionFileFilter;
import inet.common.util.Toolkit;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FileListPanel extends JPanel 
{

	private static final long serialVersionUID = 1L;
	private JScrollPane filesScrollPane = null;
	private JList<FileListEntry> filesList = null;
	private JButton addButton = null;
	private JButton removeButton = null;
	private JPanel separator1Panel = null;
	private JButton upButton = null;
	private JButton downButton = null;
	private JPanel separator2Panel = null;
	private JButton exportListButton = null;
	private JButton importListButton = null;
	
	/**
	 * Builds a FileListEntry from a chosen File when adding, and from an XML Element when loading
	 * a list; the same helper is handed to the StorageManager.
	 */
	private FileListEntryHelper fileListEntryHelper;
	private FilesListModel filesListModel;	
	private StorageManager storageManager;

	/**
	 * Filters offered in the add dialog; while null, that dialog keeps the chooser's default
	 * accept-all filter.
	 */
	private ExtensionFileFilter[] browseFileFilters = null; 
	/**
	 * Holds one filter built from the default extension and description, or stays null when either
	 * is null, in which case the save and load dialogs accept all files.
	 */
	private ExtensionFileFilter[] listFileFilters = null;
	/**
	 * Starts null, which JFileChooser treats as the user's default directory; updated after each
	 * approved add, save or load dialog.
	 */
	private File currentDirectory = null;
	
	/**
	 * Only one listener is kept; setting another replaces the previous one.
	 */
	private ListSelectionListener listSelectionListener = null;
	private ActionListener actionListener = null;
	private JButton actionButton = null;

	/**
	 * Order matters: initialize must run first because it creates filesList, which the model is
	 * bound to. Any exception is printed and swallowed, so the steps after the failing one are
	 * skipped and the panel is still returned.
	 */
	public FileListPanel(String defaultDescription, String defaultExtansion, FileListEntryHelper fileListEntryHelper) 
	{
		super();
		try
		{
			initialize();
			this.fileListEntryHelper = fileListEntryHelper;
			filesListModel = new FilesListModel(filesList);
			filesList.setModel(filesListModel);
			prepareListFileFilters(defaultExtansion, defaultDescription);
			storageManager = new StorageManager(defaultExtansion, this.fileListEntryHelper);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The scroll pane fills column 0 across rows 0 to 8 and takes the extra space (fill BOTH,
	 * weights 1.0). The buttons and the two empty spacer panels stack in column 1, one per row.
	 * The add button keeps the default relative constraints, so it lands beside the list in row 0.
	 * Import is anchored to the top of its cell and the action button to the bottom of the last
	 * row.
	 */
	private void initialize() 
	{
		GridBagConstraints actionButtonConstraints = new GridBagConstraints();
		actionButtonConstraints.gridx = 1;
		actionButtonConstraints.anchor = GridBagConstraints.SOUTH;
		actionButtonConstraints.gridy = 8;
		actionButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		GridBagConstraints addButtonConstraints = new GridBagConstraints();
		addButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		GridBagConstraints importListButtonConstraints = new GridBagConstraints();
		importListButtonConstraints.gridx = 1;
		importListButtonConstraints.anchor = GridBagConstraints.NORTH;
		importListButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		importListButtonConstraints.gridy = 7;
		GridBagConstraints exportListButtonConstraints = new GridBagConstraints();
		exportListButtonConstraints.gridx = 1;
		exportListButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		exportListButtonConstraints.gridy = 6;
		GridBagConstraints separator2PanelConstraints = new GridBagConstraints();
		separator2PanelConstraints.gridx = 1;
		separator2PanelConstraints.insets = new java.awt.Insets(5,5,5,5);
		separator2PanelConstraints.gridy = 5;
		GridBagConstraints downButtonConstraints = new GridBagConstraints();
		downButtonConstraints.gridx = 1;
		downButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		downButtonConstraints.gridy = 4;
		GridBagConstraints upButtonConstraints = new GridBagConstraints();
		upButtonConstraints.gridx = 1;
		upButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		upButtonConstraints.gridy = 3;
		GridBagConstraints separator1PanelConstraints = new GridBagConstraints();
		separator1PanelConstraints.gridx = 1;
		separator1PanelConstraints.insets = new java.awt.Insets(5,5,5,5);
		separator1PanelConstraints.gridy = 2;
		GridBagConstraints removeButtonConstraints = new GridBagConstraints();
		removeButtonConstraints.gridx = 1;
		removeButtonConstraints.insets = new java.awt.Insets(5,5,5,5);
		removeButtonConstraints.gridy = 1;
		GridBagConstraints filesScrollPaneConstraints = new GridBagConstraints();
		filesScrollPaneConstraints.fill = GridBagConstraints.BOTH;
		filesScrollPaneConstraints.gridy = 0;
		filesScrollPaneConstraints.weightx = 1.0;
		filesScrollPaneConstraints.weighty = 1.0;
		filesScrollPaneConstraints.gridheight = 9;
		filesScrollPaneConstraints.insets = new java.awt.Insets(5,5,5,5);
		filesScrollPaneConstraints.gridx = 0;
		this.setSize(288, 353);
		this.setLayout(new GridBagLayout());
		this.add(getFilesScrollPane(), filesScrollPaneConstraints);
		this.add(getAddButton(), addButtonConstraints);
		this.add(getRemoveButton(), removeButtonConstraints);
		this.add(getSeparator1Panel(), separator1PanelConstraints);
		this.add(getUpButton(), upButtonConstraints);
		this.add(getDownButton(), downButtonConstraints);
		this.add(getSeparator2Panel(), separator2PanelConstraints);
		this.add(getExportListButton(), exportListButtonConstraints);
		this.add(getImportListButton(), importListButtonConstraints);
		this.add(getActionButton(), actionButtonConstraints);
	}

	/**
	 * This method initializes filesScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getFilesScrollPane() 
	{
		// Created once; later calls return the same instance, the pattern every getter below
		// follows.
		if (filesScrollPane == null) 
		{
			filesScrollPane = new JScrollPane();
			filesScrollPane.setViewportView(getFilesList());
		}
		return filesScrollPane;
	}

	/**
	 * This method initializes filesList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList<FileListEntry> getFilesList() 
	{
		if (filesList == null) 
		{
			filesList = new JList<FileListEntry>();
			// Every selection event goes through listValueChanged, so subclasses can override that
			// method and the external listener can be swapped at any time.
			filesList.addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					listValueChanged(e);
				}
			});
		}
		return filesList;
	}
	
	/**
	 * This method initializes addButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAddButton() 
	{
		if (addButton == null) 
		{
			addButton = new JButton();
			addButton.setText("Dodaj");
			addButton.setMargin(new java.awt.Insets(1,1,1,1));
			addButton.setMaximumSize(new java.awt.Dimension(80,24));
			addButton.setMinimumSize(new java.awt.Dimension(80,24));
			addButton.setPreferredSize(new java.awt.Dimension(80,24));
			// Clicks call the protected addFiles, so a subclass can change the behaviour; the
			// other buttons follow the same pattern.
			addButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{    
					addFiles();
				}
			});
		}
		return addButton;
	}

	/**
	 * This method initializes removeButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemoveButton() 
	{
		if (removeButton == null) 
		{
			removeButton = new JButton();
			removeButton.setText("Usuń");
			removeButton.setMargin(new java.awt.Insets(1,1,1,1));
			removeButton.setMaximumSize(new java.awt.Dimension(80,24));
			removeButton.setMinimumSize(new java.awt.Dimension(80,24));
			removeButton.setPreferredSize(new java.awt.Dimension(80,24));
			removeButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{    
					removeFiles();
				}
			});
		}
		return removeButton;
	}

	/**
	 * This method initializes separator1Panel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getSeparator1Panel() 
	{
		if (separator1Panel == null) 
		{
			separator1Panel = new JPanel();
			separator1Panel.setLayout(new GridBagLayout());
		}
		return separator1Panel;
	}

	/**
	 * This method initializes upButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getUpButton() 
	{
		if (upButton == null) 
		{
			upButton = new JButton();
			upButton.setText("W grórę");
			upButton.setMargin(new java.awt.Insets(1,1,1,1));
			upButton.setMaximumSize(new java.awt.Dimension(80,24));
			upButton.setMinimumSize(new java.awt.Dimension(80,24));
			upButton.setPreferredSize(new java.awt.Dimension(80,24));
			upButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{   
					upFiles();
				}
			});
		}
		return upButton;
	}

	/**
	 * This method initializes downButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getDownButton() 
	{
		if (downButton == null) 
		{
			downButton = new JButton();
			downButton.setText("Na dół");
			downButton.setMargin(new java.awt.Insets(1,1,1,1));
			downButton.setMaximumSize(new java.awt.Dimension(80,24));
			downButton.setMinimumSize(new java.awt.Dimension(80,24));
			downButton.setPreferredSize(new java.awt.Dimension(80,24));
			downButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{    
					downFiles();
				}
			});
		}
		return downButton;
	}

	/**
	 * This method initializes separator2Panel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getSeparator2Panel() 
	{
		if (separator2Panel == null) 
		{
			separator2Panel = new JPanel();
			separator2Panel.setLayout(new GridBagLayout());
		}
		return separator2Panel;
	}

	/**
	 * This method initializes exportListButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getExportListButton() 
	{
		if (exportListButton == null) 
		{
			exportListButton = new JButton();
			exportListButton.setText("Zapisz listę");
			exportListButton.setMargin(new java.awt.Insets(1,1,1,1));
			exportListButton.setMaximumSize(new java.awt.Dimension(80,24));
			exportListButton.setMinimumSize(new java.awt.Dimension(80,24));
			exportListButton.setPreferredSize(new java.awt.Dimension(80,24));
			exportListButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{    
					exportFilesList();
				}
			});
		}
		return exportListButton;
	}

	/**
	 * This method initializes importListButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getImportListButton() 
	{
		if (importListButton == null) 
		{
			importListButton = new JButton();
			importListButton.setText("Czytaj listę");
			importListButton.setMargin(new java.awt.Insets(1,1,1,1));
			importListButton.setMaximumSize(new java.awt.Dimension(80,24));
			importListButton.setMinimumSize(new java.awt.Dimension(80,24));
			importListButton.setPreferredSize(new java.awt.Dimension(80,24));
			importListButton.addActionListener(new java.awt.event.ActionListener() 
			{ 
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{    
					importFilesList();
				}
			});
		}
		return importListButton;
	}
	
	/**
	 * This method initializes actionButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getActionButton() 
	{
		if (actionButton == null) 
		{
			actionButton = new JButton();
			actionButton.setText("Akcja");
			actionButton.setMargin(new java.awt.Insets(1,1,1,1));
			actionButton.setMaximumSize(new java.awt.Dimension(80,24));
			actionButton.setMinimumSize(new java.awt.Dimension(80,24));
			actionButton.setPreferredSize(new java.awt.Dimension(80,24));
			// The click event is passed unchanged to fireAction, which hands it to the external
			// action listener.
			actionButton.addActionListener(new ActionListener() 
			{    
				public void actionPerformed(ActionEvent e) 
				{    
					fireAction(e);
				}
			});
		}
		return actionButton;
	}

	protected void prepareListFileFilters(String defaultExtansion, String defaultDescription)
	{
		// Both values are required; otherwise listFileFilters stays null.
		if( defaultDescription != null && defaultExtansion != null )
		{
			listFileFilters = new ExtensionFileFilter[1];
			listFileFilters[0] = new ExtensionFileFilter( new String[]{ defaultExtansion }, defaultDescription ); 
		}
	}
	
	public void setListSelectionListener( ListSelectionListener listSelectionListener )
	{
		this.listSelectionListener = listSelectionListener;
	}

	public ListSelectionListener getListSelectionListener()
	{
		return listSelectionListener;
	}

	public void setActionListener( ActionListener actionListener )
	{
		this.actionListener = actionListener;
	}

	public ActionListener getActionListener()
	{
		return actionListener;
	}

	/**
	 * Counts all entries in the model, not only the selected ones.
	 */
	public int getFileEntriesCount()
	{
		return filesListModel.getSize();
	}

	public void setSelectedFileEntry( int index )
	{
		filesList.setSelectedIndex( index );
	}

	public void setSelectedFileEntry( FileListEntry fileListEntry )
	{
		// The entry is matched by equals, and true scrolls the list so it becomes visible.
		filesList.setSelectedValue( fileListEntry, true );		
	}
	
	public FileListEntry getSelectedFileEntry()
	{
		// Returns null when nothing is selected; with several entries selected it yields the one
		// at the smallest index.
		return filesListModel.getSelectedFileEntry();
	}
	
	public FileListEntry getFileEntry( int index )
	{
		return filesListModel.getElementAt( index );
	}
	
	public void setActionText( String text )
	{
		// actionButton exists once initialize has run, so this works on any constructed panel.
		actionButton.setText( text );
	}
	
	public String getActionText()
	{
		return actionButton.getText();
	}
	
	protected void listValueChanged(ListSelectionEvent event)
	{
		// With no listener set, the event is simply dropped.
		if( listSelectionListener != null )
		{
			listSelectionListener.valueChanged( event );
		}
	}
	
	protected void fireAction(ActionEvent event)
	{
		if( actionListener != null )
		{
			actionListener.actionPerformed( event );
		}
	}
	
	/**
	 * With an entry selected, each chosen file is inserted at its index, so the new files land
	 * ahead of it; with none selected they are appended in the order the chooser returns them.
	 */
	protected void addFiles()
	{
		FileFilter allFileFilter; 
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setCurrentDirectory( currentDirectory );
		fileChooser.setMultiSelectionEnabled( true );
		if( browseFileFilters != null )
		{
			// With browse filters set, the accept-all entry is removed and the filter from
			// ExtensionFileFilter.getInstance is added and preselected after the browse filters.
			fileChooser.setAcceptAllFileFilterUsed( false );
			for( int index=0; index < browseFileFilters.length; index++ )
			{
				fileChooser.addChoosableFileFilter( browseFileFilters[index] );
			}
			allFileFilter = ExtensionFileFilter.getInstance();
			fileChooser.addChoosableFileFilter( allFileFilter );			
			fileChooser.setFileFilter( allFileFilter );				
		}
		int dialogResult = fileChooser.showOpenDialog( this );
		if( dialogResult == JFileChooser.APPROVE_OPTION )
		{
			// Remembered only on approval; cancelling leaves the previous directory in place.
			currentDirectory = fileChooser.getCurrentDirectory();
			File[] files = fileChooser.getSelectedFiles();
			for( int index=0; index < files.length; index++ )
			{
				filesListModel.addFile( fileListEntryHelper.createFileListEntry( files[index] ) );
			}
		}
	}

	protected void removeFiles()
	{
		filesListModel.deleteSelectedEntries();
	}
	
	protected void upFiles()
	{
		filesListModel.moveUp();
	}

	protected void downFiles()
	{
		filesListModel.moveDown();
	}

	/**
	 * Saves the entries in their displayed order; a CommonException is printed and reported to the
	 * user in an error dialog.
	 */
	protected void exportFilesList()
	{
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setMultiSelectionEnabled( false );
		fileChooser.setCurrentDirectory( currentDirectory );
		if( listFileFilters != null )
		{
			fileChooser.setAcceptAllFileFilterUsed( false );
			for( int index=0; index < listFileFilters.length; index++ )
			{
				fileChooser.addChoosableFileFilter( listFileFilters[index] );
			}			
			fileChooser.addChoosableFileFilter( ExtensionFileFilter.getInstance() );
			// Preselects the list-file filter ahead of the filter from
			// ExtensionFileFilter.getInstance, which is still offered.
			fileChooser.setFileFilter( listFileFilters[0] );				
		}
		int answer = fileChooser.showSaveDialog( this );
		if( answer == JFileChooser.APPROVE_OPTION )
		{
			currentDirectory = fileChooser.getCurrentDirectory();
			File file = fileChooser.getSelectedFile();
			try
			{
				FileListEntry[] entries = filesListModel.getEntries();
				storageManager.storeData( entries, file );
			}
			catch( CommonException ce )
			{
				ce.printStackTrace();
				JOptionPane.showMessageDialog( this, "Błąd zapisu listy plików", "Błąd", JOptionPane.ERROR_MESSAGE );
			}
		}
	}

	/**
	 * Replaces the whole list with the loaded entries. A CommonException is printed only, and
	 * because readData throws before realod runs, the current list stays unchanged.
	 */
	protected void importFilesList()
	{
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setMultiSelectionEnabled( false );
		fileChooser.setCurrentDirectory( currentDirectory );
		if( listFileFilters != null )
		{
			fileChooser.setAcceptAllFileFilterUsed( false );
			for( int index=0; index < listFileFilters.length; index++ )
			{
				fileChooser.addChoosableFileFilter( listFileFilters[index] );
			}			
			fileChooser.addChoosableFileFilter( ExtensionFileFilter.getInstance() );
			fileChooser.setFileFilter( listFileFilters[0] );				
		}		
		int answer = fileChooser.showOpenDialog( this );
		if( answer == JFileChooser.APPROVE_OPTION )
		{
			currentDirectory = fileChooser.getCurrentDirectory();
			File file = fileChooser.getSelectedFile();	
			try
			{
				FileListEntry[] entries = storageManager.readData( file );
				filesListModel.realod( entries );
			}
			catch( CommonException ce )
			{
				ce.printStackTrace();
			}				
		}
	}	

	/**
	 * List model that takes its selection from the JList passed in; that JList must show this
	 * model, or the selected indexes will not match the entries.
	 */
	protected class FilesListModel extends DefaultListModel<FileListEntry>
	{
		private static final long serialVersionUID = 2432095781561442137L;
		
		protected JList<FileListEntry> list = null;
		
		public FilesListModel( JList<FileListEntry> list )
		{
			super();
			this.list = list;
		}

		public void addFile( FileListEntry fileListEntry )
		{
			int selectedIndex = list.getSelectedIndex();
			// -1 means no selection, so size() appends. Example: with 3 entries and none selected,
			// the entry goes in at index 3, the end.
			if( selectedIndex == -1 ) selectedIndex = this.size();
			this.insertElementAt( fileListEntry, selectedIndex );
			// insertElementAt has already reported the added interval; this change event covers
			// the same single index.
			this.fireContentsChanged( this, selectedIndex, selectedIndex ); 
		}
		
		public void deleteSelectedEntries()
		{
			List<FileListEntry> selectedEntries = list.getSelectedValuesList();
			for( int index=0; index < selectedEntries.size(); index++ )
			{		
				// removeElement drops the first element equal to each selected value, so with
				// duplicate equal entries the earliest one goes, which may not be the one that was
				// selected.
				this.removeElement( selectedEntries.get( index ) );
			}
			// The change range spans the whole list as it stands after the removals.
			this.fireContentsChanged( this, 0, getSize() );
		}
		
		/**
		 * Only the entry at the smallest selected index moves, and the selection follows it.
		 * Example: selected index 2 is removed and reinserted at 1, then index 1 is selected. At
		 * index 0, newIndex stays 0, so the entry is removed and put back in place.
		 */
		public void moveUp()
		{
			int selectedIndex = list.getSelectedIndex();
			int newIndex = selectedIndex;
			if( selectedIndex != -1 && selectedIndex != 0 ) newIndex = selectedIndex - 1; 
			if( selectedIndex != -1 && newIndex != -1 )
			{
				FileListEntry movedObject = (FileListEntry)getElementAt( selectedIndex );
				removeElementAt( selectedIndex );
				insertElementAt( movedObject, newIndex );
				list.setSelectedIndex( newIndex );
			} 
		}
		
		public void moveDown()
		{
			int selectedIndex = list.getSelectedIndex();
			int newIndex = selectedIndex; 
			// On the last index, newIndex stays equal, so the entry is reinserted in place.
			// Example: with 4 entries and index 3 selected, 3 < 3 is false and nothing moves.
			if( selectedIndex != -1 && selectedIndex < (getSize()-1) ) newIndex = selectedIndex + 1; 
			if( selectedIndex != -1 && newIndex != -1 )
			{
				FileListEntry movedObject = (FileListEntry)getElementAt( selectedIndex );
				removeElementAt( selectedIndex );
				insertElementAt( movedObject, newIndex );
				list.setSelectedIndex( newIndex );
			}
		}
		
		public FileListEntry getSelectedFileEntry()
		{
			FileListEntry result = null;
			int selectedIndex = list.getSelectedIndex();
			// Returns null when nothing is selected.
			if( selectedIndex != -1 ) result = (FileListEntry)getElementAt( selectedIndex );	
			return result;
		}
		
		public FileListEntry[] getEntries()
		{
			// The array is new and in display order, but it holds the same entry objects as the
			// model.
			FileListEntry result[] = new FileListEntry[this.size()];
			for( int index = 0; index < this.size(); index++ )
			{
				result[index] = (FileListEntry)this.getElementAt( index );
			}
			return result;
		}
		
		public void realod( FileListEntry[] entries )
		{
			// Clearing first makes a loaded list replace the current entries instead of extending
			// them.
			this.removeAllElements();
			// an empty list file yields no entries
			if( entries != null )
				for( int index = 0; index < entries.length; index++ ) 
					this.addElement( entries[index] );
			this.fireContentsChanged( this, 0, size()-1 );
		}
	}
	
	/**
	 * Converts entry arrays to XML files and back; it keeps no entries of its own, only the
	 * builder, the extension and the helper.
	 */
	protected class StorageManager
	{
		/**
		 * Used when the constructor receives null; every saved path is checked against it.
		 */
		public String defaultExtansion = "filelist";
		public FileListEntryHelper fileListEntryHelper;
		
		private DocumentBuilderFactory documentBuilderFactory;
		private DocumentBuilder documentBuilder;
		
		/**
		 * One DocumentBuilder is created here and reused for every document built; any failure
		 * becomes a CommonException, which the panel constructor prints.
		 */
		protected StorageManager( String defaultExtansion, FileListEntryHelper fileListEntryHelper ) throws CommonException
		{
			super();
			try
			{
				documentBuilderFactory = DocumentBuilderFactory.newInstance();
				documentBuilder = documentBuilderFactory.newDocumentBuilder();
				if( defaultExtansion != null ) this.defaultExtansion = defaultExtansion;
				this.fileListEntryHelper = fileListEntryHelper;
			}
			catch( Exception e )
			{
				throw new CommonException( e, "Błąd zapisu listy plików" );
			}
		}
		
		public void storeData( FileListEntry[] fileListEntries, File file ) throws CommonException
		{
			try
			{
				Document document = createDocument( fileListEntries );
		        // The chosen path goes through Toolkit.createFileWithExtansion with the default
		        // extension; if the returned path differs, the file is written there instead,
		        // encoded as Windows-1250.
		        String newPath = Toolkit.createFileWithExtansion( file.getAbsolutePath(), defaultExtansion ); 
		        if( !file.getAbsolutePath().equals( newPath ) ) file = new File( newPath );
				Toolkit.documentToFile( document, file, "Windows-1250" );
			}
			catch( CommonException ce )
			{
				// A CommonException is rethrown as it is, so it is not wrapped twice; any other
				// exception is wrapped below.
				throw ce;
			}
			catch( Exception e )
			{
				throw new CommonException( e, "Błąd zapisu listy plików" );
			}
		}		
		
		private Document createDocument( FileListEntry[] fileListEntries ) throws CommonException
		{
			try
			{		
				Document document = documentBuilder.newDocument();
				// Each entry's getXMLNode output becomes a child of the root "files" element, in
				// array order, so the saved order matches the list order.
				Element root = document.createElement( "files" );
				document.appendChild( root );
				for( int index=0; index<fileListEntries.length; index++ )
					root.appendChild( fileListEntries[index].getXMLNode(document) );
				return document;
			}
			catch( Exception e )
			{
				throw new CommonException( e, "" );
			}
		}

		public FileListEntry[] readData( File file ) throws CommonException
		{
			try
			{
				// Parsing goes through Toolkit.fileToDocument; restoreDocument then turns the
				// parsed document into entries.
				Document document = Toolkit.fileToDocument( file );				
				FileListEntry[] result = restoreDocument( document );
				return result;
			}
			catch( CommonException ce )
			{
				throw ce;
			}
			catch( Exception e )
			{
				throw new CommonException( e, "" );
			}
		}		
		
		public FileListEntry[] restoreDocument( Document document ) throws CommonException
		{
			try
			{	
				FileListEntry[] result = null;
				// getElementsByTagName finds matching elements at any depth in document order, not
				// only direct children of the root.
				NodeList nodeList = document.getElementsByTagName( fileListEntryHelper.getXMLElementName() );
				// With no matches, result stays null and the loop is skipped. Example: two
				// matching elements give an array of length 2, filled in document order.
				if( nodeList.getLength() > 0 ) result = new FileListEntry[ nodeList.getLength() ];
				for( int index=0; index < nodeList.getLength(); index++ )
				{	
					// getElementsByTagName returns only elements, so this cast holds for each
					// node.
					Element element = (Element)nodeList.item( index );
					result[index] = fileListEntryHelper.createFileListEntry( element );
				}
				return result;
			}
			catch( Exception e )
			{
				throw new CommonException( e, "" );
			}
		}	
	}
}
