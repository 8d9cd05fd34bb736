/*
 * Opens the main window on the Swing event thread and checks its title, the visible menus in
 * order, and that View > Toolbar hides and then shows the toolbar. The frame is disposed in a
 * finally block, so a failing assertion still closes it.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

import Solvalor.gui.FrameDriver;

/**
 * The program starts: the main window stands with its title and menus.
 */
public class StartTest {

	@Test
	public void showFrameOpensMainWindow() throws Exception {
		Solvalor_2 solvalor = new Solvalor_2();
		// showFrame builds Swing components, so it runs on the event dispatch thread;
		// invokeAndWait returns only once it has finished, so the checks below see a built frame.
		SwingUtilities.invokeAndWait(solvalor::showFrame);
		try {
			assertTrue(solvalor.m_jFrameSolvalor.isShowing());
			assertEquals("Solvalor v1.0 Alpha", solvalor.m_jFrameSolvalor.getTitle());
			JMenuBar menuBar = solvalor.m_jFrameSolvalor.getJMenuBar();
			String sMenus = "";
			// Only visible menus are counted, each followed by a space, which is why the expected
			// string ends in a space.
			for (int i = 0; i < menuBar.getMenuCount(); i++)
				if (menuBar.getMenu(i).isVisible())
					sMenus += menuBar.getMenu(i).getText() + " ";
			assertEquals("File Edit View Analysis Play Help ", sMenus);

			// View > Toolbar hides and shows the toolbar.
			JToolBar toolBar = FrameDriver.field(solvalor.m_jFrameSolvalor, "jToolBar");
			FrameDriver.click(FrameDriver.menuItem(solvalor.m_jFrameSolvalor, "View", "Toolbar"), null);
			assertFalse(toolBar.isVisible());
			FrameDriver.click(FrameDriver.menuItem(solvalor.m_jFrameSolvalor, "View", "Toolbar"), null);
			assertTrue(toolBar.isVisible());
		} finally {
			solvalor.m_jFrameSolvalor.dispose();
		}
	}
}
