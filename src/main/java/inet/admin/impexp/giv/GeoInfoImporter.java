/*
 * Stores parsed GeoInfo map objects in the data source, choosing point, curve or area storage for
 * each one. importObject calls the superclass, looks up the object's code, picks a geometry kind
 * from the code type and the vertex count, and calls one of three insert methods. Each insert
 * method serializes the vertices, edges, hatches, symbols and texts into byte arrays and passes
 * them, with a bounding box or a point, to the matching DataSource insert. Symbol, line and hatch
 * names met during serialization become ids through the nested ViewDefinitionsImpl, which uses the
 * data source's per-name caches.
 */
package inet.admin.impexp.giv;

import gim.graph.AreaExt2D;
import gim.graph.CurveExt2D;
import gim.stream.BaseOutputStream;

import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.db.DatabaseProgress;
import inet.admin.impexp.Importer;
import inet.admin.util.AdminAppException;
import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.impexp.giv.ViewDefinitions;
import inet.eservice.impexp.GeoInfoObject;
import inet.eservice.impexp.MapObject;

public class GeoInfoImporter extends Importer
{

    /**
     * Tools of the same data source, used for code ids and code types and obtained in the
     * constructor.
     */
    DataSourceTools dataSourceTools;

    /**
     * Name-to-id resolver passed to the Edge, Hatch and Symbol stream builders. Text streams do
     * not receive it.
     */
    ViewDefinitions viewDefinitions = null;


    public GeoInfoImporter(DataSource dataSource, DatabaseProgress databaseProgress,
                           int mapId, String mapName, String teryt, String configurationName,
                           boolean differentialImport, int transactionLevel, boolean simpleImport)
        throws AdminAppException
    {
        super(dataSource, databaseProgress, mapId, mapName, teryt, configurationName, 
            differentialImport, transactionLevel, simpleImport);
        // The data source's prepared statements are set up here, once, before any insert method
        // can run.
        dataSource.initializePreparedStatements();
        dataSourceTools = dataSource.getDataSourceTools();
        viewDefinitions = new ViewDefinitionsImpl(dataSource);
    }


    /**
     *  Aktualizacja współrzędnych zasobu
     */

    @Override
    protected void updateMapInfo() throws AdminAppException
    {
        try
        {
            // Uses mapId and mapConfigId from the superclass. Any failure other than
            // AdminAppException is wrapped with a message.
            dataSource.updateMapSize(mapId, mapConfigId);
        }
        catch (AdminAppException aae)
        {
            throw aae;
        }
        catch (Exception e)
        {
            throw new AdminAppException(e, "Błąd podczas aktualizowania informacji wymiarach " +
                "zasobu");
        }
    }


    public void insertAreaObject(int mapConfigId, int codeId, int objectId, String name,
                                 GeoInfoObject geoInfoObject)
        throws AdminAppException
    {
        try
        {
            BaseOutputStream dataOutputStream = null;
            String geomString = null;
            byte[] geometryBytes = null;
            byte[] edgeBytes = null;
            byte[] hatcheBytes = null;
            byte[] symbolBytes = null;
            byte[] descriptionBytes = null;
            // min.x, min.y, max.x, max.y
            double[] areaPoints = new double[4];

            if (geoInfoObject.vertices != null)
            {
                AreaExt2D area = new AreaExt2D();
                // pointsToStream serializes the vertices and also tracks their minimum and maximum
                // coordinates, which are read right after the call.
                dataOutputStream = area.pointsToStream(geoInfoObject.vertices, true);
                geometryBytes = dataOutputStream.toByteArray();

                // The stored geometry string is the diagonal of the bounding box, not the outline.
                // For vertices spanning x 0 to 10 and y 0 to 5, it runs from corner 0 0 to corner
                // 10 5, and areaPoints becomes {0, 0, 10, 5}.
                geomString = "LINESTRING(" + dataOutputStream.minX + " " + dataOutputStream.minY + "," +
                    dataOutputStream.maxX + " " + dataOutputStream.maxY + ")";
                areaPoints[0] = dataOutputStream.minX;
                areaPoints[1] = dataOutputStream.minY;
                areaPoints[2] = dataOutputStream.maxX;
                areaPoints[3] = dataOutputStream.maxY;
            }

            // Each attribute stream is built only when its list is present; an absent list leaves
            // its array null. dataOutputStream is reused here, so the extremes had to be copied
            // out before this point.
            if (geoInfoObject.edges != null)
            {
                dataOutputStream = Edge.createStream(geoInfoObject.edges, viewDefinitions, true);
                edgeBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.hatches != null)
            {
                dataOutputStream = Hatch.createStream(geoInfoObject.hatches, viewDefinitions, true);
                hatcheBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.symbols != null)
            {
                dataOutputStream = Symbol.createStream(geoInfoObject.symbols, viewDefinitions, true);
                symbolBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.textes != null)
            {
                dataOutputStream = Text.createStream(geoInfoObject.textes, true);
                descriptionBytes = dataOutputStream.toByteArray();
            }
            
            // geometryUsage and the bounding box go to the data source together with the five byte
            // arrays, any of which may be null.
            dataSource.insertAreaObject(mapConfigId, codeId, objectId, name, geomString,
                geometryBytes, edgeBytes, hatcheBytes, symbolBytes, descriptionBytes, 
                geoInfoObject.geometryUsage, areaPoints);
        }
        catch (AdminAppException ae)
        {
            throw ae;
        }
    }


