/*
 * Shows an image in a window centred on the screen for two seconds, then disposes of the window.
 * The image is given directly or read from a stream with ImageIO. If the read fails, the image is
 * null and the window keeps its default size and position. On screens with per-pixel translucency
 * the background becomes fully transparent, so transparent parts of the image show through.
 */
package inet.common.ctrls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class SplashWindow
extends Window {

	private static final long serialVersionUID = -7980244054580530512L;

	/**
	 * Multiplied by 1000 in showSplash to give the sleep in milliseconds.
	 */
	private static final int DEFAULT_SHOW_TIME = 2; //sekundy
	
	private Image image;
	
    public SplashWindow(Window owner, Image image) {
        super(owner);
        this.image = image;
        initialize();
    }

    public SplashWindow(Frame owner, Image image) {
        super(owner);
        this.image = image;
        initialize();
    }

    public SplashWindow(Window owner, InputStream resource) {
        super(owner);
        this.image = readImage(resource);
        initialize();
    }

    public SplashWindow(Frame owner, InputStream resource) {
        super(owner);
        this.image = readImage(resource);
        initialize();
    }

    /**
     * Returns null instead of throwing when the read fails; ImageIO.read also returns null when no
     * registered reader can decode the data.
     */
    private Image readImage(InputStream resource) {
    	Image result;
    	
		try {
			result = ImageIO.read(resource);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			result = null;
		}
		
		return result;
	}

	private void initialize() {

        if (image != null) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            // Centring below uses this image-based size: a 400x300 image on a 1920x1080 screen is
            // placed at (760, 390).
            setSize(image.getWidth(this), image.getHeight(this));	
            setLocation(
                new Point(
                	(screenSize.width - getWidth()) / 2, 
                	(screenSize.height - getHeight()) / 2
               )
            );
        }
        
        if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT) ) {
            setBackground(new Color(0, 0, 0, 0));
        }
    }

    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (image != null) {
        	g.drawImage(image, 0, 0, this);
        }
    }
    
    /**
     * Blocks the calling thread for the show time. The paint call right after setVisible draws the
     * image before the sleep starts. dispose runs even if the sleep is interrupted.
     */
    private static void showSplash(SplashWindow splashWindow) {
        splashWindow.setVisible(true);
        splashWindow.paint(splashWindow.getGraphics());
        try {
        	Thread.sleep(DEFAULT_SHOW_TIME * 1000);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
        splashWindow.dispose();
    }

    public static void showSplash(Window owner, InputStream resource) {
        SplashWindow splashWindow = new SplashWindow(owner, resource);
        showSplash(splashWindow);
    }
	
    public static void showSplash(Frame owner, InputStream resource) {
        SplashWindow splashWindow = new SplashWindow(owner, resource);
        showSplash(splashWindow);
    }
	
    public static void showSplash(Window owner, Image image) {
        SplashWindow splashWindow = new SplashWindow(owner, image);
        showSplash(splashWindow);
    }
}
