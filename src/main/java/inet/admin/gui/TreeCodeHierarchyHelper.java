/*
 * Builds a Swing TreeNode hierarchy of categories, groups, codes and attributes from the records
 * returned by AdminApp.dataSource, with a root node above the categories. Each of the four get
 * methods runs one query and wraps every returned row in one of this file's node classes.
 * createTree calls them level by level and links each node to its parent through addChild, which
 * also sets the child's back-reference. The helper keeps one piece of state, the group that
 * createTree found for the requested id, which getInitialGroup hands back. Each node class loads
 * its icon once for the whole class and answers the TreeNode queries from its own child list.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Attribute;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;
import inet.common.util.IdentifiableObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeCodeHierarchyHelper implements CodeHierarchyHelper
{
    /**
     * Set by createTree when a group's id equals initialGroupId and never cleared. A later call
     * that finds no match leaves the group from an earlier call in place, and the field stays null
     * until some call matches.
     */
    private GroupTreeNode   initialGroup = null;

    /**
     * Wraps each row of the codes query in a CodeTreeNode by passing the result and the row index
     * to its constructor. On AdminAppException the error goes to AdminApp.processError and the
     * list built so far is returned. That list is empty when the query itself fails, so callers
     * get a list, never null.
     */
    public List<Code> getCodes(int groupId)
    {
        List<Code> result = new ArrayList<Code>();

        try {
            DatabaseArrayList dbResult = AdminApp.dataSource.getCodes(groupId);
            
            for (int index = 0; index < dbResult.size(); index++) {
                result.add(new CodeTreeNode(dbResult, index));
            }
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }

        return result;
    }

    /**
     * Same pattern as getCodes, applied to the groups of one category: one GroupTreeNode per row,
     * and a failure yields a partial or empty list instead of an exception.
     */
    public List<Group> getGroups(int categoryId)
    {
        List<Group> result = new ArrayList<Group>();

        try {
            DatabaseArrayList dbResult = AdminApp.dataSource.getGroups(categoryId);
            
            for (int index = 0; index < dbResult.size(); index++) {
                result.add(new GroupTreeNode(dbResult, index));
            }
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }

        return result;
    }

    /**
     * The null parent argument is not kept by the node. The category's parent is set later, when
     * RootTreeNode.addChild takes it.
     */
    public List<Category> getCategories()
    {
        List<Category> result = new ArrayList<Category>();

        try {
            DatabaseArrayList dbResult = AdminApp.dataSource.getCategories();

            for (int index = 0; index < dbResult.size(); index++) {
                result.add(new CategoryTreeNode(null, dbResult, index));
            }
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }

        return result;
    }

    /**
     * The ids are passed straight to the data source, with the third argument fixed to false.
     * createTree calls this with a group id and false, and with a code id and true.
     */
    public List<Attribute> getAttributes(int groupCodeId, boolean isCodeId)
    {
        List<Attribute> result = new ArrayList<Attribute>();

        try {
            DatabaseArrayList dbResult = AdminApp.dataSource.getAttributes(groupCodeId, isCodeId, false);
            
            for (int index = 0; index < dbResult.size(); index++) {
                result.add(new AttributeTreeNode(dbResult, index));
            }
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }

        return result;
    }

    /**
     * Builds the whole tree in one pass. It queries categories once, groups once per category,
     * and, when the flags allow, codes and attributes once per group plus attributes once per
     * code. The casts rely on the get methods returning this file's node classes. Example: two
     * categories with three groups each, hasCodes true and hasAttributes false, gives 1 + 2 + 6 =
     * 9 queries.
     */
    public TreeNode createTree(int initialGroupId, String categoryPattern, String groupPattern, boolean hasCodes, boolean hasAttributes)
    {
        RootTreeNode root = new RootTreeNode("Kategorie");
        List<Category> categories = getCategories();
        
        for (int categoryIndex = 0; categoryIndex < categories.size(); categoryIndex++) {
            CategoryTreeNode category = (CategoryTreeNode) categories.get(categoryIndex);
            
            // With a null pattern setToStringPattern is not called, so the node keeps the string
            // form it was built with.
            if (categoryPattern != null) {
                category.setToStringPattern(categoryPattern);
            }

            List<Group> groups = getGroups(category.getId());
            
            for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                GroupTreeNode group = (GroupTreeNode) groups.get(groupIndex);

                if (groupPattern != null) {
                    group.setToStringPattern(groupPattern);
                }

                // Group-level attributes are added before any code, so within a group they come
                // first in child order.
                if (hasAttributes) {
                    List<Attribute> attributes = getAttributes(group.getId(), false);

                    for (int attributeIndex = 0; attributeIndex < attributes.size(); attributeIndex++) {
                        AttributeTreeNode attribute = (AttributeTreeNode) attributes.get(attributeIndex);
                        group.addChild(attribute);
                    }
                }

                if (hasCodes) {
                    List<Code> codes = getCodes(group.getId());

                    for (int codesIndex = 0; codesIndex < codes.size(); codesIndex++) {
                        CodeTreeNode code = (CodeTreeNode) codes.get(codesIndex);

                        // Each code gets its attributes attached before the code itself joins the
                        // group, so its subtree is already complete when it is linked.
                        if (hasAttributes) {
                            List<Attribute> attributes = getAttributes(code.getId(), true);

                            for (int attributeIndex = 0; attributeIndex < attributes.size(); attributeIndex++) {
                                AttributeTreeNode attribute = (AttributeTreeNode) attributes.get(attributeIndex);
                                code.addChild(attribute);
                            }
                        }

                        group.addChild(code);
                    }
                }

                // The test runs for every group, so when several groups share the id the last one
                // visited wins.
                if (group.getId() == initialGroupId) {
                    initialGroup = group;
                }
                
                // A group joins its category only after its own children are attached, and a
                // category joins the root only after all its groups.
                category.addChild(group);
            }
            root.addChild(category);
        }

        return root;
    }

    /**
     * Returns null until a createTree call has matched a group id.
     */
    public TreeNode getInitialGroup()
    {
        return initialGroup;
    }
    
    /**
     * Leaf node for one attribute row, which can sit under either a group or a code. It keeps two
     * parent fields; the constructors and setParent leave at most one of them non-null, and
     * getParent returns whichever is set, checking the group first.
     */
    protected static class AttributeTreeNode extends inet.admin.struct.Attribute implements TreeNode, Iconed, Tooltiped
    {
        /**
         * Shared by every attribute node and loaded on the first construction. If loading fails it
         * stays null, and the next construction tries again.
         */
        private static Icon             icon = null;
        private GroupTreeNode           groupParent;
        private CodeTreeNode            codeParent;

        public AttributeTreeNode(DatabaseArrayList dbResult, int index)
        {
            super(dbResult, index);
            initializeIcon();
            groupParent = null;
            codeParent = null;
        }

        public AttributeTreeNode(GroupTreeNode parent, DatabaseArrayList dbResult, int index)
        {
            super(dbResult, index);
            initializeIcon();
            groupParent = parent;
            codeParent = null;
        }

        public AttributeTreeNode(CodeTreeNode parent, DatabaseArrayList dbResult, int index)
        {
            super(dbResult, index);
            initializeIcon();
            groupParent = null;
            codeParent = parent;
        }

        /**
         * Clearing the code parent keeps the two parent fields exclusive, so getParent cannot
         * return a stale code after the node moves to a group.
         */
        public void setParent(GroupTreeNode parent)
        {
            groupParent = parent;
            codeParent = null;
        }

        public void setParent(CodeTreeNode parent)
        {
            groupParent = null;
            codeParent = parent;
        }

        private void initializeIcon()
        {
            if (icon == null) {
                try {
                    icon = AdminApp.resource.getImageIcon("attribute.16x16.png");
                } catch (AdminAppException e) {
                    e.printStackTrace();
                }
            }
        }
        
        /**
         * Returns null, not an empty enumeration, in line with the zero child count and the true
         * isLeaf.
         */
        public Enumeration<? extends TreeNode> children()
        {
            return null;
        }

        public boolean getAllowsChildren()
        {
            return false;
        }

        public TreeNode getChildAt(int childIndex)
        {
            return null;
        }

        public int getChildCount()
        {
            return 0;
        }

        /**
         * Gives -1 for any node, since an attribute has no children.
         */
        public int getIndex(TreeNode node)
        {
            return -1;
        }

        public TreeNode getParent()
        {
            return groupParent != null ? (TreeNode) groupParent : (TreeNode) codeParent;
        }

        public boolean isLeaf()
        {
            return true;
        }

        public Icon getIcon()
        {
            return icon;
        }

        public String getTooltip()
        {
            return null;
        }
    }

    /**
     * Node for one code row whose children are attribute nodes added through addChild. None of the
     * constructors stores its parent argument; the link to the group is made when
     * GroupTreeNode.addChild calls setParent.
     */
    protected static class CodeTreeNode extends inet.admin.struct.Code implements TreeNode, Iconed, Tooltiped
    {
        private static Icon             icon = null;
        private GroupTreeNode           parent;
        /**
         * Set only by the four-argument constructor, and the shorter constructors pass false.
         * Codes built by getCodes therefore report false from getAllowsChildren even when
         * attributes are attached.
         */
        private boolean                 hasAttributes;
        private List<AttributeTreeNode>  childrens;

        public CodeTreeNode(DatabaseArrayList dbResult, int index)
        {
            this(null, dbResult, index);
        }

        public CodeTreeNode(GroupTreeNode parent, DatabaseArrayList dbResult, int index)
        {
            this(parent, dbResult, index, false);
        }

        public CodeTreeNode(TreeNode parent, DatabaseArrayList dbResult, int index, boolean hasAttributes)
        {
            super(dbResult, index);
            initializeIcon();
            this.hasAttributes = hasAttributes;
            this.childrens = new ArrayList<AttributeTreeNode>();
        }

        private void initializeIcon()
        {
            if (icon == null) {
                try {
                    icon = AdminApp.resource.getImageIcon("code.16x16.png");
                } catch (AdminAppException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Appends the attribute and points its parent at this code, which also clears any group
         * parent the attribute held.
         */
        public void addChild(AttributeTreeNode attributes)
        {
            childrens.add(attributes);
            attributes.setParent(this);
        }

        public void setParent(GroupTreeNode parent)
        {
            this.parent = parent;
        }
        
        /**
         * Wraps the live child list. Adding a child while the enumeration is in use makes
         * ArrayList's iterator throw ConcurrentModificationException.
         */
        public Enumeration<? extends TreeNode> children()
        {
            Enumeration<? extends TreeNode> result = null;
            
            if (childrens != null) {
                result = Collections.enumeration(childrens);
            }

            return result;
        }

        public boolean getAllowsChildren()
        {
            return hasAttributes;
        }

        /**
         * An index outside 0 to getChildCount() - 1 makes the ArrayList throw
         * IndexOutOfBoundsException.
         */
        public TreeNode getChildAt(int childIndex)
        {
            return (TreeNode) childrens.get(childIndex);
        }

        public int getChildCount()
        {
            return (childrens == null) ? 0 : childrens.size();
        }

        /**
         * Matches by identity, not by equals, so an equal but distinct node gives -1. Example:
         * with children [a, b], passing b returns 1.
         */
        public int getIndex(TreeNode node)
        {
            int result = -1;

            for (int index = 0; index < childrens.size(); index++) {
                if (childrens.get(index) == node) {
                    result = index;
                    break;
                }
            }

            return result;
        }

        public TreeNode getParent()
        {
            return (TreeNode) parent;
        }

        /**
         * A code counts as a leaf exactly when no attributes are attached, whatever
         * getAllowsChildren reports.
         */
        public boolean isLeaf()
        {
            return ( (childrens == null) || (childrens.size() == 0) );
        }

        public Icon getIcon()
        {
            return icon;
        }

        public String getTooltip()
        {
            return null;
        }
    }

    /**
     * Node for one group row. Its single child list holds attribute and code nodes mixed, in the
     * order addChild was called.
     */
    protected static class GroupTreeNode extends inet.admin.struct.Group implements TreeNode, Iconed, Tooltiped
    {
        private static Icon             icon = null;
        private CategoryTreeNode        parent;
        private boolean                 hasCodes;
        private List<TreeNode>          childrens;

        /**
         * Builds a group from a name and a category id alone, not from a query row; hasCodes keeps
         * its default of false.
         */
        public GroupTreeNode(String name, int categoryId)
        {
            super(0, name, categoryId, null, -1);
            initializeIcon();
            this.childrens = new ArrayList<TreeNode>();
        }


        public GroupTreeNode(DatabaseArrayList dbResult, int index)
        {
            this(null, dbResult, index);
        }

        public GroupTreeNode(CategoryTreeNode parent, DatabaseArrayList dbResult, int index)
        {
            this(parent, dbResult, index, false);
        }

        public GroupTreeNode(TreeNode parent, DatabaseArrayList dbResult, int index, boolean hasCodes)
        {
            super(dbResult, index);
            initializeIcon();
            this.hasCodes = hasCodes;
            this.childrens = new ArrayList<TreeNode>();
        }

        private void initializeIcon()
        {
            if (icon == null) {
                try {
                    icon = AdminApp.resource.getImageIcon("group.16x16.png");
                } catch (AdminAppException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Both addChild overloads append to the same list. The child's setParent records this
         * group, and for an attribute it also clears any code parent.
         */
        public void addChild(CodeTreeNode code)
        {
            childrens.add(code);
            code.setParent(this);
        }

        public void addChild(AttributeTreeNode attribute)
        {
            childrens.add(attribute);
            attribute.setParent(this);
        }

        public void setParent(CategoryTreeNode parent)
        {
            this.parent = parent;
        }

        public Enumeration<? extends TreeNode> children()
        {
            Enumeration<? extends TreeNode> result = null;
            
            if (childrens != null) {
                result = Collections.enumeration(childrens);
            }

            return result;
        }

        /**
         * hasCodes is false unless the four-argument constructor was given true, and no call in
         * this file passes true.
         */
        public boolean getAllowsChildren()
        {
            return hasCodes;
        }

        public TreeNode getChildAt(int childIndex)
        {
            return (TreeNode) childrens.get(childIndex);
        }

        public int getChildCount()
        {
            return (childrens == null) ? 0 : childrens.size();
        }

        /**
         * Linear identity search over codes and attributes together, so the index counts both
         * kinds. Example: with two attributes followed by one code, the code's index is 2.
         */
        public int getIndex(TreeNode node)
        {
            int result = -1;

            for (int index = 0; index < childrens.size(); index++) {
                if (childrens.get(index) == node) {
                    result = index;
                    break;
                }
            }

            return result;
        }

        public TreeNode getParent()
        {
            return (TreeNode) parent;
        }

        public boolean isLeaf()
        {
            return ( (childrens == null) || (childrens.size() == 0) );
        }

        public Icon getIcon()
        {
            return icon;
        }

        public String getTooltip()
        {
            return null;
        }
    }

    /**
     * Node for one category row whose children are groups only. It also offers a case-insensitive
     * name lookup over those groups.
     */
    protected static class CategoryTreeNode extends inet.admin.struct.Category implements TreeNode, Iconed, Tooltiped
    {
        private static Icon             icon = null;
        private TreeNode                parent;
        private boolean                 hasGroups;
        private List<GroupTreeNode>     childrens;

        public CategoryTreeNode(DatabaseArrayList dbResult, int index)
        {
            this(null, dbResult, index);
        }

        public CategoryTreeNode(TreeNode parent, DatabaseArrayList dbResult, int index)
        {
            this(parent, dbResult, index, false);
        }

        public CategoryTreeNode(TreeNode parent, DatabaseArrayList dbResult, int index, boolean hasGroups)
        {
            super(dbResult, index);
            initializeIcon();
            this.hasGroups = hasGroups;
            this.childrens = new ArrayList<GroupTreeNode>();
        }

        private void initializeIcon()
        {
            if (icon == null) {
                try {
                    icon = AdminApp.resource.getImageIcon("category.16x16.png");
                } catch (AdminAppException e) {
                    e.printStackTrace();
                }
            }
        }

        public void addChild(GroupTreeNode group)
        {
            childrens.add(group);
            group.setParent(this);
        }

        /**
         * The parameter type restricts a category's parent, when set through this method, to a
         * root node.
         */
        public void setParent(RootTreeNode parent)
        {
            this.parent = parent;
        }

        public Enumeration<? extends TreeNode> children()
        {
            Enumeration<? extends TreeNode> result = null;
            
            if (childrens != null) {
                result = Collections.enumeration(childrens);
            }

            return result;
        }

        public boolean getAllowsChildren()
        {
            return hasGroups;
        }

        public TreeNode getChildAt(int childIndex)
        {
            return (TreeNode) childrens.get(childIndex);
        }

        public int getChildCount()
        {
            return (childrens == null) ? 0 : childrens.size();
        }

        public int getIndex(TreeNode node)
        {
            int result = -1;

            for (int index = 0; index < childrens.size(); index++) {
                if (childrens.get(index) == node) {
                    result = index;
                    break;
                }
            }

            return result;
        }

        public TreeNode getParent()
        {
            return (TreeNode) parent;
        }

        public boolean isLeaf()
        {
            return ( (childrens == null) || (childrens.size() == 0) );
        }

        public Icon getIcon()
        {
            return icon;
        }

        public String getTooltip()
        {
            return null;
        }

        /**
         * Finds the first group, in insertion order, whose name equals name ignoring case, and
         * returns the two-element path of this category then that group. Returns null when no
         * group matches. Example: with groups "Alpha" and "beta", the name "BETA" gives the path
         * {this, the beta group}.
         */
        public TreePath checkGroupNameUniq(String name)
        {
            TreePath result = null;

            for (GroupTreeNode group : childrens) {
                if (group.getName().equalsIgnoreCase(name)) {
                    Object[] pathStup = { (TreeNode) this, (TreeNode) group };
                    result = new TreePath(pathStup);
                    break;
                }
            }

            return result;
        }
    }

    /**
     * Top node holding the categories. It has no parent and no icon, and it always allows
     * children.
     */
    protected static class RootTreeNode extends IdentifiableObject implements TreeNode, Iconed, Tooltiped
    {
        private List<CategoryTreeNode>      childrens;

        public RootTreeNode(String name)
        {
            super(0, name);
            this.childrens = new ArrayList<CategoryTreeNode>();
        }

        public void addChild(CategoryTreeNode category)
        {
            childrens.add(category);
            category.setParent(this);
        }

        /**
         * Asks each category in order and turns the first hit into a three-element path of root,
         * category and group, the form a JTree path takes from its root. Returns null when no
         * category holds a group with that name.
         */
        public TreePath checkGroupNameUniq(String name)
        {
            TreePath result = null;

            for (CategoryTreeNode category : childrens) {
                TreePath groupTreePath = category.checkGroupNameUniq(name);
                
                if (groupTreePath != null) {
                    // Element 0 of the category's path is the category and element 1 is the group,
                    // so putting this root in front gives the full path from the top.
                    Object[] pathStub = { (TreeNode) this, groupTreePath.getPath()[0], groupTreePath.getPath()[1] };
                    result = new TreePath(pathStub);
                    break;
                }
            }

            return result;
        }

        public Enumeration<? extends TreeNode> children()
        {
            Enumeration<? extends TreeNode> result = null;
            
            if (childrens != null) {
                result = Collections.enumeration(childrens);
            }

            return result;
        }

        public boolean getAllowsChildren()
        {
            return true;
        }

        public TreeNode getChildAt(int childIndex)
        {
            return (TreeNode) childrens.get(childIndex);
        }

        public int getChildCount()
        {
            return (childrens == null) ? 0 : childrens.size();
        }

        public int getIndex(TreeNode node)
        {
            int result = -1;

            for (int index = 0; index < childrens.size(); index++) {
                if (childrens.get(index) == node) {
                    result = index;
                    break;
                }
            }

            return result;
        }

        /**
         * Null marks this node as the top of the hierarchy.
         */
        public TreeNode getParent()
        {
            return null;
        }

        public boolean isLeaf()
        {
            return ( (childrens == null) || (childrens.size() == 0) );
        }

        public Icon getIcon()
        {
            return null;
        }

        public String getTooltip()
        {
            return null;
        }
    }
}
