package inet.common.util.queryifce;

import inet.common.ctrls.Iconed;
import inet.common.util.Toolkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class representing a group in query tree.
 */
public class GroupEntry implements TreeNode, Iconed
{
   /** Icon of a branch. */
   private static transient Icon icon = null;

   private String name;

   private String description;

   private GroupEntry parent;

   private List<GroupEntry> childrens;

   private List<QueryEntry> queries;

   public GroupEntry(String name)
   {
      this(null, name, null, null);
   }

   public GroupEntry(GroupEntry parent, String name, String description,
         List<QueryEntry> queries)
   {
      fillData(parent, name, description, queries);
   }

   public GroupEntry(GroupEntry parent, Element groupElement,
         Map<Integer, Integer> rights)
   {
      List<QueryEntry> queries = new ArrayList<QueryEntry>();
      NodeList entryList = groupElement.getElementsByTagName("entry");
      for (int index = 0; index < entryList.getLength(); index++)
      {
         boolean addQuery = true;
         Element entry = (Element)entryList.item(index);
         if (rights != null)
         {
            // queries with an id are kept only if the rights allow them
            int queryId = Toolkit.getInt(entry.getAttribute("id"), 0);
            if (queryId != 0 && !rights.containsKey(queryId))
            {
               addQuery = false;
            }
         }
         QueryEntry queryEntry = new QueryEntry(this, entry);
         if (addQuery)
         {
            queries.add(queryEntry);
         }
      }
      String name = groupElement.getAttribute("name");
      String description = groupElement.getAttribute("description");
      fillData(parent, name, description, queries);
   }

   protected void fillData(GroupEntry parent, String name, String description,
         List<QueryEntry> queries)
   {
      if (icon == null)
      {
         icon = new ImageIcon(GroupEntry.class.getResource("res/page_find.png"));
      }
      this.name = name;
      this.description = description;
      this.parent = parent;
      if (queries == null)
      {
         this.queries = new ArrayList<QueryEntry>();
      }
      else
      {
         this.queries = queries;
      }
   }

   /**
    * Function adds the child to group's childrens.
    * 
    * @param groupEntry
    *           group's child to add
    */
   public void addChild(GroupEntry groupEntry)
   {
      if (childrens == null)
      {
         childrens = new ArrayList<GroupEntry>();
      }
      childrens.add(groupEntry);
   }

   /** @return name of this group */
   public String getName()
   {
      return name;
   }

   /**
    * Change name of this group.
    * 
    * @param name
    *           new name for this group
    */
   public void setName(String name)
   {
      this.name = name;
   }

   /** @return description of this group */
   public String getDescription()
   {
      return description;
   }

   /**
    * Change description of this group.
    * 
    * @param description
    *           new description for this group
    */
   public void setDescription(String description)
   {
      this.description = description;
   }

   @Override
   public GroupEntry getParent()
   {
      return parent;
   }

   public void setParent(GroupEntry parent)
   {
      this.parent = parent;
   }

   public List<QueryEntry> getQueries()
   {
      return queries;
   }

   public void setParams(List<QueryEntry> queries)
   {
      this.queries = queries;
   }

   @Override
   public String toString()
   {
      return name;
   }

   /**
    * @return enumeration of the child groups, or of the queries if the group
    *         has no child groups
    */
   @Override
   public Enumeration<? extends TreeNode> children()
   {
      Enumeration<? extends TreeNode> result = null;
      if (childrens != null)
      {
         result = Collections.enumeration(childrens);
      }
      else
      {
         result = Collections.enumeration(queries);
      }
      return result;
   }

   /**
    * @return <code>true</code>
    */
   @Override
   public boolean getAllowsChildren()
   {
      return true;
   }

   /**
    * @return Returns the child TreeNode at index childIndex.
    */
   @Override
   public TreeNode getChildAt(int childIndex)
   {
      TreeNode result = null;
      if (childrens != null)
      {
         result = childrens.get(childIndex);
      }
      else
      {
         result = queries.get(childIndex);
      }
      return result;
   }

   /**
    * @return Returns the number of children in the receiver
    */
   @Override
   public int getChildCount()
   {
      int result = 0;
      if (childrens != null)
      {
         result = childrens.size();
      }
      else
      {
         result = queries.size();
      }
      return result;
   }

   /**
    * @return <code>0</code>
    */
   @Override
   public int getIndex(TreeNode node)
   {
      return 0;
   }

   /**
    * @return <code>false</code>
    */
   @Override
   public boolean isLeaf()
   {
      return false;
   }

   /** @see inet.common.ctrls.Iconed#getIcon() */
   @Override
   public Icon getIcon()
   {
      return icon;
   }
}
