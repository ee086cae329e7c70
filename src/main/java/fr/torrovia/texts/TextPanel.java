package fr.torrovia.texts;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPInputStream;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Editor tab backed by an optional file, textName. A null textName means the text has never been
 * tied to a file.
 */
public class TextPanel extends JPanel {
    JTabbedPane parent;
    JEditorPane textArea;
    File textName;
    JComponent upperBar;

    /**
     * False while the text shown is the placeholder of a load that ran out of memory; a later
     * load that succeeds sets it back. When false, save does nothing.
     */
    boolean savable;

    public TextPanel() {
        init(null, true, "", null);
    }

    public TextPanel(JTabbedPane parent_) {
        init(parent_, true, "", null);
    }

    public TextPanel(JTabbedPane parent_, boolean editable) {
        init(parent_, editable, "", null);
    }

    public TextPanel(JTabbedPane parent_, boolean editable, JComponent upperBar_) {
        init(parent_, editable, "", upperBar_);
    }

    private void init(JTabbedPane parent_, boolean editable, String title, JComponent upperBar_) {
        this.textArea = new JEditorPane();
        this.parent = parent_;
        setEditable(editable);
        textArea.setEnabled(true);
        this.upperBar = upperBar_;
        this.savable = true;

        JScrollPane scrollTextArea;

        setLayout(new BorderLayout());
        textArea.setBorder(BorderFactory.createLoweredBevelBorder());
        scrollTextArea = new JScrollPane(textArea);
        // With an upper bar the text goes CENTER, below the bar, and fills the remaining space.
        if (upperBar == null) {
            add(scrollTextArea, BorderLayout.CENTER);
        }
        else {
            add(upperBar, BorderLayout.NORTH);
            add(scrollTextArea, BorderLayout.CENTER);
        }
    }

    public void setSavable(boolean savable) {
        this.savable = savable;
    }

    public String getText() {
        return this.textArea.getText();
    }

    public String getTitle() {
        if (textName == null) {
            return null;
        }
        return textName.getName();
    }

    public String getAbsolutePath() {
        if (textName == null) {
            return null;
        }
        return textName.getAbsolutePath();
    }

    public void setFile(String filename) {
        if (filename == null) {
            textName = null;
        }
        else {
            textName = new File(filename);
        }
    }

    public void load(String filename, boolean editable) {
        /**
         * We do this to be able to handle huge files. In some situations
         * (huge number of spaces in the text for example) the document
         * representation is way bigger than the file size. So we need to
         * be prepared for all the trouble of memory failure...
         */
        try {
            setEditable(editable);
            if (filename.endsWith(".gz")) {
                try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(filename))) {
                    textArea.read(in, null);
                }
            } else {
                textArea.setPage("file://" + filename);
            }
            setSavable(true);
            System.out.println(textArea.getContentType());
        } catch (OutOfMemoryError oome) {
            // Blocks saving so the placeholder text can never overwrite the real file.
            textArea.setText("This file is too large to be displayed...");
            setSavable(false);
            System.out.println("WHAT");
        } catch(IOException ioe) {
            setFile("");
            System.out.println("Cannot open file " + filename);
        } catch (Exception e) {
            System.out.println("Cannot open file " + filename);
        }
    }

    public boolean isEditable() {
        return this.textArea.isEditable();
    }

    public void setEditable(boolean editable) {
        this.textArea.setEditable(editable);
    }

    /**
     * A non-null title also replaces the stored file. A null or empty title is shown as "new
     * text".
     */
    public void setTitle(String title) {
        /* store the underlying file for the panel */
        if (title != null) {
            this.textName = new File(title);
        }
        if (title == null || title.equals("")) {
            title = "new text";
        }
        // Renames the selected tab, which is not necessarily this panel's tab. parent must be
        // non-null.
        int selected = parent.getSelectedIndex();
        parent.setTitleAt(selected, title);
    }

    public void setHtml() {
        textArea.setEditorKit(new HTMLEditorKit());
    }

    public void setPlain() {
        textArea.setEditorKit(new DefaultEditorKit());
    }

    public void save(String filename) {
        if (!savable) {
            return;
        }

        // if the file is a gzip not doing the save
        // TODO we should derive the type of file from its metadata
        if (filename.endsWith(".gz")) {
            System.out.println("Cannot save a GZIP file: to be implemented");
            return;
        }

        try {
            // Text is always written as UTF-8, whatever encoding it was read with.
            try (OutputStreamWriter fo = new OutputStreamWriter(new FileOutputStream(filename), "UTF-8")) {
                fo.write(getText());
            }
            // Only the first save to a file sets the title and stored file. Later saves leave them
            // unchanged.
            if ((textName == null) || (textName.getPath().equals(""))) {
                setTitle(filename);
            }
        }
        catch (IOException ioe) {
            System.out.println("Cannot save file "+filename);
            JOptionPane.showMessageDialog(this,"Cannot save file "+filename,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }
}
