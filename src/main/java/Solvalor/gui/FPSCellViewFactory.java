package Solvalor.gui;

import java.util.Map;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexView;
import org.jgraph.graph.DefaultCellViewFactory;

/**
 * Cell view factory that makes a vertex's view of the class named in its attributes (see
 * createVertex), for example JGraphEllipseView; other vertices get the default view.
 */
public class FPSCellViewFactory extends DefaultCellViewFactory
{
	/** Attribute key under which a vertex names its view class. */
	public static final String VIEW_CLASS_KEY = "viewClassKey";

	/**
	 * Names the view class of the cell whose attributes these are.
	 * @param map the cell's attributes
	 * @param sViewClass the fully qualified name of a VertexView with an (Object cell) constructor
	 */
	public static void setViewClass( Map map, String sViewClass )
	{
		map.put( VIEW_CLASS_KEY, sViewClass );
	}

	@Override
	protected VertexView createVertexView( Object cell )
	{
		if ( cell instanceof DefaultGraphCell )
		{
			Object sViewClass = ( (DefaultGraphCell) cell ).getAttributes().get( VIEW_CLASS_KEY );
			if ( sViewClass != null )
			{
				try
				{
					return (VertexView) Class.forName( sViewClass.toString() )
							.getConstructor( Object.class ).newInstance( cell );
				}
				catch ( ReflectiveOperationException e )
				{
					System.out.println( "FPSCellViewFactory: no view " + sViewClass + " - " + e );
				}
			}
		}
		return super.createVertexView( cell );
	}
}
