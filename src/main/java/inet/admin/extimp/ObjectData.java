package inet.admin.extimp;

import inet.admin.extimp.data.Attribute;
import inet.admin.extimp.data.Document;
import inet.admin.extimp.data.Edge;
import inet.admin.extimp.data.Hatch;
import inet.admin.extimp.data.Relation;
import inet.admin.extimp.data.Symbol;
import inet.eservice.extimp.Text;
import inet.eservice.extimp.Vertex;

/**
 * description: Container for data of a single imported object.
 * 
 *              Used in ObjectStore as a object returned by
 *              ObjectStore.getNextObject().
 */
public class ObjectData {
    
    /** Identifier, name of object. */
    String id;
    
    /** Number of attributes. */
    int    numAttrs;
    
    /** Number of vertices. */
    int    numVerts;
    
    /** Number of relations. */
    int    numRelas;
    
    /** Number of documents. */
    int    numDocts;
    
    /** Number of edges. */
    int    numEdges;
    
    /** Number of hatches. */
    int    numHtchs;
    
    /** Number of symbols. */
    int    numSmbls;
    
    /** Number of texts. */
    int    numTexts;
    
    /** Number of queue. */
    int    numQueue;

    public ObjectData(String id, int attrs, int vertices, int relas, int docts,
            int edges, int htchs, int smbls, int texts, int queue) {
        this.id = id;
        this.numAttrs = attrs;
        this.numVerts = vertices;
        this.numRelas = relas;
        this.numDocts = docts;
        this.numEdges = edges;
        this.numHtchs = htchs;
        this.numSmbls = smbls;
        this.numTexts = texts;
        this.numQueue = queue;
    }

    /** Get attributes. */
    public native Attribute[] getAttributes();

    /** Get vertices. */
    public native Vertex[] getVertices();

    /** Get relations. */
    public native Relation[] getRelations();

    /** Get documents. */
    public native Document[] getDocuments();

    /** Get edges. */
    public native Edge[] getEdges();

    /** Get hatches. */
    public native Hatch[] getHatches();

    /** Get symbols. */
    public native Symbol[] getSymbols();

    /** Get texts. */
    public native Text[] getTexts();

    /**
     * @return id and counts of relevant objects.
     */
    @Override
    public String toString() {
        return "<" + id + ">" + " At=" + numAttrs + " Ve=" + numVerts + " Re="
                + numRelas + " Do=" + numDocts + " Ed=" + numEdges + " Ht="
                + numHtchs + " Sm=" + numSmbls + " Tx=" + numTexts + " QUEUE=("
                + numQueue + ")";
    }
}
