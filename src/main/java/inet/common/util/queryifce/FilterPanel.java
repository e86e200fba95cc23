/*
 * Builds a filter query in a Swing panel. The user picks a group or code, chooses an attribute, an
 * operator and a value, and adds the condition joined by an "ORAZ" or "LUB" line. QueryData holds
 * the query as a flat list of condition, operator and bracket lines and renders it, indented by
 * bracket depth, into a read-only editor pane. Every edit goes through QueryData first and is
 * followed by a full setText of the pane; each caret move calls updateQueryButtons, which maps the
 * caret offset back to a line and loads that condition into the editors. The chosen category,
 * group and code and the QueryData are static, so they outlive a panel and show up again in the
 * next one. getQuery parses the id form of the text into an Expression, wraps it in query XML and
 * converts that to SQL through DynamicQuery.
 */
package inet.common.util.queryifce;

import gim.tools.SelectionPoint;

import inet.common.ctrls.DateTimePicker;
import inet.common.ctrls.SearchableComboBox;
import inet.common.struct.Attribute;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Group;
import inet.common.struct.Unit;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class FilterPanel extends JPanel {

    private static final Logger log = Logger.getLogger(FilterPanel.class
	    .getPackage().getName());
    private static final long serialVersionUID = -6806860337305056652L;
    private JPanel groupCodePanel = null;
    private JTextField groupTextField = null;
    private JTextField codeTextField = null;
    private JButton browseGroupCodeButton = null;
    private JPanel conditionPanel = null;
    private JLabel attributeLabel = null;
    private JScrollPane attributeScrollPane = null;
    private JList<Attribute> attributeList = null;
    private JPanel opearatorPanel = null;
    private JLabel opearatorLabel = null;
    private JToggleButton eqButton = null;
    private JToggleButton leButton = null;
    private JToggleButton geButton = null;
    private JToggleButton neButton = null;
    private JToggleButton ltButton = null;
    private JToggleButton gtButton = null;
    private JPanel opAuxPanel = null;
    private JToggleButton likeButton = null;
    private JToggleButton notLikeButton = null;
    private JPanel valuePanel = null;
    private JLabel valueLabel = null;
    private JTextField valueTextField = null;
    private JComboBox<DictionaryEntry> valueComboBox = null;
    private DateTimePicker valueDateTimePicker = null;
    /**
     * Holds whichever of the text field, combo box or date picker currently sits in the value
     * slot. getSelectedValue branches on it and updateValueField swaps it out, so it must always
     * be the component actually added to valuePanel.
     */
    private JComponent valueComponent = null;
    private JPanel addConditionPanel = null;
    private JButton andButton = null;
    private JButton orButton = null;
    private ButtonGroup addButtonGroup = null;
    private Component box = null;
    private JPanel queryPanel = null;
    private JScrollPane queryScrollPane = null;
    private JEditorPane queryEditorPane = null;
    private JPanel queryButtonsPanel = null;
    private JButton openBracketButton = null;
    private JButton changeButton = null;
    private JButton removeButton = null;
    private ButtonGroup operatorButtonGroup = null;
    private JPanel attributePanel = null;
    private JPanel horizontalLinePanel = null;
    private JPanel systematicsPanel = null;
    private JTextField systematicsTextField = null;
    private JButton systematicsButton = null;
    /**
     * Shared by every component placed in the value slot, so a swapped-in component lands in the
     * same cell (column 0, row 1) as the one it replaced.
     */
    private GridBagConstraints valueFieldConstraints = null;

    private CodeHierarchyHelper codeHierarchyHelper = null;
    private AttributesHelper attributesHelper = null;
    private JDialog parentDialog = null;
    private JButton approveButton = null;
    private JCheckBox spatialOnCheckBox = null;

    /**
     * Static: the selected category, group and code are shared by all FilterPanel instances and
     * remain after a panel is gone. The constructor overwrites only the ones it is given.
     */
    private static Category selectedCategory = null;
    private static Group selectedGroup = null;
    private static Code selectedCode = null;
    /**
     * Attributes of the current group or code. fillAttributesList replaces this list, and getQuery
     * passes it to DynamicQuery.
     */
    private List<Attribute> attributes = null;

    /**
     * Static like the selection, so a query built in one panel is shown again by the next one,
     * which renders it in its constructor.
     */
    private static QueryData queryData = new QueryData();

    /**
     * Document that drops every insertString and remove while editingLock is set, so typing and
     * pasting cannot change the pane. The pane's setText override clears the lock around its own
     * rewrite.
     */
    public class QueryStyledDocument extends DefaultStyledDocument {
	private static final long serialVersionUID = 8647938383391626836L;

	/**
	 * Starts locked, so the document rejects edits from the moment it is created.
	 */
	private boolean editingLock = true;

	public synchronized void setEditingLock(boolean editingLock) {
	    this.editingLock = editingLock;
	}

	public synchronized boolean isEditingLock() {
	    return editingLock;
	}

	/**
	 * While locked the call is silently ignored: no exception is raised, so the caller cannot tell
	 * that the text was not inserted.
	 */
	public void insertString(int offset, String string,
		AttributeSet attributeSet) throws BadLocationException {
	    if (!isEditingLock()) {
		super.insertString(offset, string, attributeSet);
	    }
	}

	/**
	 * Same rule as insertString: removal takes effect only while the lock is cleared.
	 */
	public void remove(int offset, int length) throws BadLocationException {
	    if (!isEditingLock()) {
		super.remove(offset, length);
	    }
	}
    }

    /**
     * One line of the query: either a condition, or a bracket or logical operator created by
     * QueryData.add with a null value and description and a NaN converter.
     */
    protected static class LineIdentifiableObject extends IdentifiableObject {

	/**
	 * Right-hand side as entered for the condition, single-quoted unless the attribute is of type
	 * 1; null for bracket and operator lines.
	 */
	private String value;
	/**
	 * Left part shown in the editor, which is the attribute description plus the operator; when it
	 * is null, getText is shown instead.
	 */
	private String description;
	/**
	 * Factor applied to unquoted numeric values in getText(false); NaN means no conversion.
	 */
	private double converter;

	public LineIdentifiableObject(int id, String value, String text,
		String description, double converter) {
	    super(id, text);
	    this.value = value;
	    this.description = description;
	    this.converter = converter;
	}

	/**
	 * Builds the machine form of the line: text followed by the id when withId is set, otherwise
	 * text followed by the value. An unquoted value that Toolkit.getDouble reads as a number is
	 * multiplied by converter and formatted with at most one decimal. For example, value "2.5"
	 * with converter 1000 gives "2500", and "1.26" with converter 1 gives "1.3".
	 */
	public String getText(boolean withId) {
	    StringBuffer result = new StringBuffer(getText());
	    if (withId) {
		result.append(String.valueOf(getId()));
	    } else if (value != null) {
		String localValue = value;
		// Quoted values are left as text, so only unquoted ones are converted.
		// createSimpleVariable produces those for type 1 attributes.
		if (!localValue.startsWith("'") && !Double.isNaN(converter)) {
		    double newValue = Toolkit.getDouble(localValue, Double.NaN);
		    if (!Double.isNaN(newValue)) {
			newValue = newValue * converter;
			DecimalFormat df = new DecimalFormat("#.#");
			localValue = df.format(newValue);
		    }
		}
		result.append(localValue);
	    }

	    return result.toString();

	}

	/**
	 * Display form used by the editor pane: the description (or text) followed by the raw,
	 * unconverted value, or by the id when withId is set. A condition with description "Height>="
	 * and value "12" gives "Height>=12".
	 */
	public String getDescription(boolean withId) {
	    StringBuffer result = new StringBuffer(description != null ? description
		    : getText());
	    if (withId) {
		result.append(String.valueOf(getId()));
	    } else if (value != null) {
		result.append(value);
	    }
	    return result.toString();
	}

    }

    /**
     * Flat list model of the query: conditions alternate with "ORAZ" or "LUB" lines, and "(" and
     * ")" lines wrap groups. getLineByOffset translates positions in the editor pane to list
     * indices, so it must match the layout that getQueryText(false) produces.
     */
    public static class QueryData {

	protected List<LineIdentifiableObject> lines = null;

	public QueryData() {
	    lines = new ArrayList<LineIdentifiableObject>();
	}

	public boolean isEmpty() {
	    return lines.size() == 0;
	}

	/**
	 * Bracket depth before the given line: each earlier "(" adds one and each earlier ")"
	 * subtracts one. The result is the number of tabs counted in front of that line when measuring
	 * offsets.
	 */
	private int getTabsNum(int line) {
	    int result = 0;
	    for (int i = 0; i < lines.size() && i < line; i++) {
		if (lines.get(i).getText(false).trim().equals("(")) {
		    result++;
		} else if (lines.get(i).getText(false).trim().equals(")")) {
		    result--;
		}
	    }
	    return result;
	}

	protected int getLineByOffset(int offset) {
	    int result = -1;
	    if (lines.size() > 0) {
		int lineIndex = -1;
		int currentMaxOffset = 0;
		do {
		    lineIndex++;
		    currentMaxOffset += lines.get(lineIndex)
			    .getDescription(false).length()
			    + getTabsNum(lineIndex) + (lineIndex > 0 ? 1 : 0);
		} while (offset > currentMaxOffset);
		if (offset <= currentMaxOffset) {
		    result = lineIndex;
		}
	    }
	    return result;
	}

	protected int getOffsetByLine(int line) {
	    int result = -1;
	    int offset = 0;

	    while (line < lines.size()) {
		int currentLine = getLineByOffset(offset);
		if (currentLine == line) {
		    result = offset;
		    break;
		}
		offset++;
	    }
	    return result;
	}

	/**
	 * Finds the bracket matching the one at currentIndex, scanning forward from "(" or backward
	 * from ")". level counts nested pairs so that inner pairs are skipped. For lines "(", "(",
	 * "a", ")", ")" starting at 0, the inner pair raises and lowers level and the result is 4.
	 * Returns -1 when the line is not a bracket or has no match.
	 */
	protected int searchSecondBracket(int currentIndex) {
	    int result = -1;
	    int level = 0;

	    String currentLine = lines.get(currentIndex).getText(false).trim();
	    if (currentLine.equals("(")) {
		for (int index = currentIndex + 1; index < lines.size(); index++) {
		    String line = lines.get(index).getText(false).trim();
		    if (line.equals(")") && level == 0) {
			result = index;
			break;
		    } else if (line.equals("(")) {
			level++;
		    } else if (line.equals(")")) {
			level--;
		    }
		}
	    } else if (currentLine.equals(")")) {
		for (int index = currentIndex - 1; index >= 0; index--) {
		    String line = lines.get(index).getText(false).trim();
		    if (line.equals("(") && level == 0) {
			result = index;
			break;
		    } else if (line.equals(")")) {
			level++;
		    } else if (line.equals("(")) {
			level--;
		    }
		}
	    }
	    return result;
	}

	/**
	 * Inserts at index, or appends when index is at or past the end, so callers may pass one past
	 * the last line.
	 */
	private void add(int index, LineIdentifiableObject identifiableObject) {
	    if (index < lines.size()) {
		lines.add(index, identifiableObject);
	    } else {
		lines.add(identifiableObject);
	    }
	}

	/**
	 * Creates a bracket or operator line with id 0, a null value and description and a NaN
	 * converter, so getText and getDescription both show just the given text.
	 */
	private void add(int index, String text) {
	    LineIdentifiableObject identifiableObject = new LineIdentifiableObject(
		    0, null, text, null, Double.NaN);
	    add(index, identifiableObject);
	}

	/**
	 * Places a new condition relative to the line under the caret while keeping conditions and
	 * operators alternating. On an empty list the operator is not used. The order of the cases
	 * matters: the last line is tested before the first, so with a single line the condition is
	 * appended after it. A "(" or ")" in the first or last position is handled by those cases, not
	 * by the bracket cases.
	 */
	public void insertVariable(int offset, LineIdentifiableObject variable,
		String logicalOperator) {
	    int currentLineIndex = getLineByOffset(offset);
	    String currentLine = null;
	    // currentLine stays null for an empty list; the first branch takes that case before
	    // currentLine is read.
	    if (lines.size() > 0) {
		currentLine = lines.get(currentLineIndex).getText(false).trim();
	    }
	    if (currentLineIndex == -1) { // empty data
		add(0, variable);
	    } else if (currentLineIndex == lines.size() - 1) { // last line
		add(currentLineIndex + 1, logicalOperator);
		add(currentLineIndex + 2, variable);
	    } else if (currentLineIndex == 0) { // first line
		add(0, logicalOperator);
		add(0, variable);
	    } else if (currentLine.equals("ORAZ") || currentLine.equals("LUB")) {
		add(currentLineIndex + 1, variable);
		add(currentLineIndex + 2, logicalOperator);
	    } else if (currentLine.equals("(")) { // opening bracket
		add(currentLineIndex, variable);
		add(currentLineIndex + 1, logicalOperator);
	    } else if (currentLine.equals(")")) { // closing bracket
		add(currentLineIndex, logicalOperator);
		add(currentLineIndex + 1, variable);
	    } else { // simple variable
		add(currentLineIndex + 1, logicalOperator);
		add(currentLineIndex + 2, variable);
	    }
	}

	/**
	 * A stopOffset of -1 brackets the single line at offset; any other value passes the line range
	 * to insertBlockBrackets.
	 */
	public void insertBracket(int offset, int stopOffset) {
	    if (stopOffset == -1) { // one variable
		int lineIndex = getLineByOffset(offset);
		if (lineIndex != -1) {
		    insertSimpleBrackets(lineIndex);
		}
	    } else {
		int startLineIndex = getLineByOffset(offset);
		int stopLineIndex = getLineByOffset(stopOffset);
		insertBlockBrackets(startLineIndex, stopLineIndex);
	    }
	}

	/**
	 * On a condition, "(" goes before it and ")" after it. On an operator, both operands are
	 * wrapped: the pair spans from the line before the operator to the line after it, widened to
	 * the matching bracket when an operand is itself a bracketed block. For lines "a", "ORAZ", "b"
	 * at index 1, "(" goes to 0 and ")" to 4, giving "(", "a", "ORAZ", "b", ")". Bracket lines are
	 * left unchanged.
	 */
	protected void insertSimpleBrackets(int lineIndex) {
	    String currentLine = lines.get(lineIndex).getText(false).trim();
	    if (!(currentLine.equals("(") || currentLine.equals(")"))) {
		if (currentLine.equals("LUB") || currentLine.equals("ORAZ")) {
		    int startBracketIndex = lineIndex - 1;
		    // lineIndex + 3 accounts for the "(" inserted first, which shifts the right operand
		    // from lineIndex + 1 to lineIndex + 2.
		    int stopBracketIndex = lineIndex + 3;

		    String prevLine = lines.get(lineIndex - 1).getText(false);
		    if (prevLine.equals(")")) {
			// When the left operand is a block, the start moves to the "(" that opens it; the
			// match is looked up before anything is inserted.
			startBracketIndex = searchSecondBracket(lineIndex - 1);
		    }

		    String nextLine = lines.get(lineIndex + 1).getText(false);
		    if (nextLine.equals("(")) {
			// The +1 converts the match index to its position after the "(" is inserted. The new
			// ")" then lands just before the old one, which reads the same.
			stopBracketIndex = searchSecondBracket(lineIndex + 1) + 1;
		    }

		    add(startBracketIndex, "(");
		    add(stopBracketIndex, ")");
		} else {
		    add(lineIndex, "(");
		    add(lineIndex + 2, ")");
		}
	    }
	}

	protected void insertBlockBrackets(int lineIndex, int stopLineIndex) {
	    log.fine("'protected void insertBlockBrackets(int lineIndex, int stopLineIndex)' - Nie zaimplementowano");
	}

	/**
	 * Replaces the line under the caret in place. An operator line flips between "ORAZ" and "LUB"
	 * and ignores variable; any other line is replaced by variable. The new line is inserted at
	 * lineIndex first, which pushes the old one to lineIndex + 1, where it is removed.
	 */
	public void change(int offset, LineIdentifiableObject variable,
		String logicalOperator) {
	    int lineIndex = getLineByOffset(offset);
	    if (lineIndex != -1) {
		LineIdentifiableObject line = lines.get(lineIndex);
		if (line.getText().equals("ORAZ")) {
		    add(lineIndex, "LUB");
		} else if (line.getText().equals("LUB")) {
		    add(lineIndex, "ORAZ");
		} else {
		    add(lineIndex, variable);
		}
		lines.remove(lineIndex + 1);
	    }
	}

	/**
	 * Dispatches on the kind of line under the caret so that each removal keeps the list well
	 * formed. A bracket takes its partner with it, an operator takes its right operand, and a
	 * condition takes one adjacent operator.
	 */
	public void remove(int offset) {
	    int index = getLineByOffset(offset);

	    if (index != -1) {
		String line = lines.get(index).getText(false).trim();
		if (line.equals("(") || line.equals(")")) {
		    removeBracket(index);
		} else if (line.equals("ORAZ") || line.equals("LUB")) {
		    removeLogicalOperator(index);
		} else if (line.equals("")) {
		    lines.remove(index);
		} else {
		    removeVariable(index);
		}
	    }
	}

	/**
	 * Removes a bracket and its partner, higher index first so the lower index still points at the
	 * right line. Without a partner secIndex is -1, so only the bracket itself is removed.
	 */
	protected void removeBracket(int lineIndex) {
	    int secIndex = searchSecondBracket(lineIndex);
	    int minIndex = Math.min(lineIndex, secIndex);
	    int maxIndex = Math.max(lineIndex, secIndex);

	    if (maxIndex != -1) {
		lines.remove(maxIndex);
	    }
	    if (minIndex != -1) {
		lines.remove(minIndex);
	    }
	}

	/**
	 * Removes the operator together with the operand after it, which is either the next line or
	 * the whole block up to the matching ")". Lines are removed from the highest index down so the
	 * indices stay valid. An operator on the last line is removed alone.
	 */
	protected void removeLogicalOperator(int lineIndex) {
	    int lastToRemoveIndex = lineIndex;
	    if (lineIndex < lines.size() - 1) {
		String nextLine = lines.get(lineIndex + 1).getText(false).trim();
		if (nextLine.equals("(")) {
		    int tmpIndex = searchSecondBracket(lineIndex + 1);
		    if (tmpIndex != -1) {
			lastToRemoveIndex = tmpIndex;
		    }
		} else {
		    lastToRemoveIndex = lineIndex + 1;
		}
	    }

	    for (int index = lastToRemoveIndex; index >= lineIndex; index--) {
		lines.remove(index);
	    }
	}

	/**
	 * Removes a condition together with one neighbouring operator. A condition that stands alone
	 * inside brackets also loses its brackets and the operator before the "(", or, if there is
	 * none, the one after the ")". For "a", "ORAZ", "(", "b", ")", "LUB", "c", removing "b" leaves
	 * "a", "LUB", "c". A condition after an operator is removed with that operator. A condition
	 * that opens the list or a block is removed with the operator after it.
	 */
	protected void removeVariable(int lineIndex) {
	    if (lineIndex > 0) {
		String prevLine = lines.get(lineIndex - 1).getText(false).trim();
		if (prevLine.equals("(")) { // before is opening bracket
		    String nextLine = null;
		    if (lineIndex + 1 < lines.size()) {
			nextLine = lines.get(lineIndex + 1).getText(false)
				.trim();
		    }

		    if (nextLine != null && nextLine.equals(")")) { // block
			// with one
			// variable
			boolean removeOperator = false;
			// Checked before any removal, because the indices below shift once the condition and
			// brackets are gone.
			if (lineIndex - 2 >= 0) {
			    String prevPrevLine = lines.get(lineIndex - 2)
				    .getText(false).trim();
			    if (prevPrevLine.equals("LUB")
				    || prevPrevLine.equals("ORAZ")) {
				removeOperator = true;
			    }
			}

			lines.remove(lineIndex); // remove variable
			// After the condition is removed, the "(" is still at lineIndex - 1 and its ")" has
			// moved up to lineIndex.
			removeBracket(lineIndex - 1); // remove block
			if (removeOperator) {
			    // The operator before the "(" is unaffected by the removals after it, so it is
			    // still at lineIndex - 2.
			    lines.remove(lineIndex - 2); // remove logical
			    // operator
			} else if (lineIndex - 1 < lines.size()) {
			    // Otherwise the line that followed the ")" has moved up to lineIndex - 1. An
			    // operator there is removed, so the block's former neighbours stay separated by
			    // one operator.
			    String followingLine = lines.get(lineIndex - 1)
				    .getText(false).trim();
			    if (followingLine.equals("LUB")
				    || followingLine.equals("ORAZ")) {
				lines.remove(lineIndex - 1);
			    }
			}
		    } else {
			removeVariableAtTheBeginOfBlock(lineIndex);
		    }
		} else if (prevLine.equals("LUB") || prevLine.equals("ORAZ")) {
		    lines.remove(lineIndex);
		    lines.remove(lineIndex - 1);
		}
	    } else { // lineIndex == 0
		removeVariableAtTheBeginOfBlock(0);
	    }
	}

	/**
	 * Removes the condition at baseLineIndex and the operator after it, if there is one. The
	 * operator goes first because it sits at the higher index.
	 */
	protected void removeVariableAtTheBeginOfBlock(int baseLineIndex) {
	    if (baseLineIndex + 1 < lines.size()) {
		String nextLine = lines.get(baseLineIndex + 1).getText(false);
		if (nextLine.equals("LUB") || nextLine.equals("ORAZ")) {
		    lines.remove(baseLineIndex + 1);
		}
	    }
	    lines.remove(baseLineIndex);
	}

	public void removeAll() {
	    lines.clear();
	}

	/**
	 * True when the caret line is "(" or ")"; false for an empty list.
	 */
	public boolean isBracket(int offset) {
	    boolean result = false;
	    int line = getLineByOffset(offset);
	    if (line != -1) {
		result = lines.get(line).getText(false).trim().equals("(")
			|| lines.get(line).getText(false).trim().equals(")");
	    }
	    return result;
	}

	public boolean isLogicalOperator(int offset) {
	    boolean result = false;
	    int line = getLineByOffset(offset);
	    if (line != -1) {
		result = lines.get(line).getText(false).trim().equals("ORAZ")
			|| lines.get(line).getText(false).trim().equals("LUB");
	    }
	    return result;
	}

	/**
	 * Gives the operator that change would flip the caret line to, or an empty string when the
	 * caret is not on an operator.
	 */
	public String getSecondLogicalOperator(int offset) {
	    String result = "";
	    int line = getLineByOffset(offset);
	    if (line != -1) {
		if (lines.get(line).getText(false).trim().equals("ORAZ")) {
		    result = "LUB";
		} else if (lines.get(line).getText(false).trim().equals("LUB")) {
		    result = "ORAZ";
		}
	    }
	    return result;
	}

	/**
	 * Returns one tab per level; zero or negative levels give an empty string.
	 */
	private String createTabsForLevel(int level) {
	    StringBuffer result = new StringBuffer();
	    for (int index = 1; index <= level; index++) {
		result.append('\t');
	    }
	    return result.toString();
	}

	/**
	 * With withId, a line whose id is not 0 gives text plus id, such as "kind=17" for a dictionary
	 * entry with id 17, and other lines give text plus the converted value. Without withId it
	 * gives the display form from getDescription.
	 */
	private String getLineText(int index, boolean withId) {
	    String result = null;
	    if (withId && lines.get(index).getId() != 0) {
		result = lines.get(index).getText(true).trim();
	    } else {
		if (withId) {
		    result = lines.get(index).getText(false).trim();
		} else {
		    result = lines.get(index).getDescription(false).trim();
		}
	    }
	    return result;
	}

	/**
	 * Returns the leading run of letters, digits and underscores of a condition's text, which is
	 * the attribute name; null for bracket and operator lines. For "height>=" it gives "height".
	 */
	private String getAttrName(int index) {
	    String result = null;
	    LineIdentifiableObject lio = lines.get(index);
	    if (lio != null) {
		String tmpResult = lio.getText();
		if (tmpResult != null && !tmpResult.equals("(")
			&& !tmpResult.equals(")") && !tmpResult.equals("ORAZ")
			&& !tmpResult.equals("LUB")) {
		    result = getClearText(tmpResult, false);
		}
	    }
	    return result;
	}

	/**
	 * Raw value of any line, null for brackets and operators. Callers read it only after
	 * getAttrName has found a condition.
	 */
	public String getAttrValue(int index) {
	    String result = null;
	    LineIdentifiableObject lio = lines.get(index);
	    if (lio != null) {
		result = lio.value;
	    }
	    return result;
	}

	/**
	 * Returns everything after the attribute name in the condition's text, trimmed: "height>="
	 * gives ">=" and "kind JAK " gives "JAK", matching the action commands of the operator
	 * buttons.
	 */
	public String getOperator(int index) {
	    String result = null;
	    LineIdentifiableObject lio = lines.get(index);
	    if (lio != null) {
		String tmpResult = lio.getText();
		if (tmpResult != null && !tmpResult.equals("(")
			&& !tmpResult.equals(")") && !tmpResult.equals("ORAZ")
			&& !tmpResult.equals("LUB")) {
		    result = getClearText(tmpResult, true);
		}
	    }
	    return result;
	}

	/**
	 * Scans input up to and including the first character that is not a letter, digit or
	 * underscore, collecting the word characters. index then points one past that character, so
	 * afterSpace takes the rest of the string starting from that character. For "h<=" the loop
	 * reads h and "<" and stops with index 2, then returns "h" or "<=". An empty input gives null.
	 */
	private String getClearText(String input, boolean afterSpace) {
	    String result = null;
	    StringBuilder tmpResult = new StringBuilder();
	    if (input.length() > 0) {
		int index = 0;
		char ch = 0;
		do {
		    ch = input.charAt(index);
		    if (Character.isLetter(ch) || Character.isDigit(ch)
			    || ch == '_') {
			tmpResult.append(ch);
		    }
		    index++;
		} while ((Character.isLetter(ch) || Character.isDigit(ch) || ch == '_')
			&& index < input.length());

		if (!afterSpace) {
		    result = tmpResult.toString();
		} else {
		    result = input.substring(index - 1).trim();
		}

	    }
	    return result;
	}

	/**
	 * Joins the lines with newlines and indents each by its bracket depth with tabs. A ")" lowers
	 * the depth before it is indented, so it lines up with its "(". Lines "(", "a", "ORAZ", "b",
	 * ")" give "(\n\ta\n\tORAZ\n\tb\n)". withId selects the machine form used by getQuery;
	 * otherwise the display form is used.
	 */
	public String getQueryText(boolean withId) {
	    StringBuffer result = new StringBuffer();

	    int bracketLevel = 0;
	    if (lines.size() > 0) {
		result.append(getLineText(0, withId));
		if (getLineText(0, withId).equals("(")) {
		    bracketLevel++;
		}
	    }
	    for (int index = 1; index < lines.size(); index++) {
		result.append('\n');
		if (getLineText(index, withId).equals(")")) {
		    bracketLevel--;
		}
		result.append(createTabsForLevel(bracketLevel));
		result.append(getLineText(index, withId));
		if (getLineText(index, withId).equals("(")) {
		    bracketLevel++;
		}
	    }
	    return result.toString();
	}

	/**
	 * Display form: this is what the editor pane shows and what getLineByOffset measures against.
	 */
	public String toString() {
	    return getQueryText(false);
	}
    }

    /**
     * Copies each Category, Group and Code from selectedCodeHierarchy into the static selection. A
     * later item of a type replaces an earlier one, and items of other types, including nulls, are
     * skipped. A null list keeps the previous selection. approveButton must be set before
     * initialize, because its updateQueryButtons call uses it.
     */
    public FilterPanel(JDialog parentDialog, JButton approveButton,
	    JCheckBox spatialOnCheckBox, CodeHierarchyHelper codeHierarchyHelper,
	    AttributesHelper attributesHelper,
	    List<IdentifiableItem> selectedCodeHierarchy) {
	this.attributesHelper = attributesHelper;
	this.codeHierarchyHelper = codeHierarchyHelper;
	this.approveButton = approveButton;
	this.spatialOnCheckBox = spatialOnCheckBox;
	if (selectedCodeHierarchy != null) {
	    for (int index = 0; index < selectedCodeHierarchy.size(); index++) {
		if (selectedCodeHierarchy.get(index) instanceof Category) {
		    selectedCategory = (Category) selectedCodeHierarchy
			    .get(index);
		} else if (selectedCodeHierarchy.get(index) instanceof Group) {
		    selectedGroup = (Group) selectedCodeHierarchy.get(index);
		} else if (selectedCodeHierarchy.get(index) instanceof Code) {
		    selectedCode = (Code) selectedCodeHierarchy.get(index);
		}
	    }
	}
	// initialize must come before setupAttributes, which uses groupTextField, codeTextField and
	// attributeList directly rather than through their getters.
	initialize();
	setupAttributes();
	updateSpatialFeatures();
	// Shows the static query, which may already hold conditions from an earlier panel.
	queryEditorPane.setText(queryData.toString());
    }

    /**
     * Stacks four sections in one column: group and code on row 0, the condition editor on row 1,
     * the query on row 2 and the hidden systematics panel on row 3. The query gets 0.7 of the
     * spare height and the condition editor 0.3.
     */
    private void initialize() {
	GridBagConstraints systematicsConstraints = new GridBagConstraints();
	systematicsConstraints.gridx = 0;
	systematicsConstraints.fill = GridBagConstraints.BOTH;
	systematicsConstraints.gridy = 3;
	GridBagConstraints queryConstraints = new GridBagConstraints();
	queryConstraints.gridx = 0;
	queryConstraints.fill = GridBagConstraints.BOTH;
	queryConstraints.weighty = 0.7;
	queryConstraints.gridy = 2;
	GridBagConstraints conditionConstraints = new GridBagConstraints();
	conditionConstraints.gridx = 0;
	conditionConstraints.fill = GridBagConstraints.BOTH;
	conditionConstraints.weighty = 0.3;
	conditionConstraints.gridy = 1;
	GridBagConstraints groupCodeConstraints = new GridBagConstraints();
	groupCodeConstraints.gridx = 0;
	groupCodeConstraints.fill = GridBagConstraints.HORIZONTAL;
	groupCodeConstraints.weightx = 1.0;
	groupCodeConstraints.gridy = 0;
	this.setSize(489, 335);
	this.setLayout(new GridBagLayout());
	this.add(getGroupCodePanel(), groupCodeConstraints);
	this.add(getConditionPanel(), conditionConstraints);
	this.add(getQueryPanel(), queryConstraints);
	this.add(getSystematicsPanel(), systematicsConstraints);

	// The button groups are created only on demand. These calls make the operator buttons mutually
	// exclusive, with "=" preselected, before createSimpleVariable reads the selection.
	getAddButtonGroup();
	getOperatorButtonGroup();
	// Sets the initial enabled state; with an empty query the approve, remove, change and bracket
	// buttons start disabled.
	updateQueryButtons();
    }

    /**
     * Row with two read-only fields for the group and code names and a button that opens the
     * selection dialog; the code field takes 0.7 of the width.
     */
    private JPanel getGroupCodePanel() {
	if (groupCodePanel == null) {
	    GridBagConstraints browseButtonConstraints = new GridBagConstraints();
	    browseButtonConstraints.gridx = 2;
	    browseButtonConstraints.insets = new Insets(1, 5, 5, 5);
	    browseButtonConstraints.gridy = 0;
	    GridBagConstraints codeFieldConstraints = new GridBagConstraints();
	    codeFieldConstraints.fill = GridBagConstraints.BOTH;
	    codeFieldConstraints.gridx = 1;
	    codeFieldConstraints.gridy = 0;
	    codeFieldConstraints.insets = new Insets(1, 5, 5, 5);
	    codeFieldConstraints.weightx = 0.7;
	    GridBagConstraints groupFieldConstraints = new GridBagConstraints();
	    groupFieldConstraints.fill = GridBagConstraints.BOTH;
	    groupFieldConstraints.gridy = 0;
	    groupFieldConstraints.weightx = 0.3;
	    groupFieldConstraints.insets = new Insets(1, 5, 5, 5);
	    groupFieldConstraints.gridx = 0;
	    groupCodePanel = new JPanel();
	    groupCodePanel.setLayout(new GridBagLayout());
	    groupCodePanel.setBorder(BorderFactory.createTitledBorder(null,
		    "Grupa/Warstwa", TitledBorder.DEFAULT_JUSTIFICATION,
		    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
			    Font.PLAIN, 11), Color.black));
	    groupCodePanel.add(getGroupTextField(), groupFieldConstraints);
	    groupCodePanel.add(getCodeTextField(), codeFieldConstraints);
	    groupCodePanel.add(getBrowseGroupCodeButton(),
		    browseButtonConstraints);
	}
	return groupCodePanel;
    }

    private JTextField getGroupTextField() {
	if (groupTextField == null) {
	    groupTextField = new JTextField();
	    groupTextField.setEditable(false);
	    groupTextField.setMinimumSize(new Dimension(100, 21));
	    groupTextField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
	    groupTextField.setPreferredSize(new Dimension(120, 21));
	}
	return groupTextField;
    }

    private JTextField getCodeTextField() {
	if (codeTextField == null) {
	    codeTextField = new JTextField();
	    codeTextField.setEditable(false);
	    codeTextField.setMinimumSize(new Dimension(100, 21));
	    codeTextField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
	    codeTextField.setPreferredSize(new Dimension(380, 21));
	}
	return codeTextField;
    }

    private JButton getBrowseGroupCodeButton() {
	if (browseGroupCodeButton == null) {
	    browseGroupCodeButton = new JButton();
	    browseGroupCodeButton.setText("Wybierz...");
	    browseGroupCodeButton.addActionListener(new ActionListener() {

		// Shows GroupCodeSelectDialog with the current selection. On OK, if the category, group or
		// code name differs from the current one, the query is cleared first because its
		// conditions refer to the old attributes, and then the new selection is stored. The
		// spatial check box and the attribute list are refreshed whatever the dialog returns.
		public void actionPerformed(ActionEvent e) {
		    GroupCodeSelectDialog groupCodeSelectDialog = new GroupCodeSelectDialog(
			    parentDialog, codeHierarchyHelper, selectedCategory,
			    selectedGroup, selectedCode);

		    int dialogResult = groupCodeSelectDialog.showDialog();
		    if (dialogResult == GroupCodeSelectDialog.OK_OPTION) {
			if (!Toolkit.compareString(groupCodeSelectDialog
				.getCategoryName(), selectedCategory != null ? selectedCategory
				.getName() : null)
				|| !Toolkit.compareString(groupCodeSelectDialog
					.getGroupName(), selectedGroup != null ? selectedGroup
					.getName() : null)
				|| !Toolkit
					.compareString(groupCodeSelectDialog
						.getCodeName(),
						selectedCode != null ? selectedCode
							.getName() : null)) {
			    // Unqualified, this calls FilterPanel.removeAll, which clears the query rather
			    // than removing child components.
			    removeAll();
			}
			selectedCategory = groupCodeSelectDialog.getCategory();
			selectedGroup = groupCodeSelectDialog.getGroup();
			selectedCode = groupCodeSelectDialog.getCode();
		    }
		    updateSpatialFeatures();
		    setupAttributes();
		}
	    });
	}
	return browseGroupCodeButton;
    }

    private JPanel getConditionPanel() {
	if (conditionPanel == null) {
	    GridBagConstraints horizontalLineConstraints = new GridBagConstraints();
	    horizontalLineConstraints.fill = GridBagConstraints.HORIZONTAL;
	    horizontalLineConstraints.gridx = 0;
	    horizontalLineConstraints.gridwidth = 3;
	    horizontalLineConstraints.gridy = 2;
	    GridBagConstraints attributePanelConstraints = new GridBagConstraints();
	    attributePanelConstraints.gridx = 0;
	    attributePanelConstraints.fill = GridBagConstraints.BOTH;
	    attributePanelConstraints.weightx = 0.5;
	    attributePanelConstraints.weighty = 1.0;
	    attributePanelConstraints.gridy = 1;
	    GridBagConstraints addConditionConstraints = new GridBagConstraints();
	    addConditionConstraints.fill = GridBagConstraints.HORIZONTAL;
	    addConditionConstraints.gridy = 3;
	    addConditionConstraints.weightx = 1.0;
	    addConditionConstraints.gridwidth = 3;
	    addConditionConstraints.gridx = 0;
	    GridBagConstraints valuePanelConstraints = new GridBagConstraints();
	    valuePanelConstraints.gridx = 2;
	    valuePanelConstraints.weightx = 0.5;
	    valuePanelConstraints.weighty = 1.0;
	    valuePanelConstraints.gridheight = 2;
	    valuePanelConstraints.anchor = GridBagConstraints.CENTER;
	    valuePanelConstraints.fill = GridBagConstraints.BOTH;
	    valuePanelConstraints.gridy = 0;
	    GridBagConstraints operatorPanelConstraints = new GridBagConstraints();
	    operatorPanelConstraints.gridx = 1;
	    operatorPanelConstraints.gridheight = 2;
	    operatorPanelConstraints.anchor = GridBagConstraints.NORTH;
	    operatorPanelConstraints.fill = GridBagConstraints.NONE;
	    operatorPanelConstraints.gridy = 0;
	    attributeLabel = new JLabel();
	    attributeLabel.setText("Atrybuty:");
	    conditionPanel = new JPanel();
	    conditionPanel.setLayout(new GridBagLayout());
	    conditionPanel.setBorder(BorderFactory.createTitledBorder(null,
		    "Warunek", TitledBorder.DEFAULT_JUSTIFICATION,
		    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
			    Font.PLAIN, 11), Color.black));
	    conditionPanel.add(getAttributePanel(), attributePanelConstraints);
	    conditionPanel
		    .add(getOpearatorPanel(), operatorPanelConstraints);
	    conditionPanel.add(getValuePanel(), valuePanelConstraints);
	    conditionPanel.add(getHorizontalLinePanel(),
		    horizontalLineConstraints);
	    conditionPanel.add(getAddConditionPanel(), addConditionConstraints);
	}
	return conditionPanel;
    }

    private JScrollPane getAttributeScrollPane() {
	if (attributeScrollPane == null) {
	    attributeScrollPane = new JScrollPane();
	    attributeScrollPane.setViewportView(getAttributeList());
	}
	return attributeScrollPane;
    }

    /**
     * Single-selection list of the current attributes. Selecting one adapts the operator buttons
     * and swaps the value editor to fit the attribute's type. Programmatic selection in
     * updateAttributeList fires the same listener.
     */
    private JList<Attribute> getAttributeList() {
	if (attributeList == null) {
	    attributeList = new JList<Attribute>();
	    attributeList.setModel(new DefaultListModel<Attribute>());
	    attributeList
		    .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    attributeList
		    .addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			    Attribute attribute = (Attribute) attributeList
				    .getSelectedValue();
			    // A cleared selection passes null here and is ignored.
			    if (attribute != null) {
				updateOperatorButtons(attribute);
				updateValueField(attribute);
			    }
			}
		    });
	}
	return attributeList;
    }

    /**
     * Grid of the six comparison buttons in two rows of three under the label, with the two
     * text-match buttons in a sub-panel below that spans the three columns.
     */
    private JPanel getOpearatorPanel() {
	if (opearatorPanel == null) {
	    GridBagConstraints defaultConstraints = new GridBagConstraints();
	    defaultConstraints.gridx = -1;
	    defaultConstraints.gridy = -1;
	    GridBagConstraints spanConstraints = new GridBagConstraints();
	    spanConstraints.gridheight = 4;
	    spanConstraints.gridy = 0;
	    spanConstraints.fill = GridBagConstraints.BOTH;
	    spanConstraints.gridx = 3;
	    spanConstraints.weightx = 1.0D;
	    GridBagConstraints emptyConstraints = new GridBagConstraints();
	    emptyConstraints.gridx = -1;
	    emptyConstraints.gridy = -1;
	    GridBagConstraints opAuxConstraints = new GridBagConstraints();
	    opAuxConstraints.gridx = 0;
	    opAuxConstraints.fill = GridBagConstraints.BOTH;
	    opAuxConstraints.gridwidth = 3;
	    opAuxConstraints.gridy = 3;
	    GridBagConstraints gtConstraints = new GridBagConstraints();
	    gtConstraints.gridx = 2;
	    gtConstraints.insets = new Insets(2, 2, 2, 2);
	    gtConstraints.weightx = 0.333;
	    gtConstraints.anchor = GridBagConstraints.EAST;
	    gtConstraints.gridy = 2;
	    GridBagConstraints ltConstraints = new GridBagConstraints();
	    ltConstraints.gridx = 1;
	    ltConstraints.insets = new Insets(2, 2, 2, 2);
	    ltConstraints.weightx = 0.333;
	    ltConstraints.gridy = 2;
	    GridBagConstraints neConstraints = new GridBagConstraints();
	    neConstraints.gridx = 0;
	    neConstraints.insets = new Insets(2, 2, 2, 2);
	    neConstraints.weightx = 0.333;
	    neConstraints.anchor = GridBagConstraints.WEST;
	    neConstraints.gridy = 2;
	    GridBagConstraints geConstraints = new GridBagConstraints();
	    geConstraints.gridy = 1;
	    geConstraints.insets = new Insets(1, 2, 2, 2);
	    geConstraints.weightx = 0.333D;
	    geConstraints.anchor = GridBagConstraints.EAST;
	    geConstraints.gridx = 2;
	    GridBagConstraints leConstraints = new GridBagConstraints();
	    leConstraints.gridx = 1;
	    leConstraints.insets = new Insets(1, 2, 2, 2);
	    leConstraints.weightx = 0.333;
	    leConstraints.gridy = 1;
	    GridBagConstraints eqConstraints = new GridBagConstraints();
	    eqConstraints.gridx = 0;
	    eqConstraints.insets = new Insets(1, 2, 2, 2);
	    eqConstraints.weightx = 0.333;
	    eqConstraints.anchor = GridBagConstraints.WEST;
	    eqConstraints.gridy = 1;
	    GridBagConstraints labelConstraints = new GridBagConstraints();
	    labelConstraints.gridwidth = 3;
	    labelConstraints.gridy = 0;
	    labelConstraints.anchor = GridBagConstraints.WEST;
	    labelConstraints.insets = new Insets(5, 5, 1, 5);
	    labelConstraints.gridx = 0;

	    opearatorLabel = new JLabel();
	    opearatorLabel.setText("Operator:");
	    opearatorPanel = new JPanel();
	    opearatorPanel.setLayout(new GridBagLayout());
	    opearatorPanel.add(opearatorLabel, labelConstraints);
	    opearatorPanel.add(getEqButton(), eqConstraints);
	    opearatorPanel.add(getLeButton(), leConstraints);
	    opearatorPanel.add(getGeButton(), geConstraints);
	    opearatorPanel.add(getNeButton(), neConstraints);
	    opearatorPanel.add(getLtButton(), ltConstraints);
	    opearatorPanel.add(getGtButton(), gtConstraints);
	    opearatorPanel.add(getOpAuxPanel(), opAuxConstraints);
	}
	return opearatorPanel;
    }

    /**
     * createSimpleVariable writes the action command, not the label, into the condition. Every
     * operator button also moves focus to the value field.
     */
    private JToggleButton getEqButton() {
	if (eqButton == null) {
	    eqButton = new JToggleButton();
	    eqButton.setText("=");
	    eqButton.setActionCommand("=");
	    eqButton.setFocusPainted(false);
	    eqButton.setMargin(new Insets(1, 1, 1, 1));
	    eqButton.setPreferredSize(new Dimension(26, 26));
	    eqButton.setMinimumSize(new Dimension(26, 26));
	    eqButton.setMaximumSize(new Dimension(26, 26));
	    eqButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return eqButton;
    }

    private JToggleButton getLeButton() {
	if (leButton == null) {
	    leButton = new JToggleButton();
	    leButton.setText("<=");
	    leButton.setActionCommand("<=");
	    leButton.setFocusPainted(false);
	    leButton.setMargin(new Insets(1, 1, 1, 1));
	    leButton.setPreferredSize(new Dimension(26, 26));
	    leButton.setMinimumSize(new Dimension(26, 26));
	    leButton.setMaximumSize(new Dimension(26, 26));
	    leButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return leButton;
    }

    private JToggleButton getGeButton() {
	if (geButton == null) {
	    geButton = new JToggleButton();
	    geButton.setText(">=");
	    geButton.setActionCommand(">=");
	    geButton.setFocusPainted(false);
	    geButton.setMargin(new Insets(1, 1, 1, 1));
	    geButton.setPreferredSize(new Dimension(26, 26));
	    geButton.setMinimumSize(new Dimension(26, 26));
	    geButton.setMaximumSize(new Dimension(26, 26));
	    geButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return geButton;
    }

    private JToggleButton getNeButton() {
	if (neButton == null) {
	    neButton = new JToggleButton();
	    // Shows a not-equal sign but writes "!=" into the query, which is the form
	    // updateAttributeList expects when reading it back.
	    neButton.setText("\u2260");
	    neButton.setFocusPainted(false);
	    neButton.setActionCommand("!=");
	    neButton.setMargin(new Insets(1, 1, 1, 1));
	    neButton.setPreferredSize(new Dimension(26, 26));
	    neButton.setMinimumSize(new Dimension(26, 26));
	    neButton.setMaximumSize(new Dimension(26, 26));
	    neButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return neButton;
    }

    private JToggleButton getLtButton() {
	if (ltButton == null) {
	    ltButton = new JToggleButton();
	    ltButton.setText("<");
	    ltButton.setActionCommand("<");
	    ltButton.setFocusPainted(false);
	    ltButton.setMargin(new Insets(1, 1, 1, 1));
	    ltButton.setPreferredSize(new Dimension(26, 26));
	    ltButton.setMinimumSize(new Dimension(26, 26));
	    ltButton.setMaximumSize(new Dimension(26, 26));
	    ltButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return ltButton;
    }

    private JToggleButton getGtButton() {
	if (gtButton == null) {
	    gtButton = new JToggleButton();
	    gtButton.setText(">");
	    gtButton.setActionCommand(">");
	    gtButton.setFocusPainted(false);
	    gtButton.setMargin(new Insets(1, 1, 1, 1));
	    gtButton.setPreferredSize(new Dimension(26, 26));
	    gtButton.setMinimumSize(new Dimension(26, 26));
	    gtButton.setMaximumSize(new Dimension(26, 26));
	    gtButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return gtButton;
    }

    private JPanel getOpAuxPanel() {
	if (opAuxPanel == null) {
	    GridBagConstraints notLikeConstraints = new GridBagConstraints();
	    notLikeConstraints.insets = new Insets(2, 2, 5, 2);
	    notLikeConstraints.weightx = 0.5;
	    GridBagConstraints likeConstraints = new GridBagConstraints();
	    likeConstraints.insets = new Insets(2, 2, 5, 2);
	    likeConstraints.weightx = 0.5;
	    opAuxPanel = new JPanel();
	    opAuxPanel.setLayout(new GridBagLayout());
	    opAuxPanel.add(getLikeButton(), likeConstraints);
	    opAuxPanel.add(getNotLikeButton(), notLikeConstraints);
	}
	return opAuxPanel;
    }

    private JToggleButton getLikeButton() {
	if (likeButton == null) {
	    likeButton = new JToggleButton();
	    likeButton.setText("JAK");
	    // Padded with spaces so the condition reads "name JAK value"; getOperator trims the
	    // padding when the line is read back.
	    likeButton.setActionCommand(" JAK ");
	    likeButton.setFocusPainted(false);
	    likeButton.setMargin(new Insets(1, 1, 1, 1));
	    likeButton.setPreferredSize(new Dimension(55, 26));
	    likeButton.setMinimumSize(new Dimension(55, 26));
	    likeButton.setMaximumSize(new Dimension(55, 26));
	    likeButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return likeButton;
    }

    private JToggleButton getNotLikeButton() {
	if (notLikeButton == null) {
	    notLikeButton = new JToggleButton();
	    notLikeButton.setText("NIE JAK");
	    // Uses the same padding as JAK, giving "name NIE JAK value".
	    notLikeButton.setActionCommand(" NIE JAK ");
	    notLikeButton.setFocusPainted(false);
	    notLikeButton.setMargin(new Insets(1, 1, 1, 1));
	    notLikeButton.setPreferredSize(new Dimension(55, 26));
	    notLikeButton.setMinimumSize(new Dimension(55, 26));
	    notLikeButton.setMaximumSize(new Dimension(55, 26));
	    notLikeButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    selectValueField();
		}
	    });
	}
	return notLikeButton;
    }

    /**
     * Column with the label on row 0, the current value editor on row 1 and a strut on row 2 that
     * takes the spare height.
     */
    private JPanel getValuePanel() {
	if (valuePanel == null) {
	    GridBagConstraints separatorConstraints = new GridBagConstraints();
	    separatorConstraints.fill = GridBagConstraints.VERTICAL;
	    separatorConstraints.gridx = 0;
	    separatorConstraints.gridy = 2;
	    separatorConstraints.weighty = 1.0;
	    GridBagConstraints labelConstraints = new GridBagConstraints();
	    labelConstraints.insets = new Insets(5, 5, 1, 5);
	    labelConstraints.anchor = GridBagConstraints.WEST;
	    valueLabel = new JLabel();
	    valueLabel.setText("Warto\u015B\u0107:");
	    valuePanel = new JPanel();
	    valuePanel.setPreferredSize(new Dimension(200, 100));
	    valuePanel.setLayout(new GridBagLayout());
	    valuePanel.add(valueLabel, labelConstraints);
	    // Starts with the text field; updateValueField replaces it according to the selected
	    // attribute's type.
	    valueComponent = getValueTextField();
	    valuePanel.add(valueComponent, getValueFieldConstraints());
	    valuePanel.add(getSeparator1(), separatorConstraints);
	}
	return valuePanel;
    }

    private GridBagConstraints getValueFieldConstraints() {
	if (valueFieldConstraints == null) {
	    valueFieldConstraints = new GridBagConstraints();
	    valueFieldConstraints.fill = GridBagConstraints.BOTH;
	    valueFieldConstraints.gridx = 0;
	    valueFieldConstraints.gridy = 1;
	    valueFieldConstraints.insets = new Insets(1, 5, 5, 5);
	    valueFieldConstraints.weightx = 1.0;
	}
	return valueFieldConstraints;
    }

    private JTextField getValueTextField() {
	if (valueTextField == null) {
	    valueTextField = new JTextField();
	    valueTextField.setPreferredSize(new Dimension(150, 21));
	    valueTextField.setText("");
	}
	return valueTextField;
    }

    /**
     * Created on first use, when a type 4 attribute is selected.
     */
    private JComboBox<DictionaryEntry> getValueComboBox() {
	if (valueComboBox == null) {
	    valueComboBox = new SearchableComboBox<DictionaryEntry>(0);
	    valueComboBox.setPreferredSize(new Dimension(150, 21));
	}
	return valueComboBox;
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getSelectedValue and selectDateValue, so a date written
     * into a condition can be read back into the picker.
     */
    private DateTimePicker getValueDateTimePicker() {
	if (valueDateTimePicker == null) {
	    valueDateTimePicker = new DateTimePicker();
	    valueDateTimePicker.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
	    valueDateTimePicker.setPreferredSize(new Dimension(150, 21));
	}
	return valueDateTimePicker;
    }

    private JPanel getAddConditionPanel() {
	if (addConditionPanel == null) {
	    GridBagConstraints andConstraints = new GridBagConstraints();
	    andConstraints.insets = new Insets(5, 5, 5, 5);
	    andConstraints.fill = GridBagConstraints.BOTH;
	    GridBagConstraints orConstraints = new GridBagConstraints();
	    orConstraints.gridx = 1;
	    orConstraints.insets = new Insets(5, 5, 5, 5);
	    orConstraints.fill = GridBagConstraints.BOTH;
	    orConstraints.gridy = 0;
	    addConditionPanel = new JPanel();
	    addConditionPanel.setLayout(new GridBagLayout());
	    addConditionPanel.add(getAndButton(), andConstraints);
	    addConditionPanel.add(getOrButton(), orConstraints);
	}
	return addConditionPanel;
    }

    /**
     * Adds the current condition at the caret, joined by "ORAZ".
     */
    private JButton getAndButton() {
	if (andButton == null) {
	    andButton = new JButton();
	    andButton.setText("Dodaj z ORAZ");
	    andButton.setMargin(new Insets(1, 1, 1, 1));
	    andButton.setPreferredSize(new Dimension(100, 24));
	    andButton.setMinimumSize(new Dimension(100, 24));
	    andButton.setMaximumSize(new Dimension(100, 24));
	    andButton.setFocusPainted(false);
	    andButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    insertSimplePhrase("ORAZ");
		}
	    });
	}
	return andButton;
    }

    /**
     * Adds the current condition at the caret, joined by "LUB".
     */
    private JButton getOrButton() {
	if (orButton == null) {
	    orButton = new JButton();
	    orButton.setText("Dodaj z LUB");
	    orButton.setMargin(new Insets(1, 1, 1, 1));
	    orButton.setPreferredSize(new Dimension(100, 24));
	    orButton.setMinimumSize(new Dimension(100, 24));
	    orButton.setMaximumSize(new Dimension(100, 24));
	    orButton.setFocusPainted(false);
	    orButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    insertSimplePhrase("LUB");
		}
	    });
	}
	return orButton;
    }

    private ButtonGroup getAddButtonGroup() {
	if (addButtonGroup == null) {
	    addButtonGroup = new ButtonGroup();
	    addButtonGroup.add(getAndButton());
	    addButtonGroup.add(getOrButton());
	}
	return addButtonGroup;
    }

    private Component getSeparator1() {
	if (box == null) {
	    box = Box.createVerticalStrut(10);
	}
	return box;
    }

    private JPanel getQueryPanel() {
	if (queryPanel == null) {
	    GridBagConstraints buttonsConstraints = new GridBagConstraints();
	    buttonsConstraints.gridx = 1;
	    buttonsConstraints.anchor = GridBagConstraints.NORTH;
	    buttonsConstraints.fill = GridBagConstraints.VERTICAL;
	    buttonsConstraints.weighty = 1.0;
	    buttonsConstraints.gridy = 0;
	    GridBagConstraints scrollConstraints = new GridBagConstraints();
	    scrollConstraints.fill = GridBagConstraints.BOTH;
	    scrollConstraints.gridy = 0;
	    scrollConstraints.anchor = GridBagConstraints.NORTH;
	    scrollConstraints.weightx = 1.0;
	    scrollConstraints.insets = new Insets(1, 5, 5, 5);
	    scrollConstraints.weighty = 1.0;
	    scrollConstraints.gridx = 0;

	    queryPanel = new JPanel();
	    queryPanel.setLayout(new GridBagLayout());
	    queryPanel.setBorder(BorderFactory.createTitledBorder(null,
		    "Zapytanie", TitledBorder.DEFAULT_JUSTIFICATION,
		    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
			    Font.PLAIN, 11), Color.black));
	    queryPanel.add(getQueryScrollPane(), scrollConstraints);
	    queryPanel.add(getQueryButtonsPanel(), buttonsConstraints);
	}
	return queryPanel;
    }

    private JScrollPane getQueryScrollPane() {
	if (queryScrollPane == null) {
	    queryScrollPane = new JScrollPane();
	    queryScrollPane.setViewportView(getQueryEditorPane());
	}
	return queryScrollPane;
    }

    /**
     * Editor pane whose setText clears the document's editing lock, rewrites the text and locks it
     * again, so the rendered query changes only through QueryData followed by setText. Every caret
     * move calls updateQueryButtons, which keeps the buttons and condition editors in step with
     * the line under the caret.
     */
    private JEditorPane getQueryEditorPane() {
	if (queryEditorPane == null) {
	    queryEditorPane = new JEditorPane() {
		private static final long serialVersionUID = -5191480375007042618L;

		public void setText(String text) {
		    QueryStyledDocument document = null;
		    if (getDocument() instanceof QueryStyledDocument) {
			document = (QueryStyledDocument) getDocument();
		    }

		    if (document != null) {
			document.setEditingLock(false);
		    }
		    // JEditorPane.setText goes through the document's remove and insertString, which are
		    // ignored while the document is locked.
		    super.setText(text);
		    if (document != null) {
			document.setEditingLock(true);
		    }
		}
	    };

	    Document document = new QueryStyledDocument();
	    queryEditorPane.setDocument(document);
	    queryEditorPane.setFont(new Font("Lucida Sans Unicode", 0, 12));
	    queryEditorPane.addCaretListener(new CaretListener() {

		public void caretUpdate(CaretEvent e) {
		    updateQueryButtons();
		}
	    });

	    // Tab width affects only the display; getLineByOffset counts each tab as one character.
	    document.putProperty("tabSize", new Integer(2));
	}
	return queryEditorPane;
    }

    private JPanel getQueryButtonsPanel() {
	if (queryButtonsPanel == null) {
	    GridBagConstraints removeConstraints = new GridBagConstraints();
	    removeConstraints.gridx = 0;
	    removeConstraints.fill = GridBagConstraints.HORIZONTAL;
	    removeConstraints.gridwidth = 2;
	    removeConstraints.insets = new Insets(2, 2, 5, 2);
	    removeConstraints.gridy = 2;
	    GridBagConstraints changeConstraints = new GridBagConstraints();
	    changeConstraints.gridx = 0;
	    changeConstraints.gridwidth = 2;
	    changeConstraints.fill = GridBagConstraints.HORIZONTAL;
	    changeConstraints.insets = new Insets(2, 2, 2, 2);
	    changeConstraints.gridy = 1;
	    GridBagConstraints openBracketConstraints = new GridBagConstraints();
	    openBracketConstraints.gridx = 0;
	    openBracketConstraints.fill = GridBagConstraints.HORIZONTAL;
	    openBracketConstraints.gridwidth = 2;
	    openBracketConstraints.insets = new Insets(1, 2, 2, 2);
	    openBracketConstraints.gridy = 0;
	    queryButtonsPanel = new JPanel();
	    queryButtonsPanel.setLayout(new GridBagLayout());
	    queryButtonsPanel.add(getOpenBracketButton(),
		    openBracketConstraints);
	    queryButtonsPanel.add(getChangeButton(), changeConstraints);
	    queryButtonsPanel.add(getRemoveButton(), removeConstraints);
	}
	return queryButtonsPanel;
    }

    /**
     * Brackets the single line under the caret, then re-renders the whole query.
     */
    private JButton getOpenBracketButton() {
	if (openBracketButton == null) {
	    openBracketButton = new JButton();
	    openBracketButton.setText("( )");
	    openBracketButton.setPreferredSize(new Dimension(90, 24));
	    openBracketButton.setMinimumSize(new Dimension(90, 24));
	    openBracketButton.setMaximumSize(new Dimension(90, 24));
	    openBracketButton.setMargin(new Insets(1, 1, 1, 1));
	    openBracketButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    int offset = queryEditorPane.getCaretPosition();
		    queryData.insertBracket(offset, -1);
		    queryEditorPane.setText(queryData.toString());
		}
	    });
	}
	return openBracketButton;
    }

    private JButton getChangeButton() {
	if (changeButton == null) {
	    changeButton = new JButton();
	    changeButton.setText("Zmie\u0144");
	    changeButton.setPreferredSize(new Dimension(90, 24));
	    changeButton.setMinimumSize(new Dimension(90, 24));
	    changeButton.setMaximumSize(new Dimension(90, 24));
	    changeButton.setMargin(new Insets(1, 1, 1, 1));
	    changeButton
		    .addActionListener(new java.awt.event.ActionListener() {
			// Builds a condition from the editors, which empties the value text field when that is
			// the active editor. It then replaces the caret line with the condition, or flips the
			// operator when the caret is on one. A null condition (no attribute or no dictionary
			// entry selected) skips the whole action, including operator flips. After
			// re-rendering, the caret moves back to the start of the same line index.
			public void actionPerformed(
				java.awt.event.ActionEvent e) {
			    LineIdentifiableObject variable = createSimpleVariable();
			    if (variable != null) {
				int offset = queryEditorPane.getCaretPosition();
				int line = queryData.getLineByOffset(offset);
				queryData.change(offset, variable, null);
				queryEditorPane
					.setText(queryData.toString());
				int newOffset = queryData.getOffsetByLine(line);
				queryEditorPane.setCaretPosition(newOffset);
			    }
			}
		    });
	}
	return changeButton;
    }

    private JButton getRemoveButton() {
	if (removeButton == null) {
	    removeButton = new JButton();
	    removeButton.setText("Usu\u0144");
	    removeButton.setPreferredSize(new Dimension(90, 24));
	    removeButton.setMinimumSize(new Dimension(90, 24));
	    removeButton.setMaximumSize(new Dimension(90, 24));
	    removeButton.setMargin(new Insets(1, 1, 1, 1));
	    removeButton.addActionListener(new java.awt.event.ActionListener() {
		// Removes the caret line together with whatever neighbours remove takes with it, then
		// re-renders.
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    int offset = queryEditorPane.getCaretPosition();
		    queryData.remove(offset);
		    queryEditorPane.setText(queryData.toString());
		}
	    });
	}
	return removeButton;
    }

    /**
     * Puts all eight operator buttons in one group so that one of them is selected at a time. "="
     * is preselected, so getSelection in createSimpleVariable is not null.
     */
    private ButtonGroup getOperatorButtonGroup() {
	if (operatorButtonGroup == null) {
	    operatorButtonGroup = new ButtonGroup();
	    operatorButtonGroup.add(getEqButton());
	    operatorButtonGroup.add(getNeButton());
	    operatorButtonGroup.add(getLtButton());
	    operatorButtonGroup.add(getGtButton());
	    operatorButtonGroup.add(getLeButton());
	    operatorButtonGroup.add(getGeButton());
	    operatorButtonGroup.add(getLikeButton());
	    operatorButtonGroup.add(getNotLikeButton());
	    operatorButtonGroup.setSelected(getEqButton().getModel(), true);
	}
	return operatorButtonGroup;
    }

    private JPanel getAttributePanel() {
	if (attributePanel == null) {
	    GridBagConstraints scrollConstraints = new GridBagConstraints();
	    scrollConstraints.fill = GridBagConstraints.BOTH;
	    scrollConstraints.gridx = 0;
	    scrollConstraints.gridy = 1;
	    scrollConstraints.weightx = 0.5;
	    scrollConstraints.weighty = 1.0;
	    scrollConstraints.insets = new Insets(1, 5, 5, 5);
	    GridBagConstraints labelConstraints = new GridBagConstraints();
	    labelConstraints.anchor = GridBagConstraints.WEST;
	    labelConstraints.gridx = 0;
	    labelConstraints.gridy = 0;
	    labelConstraints.weightx = 0.4;
	    labelConstraints.insets = new Insets(5, 5, 1, 5);

	    attributePanel = new JPanel();
	    attributePanel.setPreferredSize(new Dimension(200, 100));
	    attributePanel.setLayout(new GridBagLayout());
	    attributePanel.add(attributeLabel, labelConstraints);
	    attributePanel.add(getAttributeScrollPane(), scrollConstraints);
	}
	return attributePanel;
    }

    private JPanel getHorizontalLinePanel() {
	if (horizontalLinePanel == null) {
	    horizontalLinePanel = new JPanel();
	    horizontalLinePanel.setLayout(new GridBagLayout());
	    horizontalLinePanel.setBorder(BorderFactory
		    .createEtchedBorder(EtchedBorder.LOWERED));
	    horizontalLinePanel.setPreferredSize(new Dimension(200, 4));
	}
	return horizontalLinePanel;
    }

    /**
     * Row with a text field and a button, added to the layout but built hidden.
     */
    private JPanel getSystematicsPanel() {
	if (systematicsPanel == null) {
	    GridBagConstraints buttonConstraints = new GridBagConstraints();
	    buttonConstraints.gridx = 1;
	    buttonConstraints.insets = new Insets(5, 5, 5, 5);
	    buttonConstraints.gridy = 0;
	    GridBagConstraints textFieldConstraints = new GridBagConstraints();
	    textFieldConstraints.fill = GridBagConstraints.BOTH;
	    textFieldConstraints.gridy = 0;
	    textFieldConstraints.weightx = 1.0;
	    textFieldConstraints.insets = new Insets(5, 5, 5, 5);
	    textFieldConstraints.gridx = 0;
	    systematicsPanel = new JPanel();
	    systematicsPanel.setLayout(new GridBagLayout());
	    systematicsPanel.setBorder(BorderFactory.createTitledBorder(null,
		    "Systematyka", TitledBorder.DEFAULT_JUSTIFICATION,
		    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
			    Font.PLAIN, 11), Color.black));
	    systematicsPanel.add(getSystematicsTextField(),
		    textFieldConstraints);
	    systematicsPanel.add(getSystematicsButton(), buttonConstraints);
	    systematicsPanel.setVisible(false);
	}
	return systematicsPanel;
    }

    private JTextField getSystematicsTextField() {
	if (systematicsTextField == null) {
	    systematicsTextField = new JTextField();
	}
	return systematicsTextField;
    }

    private JButton getSystematicsButton() {
	if (systematicsButton == null) {
	    systematicsButton = new JButton();
	    systematicsButton.setText("Wybierz...");
	}
	return systematicsButton;
    }

    /**
     * Replaces the list contents with the attributes AttributesHelper returns for the id, clearing
     * the list first. The same list is kept in attributes for getQuery.
     */
    protected void fillAttributesList(int groupCodeId, boolean isGroup) {
	attributes = attributesHelper.getAttributes(groupCodeId, isGroup);
	DefaultListModel<Attribute> model = (DefaultListModel<Attribute>) attributeList
		.getModel();
	model.removeAllElements();
	for (int index = 0; index < attributes.size(); index++) {
	    attributes.get(index).setToStringPattern("%d");
	    model.addElement(attributes.get(index));
	}
    }

    /**
     * Fills the two name fields and chooses whose attributes to load. A code with a non-zero id
     * wins over the group; otherwise the group's id is used with isGroup true. With neither, id 0
     * and isGroup false are passed. For a group with id 5 and a code with id 12, the attributes of
     * code 12 are loaded.
     */
    protected void setupAttributes() {
	int codeGroupId = 0;
	boolean isGroup = false;

	if (selectedGroup != null) {
	    groupTextField.setText(selectedGroup.getName());
	    groupTextField.setCaretPosition(0);
	    codeGroupId = selectedGroup.getId();
	    isGroup = true;
	} else {
	    groupTextField.setText("");
	}
	if (selectedCode != null && selectedCode.getId() != 0) {
	    codeTextField.setText(selectedCode.getDescription());
	    codeTextField.setCaretPosition(0);
	    codeGroupId = selectedCode.getId();
	    isGroup = false;
	} else {
	    codeTextField.setText("");
	}

	fillAttributesList(codeGroupId, isGroup);
    }

    /**
     * Creates a QueryDialog.ComboBoxLoaderThread for the combo box and calls start on it without
     * waiting for it.
     */
    protected void fillDictionaryData(Attribute attribute) {
	QueryDialog.ComboBoxLoaderThread comboBoxLoaderThread = new QueryDialog.ComboBoxLoaderThread(
		getValueComboBox(), attribute, attributesHelper);
	comboBoxLoaderThread.start();
    }

    /**
     * Swaps the value editor by attribute type: type 4 gets the combo box, cleared and refilled;
     * type 2 gets the date picker set to now; every other type gets an emptied text field. The old
     * component is removed and the new one added with the shared constraints, then the panel is
     * revalidated and repainted so the swap shows. When the type does not change, the same
     * component is removed and added back with its value reset.
     */
    protected void updateValueField(Attribute selectedAttribute) {
	JComponent oldValueCompponent = valueComponent;
	if (selectedAttribute.getType() == 4) {
	    getValueComboBox().setSelectedIndex(-1);
	    valueComponent = getValueComboBox();
	    fillDictionaryData(selectedAttribute);
	} else if (selectedAttribute.getType() == 2) {
	    Date currrentTime = Calendar.getInstance().getTime();
	    getValueDateTimePicker().setDate(currrentTime);
	    valueComponent = getValueDateTimePicker();
	} else {
	    getValueTextField().setText("");
	    valueComponent = getValueTextField();
	}
	valuePanel.remove(oldValueCompponent);
	valuePanel.add(valueComponent, getValueFieldConstraints());
	valuePanel.revalidate();
	valuePanel.repaint();
    }

    /**
     * For type 1 attributes, a selected JAK switches to "=" and NIE JAK to "!="; other types keep
     * the current operator.
     */
    protected void updateOperatorButtons(Attribute selectedAttribute) {
	if (selectedAttribute.getType() == 1) {
	    if (operatorButtonGroup.isSelected(getLikeButton().getModel())) {
		operatorButtonGroup.setSelected(getEqButton().getModel(), true);
	    } else if (operatorButtonGroup.isSelected(getNotLikeButton()
		    .getModel())) {
		operatorButtonGroup.setSelected(getNeButton().getModel(), true);
	    }
	}
    }

    /**
     * Selects all text in the value text field and focuses it, so typing replaces the old value.
     */
    protected void selectValueField() {
	valueTextField.selectAll();
	valueTextField.requestFocus();
    }

    /**
     * Enables approve only for a non-empty query. On a non-empty query, remove is disabled on an
     * operator line and change is relabelled with the operator it would flip to; change is
     * disabled on a bracket line. When the caret line is a condition, its attribute, operator and
     * value are loaded back into the editors.
     */
    protected void updateQueryButtons() {
	approveButton.setEnabled(!queryData.isEmpty());

	if (queryData.isEmpty()) {
	    removeButton.setEnabled(false);
	    changeButton.setEnabled(false);
	    openBracketButton.setEnabled(false);
	} else {
	    int offset = queryEditorPane.getCaretPosition();
	    removeButton.setEnabled(true);
	    // The label is reset on every call, because an earlier caret position on an operator may
	    // have changed it.
	    changeButton.setText("Zmie\u0144");
	    changeButton.setEnabled(true);
	    openBracketButton.setEnabled(true);
	    if (queryData.isLogicalOperator(offset)) {
		removeButton.setEnabled(false);
		changeButton.setText("Zmie\u0144 na "
			+ queryData.getSecondLogicalOperator(offset));
	    } else if (queryData.isBracket(offset)) {
		changeButton.setEnabled(false);
	    }

	    int lineIndex = queryData.getLineByOffset(offset);

	    String attributeName = null;
	    String attributeValue = null;
	    String operator = null;
	    if (lineIndex != -1) {
		attributeName = queryData.getAttrName(lineIndex);
		if (attributeName != null) {
		    attributeValue = queryData.getAttrValue(lineIndex);
		    operator = queryData.getOperator(lineIndex);
		}
	    }
	    if (attributeName != null) {
		updateAttributeList(attributeName, operator, attributeValue);
	    }
	}
    }

    /**
     * Selects the attribute named in the condition, scrolls it into view and loads the operator
     * and value into the editors. Selecting first matters: the selection listener swaps and resets
     * the value editor, and the stored value is written only afterwards. Values lose one pair of
     * surrounding quotes; type 2 values are parsed as dates, and type 4 values are matched against
     * the combo box items by text. A name with no match in the list leaves the editors unchanged.
     */
    private void updateAttributeList(String attributeName, String operator,
	    String attributeValue) {
	DefaultListModel<Attribute> model = (DefaultListModel<Attribute>) attributeList
		.getModel();

	for (int index = 0; index < model.getSize(); index++) {
	    Attribute attribute = model.get(index);
	    if (attribute.getName().equals(attributeName)) {
		attributeList.setSelectedIndex(index);
		Rectangle rectangle = attributeList.getCellBounds(index, index);
		attributeList.scrollRectToVisible(rectangle);

		attributeValue = attributeValue.trim();
		String value = removeQuota(attributeValue);
		switch (attribute.getType()) {
		case 0:
		case 1:
		case 3:
		    valueTextField.setText(value);
		    break;
		case 2:
		    selectDateValue(value);
		    break;
		case 4:
		    selectCBValue(value);
		    break;
		}

		// wybór operatora
		if (operator.equals("=")) {
		    eqButton.setSelected(true);
		} else if (operator.equals("<")) {
		    ltButton.setSelected(true);
		} else if (operator.equals(">")) {
		    gtButton.setSelected(true);
		} else if (operator.equals("<=")) {
		    leButton.setSelected(true);
		} else if (operator.equals(">=")) {
		    geButton.setSelected(true);
		} else if (operator.equals("!=")) {
		    neButton.setSelected(true);
		} else if (operator.equalsIgnoreCase("JAK")) {
		    likeButton.setSelected(true);
		} else if (operator.equalsIgnoreCase("NIE JAK")) {
		    notLikeButton.setSelected(true);
		}
		// Only the first attribute with the name is used.
		break;
	    }
	}
    }

    /**
     * Selects the first item whose toString equals value; with no match the current selection
     * stays.
     */
    private void selectCBValue(String value) {
	int selectedIndex = -1;
	for (int index = 0; index < valueComboBox.getItemCount(); index++) {
	    DictionaryEntry entry = valueComboBox.getItemAt(index);
	    if (entry.toString().equals(value)) {
		selectedIndex = index;
		break;
	    }
	}
	if (selectedIndex != -1) {
	    valueComboBox.setSelectedIndex(selectedIndex);
	}
    }

    /**
     * Parses with the picker's own yyyy-MM-dd pattern; nothing happens before the picker has been
     * created.
     */
    private void selectDateValue(String value) {
	if (valueDateTimePicker != null && value != null) {
	    Date date = Toolkit.parseDate(value, "yyyy-MM-dd");
	    valueDateTimePicker.setDate(date);
	}
    }

    /**
     * Strips one pair of surrounding single quotes: "'abc'" gives "abc", "'" and "abc" come back
     * unchanged, and null stays null.
     */
    private String removeQuota(String attributeValue) {
	String result = null;
	if (attributeValue != null
		&& attributeValue.length() >= 2
		&& attributeValue.charAt(0) == '\''
		&& attributeValue.charAt(attributeValue.length() - 1) == '\'') {
	    result = attributeValue.substring(1, attributeValue.length() - 1);
	} else if (attributeValue != null) {
	    result = attributeValue;
	}
	return result;
    }

    /**
     * Turns the query into SQL in four steps. DynamicQuerySyntax parses the id form of the text
     * into an Expression. The expression is wrapped in a query element carrying the code and its
     * type when a code is selected, the group, and the area as a boundary when one is given. That
     * XML is parsed into a DOM, and DynamicQuery converts the DOM and the attributes to SQL. Any
     * exception at any step is logged at CONFIG level and null is returned.
     */
    public String getQuery(List<SelectionPoint> area) {
	String result = null;
	try {
	    // The id form carries dictionary ids and unit-converted values instead of the display
	    // text.
	    String text = queryData.getQueryText(true);

	    Expression expression = null;
	    try {
		DynamicQuerySyntax dqs = new DynamicQuerySyntax(text);
		expression = dqs.getExpression();
	    } catch (Exception e) {
		log.log(Level.CONFIG, "B\u0142\u0105d ska\u0142dni", e);
	    }

	    if (expression != null) {
		StringBuffer queryXML = new StringBuffer();
		queryXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		queryXML.append("<query");
		if (selectedCode != null) {
		    queryXML.append(" code=\"" + selectedCode.getName()
			    + "\"  code-type=\"" + selectedCode.getType()
			    + "\"");
		}
		queryXML.append(" group=\"" + selectedGroup.getName() + "\"");
		if (area != null) {
		    queryXML.append(" boundary=\""
			    + ParametersMap.polygonToString(area) + "\"");
		}
		queryXML.append(">");

		queryXML.append(expression.toXMLString());
		queryXML.append("</query>");

		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
			.newInstance();
		// the query document never carries a DTD
		documentBuilderFactory.setFeature(
			"http://apache.org/xml/features/disallow-doctype-decl",
			true);
		DocumentBuilder documentBuilder = documentBuilderFactory
			.newDocumentBuilder();
		StringReader reader = new StringReader(queryXML.toString());
		org.w3c.dom.Document document = documentBuilder
			.parse(new InputSource(reader));
		DynamicQuery dynamicQuery = new DynamicQuery(document,
			attributes);
		result = dynamicQuery.toSQLString();
	    }
	} catch (Exception e) {
	    log.log(Level.CONFIG, "B\u0142\u0105d przygotowania zapytania", e);
	}
	return result;
    }

    /**
     * Reads the value editor in use and resets it for the next condition: the text field is
     * emptied and the date picker goes back to the current time. A text value gets id 0, a date
     * gets id 0 and its yyyy-MM-dd text, and a dictionary entry gets its own id and text. With no
     * entry selected the result is null.
     */
    protected IdentifiableObject getSelectedValue() {
	IdentifiableObject result = null;
	if (valueComponent == getValueTextField()) {
	    result = new IdentifiableObject(0, getValueTextField().getText());
	    getValueTextField().setText("");
	} else if (valueComponent instanceof DateTimePicker) {
	    Date date = getValueDateTimePicker().getDate();
	    String dateText = Toolkit.formatDate(date, "yyyy-MM-dd");
	    result = new IdentifiableObject(0, dateText);
	    // reset the picker to the current date
	    Date currentTime = Calendar.getInstance().getTime();
	    getValueDateTimePicker().setDate(currentTime);
	} else if (valueComponent instanceof JComboBox<?>) {
	    DictionaryEntry dictionaryEntry = (DictionaryEntry) getValueComboBox()
		    .getSelectedItem();
	    if (dictionaryEntry != null) {
		result = new IdentifiableObject(dictionaryEntry.getId(),
			dictionaryEntry.toString());
	    }
	}
	return result;
    }

    /**
     * Assembles a condition from the selected attribute, operator and value. text is the name plus
     * the operator, description is the attribute description plus the operator, and the value is
     * single-quoted unless the attribute is of type 1. For a type 1 attribute named "height" with
     * operator ">=" and value "12", text is "height>=" and value is "12"; a type 0 value abc
     * becomes "'abc'". The unit's converter, or NaN when there is no unit, is kept for getText.
     */
    protected LineIdentifiableObject createSimpleVariable() {
	LineIdentifiableObject result = null;
	Attribute attribute = attributeList.getSelectedValue();
	if (attribute != null) {
	    StringBuffer tmpResult1 = new StringBuffer();
	    StringBuffer tmpResult2 = new StringBuffer();
	    StringBuffer tmpResult3 = new StringBuffer();

	    String operator = operatorButtonGroup.getSelection()
		    .getActionCommand();
	    // Called before anything else is built, so a missing value returns null; for the text
	    // field this call also empties it.
	    IdentifiableObject selectedValue = getSelectedValue();
	    if (selectedValue == null) {
		return null;
	    }
	    tmpResult1.append(attribute.getName());
	    tmpResult1.append(operator);

	    if (attribute.getType() != 1) {
		tmpResult2.append('\'');
	    }
	    tmpResult2.append(selectedValue.getText());
	    if (attribute.getType() != 1) {
		tmpResult2.append('\'');
	    }

	    tmpResult3.append(attribute.getDescription());
	    tmpResult3.append(operator);

	    Unit unit = attributesHelper.getUnit(attribute.getUnitId());
	    double converter = unit != null ? unit.getConverter() : Double.NaN;

	    result = new LineIdentifiableObject(selectedValue.getId(),
		    tmpResult2.toString(), tmpResult1.toString(),
		    tmpResult3.toString(), converter);
	}
	return result;
    }

    /**
     * Adds the condition at the caret with the given operator, re-renders the whole query and
     * returns focus to the pane.
     */
    protected void insertSimplePhrase(String logicalOperator) {
	LineIdentifiableObject variable = createSimpleVariable();
	if (variable != null) {
	    // insert at the position pointed to by the caret
	    int offset = queryEditorPane.getCaretPosition();
	    queryData.insertVariable(offset, variable, logicalOperator);
	    queryEditorPane.setText(queryData.toString());

	    queryEditorPane.requestFocus();
	}
    }

    /**
     * Always returns three entries in the order category, group, code, any of which may be null;
     * the constructor accepts this list back.
     */
    public List<IdentifiableItem> getSelectedCodeHierarchy() {
	List<IdentifiableItem> result = new ArrayList<IdentifiableItem>();
	result.add(selectedCategory);
	result.add(selectedGroup);
	result.add(selectedCode);
	return result;
    }

    /**
     * Overrides Container.removeAll: it empties the shared query and the editor pane and leaves
     * the child components in place.
     */
    public void removeAll() {
	queryData.removeAll();
	queryEditorPane.setText(queryData.toString());
    }

    /**
     * The spatial check box is enabled only while a code is selected.
     */
    private void updateSpatialFeatures() {
	if (spatialOnCheckBox != null) {
	    spatialOnCheckBox.setEnabled(selectedCode != null);
	}
    }

}
