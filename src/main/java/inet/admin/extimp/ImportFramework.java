package inet.admin.extimp;

import inet.admin.extimp.data.ObjectStatusInfo;
import inet.admin.extimp.meta.CodeDefinition;
import inet.admin.extimp.meta.CodeInfo;
import inet.admin.extimp.meta.Configuration;
import inet.eservice.extimp.NativeException;

public class ImportFramework {

    public class ImportType {

        public static final int SYSTEMATIC = 0x00000001;

        public static final int AREA = 0x00000002;

        public static final int SYSTEMATIC_AND_AREA = 0x00000003;

        public static final int BOUNDARY = 0x00000004;

        public static final int NOFILTER = 0x00000005;
    }

    /** Returns version of native import library. */
    public native String getVersion() throws NativeException;

    /**
     * Opens native interface.
     * 
     * @param filename
     *            - file with data for import,
     * @param importTitle
     *            - title of import.
     * @param mapName
     *            - name of map.
     * @throws NativeException
     *             .
     */
    public native boolean openInterface(String filename, String importTitle,
            String mapName) throws NativeException;

    /**
     * Closes native interface.
     * 
     * @throws NativeException .
     */
    public native void closeInterface() throws NativeException;

    /**
     * Filters objects in native interface.
     * 
     * @param importMode
     *            - import range, one of ImportType values.
     * @return store of filtered objects.
     */
    public native GeoInfoObjectStore filterGeoInfoObjects(String layer, String layerGroups, String swgGroups, int importMode)
            throws NativeException;

    /**
     * Filters objects in native interface.
     * 
     * @param importMode
     *            - import range, one of ImportType values.
     * @return store of filtered objects.
     */
    public native GeoInfoObjectStore filterGeoInfoObjects(String layer, String layerGroups, boolean object, int importMode)
            throws NativeException;

    /**
     * Gets arrays of configurations.
     * 
     * @return full list of configurations.
     */
    public native Configuration[] getConfigs();

    /**
     * Gets arrays of codeInfos.
     * 
     * @return array of codeInfos (code informations).
     */
    public native CodeInfo[] getCodeInfos();

    /**
     * Gets details about given codes.
     * 
     * @param codes
     *            - array of codes.
     * @return .
     */
    public native CodeDefinition[] getCodesDef(String[] codes)
            throws NativeException;

    /**
     *  Sets parameters/properties for import process.
     */
    public native void setParams(String[] params) throws NativeException;

    /**
     * Sets export parameters.
     * @param mapName
     * @param coorDirectory
     * @param exportTitle
     * @throws NativeException
     */
    public native void setExportParam(String mapName, String coorDirectory, String exportTitle) throws NativeException;

    /**
     * Returns array of deleted objects.
     * 
     * @param mapName
     *            - name of map
     * @return array of deleted objects
     */
    public native ObjectStatusInfo[] getDeleteObjects(String mapName)
            throws NativeException;

    /**
     * Ends import.
     * 
     * @param mapName
     * @param messagesTable
     * @param msgKeyColumn
     */
    public native void endImport(String mapName, String messagesTable,
            String msgKeyColumn) throws NativeException;

    
    /** Deletes export.
     * @param mapName .
     * @param coorFilePath .
     * @param exportTitle .
     * @throws NativeException .
     */
    public native void deleteExport (String mapName, String coorFilePath, String exportTitle) throws NativeException;
    
    /**
     * Checks whether all objects in update database are also present in .coor file.
     * @param objectsInDatabaseAfterUpdate .
     * @return array of "out of coor" objects.
     * @throws NativeException 
     */
    public native ObjectStatusInfo[] crossCheck(ObjectStatusInfo[] objectsInDatabaseAfterUpdate) throws NativeException;
    
    /** Iterates <b>allConfigs</b> to println. */
    public void iterateConfig() {
        Configuration configs[] = getConfigs();

        if (configs != null) {
            System.out
                    .println("\n---Configs--------------------------------------------------------------");
            for (int idx = 0; idx < configs.length; idx++) {
                System.out.println("idx(" + (idx + 1) + ") "
                        + configs[idx].toString());
            }
        }
    }

    /** Iterates <b>allCodeInfos</b> to println. */
    public void iterateCodeInfo() {
        CodeInfo[] codeInfo = getCodeInfos();

        if (codeInfo != null) {
            System.out
                    .println("\n---CodeInfos------------------------------------------------------------");
            for (int idx = 0; idx < codeInfo.length; idx++) {
                System.out.println("idx(" + (idx + 1) + ") "
                        + codeInfo[idx].toString());
            }
        }
    }

    /** Iterates <b>allCodeInfoDefs</b> to println. */
    public void iterateCodeDefs(CodeDefinition[] cds) {
        if (cds != null) {
            System.out
                    .println("\n---CodeDefs-------------------------------------------------------------");
            for (int idx = 0; idx < cds.length; idx++) {
                System.out
                        .println("\n---CodeDef--------------------------------------------------------------");
                System.out.println("idx(" + (idx + 1) + ") "
                        + cds[idx].toString());

                if (cds[idx].attributeDefs != null) {
                    System.out
                            .println("\n---AttrDefs-------------------------------------------------------------");
                    for (int attIdx = 0; attIdx < cds[idx].attributeDefs.length; attIdx++) {
                        System.out
                                .println(cds[idx].attributeDefs[attIdx]
                                        .toString());
                    }
                }
                if (cds[idx].relationDefs != null) {
                    System.out
                            .println("\n---RelaDefs-------------------------------------------------------------");

                    for (int relIdx = 0; relIdx < cds[idx].relationDefs.length; relIdx++) {
                        System.out
                                .println(cds[idx].relationDefs[relIdx]
                                        .toString());
                    }
                }
            }
        }
    }

}
