/*
 * Walks a native object iterator and dumps each object it yields, with all of its parts, to
 * standard output. The store holds a size, which toString reports as a plain number.
 * showAllObjects prints that size, then calls the native getNextObject repeatedly. For each
 * ObjectData it prints the attribute, vertex, relation, document, edge, hatch, symbol and text
 * arrays, in that order. The first null object ends the loop, and a NativeException is printed and
 * ends it the same way.
 */
package inet.admin.extimp;

import inet.admin.extimp.data.Attribute;
import inet.admin.extimp.data.Document;
import inet.admin.extimp.data.Edge;
import inet.admin.extimp.data.Hatch;
import inet.admin.extimp.data.Relation;
import inet.admin.extimp.data.Symbol;
import inet.eservice.extimp.NativeException;
import inet.eservice.extimp.Text;
import inet.eservice.extimp.Vertex;

/**
 * description: Store for objects returned by native import interface.
 *              Objects are read one at a time as ObjectData.
 */
public class ObjectStore {
    /**
     * Object count as given to the constructor; only read back through toString.
     */
    long size;

    public ObjectStore(long size) {
        this.size = size;
    }

    /** Returns next object from native GetNextObject iterator. */
    public native ObjectData getNextObject() throws NativeException;

    /** Returns string containing size of objects from native interface. */
    @Override
    public String toString() {
        // Concatenating with an empty string turns the long into its decimal text, so a size of 42
        // gives "42".
        return size + "";
    }
    
    /**
     * Prints objects one at a time, with all their parts, until the native
     * iterator returns null.
     */
    public void showAllObjects() {
        System.out.println("Number of objects =" + toString());
        // One-based position of the current object, shown as Identyfikator[i]; it rises once per
        // loop pass.
        int i = 1;
        // Declared outside the loop because the while condition reads it after each pass.
        ObjectData objectData = null;
        
        do {
            // The try sits inside the loop so a native failure is reported per call rather than
            // skipping the loop's null handling.
            try {
            	objectData = getNextObject();	
	        } catch (NativeException ne) {
		    	// Clearing the object after a failure makes the loop's condition false, so one
		    	// exception stops the whole dump.
		    	System.out.println(ne.toString());
		    	objectData = null;
		    }

			if (objectData != null) {
				System.out.println("Total=" + toString() +
					" Identyfikator[" + i + "]=" + objectData.toString());

				// Each part array is fetched and tested separately: a null array prints nothing,
				// while an empty one prints only its header.
				Attribute[] attrs = objectData.getAttributes();
				if (attrs != null) {
		            System.out
		                    .println("\n---Attributes-----------------------------------------------------------");
		            for (int idx = 0; idx < attrs.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + attrs[idx].toString());
		            }
				}
		        Vertex[] verts = objectData.getVertices();
				if (verts != null) {
		            System.out
		                    .println("\n---Vertices-------------------------------------------------------------");
		            for (int idx = 0; idx < verts.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + verts[idx].toString());
		            }
				}

		        Relation[] relas = objectData.getRelations();
				if (relas != null) {
		            System.out
		                    .println("\n---Relations------------------------------------------------------------");
		            for (int idx = 0; idx < relas.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + relas[idx].toString());
		            }
				}

		        Document[] docs = objectData.getDocuments();
				if (docs != null) {
		            System.out
		                    .println("\n---Documents------------------------------------------------------------");
		            for (int idx = 0; idx < docs.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + docs[idx].toString());
		            }
				}
				
		        Edge[] edges = objectData.getEdges();
				if (edges != null) {
		            System.out
		                    .println("\n---Edges----------------------------------------------------------------");
		            for (int idx = 0; idx < edges.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + edges[idx].toString());
		            }
				}
				
		        Hatch[] hatches = objectData.getHatches();
				if (hatches != null) {
		            System.out
		                    .println("\n---Hatches--------------------------------------------------------------");
		            for (int idx = 0; idx < hatches.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + hatches[idx].toString());
		            }
				}
				
				Symbol[] symbol = objectData.getSymbols();
				if (symbol != null) {
		            System.out
		                    .println("\n---Symbols--------------------------------------------------------------");
		            for (int idx = 0; idx < symbol.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + symbol[idx].toString());
		            }
			    }

	            Text[] texts = objectData.getTexts();
				if (texts != null) {
		            System.out
		                    .println("\n---Texts----------------------------------------------------------------");
		            for (int idx = 0; idx < texts.length; idx++) {
		                System.out.println("idx(" + (idx + 1) + ") "
		                        + texts[idx].toString());
		            }
				}
			} else {
				// Reached once, on the pass that ends the loop, whether the iterator ran out or a
				// native call failed.
				System.out.println("Null value");
			}
			// Also runs on the final null pass, but the counter is not read after the loop.
			i++;
        } while (objectData != null);
    }
}
