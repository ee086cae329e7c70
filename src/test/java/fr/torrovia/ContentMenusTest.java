/*
 * Each test builds a fresh Gui and clicks menu items by their labels. It checks that the Close
 * item of each of three menus removes the selected tab, and that the preference hides and shows
 * the process pane.
 */
package fr.torrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Close in the Text, Text-FSA and Dictionary menus, and Preferences > Show process frame.
 */
public class ContentMenusTest {

	Gui gui = new Gui();
	TorroviaContentPane tabs = gui.env.contentPane;

	@Test
	public void closeInEachMenuClosesTheSelectedTab() throws Exception {
		gui.click("Text", "New");
		gui.click("Dictionary", "New");
		gui.click("Text", "New");
		// Selects the dictionary tab in the middle, so after it closes the second text moves from
		// index 2 to index 1.
		tabs.setSelectedIndex(1);
		gui.click("Dictionary", "Close");
		assertEquals(2, tabs.getTabCount());
		assertEquals("new text", tabs.getTitleAt(1));
		// Gui matches labels exactly, so the Text-FSA item is clicked with its lower-case "close".
		gui.click("Text-FSA", "close");
		gui.click("Text", "Close");
		assertEquals(0, tabs.getTabCount());
		gui.click("Text", "Close");
		assertEquals(0, tabs.getTabCount());
	}

	@Test
	public void showProcessFrameHidesAndShowsTheProcessPane() throws Exception {
		gui.click("Preferences", "Show process frame");
		assertFalse(gui.env.mainPanel.processPaneScp.isVisible());
		gui.click("Preferences", "Show process frame");
		assertTrue(gui.env.mainPanel.processPaneScp.isVisible());
	}
}
