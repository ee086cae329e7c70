package fr.torrovia.dictionaries;

import fr.torrovia.ContentActionListener;
import fr.torrovia.TorroviaEnvironment;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The main dictionnary menu:
 * 
 * .Create a new dictionary
 * .Open an existing dictionary
 * .Save
 * .Save as
 * .Transcode a dictionary
 * .Index a dictionary
 * .Add to project a dictionary
 * .Close
 * 
 *
 */
public class TorroviaDicoMenu extends JMenu{

	TorroviaEnvironment env;
	
	public TorroviaDicoMenu(TorroviaEnvironment env){
		
		super("Dictionary");
		
		this.env = env;
		
		// env is assigned first because every listener captures this.env.
		createDicoMenu();
		
	}//ctor
	
	//General edition menu
	private void createDicoMenu(){
		
		JMenuItem item;
		
		//new dictionary
		item = new JMenuItem("New");
		// Each action string must match a branch in DicoActionListener, or the item does nothing.
		item.addActionListener(new DicoActionListener("new", this.env));
		add(item);
		
		//open dictionary
		item = new JMenuItem("Open...");
		item.addActionListener(new DicoActionListener("open", this.env));
		add(item);
		
		//save dictionary
		item = new JMenuItem("Save");
		item.addActionListener(new DicoActionListener("save", this.env));
		add(item);

		//save dictionary as
		item = new JMenuItem("Save as...");
		item.addActionListener(new DicoActionListener("saveas", this.env));
		add(item);		
		
		//convert dictionary
		JMenu subMenu = new JMenu("Transcode");

		item = new JMenuItem("DELA -> XML");
		item.addActionListener(new DicoActionListener("dela2xml", this.env));
		subMenu.add(item);
		
		item = new JMenuItem("XML -> DELA");
		item.addActionListener(new DicoActionListener("xml2dela", this.env));
		// Disabled so the branch behind it cannot be reached from this menu.
		item.setEnabled(false);
		subMenu.add(item);		
		
		add(subMenu);		
		
		//index dictionary
		item = new JMenuItem("Indexing");
		item.addActionListener(new DicoActionListener("compress", this.env));
		add(item);

		//add dictionary to the current project
		item = new JMenuItem("Add to project");
		item.addActionListener(new DicoActionListener("addtoproject", this.env));
		add(item);
		
		//close dictionary
		item = new JMenuItem("Close");
		// Handled by the content pane's listener, not DicoActionListener.
		item.addActionListener(new ContentActionListener("closetab", this.env.contentPane) );
		add(item);
				
		return;
		
	}//createDicoMenu

}//c
