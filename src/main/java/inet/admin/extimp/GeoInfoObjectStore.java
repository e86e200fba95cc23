package inet.admin.extimp;

import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.GeoInfoObject;

/**
 * description: Store for objects returned by native import interface.
 * 
 *              Returned by ImportFramework.filterGeoInfoObjects(...).
 */
public class GeoInfoObjectStore {
	long size;
	
	public GeoInfoObjectStore(long size) {
		this.size = size;
	}
	
	/** Returns next object from native GetNextObject iterator. */
	public native GeoInfoObject getNextObject() throws NativeException;
	
	/**
	 * Prints objects one at a time until the native iterator returns null.
	 */
	public void showAllObjects() {
	    try {
		    GeoInfoObject geoInfoObject;
		    
		    do {
		        geoInfoObject = getNextObject();
		        
		        if (geoInfoObject != null) {
		            toString(geoInfoObject);
		        }
		    } while (geoInfoObject != null);
		} catch (NativeException ne) {
	    	System.out.println(ne.toString());
	    }
	}
	
	/** 
	 * Prints the given object to standard output.
	 */
	public void toString(GeoInfoObject geoInfoObject) {
	    System.out.println(geoInfoObject.toString());
	}
}
