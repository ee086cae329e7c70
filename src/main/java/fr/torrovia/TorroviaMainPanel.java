package fr.torrovia;

import fr.torrovia.projects.TorroviaProject;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;

/**
 * The main window's panel: the project tree beside the content pane,
 * and the process pane below them.
 *
 */

public class TorroviaMainPanel extends JPanel {

	public JTree projectTree;
	public JTextArea processPane;			//output of the programs run
	public JScrollPane processPaneScp;

	public TorroviaMainPanel(TorroviaProject project, TorroviaContentPane contentPane){

		super(new BorderLayout());

		projectTree = new JTree(project, true);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(projectTree), contentPane), BorderLayout.CENTER);

		processPane = new JTextArea();
		processPane.setEditable(false);
		processPaneScp = new JScrollPane(processPane);
		processPaneScp.setPreferredSize(new Dimension(0, 150));
		add(processPaneScp, BorderLayout.SOUTH);

	}//ctor

}//c
