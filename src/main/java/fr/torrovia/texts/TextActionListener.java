/*
 * Turns "Text" menu commands into actions on the environment's tabbed content pane. Commands that
 * open or create something build a panel, append it as the last tab and select it. Save, save-as
 * and add-to-project all act on the currently selected tab and return quietly when it is not a
 * TextPanel; save and save-as also require it to be editable. Save falls back to save-as when the
 * panel has no file name yet.
 */
package fr.torrovia.texts;

import fr.torrovia.TorroviaContentPane;
import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.io.TorroviaFileChoosers;
import fr.torrovia.projects.ProjectActionListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

public class TextActionListener implements ActionListener {

    /**
     * Command key matched case-sensitively in actionPerformed; a key with no branch there makes
     * the listener do nothing.
     */
    protected String action;
    protected TorroviaEnvironment env;

    public TextActionListener (String action, TorroviaEnvironment env) {
        this.action = action;
        this.env = env;
    }

    public void actionPerformed(ActionEvent e) {
        // Printed for every event before dispatch, including keys that match no branch.
        System.out.println("Text Action");

        if (action.equals("new")) {
            createText(env);
            return;
        }

        if (action.equals("open")) {
            openText(env, true);
            return;
        }

        if (action.equals("opentextfsa")) {
            openTextFsa(env);
            return;
        }

        if (action.equals("save")) {
            saveText();
            return;
        }

        if (action.equals("saveas")) {
            saveAsText();
            return;
        }

        if (action.equals("addtoproject")) {
            addToProject(env);
            return;
        }
    }

    /**
     *
     * @param parent parent component of the file dialog
     * @return selected text; null otherwise (if an error happens, or if the
     * user cancels)
     */
    public static String selectText (Component parent) {
        JFileChooser dialog;

        dialog=TorroviaFileChoosers.getOpenTextFileChooser();
        // The chooser's absolute path is returned only on APPROVE_OPTION; cancel or close yields
        // null.
        if (dialog.showOpenDialog(parent)==JFileChooser.APPROVE_OPTION) {
            return dialog.getSelectedFile().getAbsolutePath();
        }
        return null;
    }

    public static String selectText (TorroviaEnvironment env) {
        return selectText(env.mainFrame);
    }

    public static void createText (TorroviaEnvironment env) {
        TorroviaContentPane contentPane = env.contentPane;
        TextPanel text = new TextPanel (contentPane);
        // No file is attached, so getTitle returns null and a later save goes through save-as.
        contentPane.addPanel("new text", text);
        // The new panel was appended last, so getTabCount()-1 is its index.
        contentPane.setSelectedIndex(contentPane.getTabCount()-1);
    }

    public static void openText (TorroviaEnvironment env, boolean editable) {
        JFileChooser dialog;
        int returnValue;

        dialog = TorroviaFileChoosers.getOpenTextFileChooser();
        returnValue = dialog.showOpenDialog(env.mainFrame);
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            String textname = dialog.getSelectedFile().getAbsolutePath();
            // The menu's "open" command always passes true here, so texts opened from it are
            // editable.
            openText (textname, env, editable);
        }
    }

    public static void openText (String filename, TorroviaEnvironment env, boolean editable) {
        TorroviaContentPane contentPane;

        contentPane = env.contentPane;
        TextPanel text = new TextPanel (contentPane);
        text.load(filename, editable);
        // setFile runs after load because load calls setFile("") on an IOException; this keeps the
        // chosen path on the panel anyway.
        text.setFile(filename);
        // The tab is titled with the bare file name; for example "/data/a.txt" shows as "a.txt".
        contentPane.addPanel(text.getTitle(), text);
        contentPane.setSelectedIndex(contentPane.getTabCount()-1);
    }

    public static void openTextFsa (TorroviaEnvironment env) {
        JFileChooser dialog;
        int returnValue;

        dialog = TorroviaFileChoosers.getOpenTextFsaFileChooser();
        returnValue = dialog.showOpenDialog(env.mainFrame);
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            String textname = dialog.getSelectedFile().getAbsolutePath();
            openTextFsa (textname, env);
        }
    }

    public static void openTextFsa (String filename, TorroviaEnvironment env) {
        TorroviaContentPane contentPane;

        contentPane = env.contentPane;
        // TextFsa builds its own view; the tab shows only the file name, without directories.
        TextFsa textFsa = new TextFsa (filename, env);
        contentPane.addPanel(textFsa.getShortname(), textFsa);
        contentPane.setSelectedIndex(contentPane.getTabCount()-1);
    }

    public void saveText () {
        String textname;
        Component selectedComponent;
        TextPanel textPanel;

        selectedComponent = env.contentPane.getSelectedComponent();
        if (!(selectedComponent instanceof TextPanel)) {
            return;
        }

        textPanel = (TextPanel) selectedComponent;
        // Read-only panels, such as those opened with editable false, are never saved.
        if (!textPanel.isEditable()) {
            return;
        }

        textname = textPanel.getTitle();
        // A null title means no file was ever attached; an empty one comes from setFile("") after
        // a failed load.
        if ((textname == null) || (textname.equals(""))) {
            saveAsText();
        }
        else {
            // Saves to the stored absolute path rather than the title, which holds only the file
            // name.
            textname = textPanel.getAbsolutePath();
            textPanel.save(textname);
        }
    }

    public void saveAsText () {
        JFileChooser dialog;
        Component selectedComponent;
        int returnValue;

        dialog = TorroviaFileChoosers.getSaveAsTextFileChooser();
        returnValue = dialog.showSaveDialog(env.mainFrame);
        // The dialog is shown before the selected tab is checked, so a name picked while another
        // kind of tab is selected is discarded.
        if (returnValue != JFileChooser.APPROVE_OPTION) {
            return;
        }
	String filename;
	filename = dialog.getSelectedFile().getAbsolutePath();
        selectedComponent = env.contentPane.getSelectedComponent();
        if (!(selectedComponent instanceof TextPanel)) {
            return;
        }

        TextPanel textPanel = (TextPanel) selectedComponent;
        if (!textPanel.isEditable()) {
            return;
        }

        textPanel.save(filename);
        // setTitle records the new file and renames the selected tab to the full chosen path.
        textPanel.setTitle(filename);
    }

    public static void addToProject (TorroviaEnvironment env) {
        String textname;
        Component selectedComponent;
        TextPanel textPanel;

        selectedComponent = env.contentPane.getSelectedComponent();

        // Unlike saving, this does not require the panel to be editable.
        if (!(selectedComponent instanceof TextPanel)) {
            return;
        }

        textPanel = (TextPanel) selectedComponent;

        textname = textPanel.getAbsolutePath();
        // A panel with no file path cannot be added, so an unsaved new text must be saved first.
        if ((textname == null) || (textname.equals(""))) {
            return;
        }

        ProjectActionListener.insertResource(textname, "Text", env, env.texts);
    }

}
