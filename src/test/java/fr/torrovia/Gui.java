package fr.torrovia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Test helper: the program as it starts, driven as a user drives it. Buttons are clicked on the
 * Swing thread; a modal dialog they open is answered from another thread.
 */
public class Gui {

	public final TorroviaEnvironment env = Torrovia.start();

	/** Clicks the menu item at the path of texts, e.g. "Dictionary", "Transcode", "DELA -> XML". */
	public void click(String... path) throws Exception {
		Component[] items = env.mainFrame.getJMenuBar().getComponents();
		JMenuItem item = null;
		for (String text : path) {
			item = null;
			for (Component c : items) {
				if (((JMenuItem) c).getText().equals(text)) item = (JMenuItem) c;
			}
			if (item instanceof JMenu) items = ((JMenu) item).getMenuComponents();
		}
		click(item);
	}

	public void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(() -> button.doClick(0));
	}

	/** The next file chooser selects the file and approves it, or cancels for null. */
	public static CompletableFuture<JFileChooser> choose(final File file) {
		return answer(JFileChooser.class, chooser -> {
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	/** Waits for a shown dialog holding a T, then runs then on it on the Swing thread. */
	public static <T extends Component> CompletableFuture<T> answer(final Class<T> kind, final Consumer<T> then) {
		final CompletableFuture<T> answered = new CompletableFuture<T>();
		new Thread(() -> {
			for (int i = 0; i < 200 && !answered.isDone(); i++) {
				for (Window w : Window.getWindows()) {
					final T found = w instanceof JDialog && w.isShowing() ? find(kind, w) : null;
					if (found != null && !answered.isDone()) {
						SwingUtilities.invokeLater(() -> then.accept(found));
						answered.complete(found);
					}
				}
				sleep(50);
			}
		}).start();
		return answered;
	}

	public static <T> T find(Class<T> kind, Component c) {
		if (kind.isInstance(c)) return kind.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(kind, child);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Replaces the text of the selected tab, as typed. */
	public void edit(final String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> find(JEditorPane.class, env.contentPane.getSelectedComponent()).setText(text));
	}

	public String processPane() {
		return env.mainPanel.processPane.getText();
	}

	/** Waits, ten seconds at most, for a run of the toolkit's programs to show its effect. */
	public static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) sleep(50);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static File write(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
