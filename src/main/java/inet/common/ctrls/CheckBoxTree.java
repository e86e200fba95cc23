/*
 * A JTree whose renderer draws one or more check boxes per node, and which turns left mouse
 * presses on those boxes into state changes. processMouseEvent turns the press point into a check
 * box index and passes it to processCheckBoxEvent. That method works out the new state from the
 * clicked node and applies it to the selection and/or the subtree, according to the check mode.
 * Nodes are expected to implement CheckBoxed. The changed paths are collected, sent to every
 * TreeCheckBoxListener in the inherited listenerList, and the tree is then repainted.
 */
package inet.common.ctrls;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CheckBoxTree extends JTree
{

   private static final long serialVersionUID = -5606612835012222855L;

   public static enum CheckMode
   {
      NONE, SELECTION, CHILDRENS, SELECTION_AND_CHILDRENS
   }

   /**
    * Controls how a click spreads. SELECTION and SELECTION_AND_CHILDRENS act on all selected paths
    * when the clicked row is selected. CHILDRENS and SELECTION_AND_CHILDRENS act on the clicked
    * node's whole subtree. Otherwise only the clicked node changes.
    */
   private CheckMode checkMode;
   /**
    * When true and the node reports isThreeState, clicks cycle OFF, ON, UNKNOWN, OFF. Otherwise
    * they toggle OFF and ON, and UNKNOWN becomes OFF.
    */
   private boolean clickThreeState;

   public CheckBoxTree()
   {
      super();
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(final Hashtable<?, ?> value)
   {
      super(value);
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(Object[] value)
   {
      super(value);
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(TreeModel newModel)
   {
      super(newModel);
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(TreeNode root)
   {
      super(root);
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(TreeNode root, boolean asksAllowsChildren)
   {
      super(root, asksAllowsChildren);
      initCheckBoxCellRenderer();
   }

   public CheckBoxTree(Vector<?> value)
   {
      super(value);
      initCheckBoxCellRenderer();
   }

   private void initCheckBoxCellRenderer()
   {
      checkMode = CheckMode.CHILDRENS;
      clickThreeState = false;
      setCellRenderer(new MultipleCheckBoxTreeCellRenderer());
   }

   @Override
   public void processMouseEvent(MouseEvent e)
   {
      // Only left-button presses are intercepted, and only while the renderer is a
      // MultipleCheckBoxTreeCellRenderer. Setting another renderer turns check box handling off.
      if ((e.getID() == MouseEvent.MOUSE_PRESSED) && (e.getButton() == MouseEvent.BUTTON1) && (getCellRenderer() instanceof MultipleCheckBoxTreeCellRenderer))
      {
         MultipleCheckBoxTreeCellRenderer cellRenderer = (MultipleCheckBoxTreeCellRenderer) getCellRenderer();
         Point point = e.getPoint();
         TreePath treePath = getPathForLocation(point.x, point.y);
         if (treePath != null)
         {
            Rectangle rect = getPathBounds(treePath);
            if (rect != null)
            {
               // The point is made relative to the row's bounds before the renderer tests it
               // against its check boxes.
               point.x -= rect.x;
               point.y -= rect.y;
            }
            // An index of -1 means no check box was hit, so the press goes on to normal JTree
            // handling.
            int checkBoxIndex = cellRenderer.getCheckBoxIndex(point);
            if (checkBoxIndex != -1)
            {
               processCheckBoxEvent(e, treePath, checkBoxIndex);
            }
         }
      }
      // The event is consumed only when the clicked row was already selected. A check box press on
      // an unselected row therefore still reaches the superclass and selects that row.
      if (!e.isConsumed())
      {
         super.processMouseEvent(e);
      }
   }

   /**
    * Casts the clicked node to CheckBoxed without a check. It indexes that node's states with
    * index directly, so index must be valid for the clicked node.
    */
   protected void processCheckBoxEvent(MouseEvent e, TreePath treePath, int index)
   {
      List<TreePath> changedPaths = new ArrayList<TreePath>();
      Set<TreeNode> changedTreeNodesSet = new HashSet<TreeNode>();
      CheckBoxed checkBoxedNode = (CheckBoxed) treePath.getLastPathComponent();
      // The new state is computed once, from the clicked node. For example, a click on UNKNOWN
      // with three-state off gives OFF, and that same OFF is then applied to every other affected
      // node.
      CheckBoxed.State newState = checkBoxedNode.getCheckStates()[index].next(clickThreeState && checkBoxedNode.isThreeState());
      if (getSelectionModel().isPathSelected(treePath))
      {
         if ((getCheckMode() == CheckMode.SELECTION) || (getCheckMode() == CheckMode.SELECTION_AND_CHILDRENS))
         {
            TreePath[] paths = getSelectionPaths();
            for (int pathIndex = 0; pathIndex < paths.length; pathIndex++)
            {
               if (paths[pathIndex].getLastPathComponent() instanceof CheckBoxed)
               {
                  CheckBoxed.State[] states = ((CheckBoxed) paths[pathIndex].getLastPathComponent()).getCheckStates();
                  // Selected nodes with fewer states than index + 1 are skipped, though
                  // setCheckStates is still called on them.
                  if (index < states.length)
                  {
                     if (states[index] != newState)
                     {
                        states[index] = newState;
                        changedPaths.add(paths[pathIndex]);
                        changedTreeNodesSet.add((TreeNode) paths[pathIndex].getLastPathComponent());
                     }
                  }
                  ((CheckBoxed) paths[pathIndex].getLastPathComponent()).setCheckStates(states);
               }
            }
         }
         // Because the clicked row is selected, SELECTION_AND_CHILDRENS applies both steps, and
         // the subtree also receives the state.
         if (((getCheckMode() == CheckMode.CHILDRENS) || (getCheckMode() == CheckMode.SELECTION_AND_CHILDRENS)) && (treePath.getLastPathComponent() instanceof TreeNode))
         {
            selectTreeNode((TreeNode) treePath.getLastPathComponent(), newState, index, changedTreeNodesSet);
         }
         e.consume();
      }
      else
      {
         if (((getCheckMode() == CheckMode.CHILDRENS) || (getCheckMode() == CheckMode.SELECTION_AND_CHILDRENS)) && (treePath.getLastPathComponent() instanceof TreeNode))
         {
            selectTreeNode((TreeNode) treePath.getLastPathComponent(), newState, index, changedTreeNodesSet);
         }
         else
         {
            // Reached in NONE or SELECTION mode on an unselected row: only the clicked node
            // changes. It is listed as changed even if its state was already newState.
            CheckBoxed.State[] states = ((CheckBoxed) treePath.getLastPathComponent()).getCheckStates();
            if (index < states.length)
            {
               states[index] = newState;
            }
            changedPaths.add(treePath);
            ((CheckBoxed) treePath.getLastPathComponent()).setCheckStates(states);
         }
      }
      // Subtree changes are kept as nodes and turned into paths here. The contains check stops a
      // node changed by both the selection and the subtree step from being reported twice.
      for (TreePath changedPath : getPathsList(changedTreeNodesSet))
      {
         if (!changedPaths.contains(changedPath))
         {
            changedPaths.add(changedPath);
         }
      }
      fireCheckBoxEvent(new TreeCheckBoxEvent(index, treePath, changedPaths.toArray(new TreePath[0])));
      invalidate();
      repaint();
   }

   /**
    * Depth-first walk over the whole subtree. Children of nodes that are not CheckBoxed are still
    * visited. Only nodes whose state actually changed are added to changedNodes.
    */
   private void selectTreeNode(TreeNode treeNode, CheckBoxed.State newState, int index, Set<TreeNode> changedNodes)
   {
      if (treeNode instanceof CheckBoxed)
      {
         CheckBoxed.State[] states = ((CheckBoxed) treeNode).getCheckStates();
         if (index < states.length)
         {
            if (states[index] != newState)
            {
               states[index] = newState;
               changedNodes.add(treeNode);
            }
         }
         ((CheckBoxed) treeNode).setCheckStates(states);
      }
      for (int childIndex = 0; childIndex < treeNode.getChildCount(); childIndex++)
      {
         selectTreeNode(treeNode.getChildAt(childIndex), newState, index, changedNodes);
      }
   }

   /**
    * Builds a root-first path by inserting each parent at the front. For node C under B under root
    * A, the result is [A, B, C].
    */
   private TreePath createTreePath(TreeNode node)
   {
      List<Object> path = new ArrayList<Object>();
      for (TreeNode workNode = node; workNode != null; workNode = workNode.getParent())
      {
         path.add(0, workNode);
      }
      TreePath result = new TreePath(path.toArray(new Object[0]));
      return (result);
   }

   private List<TreePath> getPathsList(Set<TreeNode> nodes)
   {
      List<TreePath> result = new ArrayList<TreePath>();
      Iterator<TreeNode> iterator = nodes.iterator();
      while (iterator.hasNext())
      {
         result.add(createTreePath(iterator.next()));
      }
      return (result);
   }

   /**
    * Notifies all listeners that a tree node have been changed 
    */
   protected void fireCheckBoxEvent(TreeCheckBoxEvent checkBoxEvent)
   {
      // Listeners are notified last to first, matching the usual Swing EventListenerList
      // convention.
      TreeCheckBoxListener[] listeners = listenerList.getListeners(TreeCheckBoxListener.class);
      // process the listeners last to first, notifying those that are interested in this event
      for (int index = listeners.length - 1; index >= 0; index--)
      {
         listeners[index].checkBoxChanged(checkBoxEvent);
      }
   }

   public void addCheckBoxListener(TreeCheckBoxListener cbl)
   {
      listenerList.add(TreeCheckBoxListener.class, cbl);
   }

   public void removeCheckBoxListener(TreeCheckBoxListener cbl)
   {
      listenerList.remove(TreeCheckBoxListener.class, cbl);
   }

   public TreeCheckBoxListener[] getCheckBoxListeners()
   {
      return (TreeCheckBoxListener[]) (TreeCheckBoxListener[]) listenerList.getListeners(TreeCheckBoxListener.class);
   }

   public CheckMode getCheckMode()
   {
      return checkMode;
   }

   public void setCheckMode(CheckMode checkMode)
   {
      this.checkMode = checkMode;
   }

   public boolean isClickThreeState()
   {
      return clickThreeState;
   }

   public void setClickThreeState(boolean clickThreeState)
   {
      this.clickThreeState = clickThreeState;
   }

}
