package fr.torrovia;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The objects of the main window that every listener reads.
 *
 */

public class TorroviaEnvironment {

	public JFrame mainFrame;				//parent of every dialog
	public TorroviaMainPanel mainPanel;		//project tree, content pane and process pane
	public TorroviaContentPane contentPane;	//the tabs of documents
	public DefaultMutableTreeNode texts;	//project tree node of the texts
	public DefaultMutableTreeNode dicos;	//project tree node of the dictionaries

}//c
