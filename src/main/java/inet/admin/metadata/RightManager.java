/*
 * Permission groups move between XML and the database reached through AdminApp.dataSource, handled
 * by one lazily created instance. Import reads the first right-groups element of a file and
 * deletes existing rights for the affected groups, or for every group. It then inserts each
 * right-group with its right entries, resolving each object name to a database id according to its
 * RightType. Export walks all groups in the database and, for each of seven object types, builds a
 * child element listing the rights, with object names read back from their ids. The group named by
 * ALL_RIGHT_GROUP_NAME is never cleared or imported.
 */
package inet.admin.metadata;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.ItemsImportExportInterface;
import inet.common.db.DatabaseArrayList;
import inet.common.util.Toolkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Zarządca uprawnień metadanych
 */
public class RightManager implements ItemsImportExportInterface {
    private static final Logger log = Logger.getLogger(RightManager.class.getPackage().getName());

    /**
     * This is the administrative group. clearData skips it and importRightGroupData refuses it
     * with a warning, but exportData still writes it out.
     */
    public static final String ALL_RIGHT_GROUP_NAME    = "wszystkie-prawa";

    /** Instancja zarządcy uprawnień */
    private static RightManager rightManager = null;

    /** budowanie dokumentów XML */
    protected DocumentBuilderFactory factory = null;
    /**
     * The builder is created once in the constructor and reused by exportToFile for every new
     * document.
     */
    protected DocumentBuilder docBuilder     = null;

    /**
     * Singleton
     */
    private RightManager() throws AdminAppException {
        try {
            // Parser configuration failures are wrapped in AdminAppException. getInstance then
            // fails and leaves the instance field null, so a later call tries construction again.
            factory = DocumentBuilderFactory.newInstance();
            docBuilder = factory.newDocumentBuilder();
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd inicializacji menadżera uprawnień");
        }
    }

    /**
     * Returns the same instance after the first successful construction. A failed construction is
     * wrapped once more and rethrown.
     */
    public static RightManager getInstance() throws AdminAppException {
        try {
            if (rightManager == null) {
                rightManager = new RightManager();
            }
            return rightManager;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania instancji menadżera uprawnień");
        }
    }

    /**
     * Zaimportuj grupy uprawnień z pliku.
     */
    @Override
    public void importFromFile(File file, boolean update) throws AdminAppException {
        try {
            // Only the first right-groups element is used. A file without one logs a warning and
            // imports nothing, so the database is left unchanged.
            Document document = Toolkit.fileToDocument(file);
            NodeList rightGroupsList = document.getElementsByTagName("right-groups");
            Element rightGroups = null;
            if (rightGroupsList.getLength() > 0) {
                rightGroups = (Element)rightGroupsList.item(0);
            } else {
                log.warning("W pliku danych nie zdefiniowano tokena 'right-groups' - brak grup upawnień");
            }
            if (rightGroups != null) {
                // The update flag is passed on as cleanAll. With true, rights of every group
                // except the administrative one are cleared. With false, only groups named in the
                // file are cleared.
                importData(rightGroups, update);
            }
        } catch (AdminAppException aae) {
            // AdminAppException is rethrown unchanged so its message is not wrapped a second time,
            // while any other exception is wrapped. The same pattern is used in every method
            // below.
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas czytania uprawnień z pliku");
        }
    }

