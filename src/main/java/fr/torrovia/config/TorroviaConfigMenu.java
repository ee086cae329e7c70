/*
 * Builds a "Preferences" menu with one checkbox that shows or hides the main panel's process pane.
 * Clicking it flips the pane's current visibility, then revalidates and repaints the main panel so
 * the layout takes up the change.
 */
package fr.torrovia.config;

import fr.torrovia.TorroviaEnvironment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * The Config Menu
 * 
 */

public class TorroviaConfigMenu extends JMenu{

final TorroviaEnvironment env;
	
	public TorroviaConfigMenu(TorroviaEnvironment env){
		
		super("Preferences");
		this.env = env;
		
		buildMenu();
		
	}//ctor

	private void buildMenu(){
		
		JCheckBoxMenuItem showProcess = new JCheckBoxMenuItem ("Show process frame", true );
		
		showProcess.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent evt){

						JComponent processPaneScp = env.mainPanel.processPaneScp;
						processPaneScp.setVisible( !processPaneScp.isVisible() );
						// The layout is revalidated first so the other components take or give
						// back the pane's space before repainting.
						env.mainPanel.validate();
						env.mainPanel.repaint();

				}//actPerf
			});
		
		add(showProcess);
		
	}//bM
	
}//c
