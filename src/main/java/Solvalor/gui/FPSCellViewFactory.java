package Solvalor.gui;

import java.util.Map;
import org.jgraph.graph.DefaultCellViewFactory;

/**
 * Cell view factory of the F-P-S graph; a vertex names the view class it is to be drawn with in
 * its attributes (see createVertex).
 */
public class FPSCellViewFactory extends DefaultCellViewFactory
{
	/** Attribute key under which a vertex names its view class. */
	public static final String VIEW_CLASS_KEY = "viewClassKey";

	/**
	 * Names the view class of the cell whose attributes these are.
	 * @param map the cell's attributes
	 * @param sViewClass the fully qualified name of a VertexView, e.g. JGraphEllipseView
	 */
	public static void setViewClass( Map map, String sViewClass )
	{
		map.put( VIEW_CLASS_KEY, sViewClass );
	}
}
