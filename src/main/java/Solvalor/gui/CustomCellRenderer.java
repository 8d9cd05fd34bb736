package Solvalor.gui;

import java.awt.Component;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer of the lists whose items are ready-made panels (a chord label with its colour
 * swatch, a NoteListItem, a PFPListItem): it shows the panel itself, on the selection colour
 * when it is selected.
 */
public class CustomCellRenderer implements ListCellRenderer
{
	public Component getListCellRendererComponent( JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus )
	{
		Component component = (Component) value;
		component.setBackground( isSelected ? JFrameSolvalor.LIST_SELECTION_BG_COLOR : list.getBackground() );
		return component;
	}
}
