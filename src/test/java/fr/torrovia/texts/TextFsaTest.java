/*
 * Before each test, opens a text automaton with two sentences in a TextFsa tab. Tests view a
 * sentence by filling the tab's text field and clicking its button. Viewing runs fsa-sentence on a
 * background thread, then the showsentence command that puts the image into the tab's label. Tests
 * therefore wait for the icon or for process output.
 */
package fr.torrovia.texts;

import static fr.torrovia.Gui.answer;
import static fr.torrovia.Gui.choose;
import static fr.torrovia.Gui.find;
import static fr.torrovia.Gui.waitFor;
import static fr.torrovia.Gui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.torrovia.Gui;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFsaTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Gui gui = new Gui();
	TextFsa textFsa;

	@Before
	public void openTwoSentences() throws Exception {
		// A blank line separates the two sentences, of three and four transitions.
		File fsa = write(new File(folder.getRoot(), "text.fsa"),
				"0 1 le\n1 2 chat\n2 3 dort\n\n0 1 les\n1 2 petits\n2 3 chiens\n3 4 aboient\n");
		choose(fsa);
		gui.click("Text-FSA", "open...");
		assertEquals("text.fsa", gui.env.contentPane.getTitleAt(0));
		textFsa = (TextFsa) gui.env.contentPane.getSelectedComponent();
	}

	private void view(String sentence) throws Exception {
		// find returns the first JTextField and the first JButton in the tab, in component order.
		find(JTextField.class, textFsa).setText(sentence);
		gui.click(find(JButton.class, textFsa));
	}

	private Icon image() {
		return find(JLabel.class, find(JScrollPane.class, textFsa)).getIcon();
	}

	@Test
	public void viewShowsTheSentenceTurnedAQuarter() throws Exception {
		view("2");
		waitFor(() -> image() != null);
		// The space after the number separates it from the image path that ProcessActionListener
		// adds as the last argument.
		assertTrue(gui.processPane().contains("fsa-sentence " + textFsa.getPath() + " 2 "));
		// dot draws the sentence upright; turned, it is wider than high
		assertTrue(image().getIconWidth() > image().getIconHeight());
	}

	@Test
	public void viewReportsAMissingSentenceOrABadNumber() throws Exception {
		view("5");
		waitFor(() -> gui.processPane().contains("failed"));
		assertTrue(gui.processPane().contains("no sentence 5"));
		// fsa-sentence failed, so ProcessInfo stopped before showsentence and no image was set.
		assertFalse(gui.processPane().contains("showsentence"));
		assertNull(image());

		String before = gui.processPane();
		Future<JOptionPane> error = answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));
		// "two" makes getSentence throw NumberFormatException. The listener shows an error dialog
		// and returns before building any command, so the pane stays as it was.
		view("two");
		assertEquals(JOptionPane.ERROR_MESSAGE, error.get(10, TimeUnit.SECONDS).getMessageType());
		Thread.sleep(500);
		assertEquals(before, gui.processPane());
	}
}
