package inet.admin.gui;

import inet.common.ctrls.TableExt;
import inet.common.util.IdentifiableItem;
import inet.common.util.TextTextObject;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Panel z polem wyboru atrybutu i tabelą kodów zależnych od tego atrybutu.
 */
abstract public class CodeDependRightPanel extends BaseRightPanel implements ActionListener {

    private static final long serialVersionUID = -6908804231193345489L;

    private JLabel attributeLabel = null;
    protected JComboBox<IdentifiableItem> attributeComboBox = null;
    private JScrollPane codesScrollPane = null;
    protected TableExt codesTable = null;
    private JLabel codesLabel = null;
    
    /**
     * @brief
     * Ostatnie położenie myszy przed wyświetleniem menu podręcznego.
     */
    protected Point lastPopupLocation = null;
    
    public CodeDependRightPanel() {
        initialize();
    }
    
    /**
     * @brief
     * Inicjalizacja kontrolek panelu.
     */
    private void initialize() {
        GridBagConstraints codesLabelConstraints = new GridBagConstraints();
        codesLabelConstraints.gridx = 0;
        codesLabelConstraints.insets = new Insets(5, 5, 0, 5);
        codesLabelConstraints.gridy = 1;
        codesLabel = new JLabel();
        codesLabel.setText(getGroupCodeLabelText());
        GridBagConstraints codesScrollConstraints = new GridBagConstraints();
        codesScrollConstraints.fill = GridBagConstraints.BOTH;
        codesScrollConstraints.gridy = 2;
        codesScrollConstraints.weightx = 1.0;
        codesScrollConstraints.weighty = 1.0;
        codesScrollConstraints.gridwidth = 2;
        codesScrollConstraints.insets = new Insets(0, 5, 5, 5);
        codesScrollConstraints.gridx = 0;
        GridBagConstraints attributeComboConstraints = new GridBagConstraints();
        attributeComboConstraints.fill = GridBagConstraints.BOTH;
        attributeComboConstraints.gridy = 0;
        attributeComboConstraints.weightx = 1.0;
        attributeComboConstraints.anchor = GridBagConstraints.WEST;
        attributeComboConstraints.insets = new Insets(5, 5, 5, 5);
        attributeComboConstraints.gridx = 1;
        GridBagConstraints attributeLabelConstraints = new GridBagConstraints();
        attributeLabelConstraints.gridx = 0;
        attributeLabelConstraints.anchor = GridBagConstraints.WEST;
        attributeLabelConstraints.insets = new Insets(5, 5, 5, 5);
        attributeLabelConstraints.gridy = 0;
        attributeLabel = new JLabel();
        attributeLabel.setText(getIntroLabelText());
        this.setLayout(new GridBagLayout());
        this.add(attributeLabel, attributeLabelConstraints);
        this.add(getAttributeComboBox(), attributeComboConstraints);
        this.add(getCodesScrollPane(), codesScrollConstraints);
        this.add(codesLabel, codesLabelConstraints);
    }

