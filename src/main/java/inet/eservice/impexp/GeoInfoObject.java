/*
 * A TangoObject extended with geometry arrays (vertices, edges, hatches, symbols, texts) and a
 * geometryUsage code. The full constructor hands the flag, ids, attributes, relations and
 * documents to the superclass, sets the external id again when one is given, then stores the
 * arrays. toString shows only the runtime class name and external id.
 */
package inet.eservice.impexp;

import gim.graph.PointExt2D;

import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.util.CommonException;

import java.io.Serializable;

public class GeoInfoObject extends TangoObject implements Serializable {

  private static final long serialVersionUID = 8839844046459954481L;

  public PointExt2D[] vertices;
  public Edge[] edges;
  public Hatch[] hatches;
  public Symbol[] symbols;
  public Text[] textes;
  public int geometryUsage; 

  /**
   * The constants are bytes while geometryUsage is an int; they are compile-time constants, so
   * GeoInfoObject.GeometryUsage.EDGE can be read without an instance.
   */
  public class GeometryUsage {
    public static final byte NONE = 0;
    public static final byte EDGE = 1;
    public static final byte HATCH = 2;
  }

  /**
   * Leaves every array null and geometryUsage 0, which equals GeometryUsage.NONE.
   */
  public GeoInfoObject() {
  }

  public GeoInfoObject(boolean removed,
                       String extId,
                       String codeName,                       
                       byte geometryUsage,
                       AttrData[] attrs, 
                       RelData[] relas, 
                       Document[] documents,
                       PointExt2D[] vertices ,                         
                       Edge[] edges ,
                       Hatch[] hatches ,
                       Symbol[] symbols ,
                       Text[] textes ) throws CommonException {  	
    super(removed, extId, codeName, null, attrs , null, relas, documents);
    // Runs only for a non-null, non-empty id, so null or "" skip the second set.
    if (extId != null && !extId.equals(""))
      setExternalId(extId, false);     
    // The arrays are kept by reference, not copied, so the caller and this object share them.
    this.vertices = vertices;
    this.edges = edges;
    this.hatches = hatches;
    this.symbols = symbols;
    this.textes = textes;
    // The byte argument widens to int, for example HATCH becomes 2.
    this.geometryUsage = geometryUsage;    
  }

  
  @Override
  public String toString() {
	  // getClass() is the runtime class, so a subclass prints its own name, for example
	  // "GeoInfoObject(externalId=X)".
	  return this.getClass().getSimpleName() + "(externalId=" + getExternalId() + ")";
  }
}
