/*
 * Exercises the Text menu on real files in a temporary folder: New then Save, saving in place,
 * Save as, a failed save, gzip texts, the project list and opening a missing file. It also tests
 * TextPanel's layout on its own. Each chooser or error dialog is answered by a Gui thread started
 * before the click that opens it.
 */
package fr.torrovia.texts;

import static fr.torrovia.Gui.answer;
import static fr.torrovia.Gui.choose;
import static fr.torrovia.Gui.read;
import static fr.torrovia.Gui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.torrovia.Gui;
import fr.torrovia.TorroviaContentPane;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextMenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Gui gui = new Gui();
	TorroviaContentPane tabs = gui.env.contentPane;

	private TextPanel selected() {
		return (TextPanel) tabs.getSelectedComponent();
	}

	/**
	 * Writes the file, starts the chooser thread, then clicks Open...; the tab is titled with the
	 * bare file name.
	 */
	private File open(String name, String text) throws Exception {
		File file = write(new File(folder.getRoot(), name), text);
		choose(file);
		gui.click("Text", "Open...");
		return file;
	}

	@Test
	public void newTextGoesThroughSaveAs() throws Exception {
		gui.click("Text", "New");
		assertEquals("new text", tabs.getTitleAt(0));
		gui.edit("hello");
		File file = new File(folder.getRoot(), "hello.txt");
		choose(file);
		gui.click("Text", "Save");
		assertEquals("hello", read(file));
		// After saving a new text, the title is the absolute path, not the bare name an opened
		// file gets.
		assertEquals(file.getAbsolutePath(), tabs.getTitleAt(0));
	}

	@Test
	public void openedTextIsSavedInPlace() throws Exception {
		File file = open("a.txt", "bonjour");
		assertEquals("a.txt", tabs.getTitleAt(0));
		assertTrue(selected().getText().contains("bonjour"));
		gui.edit("au revoir");
		gui.click("Text", "Save");
		assertEquals("au revoir", read(file));
	}

	@Test
	public void saveAsWritesTheChosenFileAndRetitles() throws Exception {
		File file = open("a.txt", "bonjour");
		gui.edit("salut");
		File other = new File(folder.getRoot(), "b.txt");
		choose(other);
		gui.click("Text", "Save as...");
		assertEquals("salut", read(other));
		// Save as leaves the original file unchanged.
		assertEquals("bonjour", read(file));
		assertEquals(other.getAbsolutePath(), tabs.getTitleAt(0));
	}

	@Test
	public void aFailedSaveIsReported() throws Exception {
		open("a.txt", "bonjour");
		Future<JOptionPane> error = answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));
		// The folder does not exist, so the write fails, and the failure must appear as an error
		// dialog. The two answering threads each poll for their own kind of dialog.
		choose(new File(folder.getRoot(), "missing/b.txt"));
		gui.click("Text", "Save as...");
		assertEquals(JOptionPane.ERROR_MESSAGE, error.get(10, TimeUnit.SECONDS).getMessageType());
	}

	@Test
	public void theTextFillsThePanelBelowAnUpperBar() throws Exception {
		JLabel bar = new JLabel("bar");
		TextPanel panel = new TextPanel(new JTabbedPane(), true, bar);
		panel.setSize(400, 300);
		// The panel is never shown, so its size and layout are forced here; the scroll pane must
		// take all the height below the bar.
		panel.doLayout();
		assertEquals(300 - bar.getHeight(), Gui.find(JScrollPane.class, panel).getHeight());
	}

	@Test
	public void gzipTextOpensButIsNotOverwritten() throws Exception {
		File file = new File(folder.getRoot(), "a.txt.gz");
		GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file));
		out.write("compressed text".getBytes("UTF-8"));
		out.close();
		// The compressed length is kept to show that Save leaves the .gz file as it was.
		long length = file.length();
		choose(file);
		gui.click("Text", "Open...");
		assertTrue(selected().getText().contains("compressed text"));
		gui.edit("plain");
		gui.click("Text", "Save");
		assertEquals(length, file.length());
	}

	@Test
	public void addToProjectListsSavedTextsOnce() throws Exception {
		File a = open("a.txt", "un");
		gui.click("Text", "Add to project");
		File b = open("b.txt", "deux");
		gui.click("Text", "Add to project");
		gui.click("Text", "Add to project");
		gui.click("Text", "New");
		// The repeated click on b.txt and the click on the unsaved new text add nothing, so only a
		// and b are listed, in that order.
		gui.click("Text", "Add to project");
		DefaultMutableTreeNode texts = gui.env.texts;
		assertEquals(2, texts.getChildCount());
		assertEquals(a.getAbsolutePath(), ((DefaultMutableTreeNode) texts.getChildAt(0)).getUserObject());
		assertEquals(b.getAbsolutePath(), ((DefaultMutableTreeNode) texts.getChildAt(1)).getUserObject());
	}

	@Test
	public void openingAMissingFileLeavesTheOtherTabsAlone() throws Exception {
		File missing = new File(folder.getRoot(), "missing.txt");
		choose(missing);
		gui.click("Text", "Open...");
		// Opening a file that does not exist still makes a tab titled with its name and holding
		// its absolute path.
		assertEquals(1, tabs.getTabCount());
		assertEquals("missing.txt", tabs.getTitleAt(0));
		assertEquals(missing.getAbsolutePath(), selected().getAbsolutePath());

		open("a.txt", "un");
		choose(missing);
		gui.click("Text", "Open...");
		// Opening the missing file again adds a new tab at index 2 and leaves a.txt at index 1.
		assertEquals("a.txt", tabs.getTitleAt(1));
		assertEquals("missing.txt", tabs.getTitleAt(2));
	}
}