    public void insertCurveObject(int mapConfigId, int codeId, int objectId, String name,
                                  GeoInfoObject geoInfoObject)
        throws AdminAppException
    {
        try
        {
            BaseOutputStream dataOutputStream = null;
            String geomString = null;
            byte[] geometryBytes = null;
            byte[] edgeBytes = null;
            byte[] hatcheBytes = null;
            byte[] symbolBytes = null;
            byte[] descriptionBytes = null;

            // min.x, min.y,max.x,max.y
            double[] curvePoints = new double[4];

            // Follows the same steps as insertAreaObject but serializes the vertices as a
            // CurveExt2D. The bounding box is again stored both as a diagonal LINESTRING and in
            // curvePoints.
            if (geoInfoObject.vertices != null)
            {
                CurveExt2D curve = new CurveExt2D();
                dataOutputStream = curve.pointsToStream(geoInfoObject.vertices, true);
                geometryBytes = dataOutputStream.toByteArray();

                geomString = "LINESTRING(" + dataOutputStream.minX + " " + dataOutputStream.minY + "," +
                    dataOutputStream.maxX + " " + dataOutputStream.maxY + ")";
                curvePoints[0] = dataOutputStream.minX;
                curvePoints[1] = dataOutputStream.minY;
                curvePoints[2] = dataOutputStream.maxX;
                curvePoints[3] = dataOutputStream.maxY;
            }

            if (geoInfoObject.edges != null)
            {
                dataOutputStream = Edge.createStream(geoInfoObject.edges, viewDefinitions, true);
                edgeBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.hatches != null)
            {
                dataOutputStream = Hatch.createStream(geoInfoObject.hatches, viewDefinitions, true);
                hatcheBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.symbols != null)
            {
                dataOutputStream = Symbol.createStream(geoInfoObject.symbols, viewDefinitions, true);
                symbolBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.textes != null)
            {
                dataOutputStream = Text.createStream(geoInfoObject.textes, true);
                descriptionBytes = dataOutputStream.toByteArray();
            }

            dataSource.insertCurveObject(mapConfigId, codeId, objectId, name, geomString,
                geometryBytes, edgeBytes, hatcheBytes, symbolBytes, descriptionBytes, 
                geoInfoObject.geometryUsage, curvePoints);
        }
        catch (AdminAppException ae)
        {
            throw ae;
        }
    }


    public void insertPointObject(int mapConfigId, int codeId, int objectId, String name,
                                  GeoInfoObject geoInfoObject)
        throws AdminAppException
    {
        try
        {
            BaseOutputStream dataOutputStream = null;
            String geomString = null;
            byte[] edgeBytes = null;
            byte[] hatcheBytes = null;
            byte[] symbolBytes = null;
            byte[] descriptionBytes = null;

            // x,y
            double[] point = {geoInfoObject.vertices[0].x, geoInfoObject.vertices[0].y};

            // Unlike the other two insert methods, no geometry bytes and no geometryUsage are
            // passed. The point goes in both as POINT text and as the {x, y} array.
            geomString = "POINT(" + geoInfoObject.vertices[0].x + " " + geoInfoObject.vertices[0].y +
                ")";

            if (geoInfoObject.edges != null)
            {
                dataOutputStream = Edge.createStream(geoInfoObject.edges, viewDefinitions, true);
                edgeBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.hatches != null)
            {
                dataOutputStream = Hatch.createStream(geoInfoObject.hatches, viewDefinitions, true);
                hatcheBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.symbols != null)
            {
                dataOutputStream = Symbol.createStream(geoInfoObject.symbols, viewDefinitions, true);
                symbolBytes = dataOutputStream.toByteArray();
            }

            if (geoInfoObject.textes != null)
            {
                dataOutputStream = Text.createStream(geoInfoObject.textes, true);
                descriptionBytes = dataOutputStream.toByteArray();
            }

            dataSource.insertPointObject(mapConfigId, codeId, objectId, name, geomString,
                edgeBytes, hatcheBytes, symbolBytes, descriptionBytes, point);
        }
        catch (AdminAppException ae)
        {
            throw ae;
        }
    }


