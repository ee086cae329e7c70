package fr.torrovia.projects;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The current project: the root of the project tree, with a node
 * for its texts and one for its dictionaries.
 *
 */

public class TorroviaProject extends DefaultMutableTreeNode {

	public final DefaultMutableTreeNode texts = new DefaultMutableTreeNode("Texts");
	public final DefaultMutableTreeNode dicos = new DefaultMutableTreeNode("Dictionaries");

	public TorroviaProject(String name){

		super(name);
		add(texts);
		add(dicos);

	}//ctor

}//c
