/*
 * Moves user groups, their right-group links and their users between the database reached through
 * AdminApp.dataSource and an XML tree rooted at a user-groups element. Import runs
 * importFromFileData, then importData, which first deletes groups through clearData and then
 * rebuilds each user-group element through importUserGroupData. Export runs exportToFile, then
 * exportData, then exportUsers, and writes the same tag and attribute names that import reads
 * back. The one shared instance holds the DOM builder that export documents are created from. The
 * public methods pass AdminAppException through unchanged and wrap any other exception in one with
 * their own message, so callers deal with a single exception type.
 */
package inet.admin.metadata;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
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
 * Klasa zarządzająca grupami użytkowników i ich uprawnieniami.
 */
public class UserGroupManager {

    /**
     * The logger is named after the package rather than the class, so its warnings follow the
     * package's logging settings.
     */
    private static final Logger log = Logger.getLogger(UserGroupManager.class
            .getPackage().getName());

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static UserGroupManager userGroupManager = null;

    protected DocumentBuilderFactory factory = null;

    protected DocumentBuilder docBuilder = null;

    /**
     * Private, so instances come only from getInstance; a failure while creating the DOM builder
     * is reported as AdminAppException.
     */
    private UserGroupManager() throws AdminAppException {
        try {
            factory = DocumentBuilderFactory.newInstance();
            docBuilder = factory.newDocumentBuilder();
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas inicializowania menadżera grup użytkowników");
        }
    }

    /**
     * The try block only guards the constructor call, and the constructor's AdminAppException is
     * caught by the Exception clause here and wrapped a second time.
     */
    public static UserGroupManager getInstance() throws AdminAppException {
        try {
            if (userGroupManager == null) {
                userGroupManager = new UserGroupManager();
            }
            return userGroupManager;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas pobierania instancji menadżera grup użytkowników");
        }
    }