    /**
     * Importowanie obiektu mapowego
     * @param mapObject obiekt mapowy
     * @throws inet.admin.util.AdminAppException
     */
    @Override
    public void importObject(MapObject mapObject) throws AdminAppException
    {
        // Call superclass
        super.importObject(mapObject);

        int objectType;
        // Every MapObject given to this importer must be a GeoInfoObject; any other type raises
        // ClassCastException here.
        GeoInfoObject geoInfoObject = (GeoInfoObject)mapObject;

        int verticesNum = 0;

        if (geoInfoObject.vertices != null)
            verticesNum = geoInfoObject.vertices.length;

        // An object without vertices is passed only to the superclass and is not stored by this
        // class.
        if (verticesNum > 0)
        {
            // identyfikator kodu
            int codeId = dataSourceTools.getCodeId(geoInfoObject.codeName);

            // niedostępność kodu powoduje wyjątek
            if (codeId == 0)
                throw new AdminAppException("Brak definicji kodu:" + geoInfoObject.codeName, 0);

            // The code type gives the default kind, but the vertex count overrides it. One vertex
            // always gives a point and two or three give a curve, so a type-3 code with three
            // vertices is stored as a curve. Only with four or more vertices does the code type
            // decide.
            objectType = dataSourceTools.getCodeType(geoInfoObject.codeName);

            // 1 - punkt, 2 - linia, 3 - obszar
            if (verticesNum == 1)
                objectType = 1;
            else
                if (verticesNum < 4)
                    objectType = 2;

            // A type other than 1, 2 or 3 matches no case, and the object is then not stored.
            switch (objectType)
            {

                case 1:
                    insertPointObject(mapConfigId, codeId, geoInfoObject.id, mapObject.getName(),
                        geoInfoObject);
                    break;

                case 2:
                    insertCurveObject(mapConfigId, codeId, geoInfoObject.id, mapObject.getName(),
                        geoInfoObject);
                    break;

                case 3:
                    insertAreaObject(mapConfigId, codeId, geoInfoObject.id, mapObject.getName(),
                        geoInfoObject);
                    break;
            }
        }
    }


    /**
     * Identyfikatory symboli, linii i szrafur pobierane z pamięci podręcznej
     * lub generowane w źródle danych
     */

    private static class ViewDefinitionsImpl implements ViewDefinitions
    {

        private DataSource dataSource;

        private DataSourceTools dataSourceTools;


        /**
         * Keeps the data source, which generates ids, and its tools, which hold the per-name id
         * caches.
         */
        public ViewDefinitionsImpl(DataSource dataSource) throws AdminAppException
        {
            super();
            this.dataSource = dataSource;
            this.dataSourceTools = dataSource.getDataSourceTools();
        }


        /**
         * Looks the name up in the symbol cache first. On a miss the data source generates an id,
         * which is then cached, so later calls for the same name skip generation.
         */
        @Override
        public int getSymbolIdByName(String symbolName)
        {
            int symbolId = 0;
            Integer value = dataSourceTools.getSymbolIdFromCache(symbolName);

            if (value != null)
                symbolId = value.intValue();
            else
            {
                try
                {
                    symbolId = dataSource.generateSymbolIdForName(symbolName);
                    dataSourceTools.putSymbolIdInCache(symbolName, symbolId);
                }
                catch (AdminAppException ae)
                {
                    // On failure the error is printed and 0 is returned without caching, so the
                    // next request for the same name tries generation again.
                    System.out.println(ae);
                }
            }

            return symbolId;
        }


        /**
         * Uses the same cache-then-generate steps as getSymbolIdByName, with the line cache. A
         * failed generation also returns 0 and caches nothing.
         */
        @Override
        public int getLineIdByName(String lineName)
        {
            int lineId = 0;
            Integer value = dataSourceTools.getLineIdFromCache(lineName);

            if (value != null)
                lineId = value.intValue();
            else
            {
                try
                {
                    lineId = dataSource.generateLineIdForName(lineName);
                    dataSourceTools.putLineIdInCache(lineName, lineId);
                }
                catch (AdminAppException ae)
                {
                    System.out.println(ae);
                }
            }

            return lineId;
        }


        /**
         * Uses the same cache-then-generate steps with the hatch cache. On failure it returns 0
         * and retries generation on the next request.
         */
        @Override
        public int getHatchIdByName(String hatchName)
        {
            int hatchId = 0;
            Integer value = dataSourceTools.getHatchIdFromCache(hatchName);

            if (value != null)
                hatchId = value.intValue();
            else
            {
                try
                {
                    hatchId = dataSource.generateHatchIdForName(hatchName);
                    dataSourceTools.putHatchIdInCache(hatchName, hatchId);
                }
                catch (AdminAppException ae)
                {
                    System.out.println(ae);
                }
            }

            return hatchId;
        }

    }
}