    /** 
     * Zaimportuj prawa ze struktury XML do bazy danych
     */
    public void importData(Element rightGroups, boolean cleanAll) throws AdminAppException {
        try {
            // getElementsByTagName searches all descendants, so right-group elements at any depth
            // are collected, in document order.
            List<Element> rightGroupsList = getSubElementsList(rightGroups, "right-group");
            Map<String,Element> names = null;
            if (!cleanAll) {
                // Only when cleanAll is false is this map built. clearData looks it up by group
                // name to limit deletion to those groups, and a null map means every group.
                names = inet.admin.util.Toolkit.getNames(rightGroupsList, "name");
            }
            // Clearing runs before any insert, so rights in the file are added after the old
            // rights of those groups are deleted.
            clearData(names);
            for (int i = 0; i < rightGroupsList.size(); i++) {
                importRightGroupData(rightGroupsList.get(i));
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas czytania uprawnień");
        }
    }

    /**
     * Pobierz listę obiektów XML znajdujących się podrzędnie przy obiekcie dla zadanej nazwy
     */
    protected List<Element> getSubElementsList(Element userGroups, String elementTagName) throws AdminAppException {
        try {
            List<Element> result = new ArrayList<Element>();
            // Matches at any depth below the given element are included, not just direct children.
            NodeList nodeList = userGroups.getElementsByTagName(elementTagName);
            for (int i = 0; i < nodeList.getLength(); i++) {
                result.add((Element)nodeList.item(i));
            }
            return result;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera uprawnień");
        }
    }

    /**
     * Usuwanie uprawnień grup z zadanej struktury (lub wszystkich, gdy brak struktury) z bazy danych
     */
    public void clearData(Map<String,Element> names) throws AdminAppException {
        try {
            // Column 0 is read as the group id and column 1 as the group name.
            DatabaseArrayList dbResult = AdminApp.dataSource.getRightGroup();
            for (int i = 0; i < dbResult.size(); i++) {
                int id = dbResult.getInt(i, 0);
                String name = dbResult.getString(i, 1);
                // Rights are deleted when names is null or contains the group name, but never for
                // ALL_RIGHT_GROUP_NAME. For example, with names {"editors"} and database groups
                // editors and viewers, only the rights of editors are deleted.
                if ((names != null && names.containsKey(name) || (names == null)) && !name.equals(ALL_RIGHT_GROUP_NAME)) {
                    AdminApp.dataSource.deleteRights(id);
                }
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera uprawnień");
        }
    }

    /**
     * Wstawianie grupy praw do bazy danych
     */
    protected void importRightGroupData(Element rightGroup) throws AdminAppException {
        try {
            String name = rightGroup.getAttribute("name");
            // An id of 0 is treated as a missing group. The lookup runs even for the
            // administrative name.
            int id = AdminApp.dataSource.getRightGroupByName(name);
            if (!name.equals(ALL_RIGHT_GROUP_NAME)) {
                if (id == 0) {
                    // The new group's id comes from the insert's return value and is then used for
                    // every right of this group.
                    id = AdminApp.dataSource.insertRigthGroup(id, name, null);
                }
                // Right elements anywhere under the group element are imported.
                NodeList rightGroupList = rightGroup.getElementsByTagName("right");
                for (int i = 0; i < rightGroupList.getLength(); i++) {
                    importRight(id, name, (Element)rightGroupList.item(i));
                }
            } else {
                // The administrative group is left untouched by import, and any rights listed for
                // it in the file are ignored.
                log.warning("Nie można dodać administracyjnej grupy uprawnień o nazwie: '" + name + "'; Taka grupa już istnieje");
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas importu grup uprawnień");
        }
    }

    /**
     * Wstawianie pojedynczego prawa należącego do danej grupy uprawnień
     */
    protected void importRight(int rightGroupId, String rightGroupName, Element right) throws AdminAppException {
        try {
            // DOM getAttribute returns an empty string for a missing attribute. Parent is
            // therefore mapped to null below to mean "no parent", while description and object
            // stay empty strings.
            String description = right.getAttribute("description");
            String targetName = right.getAttribute("object");
            // Unrecognised type text gives RightType.UNKNOWN. getTargetId answers UNKNOWN with 0,
            // so such a right is skipped with a warning.
            RightType targetType = RightType.fromString(right.getAttribute("type"));
            int rightValue = Toolkit.getInt(right.getAttribute("right"));
            String parentName = right.getAttribute("parent");
            if (parentName.equals("")) {
                parentName = null;
            }
            int targetId = getTargetId(targetType, targetName, parentName);
            if (targetId != 0) {
                // A database error on one right only logs a warning, and the import continues with
                // the next right instead of aborting the group.
                try {
                    AdminApp.dataSource.insertRight(description, rightGroupId, targetId, targetType.toInt(), rightValue);
                } catch (Exception e) {
                    log.warning("Nie można zaimportować uprawnień dla obiektu o nazwie '" + (parentName != null ? (parentName + ".") : "") + targetName + "' oraz typie '" + targetType.toString() + "' dla grupy uprawnień: '" + rightGroupName + "'");
                }
            } else {
                // An id of 0 means the named object was not found, so no right is inserted.
                log.warning("Brak obiektu typu '" + targetType.toString() + "' o nazwie '" + targetName + "'");
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas importu uprawnień");
        }
    }

    /**
     * Pobierz identyfikator obiektu docelowego 
     */
    protected int getTargetId(RightType tragetType, String targetName, String parentName) throws AdminAppException {
        try {
            int result = 0;
            // Each type resolves its id differently. MAP looks up the resource id by name, then
            // the configuration named in parent. GROUP and ACTION take parent as the second
            // argument, and ATTRIBUTE passes parent first. Example: type "map", object "roads",
            // parent "default" gives the id of configuration "default" under resource "roads".
            if (tragetType == RightType.MAP) {
                // prawo do konfiguracji zasobu (MapConfigTbl): zasób i nazwa konfiguracji w 'parent'
                result = AdminApp.dataSource.getMapConfigId(AdminApp.dataSource.getMapId(targetName), parentName);
            } else if (tragetType == RightType.CATEGORY) {
                result = AdminApp.dataSource.getCategoryId(targetName);
            } else if (tragetType == RightType.GROUP) {
                result = AdminApp.dataSource.getGroupId(targetName, parentName);
            } else if (tragetType == RightType.CODE) {
                result = AdminApp.dataSource.getCodeId(targetName);
            } else if (tragetType == RightType.ATTRIBUTE) {
                result = AdminApp.dataSource.getAttributeId(parentName, targetName);
            } else if (tragetType == RightType.DOCTYPE) {
                result = AdminApp.dataSource.getDocumentTypeId(targetName);
            } else if (tragetType == RightType.ACTION) {
                result = AdminApp.dataSource.getActionId(targetName, parentName);
            } else {
                // UNKNOWN ends up here, so the result stays 0.
                log.warning("Nieznany typ praw w pliku opisującym prawa");
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera uprawnień");
        }
    }

    /**
     * Zapisz grupy uprawnień do pliku XML
     */
    @Override
    public void exportToFile(File file, boolean withUsers) throws AdminAppException {
        try {
            Document document = docBuilder.newDocument();
            // The withUsers argument is not used here: exportData always receives true, and
            // exportData does not read it either.
            Element root = exportData(document, true);
            document.appendChild(root);
            // The file is written in Windows-1250 encoding.
            Toolkit.documentToFile(document, file, "Windows-1250");
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas eksportu grup uprawnień do pliku");
        }
    }

    /**
     * Pobierz grupy praw z bazy danych do struktury XML
     */
    public Element exportData(Document document, boolean withUsers) throws AdminAppException {
        try {
            Element result = document.createElement("right-groups");
            // One right-group element is written per database group row, including the
            // administrative group.
            DatabaseArrayList dbResult = AdminApp.dataSource.getRightGroup();

            for (int i = 0; i < dbResult.size(); i++) {
                int id = dbResult.getInt(i, 0);
                String name = dbResult.getString(i, 1);
                
                Element rightGroup = document.createElement("right-group");
                result.appendChild(rightGroup);
                rightGroup.setAttribute("name", name);

                // The order of these seven calls fixes the order of the *-rights children. Each
                // child is appended even when it holds no rights.
                rightGroup.appendChild(exportRights(document, id, RightType.MAP));
                rightGroup.appendChild(exportRights(document, id, RightType.CATEGORY));
                rightGroup.appendChild(exportRights(document, id, RightType.GROUP));
                rightGroup.appendChild(exportRights(document, id, RightType.CODE));
                rightGroup.appendChild(exportRights(document, id, RightType.ATTRIBUTE));
                rightGroup.appendChild(exportRights(document, id, RightType.DOCTYPE));
                rightGroup.appendChild(exportRights(document, id, RightType.ACTION));
            }

            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas eksportu grup uprawnień");
        }
    }

    /**
     * Pobierz prawa ze względu na typ obiektu uprawnień dla zadanej grupy uprawnień
     */
    private Element exportRights(Document document, int rightGroupId, RightType instanceType) throws AdminAppException {
        try {
            // The tag name comes from the type label: MAP gives "map-rights" and ATTRIBUTE gives
            // "attribute-rights". Import does not rely on these wrappers because it finds right
            // elements at any depth.
            Element rights = document.createElement(instanceType.toString() + "-rights");
            // Column 1 holds the target object id and column 3 the right value. No description
            // attribute is written, so importing this output stores empty descriptions.
            DatabaseArrayList dbRigthsResult = AdminApp.dataSource.getRight(rightGroupId, instanceType.toInt());

            for (int rightsIndex = 0; rightsIndex < dbRigthsResult.size(); rightsIndex++) {
                int instanceId = dbRigthsResult.getInt(rightsIndex, 1);
                String[] instanceNames = getInstanceNames(instanceId, instanceType);

                Element right = document.createElement("right");
                right.setAttribute("object", instanceNames[0]);
                // The parent attribute is written only when a parent name is known, which matches
                // import treating a missing parent as null.
                if (instanceNames[1] != null) {
                    right.setAttribute("parent", instanceNames[1]);
                }
                // The type label written here is read back by RightType.fromString on import.
                right.setAttribute("type", instanceType.toString());
                right.setAttribute("right", String.valueOf(dbRigthsResult.getInt(rightsIndex, 3)));

                rights.appendChild(right);
            }

            return rights;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas eksportu uprawnień");
        }
    }

    /**
     * Pobierz nazwę zadanego obiektu uprawnień
     */
    private String[] getInstanceNames(int instanceId, RightType instanceType) throws AdminAppException {
        try {
            // Index 0 holds the object name and index 1 the parent name. Both stay null when the
            // lookup finds nothing or the type has no branch below, such as UNKNOWN.
            String[] result = new String[2];
            result[0] = null;
            result[1] = null;
            if (instanceType == RightType.MAP) {
                // Every configuration row is scanned, matching column 0 to the id. Column 1 is the
                // resource name and column 2 the configuration name, mirroring getTargetId, where
                // object is the resource and parent the configuration. If several rows match, the
                // last one wins.
                DatabaseArrayList dbResult = AdminApp.dataSource.getMapConfigs(); // zasób i konfiguracja
                for (int row = 0; row < dbResult.size(); row++) {
                    if (dbResult.getInt(row, 0) == instanceId) {
                        result[0] = dbResult.getString(row, 1);
                        result[1] = dbResult.getString(row, 2);
                    }
                }
            } else if (instanceType == RightType.CATEGORY) {
                // Categories and document types have no parent, so only index 0 is filled.
                result[0] = AdminApp.dataSource.getCategoryName(instanceId);
            } else if (instanceType == RightType.GROUP) {
                DatabaseArrayList dbResult = AdminApp.dataSource.getGroupName(instanceId);
                if (dbResult.size() > 0) {
                    result[0] = dbResult.getString(0, 0);
                    result[1] = dbResult.getString(0, 1);
                }
            } else if (instanceType == RightType.CODE) {
                // For CODE, a parent is exported from column 1 even though getTargetId looks codes
                // up by name alone on import.
                DatabaseArrayList dbResult = AdminApp.dataSource.getCodeName(instanceId);
                if (dbResult.size() > 0) {
                    result[0] = dbResult.getString(0, 0);
                    result[1] = dbResult.getString(0, 1);
                }
            } else if (instanceType == RightType.ATTRIBUTE) {
                DatabaseArrayList dbResult = AdminApp.dataSource.getAttributeName(instanceId);
                if (dbResult.size() > 0) {
                    result[0] = dbResult.getString(0, 0);
                    result[1] = dbResult.getString(0, 1);
                }
            } else if (instanceType == RightType.DOCTYPE) {
                result[0] = AdminApp.dataSource.getDocumentTypeName(instanceId);
            } else if (instanceType == RightType.ACTION) {
                DatabaseArrayList dbResult = AdminApp.dataSource.getActionName(instanceId);
                if (dbResult.size() > 0) {
                    result[0] = dbResult.getString(0, 0);
                    result[1] = dbResult.getString(0, 1);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera uprawnień");
        }
    }
}
