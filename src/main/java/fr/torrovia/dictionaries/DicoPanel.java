package fr.torrovia.dictionaries;

import fr.torrovia.texts.TextPanel;

import javax.swing.JTabbedPane;

/**
 * A text panel holding a dictionary
 * 
 *
 */

public class DicoPanel extends TextPanel {

	/**
	 * Adds no behaviour; the distinct type lets listeners spot dictionary tabs with instanceof.
	 */
	public DicoPanel(JTabbedPane cont){
	
		super(cont);
		
	}//ctor

}
