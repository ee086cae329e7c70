/*
 * Builds the "Text" menu; each item passes a command key to a new TextActionListener sharing the
 * same environment, except Close, which goes to ContentActionListener.
 */
package fr.torrovia.texts;

import fr.torrovia.ContentActionListener;
import fr.torrovia.TorroviaEnvironment;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class TorroviaTextMenu extends JMenu {

    TorroviaEnvironment env;

    public TorroviaTextMenu (TorroviaEnvironment env) {
        super("Text");

        this.env = env;

        createTextMenu();
    }

    private void createTextMenu () {
        JMenuItem item;

        item = new JMenuItem("New");
        item.addActionListener(new TextActionListener("new", env));
        add(item);

        item = new JMenuItem("Open...");
        item.addActionListener(new TextActionListener("open", env));
        add(item);

        item = new JMenuItem("Save");
        item.addActionListener(new TextActionListener("save", env));
        add(item);

        item = new JMenuItem("Save as...");
        // "saveas" opens the save dialog and writes the selected editable text to the chosen path.
        item.addActionListener(new TextActionListener("saveas", env));

        add(item);

        item = new JMenuItem("Add to project");
        item.addActionListener(new TextActionListener("addtoproject", env));
        add(item);

        item = new JMenuItem("Close");

        // Closes whichever tab is selected, whether or not it holds a text.
        item.addActionListener(new ContentActionListener("closetab", env.contentPane));
        add(item);
    }
}
