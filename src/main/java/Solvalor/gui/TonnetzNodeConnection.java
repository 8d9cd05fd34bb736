package Solvalor.gui;

import java.util.List;
import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;

/**
 * Container for tracking Tonnetz connections (between vertices). Used for
 * graph analysis to get interval graph distances between notes/nodes.
 */
public class TonnetzNodeConnection
{
  /**
   * Nodes in this connected group. addNode can add duplicates; addConnection never does.
   */
  Vector<TonnetzNoteGraphCell> m_vContainedNodes = new Vector<TonnetzNoteGraphCell>();

  /**
   * Constructor. Construct a new connection between 2 nodes.
   */
  TonnetzNodeConnection(
    TonnetzNoteGraphCell tngcStart,
    TonnetzNoteGraphCell tngcEnd)
  {
    m_vContainedNodes.add(tngcStart);
    m_vContainedNodes.add(tngcEnd);
  }

  /**
   * Determine if a connection contains a single node.
   */
  boolean containsNode(
    DefaultGraphCell tngc)
  {
    return m_vContainedNodes.contains(tngc);
  }

  /**
   * Determine if a connection contains both specified nodes.
   */
  boolean containsConnection(
    TonnetzNoteGraphCell tngcStart,
    TonnetzNoteGraphCell tngcEnd)
  {
    // Checks membership only, not whether an edge joins the two nodes. Passing the same node twice
    // is true if it is present.
    if (m_vContainedNodes.contains(tngcStart) == true &&
        m_vContainedNodes.contains(tngcEnd) == true)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Determine if a connection contains all of the specified nodes.
   *
   * @param vNodes Vector of graph cells to check for containment in
   * connection.
   *
   * @return true if the connection contains ALL of the specified nodes;
   * false otherwise.
   */
  boolean containsNodes(
    Vector<DefaultGraphCell> vNodes)
  {
    // An empty vector returns true.
    for (int i = 0; i < vNodes.size(); i++)
    {
      if (containsNode(vNodes.get(i)) == false)
      {
        return false;
      }
    } // end for

    return true;
  }

  /**
   * Add a node to a connection object.
   *
   * @param tngcNewEnd The graph node to add a connection for.
   */
  void addNode(
    TonnetzNoteGraphCell tngcNewEnd)
  {
    // There is no duplicate check here. A repeated node also raises the depth bound that
    // getGraphDistance uses.
    m_vContainedNodes.add(tngcNewEnd);
  }

  /**
   * Bring together two node connections into one. The nodes of the second
   * connection are added to the current connection.
   *
   * @param tnc Connection to be consolidated into current connection. Nodes
   * already contained in the current connection are not added again.
   */
  void addConnection(
    TonnetzNodeConnection tnc)
  {
    // Add only the nodes not already contained
    for (int i = 0; i < tnc.m_vContainedNodes.size(); i++)
    {
      // Checked against the growing list, so a node repeated inside tnc is still added only once.
      if (m_vContainedNodes.contains(tnc.m_vContainedNodes.get(i)) == false)
      {
        m_vContainedNodes.add(tnc.m_vContainedNodes.get(i));
      }
    }
  } // end addConnection

  /**
   * Return true if two specified nodes are directly connected in the graph.
   */
  boolean areDirectlyConnected(
    TonnetzNoteGraphCell tngcStart,
    TonnetzNoteGraphCell tngcEnd)
  {
    // Two nodes are neighbours when one edge appears in both edge lists. Passing the same node
    // twice is true whenever it has any edge.
    if (containsNode(tngcStart) == true && containsNode(tngcEnd) == true)
    {
      Vector<Edge> vStartEdges = getEdges(tngcStart);
      Vector<Edge> vEndEdges = getEdges(tngcEnd);

      for (int i = 0; i < vStartEdges.size(); i++)
      {
        for (int j = 0; j < vEndEdges.size(); j++)
        {
          if  (vStartEdges.get(i).equals(vEndEdges.get(j)) == true)
          {
            return true;
          }
        } // end for
      } // end for
    } // end if

    return false;
  }

  /**
   * Obtain the graph distance between two nodes. The graph distance is the
   * number of edges connecting two nodes. This function uses a recursive
   * algorithm to find the smallest graph distance and then returns it.
   *
   * @param tngcStart Graph node to get edges for.
   * @param tngcEnd Graph node to get edges for.
   * @param iLevel Level in recursion list.
   *
   * @return The graph distance, if the connection contains the two specified
   * nodes; otherwise, -1.
   */
  int getGraphDistance(
    TonnetzNoteGraphCell tngcStart,
    TonnetzNoteGraphCell tngcEnd,
    int iLevel)
  {
    // Stays MAX_VALUE when no path is found within the depth bound. This is distinct from -1,
    // which means a node is outside this connection. A direct neighbour returns the starting
    // iLevel, so with a start of 1, two hops give 2.
    int iSmallestLevel = Integer.MAX_VALUE;

    // Both nodes must be in this connection.
    if (containsNode(tngcStart) == true && containsNode(tngcEnd) == true)
    {
      Vector<TonnetzNoteGraphCell> vDirectNodes = getDirectlyConnectedNodes(tngcStart);

      // Shortcut check for the current level
      for (int i = 0; i < vDirectNodes.size(); i++)
      {
        TonnetzNoteGraphCell tngc = vDirectNodes.get(i);

        // A direct hit returns the current level without searching deeper branches.
        if (tngc.equals(tngcEnd) == true)
        {
          return iLevel; // Found the end of this recursive branch
        }
      } // end for

      // Recursively search all branches from all direct nodes
      for (int i = 0; i < vDirectNodes.size(); i++)
      {
        TonnetzNoteGraphCell tngc = vDirectNodes.get(i);

        // No visited set is kept, so branches can revisit nodes. Only this bound ends the
        // recursion.
        if (iLevel < m_vContainedNodes.size()) // Additional protection against infinite loops
        {
          int iTemp = getGraphDistance(tngc, tngcEnd, iLevel + 1);

          if (iTemp < iSmallestLevel)
          {
            iSmallestLevel = iTemp;
          } // end if
        } // end if - protection against infinite loops
      } // end for

      return iSmallestLevel;
    } // end if - both nodes found in connection

    return -1;
  }

  /**
   * Obtain the edges for a graph node.
   *
   * @param tngc Graph node to get edges for.
   *
   * @return The edges for the specified graph node.
   */
  Vector<Edge> getEdges(
    TonnetzNoteGraphCell tngc)
  {
    Vector<Edge> vEdges = new Vector<Edge>();

    List rgChildren = tngc.getChildren();

    for (int i = 0; i < rgChildren.size(); i++)
    {
      Object object = rgChildren.get(i);

      Class clObj = object.getClass();

      String sClassName = clObj.getName();

      // Ports are recognised by a class name containing "DefaultPort", not by instanceof. Other
      // children are skipped.
      if (sClassName.indexOf("DefaultPort") != -1)
      {
        DefaultPort dp = (DefaultPort)object;

        Object[] rgEdges = dp.getEdges().toArray();

        for (int j = 0; j < rgEdges.length; j++)
        {
          vEdges.add((Edge)rgEdges[j]);
        } // end for
      } // end if
    } // end for loop

    return vEdges;
  }

  /**
   * Obtain all of the nodes directly connected to a specified node.
   *
   * @param tngc Graph node to find connections for.
   *
   * @return Vector of graph nodes.
   */
  Vector<TonnetzNoteGraphCell> getDirectlyConnectedNodes(
    TonnetzNoteGraphCell tngc)
  {
    Vector<TonnetzNoteGraphCell> vNodes = new Vector<TonnetzNoteGraphCell>();

    Vector<Edge> vEdges = getEdges(tngc);

    for (int i = 0; i < vEdges.size(); i++)
    {
      // Each edge end must be a DefaultPort whose parent is a TonnetzNoteGraphCell, or the casts
      // below throw.
      Edge edge = vEdges.get(i);

      // Get the note graph cells associated with the current edge.
      TonnetzNoteGraphCell tngcSource = (TonnetzNoteGraphCell)((DefaultPort)edge.getSource()).getParent();
      TonnetzNoteGraphCell tngcTarget = (TonnetzNoteGraphCell)((DefaultPort)edge.getTarget()).getParent();

      // Add the OTHER graph node to the vector.
      if (tngcSource.equals(tngc) == false)
      {
        // An edge from the node to itself adds nothing.
        vNodes.add(tngcSource);
      } // end if
      else if (tngcTarget.equals(tngc) == false)
      {
        vNodes.add(tngcTarget);
      } // end else if
    } // end for

    return vNodes;
  } // end getDirectlyConnectedNodes
} // end class TonnetzNodeConnection
