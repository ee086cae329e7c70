/*
 * Reads the launch settings from system properties into static fields and creates one project. Its
 * texts and dictionaries nodes become the environment's. It then builds the tabbed content pane,
 * the main panel, the frame and the menu bar, and returns them without showing them. main runs
 * both the building and the showing on the Swing event thread. Gui calls start directly, so tests
 * get the environment without a visible window.
 */
package fr.torrovia;

import fr.torrovia.config.TorroviaConfigMenu;
import fr.torrovia.config.TorroviaParameters;
import fr.torrovia.config.TorroviaPreferences;
import fr.torrovia.dictionaries.TorroviaDicoMenu;
import fr.torrovia.projects.TorroviaProject;
import fr.torrovia.texts.TextFsaMenu;
import fr.torrovia.texts.TorroviaTextMenu;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Starts Torrovia
 *
 */

public class Torrovia {

	public static void main(String[] args){

		// Swing components should be built and shown on the event dispatch thread, so main only
		// queues the work there.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){

				start().mainFrame.setVisible(true);

			}//run
		});

	}//main

	/**
	 * Takes the settings from the system properties given, then builds
	 * the main window and its parts (not yet shown).
	 */
	public static TorroviaEnvironment start(){

		// Each property falls back to the field's current value, so a property left unset keeps
		// that value: running with -Dtorrovia.bindir=/opt/bin replaces BINDIR only.
		TorroviaParameters.BINDIR = System.getProperty("torrovia.bindir", TorroviaParameters.BINDIR);
		TorroviaParameters.LINGDIR = System.getProperty("torrovia.lingdir", TorroviaParameters.LINGDIR);
		TorroviaParameters.LANGUAGE = System.getProperty("torrovia.language", TorroviaParameters.LANGUAGE);
		TorroviaParameters.LOGFILE = System.getProperty("torrovia.logfile", TorroviaParameters.LOGFILE);
		TorroviaPreferences.torroviaDataPath = System.getProperty("torrovia.datapath", TorroviaPreferences.torroviaDataPath);

		TorroviaProject project = new TorroviaProject("project");
		TorroviaParameters.currentProject = project;

		TorroviaEnvironment env = new TorroviaEnvironment();
		// These are the project's own child nodes, so a node inserted under env.texts or env.dicos
		// appears in the tree that TorroviaMainPanel builds from the project.
		env.texts = project.texts;
		env.dicos = project.dicos;
		// The content pane is made before the main panel because the panel puts it in its split
		// pane.
		env.contentPane = new TorroviaContentPane();
		env.mainPanel = new TorroviaMainPanel(project, env.contentPane);
		env.mainFrame = new JFrame("Torrovia");

		// the menus read env.contentPane when built
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(new TorroviaTextMenu(env));
		menuBar.add(new TextFsaMenu(env));
		menuBar.add(new TorroviaDicoMenu(env));
		menuBar.add(new TorroviaConfigMenu(env));

		env.mainFrame.setJMenuBar(menuBar);
		env.mainFrame.setContentPane(env.mainPanel);
		env.mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		env.mainFrame.setSize(900, 700);

		return env;

	}//start

}//c
