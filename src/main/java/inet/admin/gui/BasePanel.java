/*
 * Abstract base for the admin screens. It gives them a BorderLayout, default sizes and a fixed set
 * of lifecycle methods (create, activate, deactivate, destroy, save, askSave) that subclasses must
 * implement. It also keeps a programMode flag with synchronized access, logged at FINEST level.
 */
package inet.admin.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JPanel;

public abstract class BasePanel extends JPanel {

	private static final long serialVersionUID = -6322855838966642990L;

	private static final Logger log = Logger.getLogger( BasePanel.class.getPackage( ).getName( ) );

	protected BorderLayout borderLayout1 = new BorderLayout();

	private boolean programMode = false;

	public BasePanel() {

		initialize();
	}


	/**
	 * Subclasses may replace this layout and these sizes in their own setup.
	 */
	private void initialize( ) {

		this.setLayout(borderLayout1);
		this.setPreferredSize( new Dimension( 550, 450 ) );
		this.setMaximumSize( new Dimension( 650, 500 ) );
		this.setMinimumSize( new Dimension( 450, 350 ) );
	}

	/** methods of BasePanel object*/	
	public abstract void create( );
	public abstract void activate( );
	public abstract void deactivate( );
	public abstract void destroy( );
	public abstract void save( );
	public abstract void askSave( );

	//programMode
	protected synchronized void setProgramMode( boolean programMode ) {

		log.finest( "setProgramMode(" + programMode + ")" );
		this.programMode = programMode;
	}

	protected synchronized boolean isProgramMode( ) {

		log.finest( "isProgramMode()->" + programMode );
		return programMode;
	}	
}