    /**
     * Importuje dane o definicjach grup użytkowników z pliku.
     * 
     * @param file
     *            plik z danymi
     * @param update
     *            jeżeli true to przed importem usuwane są wszystkie grupy,
     *            w przeciwnym razie tylko grupy występujące w pliku
     * @throws AdminAppException
     *             jeżeli wystąpi błąd w trakcie importu
     */
    public void importFromFileData(File file, boolean update)
            throws AdminAppException {
        try {
            Document document = Toolkit.fileToDocument(file);

            // getElementsByTagName searches the whole document, so the first user-groups element
            // in document order is used wherever it is nested, and any further ones are ignored.
            NodeList userGroupsList = document
                    .getElementsByTagName("user-groups");
            Element userGroups = null;
            if (userGroupsList.getLength() > 0) {
                userGroups = (Element) userGroupsList.item(0);
            } else {
                // Without that element the method only warns and returns, and the database is left
                // untouched even when update is true.
                log
                        .warning(
                                "W pliku danych nie zdefiniowano tokena '"
                                        + "user-groups" + "' - brak grup użytkowników");
            }

            if (userGroups != null) {
                // update becomes cleanAll: when true, every group except 'administratorzy' is
                // deleted before the import.
                importData(userGroups, update);
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas importu danych o grupach użytkowników z pliku");
        }
    }

    /**
     * Importuje dane o grupach użytkowników z elementu dom.
     * 
     * @param userGroups
     *            dom-owy element z danymi
     * @param cleanAll
     *            jeżeli true to przed importem usuwane są wszystkie grupy,
     *            w przeciwnym razie tylko grupy występujące w elemencie
     * @throws AdminAppException
     *             jeżeli wystąpi błąd w trakcie importu
     */
    public void importData(Element userGroups, boolean cleanAll)
            throws AdminAppException {
        try {
            // Collects every user-group descendant, not only the direct children.
            List<Element> userGroupsList = getSubElementsList(userGroups,
                    "user-group");

            // Null tells clearData to delete all groups; otherwise clearData checks each database
            // group name against this map's keys, so groups that are absent from the input
            // survive.
            Map<String, Element> names = null;
            if (!cleanAll) {
                names = inet.admin.util.Toolkit.getNames(userGroupsList, "name");
            }

            // Clearing runs before any insert, so each listed group is rebuilt from the input
            // rather than merged with its old rights and users.
            clearData(names);

            for (int i = 0; i < userGroupsList.size(); i++) {
                importUserGroupData(userGroupsList.get(i));
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas importu danych o grupach użytkowników");
        }
    }

    /**
     * Copies the DOM NodeList into a List; because the search covers all descendants, nested
     * elements with the same tag are included as well.
     */
    protected List<Element> getSubElementsList(Element userGroups,
            String elementTagName) throws AdminAppException {
        try {
            List<Element> result = new ArrayList<Element>();

            NodeList nodeList = userGroups.getElementsByTagName(elementTagName);
            for (int i = 0; i < nodeList.getLength(); i++) {
                result.add((Element) nodeList.item(i));
            }

            return result;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera grup użytkowników");
        }
    }

    /**
     * Czyści dane związane z grupami użytkowników oprócz grupy o
     * nazwie 'administratorzy' i użytkownika 'administrator'.
     * 
     * @param names
     *            jeżeli nie null to usunięte zostaną tylko grupy o podanych
     *            nazwach, w przeciwnym razie wszystkie
     * @throws AdminAppException
     *             jeżeli wystąpi błąd w trakcie usuwania
     */
    private void clearData(Map<String, Element> names) throws AdminAppException {
        try {
            DatabaseArrayList dbResult = AdminApp.dataSource.getUserGroup();
            for (int i = 0; i < dbResult.size(); i++) {
                // Column 0 holds the group id and column 1 the name, the same layout that
                // exportData reads.
                int id = dbResult.getInt(i, 0);
                String name = dbResult.getString(i, 1);

                // && binds before ||, so a group matches when names is null or contains its name;
                // 'administratorzy' never matches, whatever the map holds.
                if ((names != null && names.containsKey(name) || names == null)
                        && !name.equals("administratorzy")) {
                    // The group's users are deleted first, then its right-group links, and the
                    // group row comes last, after the rows attached to it.
                    DatabaseArrayList dbUsersResult = AdminApp.dataSource
                            .getUsersByUserGroup(id);
                    for (int j = 0; j < dbUsersResult.size(); j++) {
                        int userId = dbUsersResult.getInt(j, 0);
                        String userName = dbUsersResult.getString(j, 1);
                        // The 'administrator' user is kept even when the group it belongs to is
                        // deleted.
                        if (!userName.equals("administrator")) {
                            AdminApp.dataSource.deleteUser(userId);
                        }
                    }

                    AdminApp.dataSource.deleteUserRigthGroup(id);
                    AdminApp.dataSource.deleteUserGroup(id);
                }
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd menadżera grup użytkowników");
        }
    }

    protected void importUserGroupData(Element userGroup)
            throws AdminAppException {
        try {
            int id = 0;

            String name = userGroup.getAttribute("name");
            String description = userGroup
                .getAttribute("description");
            // An id of 0 means that no group with this name was found. The group is then inserted
            // with id 0, and the id returned by the insert is used from here on. In a cleanAll
            // import only 'administratorzy' can still exist at this point; because the description
            // is used only on insert, an existing group keeps its stored description.
            id = AdminApp.dataSource.getUserGroup(name).getInt(0, 0, 0);
            if (id == 0) {
                id = AdminApp.dataSource.insertUserGroup(id, name, description);
            }
            // Old right-group links are dropped, so the group ends up with exactly the
            // right-groups named in the input.
            AdminApp.dataSource.deleteUserRigthGroup(id);

            // wstawianie uprawnień
            NodeList rightGroupList = userGroup
                    .getElementsByTagName("right-group");
            // Any right-group descendant counts, so the rights wrapper that exportData writes is
            // not required on import.
            for (int i = 0; i < rightGroupList.getLength(); i++) {
                Element rightGroupTag = (Element) rightGroupList.item(i);
                String rightGroupName = rightGroupTag
                        .getAttribute("name");

                int rightGroupId = AdminApp.dataSource
                        .getRightGroupByName(rightGroupName);
                // A returned id of 0 marks an unknown right-group name; that entry is skipped with
                // a warning instead of failing the whole import.
                if (rightGroupId != 0) {
                    AdminApp.dataSource.insertUserRigthGroup(id, rightGroupId);
                } else {
                    log.warning("Brak grupy uprawnień o nazwie: '"
                            + rightGroupName
                            + "'. Grupa ta zostanie pominięta "
                            + "w dodawanych uprawnieniach.");
                }
            }

            // wstawianie użytkowników
            NodeList usersGroupList = userGroup.getElementsByTagName("user");
            // Users are matched by name. An existing user is updated and moved into this group,
            // and a new one is inserted; both calls pass null and 0 for the same trailing
            // arguments.
            for (int i = 0; i < usersGroupList.getLength(); i++) {
                Element user = (Element) usersGroupList.item(i);

                String userName = user.getAttribute("name");
                String userPassword = user.getAttribute("password");
                String userKey = user.getAttribute("key");
                String userSchedule = user.getAttribute("schedule");

                int userId = AdminApp.dataSource.getUserByName(userName);
                if (userId == 0) {
                    userId = AdminApp.dataSource.insertUser(userId, userName,
                            null, userPassword, userKey, id, userSchedule, null,
                            0);
                } else {
                    AdminApp.dataSource.updateUser(userId, userName, null,
                            userPassword, userKey, id, userSchedule, null,
                            0);
                }
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas importu danych o grupach użytkowników");
        }
    }

    /**
     * Exportuje dane o grupach użytkowników do pliku.
     * 
     * @param file
     *            plik do którego mają zostać zapisane dane
     * @param withUsers
     *            dołączone dane o użytkownikach
     * @throws AdminAppException
     *             jeżeli pojawiły się błędy w trakcie tworzenia pliku danych
     */
    public void exportToFile(File file, boolean withUsers)
            throws AdminAppException {
        try {
            // A fresh document from the shared builder; exportData creates all of its nodes from
            // this document so that they can be appended to it.
            Document document = docBuilder.newDocument();

            Element root = exportData(document, withUsers);
            // exportData returns the root detached, so it must be appended before the document is
            // written.
            document.appendChild(root);

            // The text is written in the Windows-1250 encoding.
            Toolkit.documentToFile(document, file, "Windows-1250");
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas exportu danych o grupach użytkowników do pliku");
        }
    }

    /**
     * Exportuje dane o grupach użytkowników do elementu dom.
     */
    public Element exportData(Document document, boolean withUsers)
            throws AdminAppException {
        try {
            // The root is created but not attached; the caller appends it.
            Element result = document.createElement("user-groups");

            DatabaseArrayList dbResult = AdminApp.dataSource.getUserGroup();
            for (int i = 0; i < dbResult.size(); i++) {
                int id = dbResult.getInt(i, 0);

                // Columns 1 and 2 of each getUserGroup row give the name and description, and
                // column 0 the id used for the lookups below.
                String name = dbResult.getString(i, 1);
                String description = dbResult.getString(i,
                        2);

                Element userGroup = document
                        .createElement("user-group");
                result.appendChild(userGroup);
                
                userGroup
                        .setAttribute("name", name);
                userGroup.setAttribute("description", description);

                // A rights element is always written, even when it is empty. Each right-group name
                // comes from column 1 of getUserRightGroup.
                Element rights = document.createElement("rights");
                userGroup.appendChild(rights);

                DatabaseArrayList dbRigthsResult = AdminApp.dataSource
                        .getUserRightGroup(id);
                for (int j = 0; j < dbRigthsResult.size(); j++) {
                    Element rigthGroup = document
                            .createElement("right-group");
                    rigthGroup.setAttribute("name",
                            dbRigthsResult.getString(j, 1));

                    rights.appendChild(rigthGroup);
                }

                // When withUsers is false no users element is written. Re-importing such a file
                // recreates the listed groups without users, because clearData has already deleted
                // the users of every group it removed.
                if (withUsers) {
                    Element users = exportUsers(document, id);
                    userGroup.appendChild(users);
                }
            }

            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas exportu danych o grupach użytkowników");
        }
    }

    /**
     * Columns 1, 3, 4 and 6 of each getUsersByUserGroup row become the name, password, key and
     * schedule attributes, which are the four that importUserGroupData reads back. The password is
     * written exactly as it is stored.
     */
    public Element exportUsers(Document document, int groupId)
            throws AdminAppException {
        try {
            Element result = document.createElement("users");

            DatabaseArrayList dbResult = AdminApp.dataSource
                    .getUsersByUserGroup(groupId);

            for (int j = 0; j < dbResult.size(); j++) {
                String name = dbResult.getString(j, 1);
                String password = dbResult.getString(j, 3);
                String key = dbResult.getString(j, 4);

                Element user = document.createElement("user");
                user.setAttribute("name", name);
                user.setAttribute("password", password);
                user.setAttribute("key", key);
                user.setAttribute("schedule", dbResult.getString(j, 6));

                result.appendChild(user);
            }

            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e,
                    "Błąd podczas exportu danych o użytkownikach");
        }
    }
}
