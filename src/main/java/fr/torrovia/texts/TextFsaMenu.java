/*
 * Builds the "Text-FSA" menu with three items: open a file into a TextFsa tab, a "convert to XML"
 * entry that starts disabled, and close, which closes the current tab of the content pane.
 */
package fr.torrovia.texts;

import fr.torrovia.ContentActionListener;
import fr.torrovia.TorroviaEnvironment;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class TextFsaMenu extends JMenu {

  TorroviaEnvironment env;

  public TextFsaMenu (TorroviaEnvironment env) {
    super("Text-FSA");
    this.env = env;

    buildMenu();
  }

  private void buildMenu () {
    JMenuItem item;

    item=new JMenuItem("open...");
    item.addActionListener(new TextActionListener("opentextfsa",env));
    add(item);

    item=new JMenuItem("convert to XML");
    item.addActionListener(new TextActionListener("bin2xml",env));
    // Disabled, so this item cannot be triggered from the menu.
    item.setEnabled(false);
    add(item);

    item=new JMenuItem("close");
    item.addActionListener(new ContentActionListener("closetab",env.contentPane));
    add(item);
  }
}
