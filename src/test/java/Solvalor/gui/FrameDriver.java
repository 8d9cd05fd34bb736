package Solvalor.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import Solvalor.Solvalor_2;

/**
 * Drives the main window as a user does: starts it as Solvalor_2.main does, clicks its menu
 * items and buttons, and answers the dialogs they open.
 */
public class FrameDriver {

	/** Starts the program and returns its main window. */
	public static JFrameSolvalor start() throws Exception {
		Solvalor_2 solvalor = new Solvalor_2();
		SwingUtilities.invokeAndWait(solvalor::showFrame);
		for (Frame frame : Frame.getFrames())
			if (frame instanceof JFrameSolvalor && frame.isShowing())
				return (JFrameSolvalor) frame;
		throw new IllegalStateException("no main window");
	}

	/** The menu item with this text under the menu with that text. */
	public static JMenuItem menuItem(JFrameSolvalor frame, String sMenu, String sItem) {
		JMenuBar menuBar = frame.getJMenuBar();
		for (int i = 0; i < menuBar.getMenuCount(); i++) {
			JMenu menu = menuBar.getMenu(i);
			if (menu.getText().equals(sMenu))
				for (Component c : menu.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(sItem))
						return (JMenuItem) c;
		}
		throw new IllegalArgumentException(sMenu + " > " + sItem);
	}

	/** The first button in the window whose text or tool tip is this. */
	public static AbstractButton button(Container container, String sText) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && !(c instanceof JMenuItem)
					&& (sText.equals(((AbstractButton) c).getText()) || sText.equals(((AbstractButton) c).getToolTipText())))
				return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton b = button((Container) c, sText);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * Clicks the button on the event thread and answers each dialog it opens until the click's
	 * handler returns: a file chooser takes the file (with none, its own choice is approved as a
	 * user presses its button), a message is confirmed, and any other
	 * dialog is given to the closer (which by default disposes it).
	 */
	public static void click(AbstractButton button, File file) throws Exception {
		click(button, file, d -> false);
	}

	public static void click(AbstractButton button, File file, Predicate<JDialog> other) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try {
				button.doClick(0);
			} finally {
				done.countDown();
			}
		});
		long lEnd = System.currentTimeMillis() + 60000;
		while (!done.await(100, TimeUnit.MILLISECONDS)) {
			if (System.currentTimeMillis() > lEnd)
				throw new IllegalStateException("handler did not return");
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (!(w instanceof JDialog) || !w.isShowing())
						continue;
					JDialog dialog = (JDialog) w;
					JFileChooser chooser = find(dialog, JFileChooser.class);
					JOptionPane pane = find(dialog, JOptionPane.class);
					if (chooser != null && file == null) {
						button(chooser, chooser.getUI().getApproveButtonText(chooser)).doClick(0);
					} else if (chooser != null) {
						chooser.setSelectedFile(file);
						chooser.approveSelection();
					} else if (pane != null) {
						pane.setValue(JOptionPane.OK_OPTION);
					} else if (dialog.isModal() && !other.test(dialog)) {
						dialog.dispose();
					}
				}
			});
		}
		SwingUtilities.invokeAndWait(() -> { });
	}

	static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Starts the program, opens the file with File > Open and closes the dialogs that opening shows. */
	public static JFrameSolvalor open(File file) throws Exception {
		JFrameSolvalor frame = start();
		click(menuItem(frame, "File", "Open..."), file);
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog)
					w.dispose();
		});
		return frame;
	}

	/** A widget of the main window (or of another of the program's windows), by its field name. */
	public static <T> T field(Object window, String sName) throws Exception {
		java.lang.reflect.Field field = window.getClass().getDeclaredField(sName);
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		T t = (T) field.get(window);
		return t;
	}

	/** Closes every window the program opened. */
	public static void closeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
