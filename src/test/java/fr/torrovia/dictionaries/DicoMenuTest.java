/*
 * Drives the Dictionary menu through Gui, using files in a temporary folder. It covers opening,
 * New then Save, DELA to XML transcoding, indexing, error reporting and the project list. Gui's
 * background threads answer file choosers and message dialogs, so they are started before the
 * click: the modal dialog blocks the Swing thread until it is answered. Runs of the toolkit's
 * programs end on another thread, so those tests poll with waitFor on the tab count, the process
 * pane or a file.
 */
package fr.torrovia.dictionaries;

import static fr.torrovia.Gui.answer;
import static fr.torrovia.Gui.choose;
import static fr.torrovia.Gui.read;
import static fr.torrovia.Gui.waitFor;
import static fr.torrovia.Gui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.torrovia.Gui;
import fr.torrovia.TorroviaContentPane;
import fr.torrovia.config.TorroviaParameters;
import fr.torrovia.config.TorroviaPreferences;
import fr.torrovia.texts.TextActionListener;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DicoMenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Gui gui = new Gui();
	TorroviaContentPane tabs = gui.env.contentPane;

	private File open(String name) throws Exception {
		// Three DELA lines: the first becomes the XML entry checked in delaToXmlOpensTheXmlItMade,
		// and the third becomes the subjunctive line checked in the indexing test.
		File file = write(new File(folder.getRoot(), name), "chats,chat.N+z1:mp\nchat,.N:ms\nmangent,manger.V:P3p:S3p\n");
		// The chooser thread is started before the click, because Open... shows a modal chooser
		// that only that thread can approve.
		choose(file);
		gui.click("Dictionary", "Open...");
		return file;
	}

	private DicoPanel selected() {
		return (DicoPanel) tabs.getSelectedComponent();
	}

	@Test
	public void newDicoGoesThroughSaveAs() throws Exception {
		gui.click("Dictionary", "New");
		assertEquals("new dico", tabs.getTitleAt(0));
		gui.edit("chien,.N:ms");
		File file = new File(folder.getRoot(), "new.dic");
		choose(file);
		gui.click("Dictionary", "Save");
		assertEquals("chien,.N:ms", read(file));
		assertEquals(file.getAbsolutePath(), tabs.getTitleAt(0));
	}

	@Test
	public void saveWritesTheOpenedFileInItsFolder() throws Exception {
		File file = open("torrovia-save.dic");
		assertEquals("torrovia-save.dic", tabs.getTitleAt(0));
		gui.edit("chien,.N:ms");
		gui.click("Dictionary", "Save");
		assertEquals("chien,.N:ms", read(file));
		// Save must write to the full opened path, not to the tab's bare title taken as a relative
		// name in the working directory.
		assertFalse(new File("torrovia-save.dic").exists());
	}

	@Test
	public void delaToXmlOpensTheXmlItMade() throws Exception {
		File dic = open("fr.dic");
		gui.click("Dictionary", "Transcode", "DELA -> XML");
		// The second tab appears only after the transcoding run finishes on the process thread and
		// its opendic command opens the .xml.gz.
		waitFor(() -> tabs.getTabCount() == 2);
		assertEquals("fr.dic.xml.gz", tabs.getTitleAt(1));
		assertEquals(dic.getAbsolutePath() + ".xml.gz", selected().getAbsolutePath());
		assertTrue(selected().getText().contains("<entry form=\"chats\" lemma=\"chat\" pos=\"noun\" codes=\"z1\"><inflection gender=\"masc\" number=\"plural\"/></entry>"));
		// The command line echoed after "> " shows that the program was given the French
		// delaf-corresp file under LINGDIR and the dictionary's absolute path.
		assertTrue(gui.processPane().contains("delaf2xml.sh -c " + TorroviaParameters.LINGDIR + "/french/delaf-corresp " + dic.getAbsolutePath()));
	}

	@Test
	public void indexingADicAndItsXmlGivesTheSameIndex() throws Exception {
		open("fr.dic");
		File idx = new File(folder.getRoot(), "fr.idx");
		gui.click("Dictionary", "Indexing");
		// The word "entries" in the pane marks the end of the indexer's run; the fr.idx beside
		// fr.dic is read after it.
		waitFor(() -> gui.processPane().contains("entries"));
		String direct = read(idx);
		assertTrue(direct.contains("mangent\tmanger\tpos=verb tense=subjunctive person=3 number=plural\n"));
		assertTrue(idx.delete());

		// The second index is built from the selected fr.dic.xml.gz tab. It must equal the first,
		// and it must be named fr.idx, not fr.dic.idx.
		gui.click("Dictionary", "Transcode", "DELA -> XML");
		waitFor(() -> tabs.getTabCount() == 2);
		gui.click("Dictionary", "Indexing");
		waitFor(idx::exists);
		assertEquals(direct, read(idx));
		assertFalse(new File(folder.getRoot(), "fr.dic.idx").exists());
	}

	@Test
	public void indexingAnotherKindOfFileShowsTheErrorAndRunsNothing() throws Exception {
		open("notes.txt");
		// OK is set on the dialog so that the blocked click can return.
		Future<JOptionPane> error = answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));
		gui.click("Dictionary", "Indexing");
		assertEquals("Your dictionary should be an XML.GZ or DIC file", error.get(10, TimeUnit.SECONDS).getMessage());
		// The pause leaves time for any process output to arrive before the test checks that
		// nothing ran.
		Thread.sleep(500);
		assertEquals("", gui.processPane());
	}

	@Test
	public void aProgramThatCannotStartEndsTheRun() throws Exception {
		open("fr.dic");
		// With BINDIR pointing to a folder that does not exist, ProcessBuilder cannot start
		// delaf2xml.sh. ProcessInfo prints "Cannot run" and stops before the opendic command, so
		// no second tab opens.
		TorroviaParameters.BINDIR = folder.getRoot() + "/none";
		gui.click("Dictionary", "Transcode", "DELA -> XML");
		waitFor(() -> gui.processPane().contains("Cannot run delaf2xml.sh"));
		Thread.sleep(500);
		assertFalse(gui.processPane().contains("opendic"));
		assertEquals(1, tabs.getTabCount());
	}

	@Test
	public void addToProjectShowsTheDictionaryOnce() throws Exception {
		open("fr.dic");
		gui.click("Dictionary", "Add to project");
		gui.click("Dictionary", "Add to project");
		// insertResource skips a resource equal to an existing child, so the second click adds no
		// node.
		assertEquals(1, gui.env.dicos.getChildCount());
		assertEquals("fr.dic (10)", gui.env.dicos.getChildAt(0).toString());
	}

	@Test
	public void selectorsStartInTheDataPathAndGiveTheChoiceOrNull() throws Exception {
		// Set before the choosers are created, so getChooser opens them in the temporary folder;
		// getCurrentDirectory checks this.
		TorroviaPreferences.torroviaDataPath = folder.getRoot().getPath();
		File file = write(new File(folder.getRoot(), "fr.idx"), "");
		Future<JFileChooser> chooser = choose(file);
		assertEquals(file.getAbsolutePath(), DicoActionListener.selectIdxDico(gui.env));
		assertEquals(folder.getRoot(), chooser.get().getCurrentDirectory());
		choose(file);
		assertEquals(file.getAbsolutePath(), DicoActionListener.selectDico(gui.env));
		choose(file);
		assertEquals(file.getAbsolutePath(), TextActionListener.selectText(gui.env));
		// Cancelling the chooser makes selectDico return null.
		choose(null);
		assertNull(DicoActionListener.selectDico(gui.env));
	}
}