    /**
     * @brief
     * Zwraca combo z atrybutami.
     * 
     * @return
     * Obiekt pola wyboru atrybutu.
     */
    private JComboBox<IdentifiableItem> getAttributeComboBox() {
        if (attributeComboBox == null) {
            attributeComboBox = new JComboBox<IdentifiableItem>();
            attributeComboBox.setPreferredSize(new Dimension(300, 25));
            attributeComboBox.setEditable(false);
            attributeComboBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    comboBoxSelectionChanged(attributeComboBox.getSelectedItem());
                }
            });
        }
        return attributeComboBox;
    }


    /**
     * @brief
     * Zwraca scrolla z tabelą kodów.
     * 
     * @return
     * Obiekt scrolla.
     */
    private JScrollPane getCodesScrollPane() {
        if (codesScrollPane == null) {
            codesScrollPane = new JScrollPane();
            codesScrollPane.setViewportView(getCodesTable());
        }
        return codesScrollPane;
    }

    /**
     * @brief
     * Zwraca tabelę z kodami.
     * 
     * @return
     * Obiekt tabeli kodów.
     */
    private TableExt getCodesTable() {
        if (codesTable == null) {
            codesTable = new TableExt();
            codesTable.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    showPopupMenu(e);
                }
                public void mousePressed(MouseEvent e) {
                    showPopupMenu(e);
                }
            });
            codesTable.getTableHeader().addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    showPopupMenu(e);
                }
                public void mousePressed(MouseEvent e) {
                    showPopupMenu(e);
                }
            });
        }
        return codesTable;
    }

    /**
     * @brief
     * Zwraca menu podreczne o zadanym tytule.
     * 
     * @param labelText
     * Tytul menu.
     * @param items
     * Tablica z pozycjami menu; klucz pozycji jest poleceniem akcji,
     * a wartość tekstem pozycji.
     * @param actionListener
     * Nasluchiwacz akcji.
     * @return
     * Obiekt menu podrecznego.
     */
    protected JPopupMenu getPopupMenu(String labelText, TextTextObject[] items, ActionListener actionListener) {
        JPopupMenu popupMenu = new JPopupMenu();
        if (popupMenu != null) {
            JLabel menuLabel = new JLabel(labelText);
            menuLabel.setHorizontalAlignment(SwingConstants.CENTER);
            menuLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            popupMenu.add(menuLabel, new Integer(0));
            popupMenu.addSeparator();
            for (int index = 0; index < items.length; index++) {
                JMenuItem menuItem = new JMenuItem(items[index].getValue());
                menuItem.setActionCommand(items[index].getKey());
                menuItem.addActionListener(actionListener);
                popupMenu.add(menuItem);
            }
        }
        return popupMenu;
    }

    /**
     * @brief
     * Zwraca menu podreczne dla naglowka tabeli.
     * 
     * @param column
     * Indeks kliknietej kolumny.
     * 
     * @return
     * Obiekt menu podrecznego.
     */
    protected JPopupMenu getHeaderPopupMenu(int column) {
        TextTextObject[] items = new TextTextObject[] { 
                new TextTextObject("header-select-all", "Zaznacz wszystkie wiersze"), 
                new TextTextObject("header-select-rows", "Zaznacz wybrane wiersze"), 
                new TextTextObject("header-deselect-rows", "Odznacz wybrane wiersze"), 
                new TextTextObject("header-deselect-all", "Odznacz wszystkie wiersze") 
        }; 
        String columnName = codesTable.getModel().getColumnName(column); 
        JPopupMenu popupMenu = getPopupMenu("Dla kolumny '" + columnName + "'", items, this); 
        return popupMenu;
    }

    /**
     * @brief
     * Zwraca menu podreczne dla tabeli.
     * 
     * @return
     * Obiekt menu podrecznego.
     */
    protected JPopupMenu getTablePopupMenu() {
        TextTextObject[] items = new TextTextObject[] { 
                new TextTextObject("table-select-all", "Zaznacz wszystkie wiersze"), 
                new TextTextObject("table-select-rows", "Zaznacz wybrane wiersze"), 
                new TextTextObject("table-deselect-rows", "Odznacz wybrane wiersze"), 
                new TextTextObject("table-deselect-all", "Odznacz wszystkie wiersze") }; 
        JPopupMenu popupMenu = getPopupMenu("Dla wszystkich kolumn", items, this); 
        return popupMenu;
    }
    
    /**
     * @brief
     * Callback obsługujący zdarzenie myszy. Zapamiętuje położenie kursora i, jeśli
     * zdarzenie wywołuje menu podręczne, wyświetla menu tabeli albo menu nagłówka
     * kolumny (poza pierwszą kolumną).
     * 
     * @param mouseEvent
     * Zdarzenie myszy.
     */
    protected void showPopupMenu(MouseEvent mouseEvent) {
        lastPopupLocation = new Point(mouseEvent.getPoint());
        if (mouseEvent.getComponent() == codesTable && codesTable.isEnabled() && mouseEvent.isPopupTrigger()) {
            getTablePopupMenu().show(mouseEvent.getComponent(), lastPopupLocation.x, lastPopupLocation.y);
        } else if (mouseEvent.getComponent() == codesTable.getTableHeader() && codesTable.isEnabled() && mouseEvent.isPopupTrigger()) {
            int column = codesTable.columnAtPoint(lastPopupLocation);
            if (column != 0) {
                getHeaderPopupMenu(column).show(mouseEvent.getComponent(), lastPopupLocation.x, lastPopupLocation.y);
            }
        }
    }

    /**
     * @brief
     * Zwraca etykietę wprowadzającą wybór atrybutu.
     * Metoda powinna być nadpisana.
     * 
     * @return
     * Tekst etykiety.
     */
    protected String getIntroLabelText() {
        return "(brak etykiety)";
    }

    /**
     * @brief
     * Zwraca etykietę tabeli kodów.
     * Metoda powinna być nadpisana.
     * 
     * @return
     * Tekst etykiety.
     */
    protected String getGroupCodeLabelText() {
        return "(brak etykiety)";
    }
    
    /**
     * @brief
     * Metoda wywoływana po zmianie zaznaczenia w combo atrybutów.
     * Metoda musi być nadpisana.
     * 
     * @param item
     * Zaznaczony obiekt.
     */
    protected abstract void comboBoxSelectionChanged(Object item);

    /**
     * Włącza lub wyłącza kontrolki tabeli kodów tego panelu.
     * 
     * Klasy rozszerzające, które dodają własne kontrolki, powinny nadpisać
     * tę metodę i ją wywołać.
     */
    @Override
    public void setEnebledControls(boolean enable) {
        codesTable.setEnabled(enable);
        codesLabel.setEnabled(enable);
    }
}
