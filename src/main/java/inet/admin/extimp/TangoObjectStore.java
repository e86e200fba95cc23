/*
 * Reads TangoObject records from a native source and prints them to standard output. getNextObject
 * is implemented in native code, with null meaning no more objects. showAllObjects calls it
 * repeatedly and hands each record to toString(TangoObject), which prints the object's identifier
 * and code followed by its vertices, attributes, descriptions, relations and documents.
 */
package inet.admin.extimp;

import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.Description;
import inet.eservice.impexp.Document;
import inet.eservice.impexp.RelData;
import inet.eservice.impexp.TangoObject;
import inet.eservice.impexp.Vertex;

public class TangoObjectStore {

	long size;
	
	public TangoObjectStore(long storeSize) {
		this.size = storeSize;
	}
	
	public native TangoObject getNextObject() throws NativeException;
	
	/**
	 * Stops at the first null; a NativeException also ends the loop, is printed and is not
	 * rethrown, so objects after the failure are not shown.
	 */
	public void showAllObjects() {
		try {
			TangoObject to = null;
			do {
				to = getNextObject();
				if(to!=null) {
					toString(to);
				}
			}
			while(to!=null);
		} catch(NativeException ne) {
			System.out.println(ne.toString());
		}
	}
	
	/**
	 * Prints rather than returns text; list positions are shown one-based, so the first vertex
	 * appears as idx(1).
	 */
	public void toString(TangoObject tangoObject) {
		System.out.println("\n---Object---------------------------------------------------------------");
		System.out.println("ID =" + tangoObject.getExternalId()+" Code =" + tangoObject.codeName);
		System.out.println("\n---Vertices-------------------------------------------------------------");
		for(int i=0;i<tangoObject.verticesList.size();i++) {
			Vertex v = tangoObject.verticesList.get(i);
			System.out.println(" idx(" + (i + 1) + ") x=" + v.x + " y=" + v.y);
		}
		System.out.println("\n---Attributes-----------------------------------------------------------");
		for(int i=0;i<tangoObject.attrDataList.size();i++) {
			AttrData attrData = tangoObject.attrDataList.get(i);
			System.out.println(" idx(" + (i + 1) + ") name=" + attrData.getAttributeName() + " value=" + attrData.getValue());
		}
		System.out.println("\n---Descriptions----------------------------------------------------------");
		for(int i=0;i<tangoObject.descriptionsList.size();i++) {
			Description description = tangoObject.descriptionsList.get(i);
			System.out.println(" idx(" + (i + 1) + ") name=" + description.name + " value=" + description.value);
			System.out.println("x=" + description.x + " y=" + description.y);
			// The description's round field is printed under the label angle, and justify under
			// just.
			System.out.println("angle=" + description.round + " just=" + description.justify + " height=" + description.height + " status=" + description.status);
			System.out.println("x0=" + description.x0 + " y0=" + description.y0);
		}
		System.out.println("\n---Relations------------------------------------------------------------");
		for(int i=0;i<tangoObject.relDataList.size();i++) {
			RelData relData = tangoObject.relDataList.get(i);
			System.out.println(" idx(" + (i + 1) + ") name=" + relData.relationName + " targetID=" + relData.targetObjectExtId);
		}
		System.out.println("\n---Documents------------------------------------------------------------");
		for(int i=0;i<tangoObject.documentsList.size();i++) {
			Document document = tangoObject.documentsList.get(i);
			System.out.println(" idx(" + (i + 1) + ") name=" + document.name + " desc=" + document.desc + " file=" + document.file + " type=" + document.type + " alias=" + document.alias);
		}
	}
	
}
