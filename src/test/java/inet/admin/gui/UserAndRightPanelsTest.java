/*
 * Drives the users, user groups, rights and subjects panels against one database that is created
 * once and dropped after the class. The helpers search the component tree for buttons, lists and
 * fields and press or select them by their visible text. Buttons inside an ItemsPanel are kept
 * apart from same-named ones elsewhere. Each test adds an item with "Dodaj", which appears under a
 * default name such as "Użytkownik0", renames it, saves with "Zapisz" and checks the tables by
 * SQL. No test order is set, so each test inserts the rows it needs itself.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemsPanel;
import inet.common.util.Toolkit;
import inet.ws.stub.GeoInfoVIntegraStub;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The users, user groups, rights and subjects panels on a schema in MariaDB, driven through their own
 * buttons, lists and list models as a user drives them.
 */
public class UserAndRightPanelsTest {

    private static final String NAME = "inet_test_db_panels";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    /** The components of a type in a container, in the order they were added. */
    private static <T> List<T> find(Container container, Class<T> type) {
        // The search is depth-first with a parent ahead of its descendants. A matching component
        // is searched again as a container, since every Swing component is one.
        List<T> result = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                result.add(type.cast(component));
            }
            if (component instanceof Container) {
                result.addAll(find((Container)component, type));
            }
        }
        return result;
    }

    /** Clicks the button with the text, the one of the Dodaj/Usuń/Zapisz list if itemsList, else another. */
    private static void click(Container container, String text, boolean itemsList) {
        for (AbstractButton button : find(container, AbstractButton.class)) {
            // itemsList true accepts only a button with an ItemsPanel ancestor, and false accepts
            // only one without. The first button matching both text and placement is clicked.
            if (text.equals(button.getText())
                    && itemsList == (SwingUtilities.getAncestorOfClass(ItemsPanel.class, button) != null)) {
                button.doClick();
                return;
            }
        }
        // Failing here names the missing button text instead of letting a later assertion fail for
        // an unclear reason.
        throw new AssertionError("Brak przycisku " + text);
    }

    private static int indexOf(ListModel<?> model, String name) {
        for (int i = 0; i < model.getSize(); i++) {
            // Elements are matched by toString, so items must print their names; -1 means no
            // element matched.
            if (model.getElementAt(i).toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the list's element of that name, as a click on it does. */
    private static Object select(Container container, ListModel<?> model, String name) {
        int index = indexOf(model, name);
        // Every JList showing this model gets the selection, not only the first one found.
        for (JList<?> list : find(container, JList.class)) {
            if (list.getModel() == model) {
                list.setSelectedIndex(index);
            }
        }
        // Returns the element itself so tests can cast it and edit it before saving.
        return model.getElementAt(index);
    }

    private static int count(String query) throws Exception {
        return TestDatabase.count(dataSource, query);
    }

    @Test
    public void userIsAddedWithScheduleAndPasswordChangedAndRemoved() throws Exception {
        UserPanel panel = new UserPanel();
        panel.activate();
        click(panel, "Dodaj", true);
        select(panel, panel.userListModel, "Użytkownik0");
        panel.userListModel.setSelectedPanelItemName("jan");
        // Selects the third day from the static model, and the "Dodaj" outside the item list then
        // adds it to the schedule as day 2 with the whole-day range 00:00-23:59 checked below.
        select(panel, UserPanel.daysOfWeekModel, UserPanel.daysOfWeekModel.get(2));
        click(panel, "Dodaj", false);
        click(panel, "Zapisz", true);
        int id = dataSource.getUserByName("jan");
        assertEquals("schedule:2,00:00-23:59;", dataSource.getUserQueryData("select c_schedule from UserTbl where c_id=" + id).getString(0, 0));
        // count returns the single number the query yields; here that is the new user's group id,
        // 2, not a row count.
        assertEquals(2, count("select c_user_group_id from UserTbl where c_id=" + id));

        // Changing the password behind the panel is why the panel is activated again before "jan"
        // is read back.
        dataSource.getDataSourceTools().changePassword(id, Toolkit.encodePasswordHex("tajne"));
        panel.activate();
        UserPanel.UserItem jan = (UserPanel.UserItem)select(panel, panel.userListModel, "jan");
        assertTrue(jan.getPassword().startsWith(Toolkit.encodePasswordHex("tajne")));
        jan.setDescription("Jan Kowalski");
        click(panel, "Zapisz", true);
        // Matching the unchanged password proves that saving the description wrote back the stored
        // password untouched.
        assertEquals(1, count("select count(*) from UserTbl where c_desc='Jan Kowalski' and c_password='" + jan.getPassword() + "'"));

        click(panel, "Usuń", true);
        click(panel, "Zapisz", true);
        // A user that no longer exists is looked up as 0.
        assertEquals(0, dataSource.getUserByName("jan"));
    }

    /** The list of the panel's Dodaj/Usuń/Zapisz buttons. */
    private static DefaultItemsListModel items(Container panel) {
        // Takes the first JList inside the first ItemsPanel, which holds the panel's own items.
        return (DefaultItemsListModel)find(find(panel, ItemsPanel.class).get(0), JList.class).get(0).getModel();
    }

    @Test
    public void userGroupGetsARightGroupAndAUserMovedIn() throws Exception {
        dataSource.insertRigthGroup(0, "operatorzy", "Operatorzy");
        int userId = dataSource.insertUser(0, "ewa", "Ewa Nowak", null, null, 2, null, null, 0);
        UserGroupPanel panel = new UserGroupPanel();
        panel.activate();
        click(panel, "Dodaj", true);
        DefaultItemsListModel groups = items(panel);
        select(panel, groups, "Grupa0");
        groups.setSelectedPanelItemName("geodeci");
        // Of the rights lists, only one that offers "operatorzy" is selected, so "<< Dodaj" moves
        // that right group into the new user group.
        for (JList<?> list : find(panel, JList.class)) {
            if (list.getModel() instanceof UserGroupPanel.UserGroupRightsListModel && indexOf(list.getModel(), "operatorzy") >= 0) {
                list.setSelectedIndex(indexOf(list.getModel(), "operatorzy"));
            }
        }
        click(panel, "<< Dodaj", false);
        click(panel, "Zapisz", true);
        int groupId = dataSource.getUserGroup("geodeci").getInt();
        assertEquals("operatorzy", dataSource.getUserRightGroup(groupId).getString(0, 1));

        // Without a display, the rest of the test is skipped, but the right-group assertion above
        // has already run.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "UserManagerDialog needs a display");
        panel.activate();
        UserManagerDialog dialog = new UserManagerDialog();
        dialog.setUserGroup((UserGroupPanel.UserGroupItem)select(panel, items(panel), "geodeci"));
        // Each list in the dialog gets "ewa" selected where it appears; lists without her get
        // index -1.
        for (JList<?> list : find(dialog.getContentPane(), JList.class)) {
            list.setSelectedIndex(indexOf(list.getModel(), "ewa"));
        }
        dialog.addUserToGroup();
        dialog.okAction();
        assertEquals(groupId, count("select c_user_group_id from UserTbl where c_id=" + userId));
    }

    @Test
    public void rightGroupKeepsTheRightsOfEveryTab() throws Exception {
        RightPanel panel = new RightPanel();
        panel.activate();
        click(panel, "Dodaj", true);
        DefaultItemsListModel groups = items(panel);
        RightPanel.RightGroupItem item = (RightPanel.RightGroupItem)select(panel, groups, "grupa-uprawnień0");
        groups.setSelectedPanelItemName("geodezja");
        // The maps pair by position with the types below. For example, codesRights at index 3
        // pairs with type 4, so it receives key 104 with right 3 and is expected back as instance
        // 104 of type 4.
        RightPanel.RightsMap[] tabs = { item.mapRights, item.categoryRights, item.groupRights, item.codesRights,
                item.attributesRights, item.actionsRights, item.subjectRights, item.othersRights, item.queryRights,
                item.relationsRights };
        int[] types = { 1, 2, 3, 4, 5, 7, 9, 8, 10, 12 };
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].put(100 + types[i], 3);
        }
        // This check box outside the item list is stored as type 8, instance 1 with right 1, as
        // the query after saving shows.
        click(panel, "Prawo do wydruku ze znakiem wodnym", false);
        click(panel, "Zapisz", true);

        int groupId = dataSource.getRightGroupByName("geodezja");
        for (int type : types) {
            assertEquals(3, count("select c_right from RightTbl where c_instance_type=" + type + " and c_instance_id=" + (100 + type)
                    + " and c_right_group_id=" + groupId));
        }
        assertEquals(1, count("select c_right from RightTbl where c_instance_type=8 and c_instance_id=1 and c_right_group_id=" + groupId));
        groups.restore();
        item = (RightPanel.RightGroupItem)select(panel, groups, "geodezja");
        // After removing key 104, saving must leave no type 4 rights while the type 5 right stays,
        // so each type is written from its own map.
        item.codesRights.remove(104);
        click(panel, "Zapisz", true);
        assertEquals(0, dataSource.getRight(groupId, 4).size());
        assertEquals(1, dataSource.getRight(groupId, 5).size());
    }

    @Test
    public void printoutTabOpensBeforeAnyRightGroupIsChosen() {
        PrintoutRightPanel panel = new PrintoutRightPanel();
        panel.initData();
        // Before any right group is chosen, the panel opens with the third radio button selected.
        assertTrue(find(panel, JRadioButton.class).get(2).isSelected());
    }

    @Test
    public void subjectsAreUpdatedFromIntegraWithAdministratorRights() throws Exception {
        // Subject 1 already exists under old names, so the update must overwrite it, while subject
        // 2 is new.
        dataSource.insertSubject(0, 1, "stara nazwa", "stary adres");
        GeoInfoVIntegraStub integra = new GeoInfoVIntegraStub("admin");
        integra.addSubject(1, "Urząd Gminy", "ul. Główna 1");
        integra.addSubject(2, "Starostwo", "ul. Długa 2");
        // Binding to port 0 lets the system pick a free port, which is read and released for the
        // endpoint to publish on.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Endpoint endpoint = integra.publish(port);
        SubjectPanel panel = new SubjectPanel();
        try {
            panel.activate();
            find(panel, JTextField.class).get(0).setText("http://127.0.0.1:" + port + "/GeoInfoVIntegra?wsdl");
            click(panel, "Aktualizuj", false);
        } finally {
            // The endpoint is stopped before the assertions, which therefore rely only on what
            // "Aktualizuj" already stored and displayed.
            endpoint.stop();
        }
        // Two rows show that subject 1 was updated in place rather than added a second time next
        // to subject 2.
        assertEquals(2, find(panel, JTable.class).get(0).getRowCount());
        assertEquals("Urząd Gminy", dataSource.getUserQueryData("select c_name from SubjectTbl where c_ext_id=1").getString(0, 0));
        int allRights = dataSource.getRightGroupByName("wszystkie-prawa");
        // Type 9 is the subject type also used by subjectRights, and the new subject 2 must get
        // its right in the "wszystkie-prawa" group.
        assertEquals(1, count("select count(*) from RightTbl r, SubjectTbl s where r.c_instance_type=9 and r.c_instance_id=s.c_id"
                + " and s.c_ext_id=2 and r.c_right_group_id=" + allRights));
    }
}
