/*
 * Shows a frame and makes the caller wait for its result, like a modal dialog: showFrame blocks in
 * a secondary event loop until closeFrame stores the result, disposes the frame and exits that
 * loop. Closing from the title bar goes through closeFrame and yields CANCEL_OPTION.
 */
package inet.admin.gui;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

@SuppressWarnings("javadoc")
public class BaseFrame extends JFrame {

	private static final long serialVersionUID = 1715780720815505587L;

	/**
	 * Value returned by showFrame; it stays CANCEL_OPTION unless closeFrame receives another
	 * result.
	 */
	protected int frameResult = JOptionPane.CANCEL_OPTION;

	/**
	 * Null until showFrame runs, so before that closeFrame only disposes the frame.
	 */
	private SecondaryLoop frameLoop = null;

	public BaseFrame( ) throws HeadlessException {
		initBaseFrame( );
	}

	public BaseFrame( GraphicsConfiguration gc ) {
		super( gc );
		initBaseFrame( );
	}

	public BaseFrame( String title ) throws HeadlessException {
		super( title );
		initBaseFrame( );
	}

	public BaseFrame( String title, GraphicsConfiguration gc ) {
		super( title, gc );
		initBaseFrame( );
	}

	private void initBaseFrame( ) {
		// Lets processWindowEvent see window events even with no WindowListener registered.
		enableEvents( AWTEvent.WINDOW_EVENT_MASK );
	}

	@Override
	protected void processWindowEvent( WindowEvent e ) {
		// WINDOW_CLOSING skips super, so JFrame's default close operation is not applied.
		if ( e.getID( ) == WindowEvent.WINDOW_CLOSING ) {
			closeFrame( );
		} else {
			super.processWindowEvent( e );
		}
	}

	protected void closeFrame( ) {
		closeFrame( JOptionPane.CANCEL_OPTION );
	}

	protected void closeFrame( int frameResult ) {
		this.frameResult = frameResult;
		dispose( );
		if ( frameLoop != null ) {
			frameLoop.exit( );
		}
	}

	public int showFrame( ) {
		Dimension dlgSize = getPreferredSize( );
		Dimension screenSize = Toolkit.getDefaultToolkit( ).getScreenSize( );
		Point loc = getLocation( );
		// Centring is added to the current location, e.g. a 1920-wide screen, a 400-wide frame and
		// x 0 give x 760.
		setLocation( ( screenSize.width - dlgSize.width ) / 2 + loc.x,
				( screenSize.height - dlgSize.height ) / 2 + loc.y );
		pack( );
		setVisible( true );
		// ramka nie jest modalna: wynik znany dopiero po jej zamknięciu
		frameLoop = Toolkit.getDefaultToolkit( ).getSystemEventQueue( ).createSecondaryLoop( );
		// Blocks here while events keep being dispatched, until closeFrame calls exit.
		frameLoop.enter( );
		
		return frameResult;
	}

}
