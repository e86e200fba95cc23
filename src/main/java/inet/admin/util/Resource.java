/*
 * Keeps one shared instance that is created on first use and holds a string resource path and an
 * image folder path. Images are loaded from the classpath relative to AdminApp. String lookups
 * return the key without reading the string file.
 */
package inet.admin.util;

import inet.admin.AdminApp;

import java.awt.Image;

import javax.swing.ImageIcon;

public class Resource {
	private static Resource resources = null;
	protected String stringResourceName = null;
	protected String imagesResourceName = null;

	private Resource(String stringResourceName, String imagesResourceName) {
		this.stringResourceName = stringResourceName;
		this.imagesResourceName = imagesResourceName;
	}

	/**
	 * The first call creates the instance with fixed paths, and later calls return that same
	 * instance.
	 */
	public static Resource getResource() {
		Resource result = null;

		if (Resource.resources == null)
			Resource.resources = new Resource("res/string/pl.txt", "res/image/");
		result = Resource.resources;

		return result;
	}

	public String getString(String key) {
		return this.getString(key, key);
	}

	/**
	 * The default value is ignored and the key comes back, e.g. getString("save") gives "save".
	 */
	public String getString(String key, String defaultValue) {
		return key;
	}

	public ImageIcon getImageIcon(String key) throws AdminAppException {
		try {
			// Class.getResource resolves a name without a leading slash relative to AdminApp's
			// package and returns null when nothing is found. ImageIcon then throws
			// NullPointerException on the null URL, and that becomes AdminAppException.
			ImageIcon image = new ImageIcon(AdminApp.class.getResource(this.imagesResourceName + key));
			return image;
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd czytania obrazka z zasobów"); 
		}
	}

	public Image getImage(String key) throws AdminAppException {
		try {
			ImageIcon imageIcon = this.getImageIcon(key);
			return imageIcon.getImage();
		}
		catch (AdminAppException aae) {
			throw aae;
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd czytania obrazka z zasobów"); 
		}
	}
}
