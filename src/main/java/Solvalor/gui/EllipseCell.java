package Solvalor.gui;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A class for displaying a cell on the graph.
 */
public class EllipseCell extends DefaultGraphCell
{
    /**
     * Constructor that calls the super class constructor.
     */
    public EllipseCell()
    {
	// Delegates with a null user object, so the cell starts without a label.
	this(null);
    }

    /**
     * Constructor that calls the super class constructor.
     */
    public EllipseCell(Object userObject)
    {
	super(userObject);
    }
}
