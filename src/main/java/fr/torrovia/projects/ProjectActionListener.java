package fr.torrovia.projects;

import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.dictionaries.Dico;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Changes to the current project
 *
 */

public class ProjectActionListener {

	/**
	 * Adds a resource, "Text" (its path) or "Dico" (a Dico of its path),
	 * under the node and shows it in the project tree; one already there
	 * is not added again.
	 */
	public static void insertResource(String path, String type, TorroviaEnvironment env, DefaultMutableTreeNode node){

		Object resource = type.equals("Dico") ? new Dico(path) : path;

		for (int i = 0; i < node.getChildCount(); i++){

			if (resource.equals(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()))
				return;

		}//for

		DefaultTreeModel model = (DefaultTreeModel) env.mainPanel.projectTree.getModel();
		model.insertNodeInto(new DefaultMutableTreeNode(resource, false), node, node.getChildCount());
		env.mainPanel.projectTree.expandPath(new TreePath(node.getPath()));

	}//insertResource

}//c
