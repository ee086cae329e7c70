/*
 * Shows one sentence automaton of a file as an image. A text field holds the sentence number,
 * defaulting to "1", and the View button hands a "tfsaview" command to ProcessActionListener.
 * setSentenceImage reads "sentence.png" from the file's directory, turns it a quarter turn and
 * shows it in a scroll pane.
 */
package fr.torrovia.texts;

import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.process.ProcessActionListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Shows a sentence fsa.
 */

public class TextFsa extends JPanel {
  private JTabbedPane parent;
  private String filename;
  private JTextField sentence;
  private TorroviaEnvironment env;
  private JLabel automaton;
  private JScrollPane scp;

  public TextFsa (String f,TorroviaEnvironment env) {
    this.env=env;
    parent=this.env.contentPane;
    filename=f;

    build();
  }

  public void build () {
    setLayout(new BorderLayout()); 
    JPanel top=new JPanel();
    top.add(new JLabel("Sentence #"));
    // The initial text "1" is what getSentence parses until the user edits the field.
    sentence=new JTextField("1");
    sentence.setPreferredSize(new Dimension(30,20));
    top.add(sentence);
    JButton button=new JButton("View");
    button.addActionListener(new ProcessActionListener("tfsaview",env,null));
    top.add(button);
    add(top,BorderLayout.NORTH);
    automaton=new JLabel();
    scp=new JScrollPane(automaton);
    add(scp,BorderLayout.CENTER);
    validate();
    repaint();
  }

  public int getSentence () {
    // Throws NumberFormatException when the field does not hold a whole number, such as an empty
    // field.
    return Integer.parseInt(sentence.getText());
  }

  public String getPath () {
    return filename;
  }

  public String getShortname () {
    return new File(filename).getName();
  }

  public void setSentenceImage () {
    try {
      File tmp=new File(filename);
      // The image is always sentence.png beside the opened file, reread on every call.
      String imagePath=tmp.getParent()+"/sentence.png";
      BufferedImage bimg=ImageIO.read(new File(imagePath));
      try {
        // Width and height are swapped in the target, so an 800×200 image becomes 200×800.
        int height=bimg.getHeight(automaton);
        int width=bimg.getWidth(automaton);
        // rotate the image by a quarter turn
        BufferedImage tmpImg=new BufferedImage(height,width,BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d=tmpImg.createGraphics();
        // Rotating by π/2 then shifting right by height maps a point (x, y) to (height - y, x);
        // for example (0, 0) lands at (height, 0), the top-right corner.
        g2d.translate(height,0);
        g2d.rotate(Math.PI/2);
        g2d.drawImage(bimg,0,0,width,height,automaton);
        automaton.setIcon(new ImageIcon(tmpImg));
        scp.getViewport().setView(automaton);
      }
      catch (OutOfMemoryError oome) {
        JOptionPane.showMessageDialog(this,"Out of memory error: too long sentence\nWe're dealing with this problem!","Error",JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (IOException ioe) {
      // Raised when sentence.png is missing or cannot be read.
      JOptionPane.showMessageDialog(this,"Cannot read the sentence image: "+ioe.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

}
