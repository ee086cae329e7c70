package fr.torrovia.dictionaries;

import fr.torrovia.TorroviaContentPane;
import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.TorroviaException;
import fr.torrovia.config.TorroviaParameters;
import fr.torrovia.io.TorroviaFileChoosers;
import fr.torrovia.process.Command;
import fr.torrovia.process.ProcessInfo;
import fr.torrovia.projects.ProjectActionListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * This class manages menu created by DicoMenu.java
 *
 */

public class DicoActionListener implements ActionListener {
	
	/**
	 * One listener per menu item; this string picks the branch in actionPerformed, and an
	 * unmatched string does nothing past the print.
	 */
	private String action;
	private TorroviaEnvironment env;

	public DicoActionListener (String action, TorroviaEnvironment env){

		this.action = action;
		this.env = env;
		
	}//ctor
	
	
	public void actionPerformed(ActionEvent evt){

		System.out.println("Dico Action");
				
				//create new dictionary
				if (action.equals("new"))
				{
						
					createDico(env);
						
					return;
				}//if
					
				
				//open dictionary
				if (action.equals("open")){
					
					openDico(env,true);
					
					return;
				}//if
				
				//save a dictionary
				if (action.equals("save")){				
					saveDico( );					
					return;
				}//if
				
				//save a dictionary as...
				if (action.equals("saveas")){
					
					saveAsDico( );					
					return;
				}//if
				
				/*
				 * Add the dictionary to the current project
				 */
				if (action.equals("addtoproject")){
					
					addToProject( env );
					
					return;
				}//if

				/*
				 * Index the dictionary
				 */
				if( action.equals("compress")){
					
					try{
						// The process starts only if every command was built; otherwise the error
						// is shown and nothing runs.
						new ProcessInfo( buildCompressCommands( env ), env).start();
					}catch(TorroviaException ex){
						JOptionPane.showMessageDialog(env.mainPanel, ex.what(),"Error", JOptionPane.ERROR_MESSAGE );
					}
					
					return;
				}//if
				
				
				
				/*
				 * Take a .dic.xml or .xml and transcode it to an .dic
				 */
				if( action.equals("xml2dela")){
					
					System.out.println("XML2DELA transcoder to be implemented...");
					return;
				}//if
				
				
				
				/*
				 * Take a .dic and transcode it to an .dic.xml
				 */
				if( action.equals("dela2xml")){
					
						// An empty list, when no dictionary tab is selected, is handed to
						// ProcessInfo as it stands.
						new ProcessInfo( buildDela2XmlCommands( env ), env).start();
						return;
				}//if
	
	}//actionEvt
	
	public ArrayList buildXml2DelaCommands(){
		
		ArrayList comList = new ArrayList();
		Command com = new Command();
		
		com.setProg("grep");
		com.addArgument( "grep" );
		com.addArgument( "-r" );
		com.addArgument("x");
		com.addArgument("/");
		
		comList.add(com);
		
		return comList;
	}//bXml2dlCo...
	
	
	/**
	 * Build the indexing commands for the selected dictionary
	 * @param env
	 * @return
	 */
	public ArrayList buildCompressCommands( TorroviaEnvironment env ) throws TorroviaException{
		
		// Stays empty when the selected tab is not a DicoPanel, so nothing is indexed.
		ArrayList comList = new ArrayList();
		
		Component entryPanel = env.contentPane.getSelectedComponent();
		if( entryPanel instanceof DicoPanel ){
			
			DicoPanel dp = (DicoPanel) entryPanel;
			
			//if the file is an dic.xml.gz, call dic-index and rename file
			if( dp.getAbsolutePath().endsWith("dic.xml.gz") ){
				
				Command com = new Command();
				com.setProg("dic-index");
				com.addArgument( TorroviaParameters.BINDIR+"/dic-index" );
				com.addArgument(dp.getAbsolutePath());
				
				comList.add(com);
				
				//rename the file *.dic.idx to *.idx
				String entryFile = dp.getAbsolutePath();
				
				// Strips the 11 characters of ".dic.xml.gz", e.g. "/d/fr.dic.xml.gz" gives
				// "/d/fr", then "/d/fr.dic.idx" is moved to "/d/fr.idx".
				String name = entryFile.substring( 0, entryFile.length() -11 );
				
				String src =  name + ".dic.idx";
				String dst =  name + ".idx";
				
				// Added after dic-index, so the rename runs once the index file exists.
				Command tmpCom = new Command();
				tmpCom.setProg( "mv");
				tmpCom.setType( Command.FILE );
				tmpCom.addArgument("mv");
				tmpCom.addArgument( src );
				tmpCom.addArgument( dst );
				
				comList.add(tmpCom);
			}//if
			//if the file is a pure dic, call dela-index
			else{
				
				if( dp.getAbsolutePath().endsWith(".dic") ){

					Command com = new Command();
					com.setProg("dela-index");
					com.addArgument( TorroviaParameters.BINDIR+"/dela-index" );
					com.addArgument(dp.getAbsolutePath());
					com.addArgument("-corresp");
					// The correspondence file comes from LINGDIR and LANGUAGE, e.g.
					// LINGDIR/french/delaf-corresp.
					com.addArgument(TorroviaParameters.LINGDIR+"/"+TorroviaParameters.LANGUAGE+"/"+"delaf-corresp");
					
					comList.add(com);
				}//if
				else{
				
					// Any other extension aborts the whole build, so no partial command list runs.
					throw new TorroviaException("Your dictionary should be an XML.GZ or DIC file"); 
				
				}//if
				
			}//if
			
		}//if
		
		
		return comList;
		
	}//bComprssCom....

	/**
	 * Build a sequence of commands to convert a DELAF file to a XML file
	 * @param env
	 * @return
	 */
	public ArrayList buildDela2XmlCommands( TorroviaEnvironment env){
		
		ArrayList comList = new ArrayList();

		// Returns an empty list when the selected tab is not a dictionary.
		Component entryPanel = env.contentPane.getSelectedComponent();
		if( entryPanel instanceof DicoPanel ){
		
			Command com;
			DicoPanel dp = (DicoPanel) entryPanel;
			
			//launch delaf2xml.sh and opendic
			com = new Command();
			
			com.setProg("delaf2xml.sh");
			com.addArgument( TorroviaParameters.BINDIR+"/delaf2xml.sh" );
			com.addArgument("-c");
			com.addArgument(TorroviaParameters.LINGDIR+"/"+TorroviaParameters.LANGUAGE+"/"+"delaf-corresp");
			com.addArgument(dp.getAbsolutePath());
			
			comList.add(com);
			
			// Opens path + ".xml.gz", so it must come after the conversion script in the list.
			com = new Command();
			
			com.setProg("opendic");
			com.setType(Command.TORROVIA);
			com.addArgument("opendic");
			com.addArgument(dp.getAbsolutePath() + ".xml.gz");

			comList.add(com);
		}//if
		
		return comList;
		
	}//bDela2XmlCom....
	
	
	/**
	 * This function only selects an existing dictionary
	 * @return
	 */
	public static String selectDico(Component compo){
		
		// Returns the absolute path, or null when the dialog is cancelled.
		JFileChooser fileChooser = TorroviaFileChoosers.getOpenDicoFileChooser();

		//filechoose
		if (fileChooser.showOpenDialog(compo)==JFileChooser.APPROVE_OPTION){		//if we choose a file to open...

			return fileChooser.getSelectedFile().getAbsolutePath();
			
		}//if
		
		return null;
		
	}//sDi
	
	public static String selectDico(TorroviaEnvironment env){
		
		return selectDico(env.mainFrame);
		
	}//sElect
	
	/**
	 * This function only selects an existing indexed dictionary
	 * 
	 * @return
	 */
	public static String selectIdxDico(Component compo){
		
		// Same contract as selectDico: a path, or null on cancel.
		JFileChooser fileChooser = TorroviaFileChoosers.getOpenIdxDicoFileChooser();

		//filechoose
		if (fileChooser.showOpenDialog(compo)==JFileChooser.APPROVE_OPTION){		//if we choose a file to open...

			return fileChooser.getSelectedFile().getAbsolutePath();
			
		}//if
		
		return null;
		
	}//sIdx
	
	public static String selectIdxDico(TorroviaEnvironment env){
		
		return selectIdxDico(env.mainFrame);
		
	}//selIdx
	
	/**
	 * This function adds a new DicoPanel to the content pane
	 * and selects it.
	 * @param env
	 */
	public static void createDico(TorroviaEnvironment env){
		
		TorroviaContentPane contentPane = env.contentPane;
		contentPane.addPanel("new dico", new DicoPanel(contentPane) );
		// Selects the last tab, taken to be the one just added.
		contentPane.setSelectedIndex( contentPane.getTabCount() - 1);
			
	}//createDico

	/**
	 * This method opens a dico file with full path selection
	 * 
	 * @param env
	 * @param contentIsLoaded
	 */
	public static void openDico(TorroviaEnvironment env, boolean contentIsLoaded){

		//create text chooser
		JFileChooser fileChooser = TorroviaFileChoosers.getOpenDicoFileChooser();
		
		//filechoose
		if (fileChooser.showOpenDialog(env.mainFrame)==JFileChooser.APPROVE_OPTION){		//if we choose a file to open...
			
			//get path
			String lPath = fileChooser.getSelectedFile().getAbsolutePath();
			
			// A cancelled dialog leaves the content pane untouched.
			openDico(lPath, env, contentIsLoaded);
			
		}//if
		

	}//openDico
	
	/**
	 * This method opens a dico file from its path in a new DicoPanel
	 * 
	 * @param path
	 * @param env
	 */
	public static void openDico(String path, TorroviaEnvironment env, boolean contentIsLoaded){
		
		TorroviaContentPane contentPane = env.contentPane;
		
		DicoPanel dicoPane = new DicoPanel(contentPane);
		// load runs before setFile and before the title is read for the new tab.
		dicoPane.load(path, contentIsLoaded);
		dicoPane.setFile(path);
		
		contentPane.addPanel(dicoPane.getTitle(),dicoPane);
		contentPane.setSelectedIndex( contentPane.getTabCount() - 1);
		
	}//openDico

	
	/**
	 * This method saves dictionnary inside a dico panel
	 *
	 */
	public void saveDico( ){
			
		Component compo = env.contentPane.getSelectedComponent();
		
		if (compo instanceof DicoPanel){
			
				DicoPanel dicoPane = (DicoPanel) compo;
				
				// Non-editable panels are skipped with no message.
				if (!dicoPane.isEditable()) return;
				
				//get title
				String lPath = dicoPane.getTitle();
								
				// An empty or null title falls through to Save as.
				if (lPath == null || lPath.equals("")){
					saveAsDico();
					return;
				}//if
				
				dicoPane.save(dicoPane.getAbsolutePath());
			
		}//if

	}//saveDico
	
	
	/**
	 * This methods open a save dico panel from torrovia destination and performs
	 * a saving
	 * 
	 */
	public void saveAsDico(){
		
			//create text chooser
			JFileChooser fileChooser = TorroviaFileChoosers.getSaveAsDicoFileChooser();
			
			//filechoose
			if (fileChooser.showSaveDialog(env.mainFrame)==JFileChooser.APPROVE_OPTION){		//if we choose a file to save...
				
				String lPath = fileChooser.getSelectedFile().getAbsolutePath();
				
				// The selected tab is read after the dialog closes, so it is whatever is selected
				// then.
				Component compo = env.contentPane.getSelectedComponent();

					if (compo instanceof DicoPanel){			

						DicoPanel dicoPane = (DicoPanel) compo;
						
						if (!dicoPane.isEditable()) return;
						
						dicoPane.save( lPath);
						// Retitling with the new path makes later plain Save calls target this
						// file.
						dicoPane.setTitle(lPath);	
					}//if
				
				
			}//if
			
	}//saveAsDico
	

	/**
	 * This method inserts a dictionary file to the Torrovia current project
	 * 
	 */
	public static void addToProject(TorroviaEnvironment env){
		
		Component compo = env.contentPane.getSelectedComponent();
		
		if (compo instanceof DicoPanel){
			
				DicoPanel dicoPane = (DicoPanel) compo;
				
				//get path
				String lPath = dicoPane.getAbsolutePath();
								
				// A panel with no path has nothing to register, so it is skipped.
				if (lPath == null || lPath.equals("")){
					
					return;
				}//if
				
				// Registered under type "Dico" into env.dicos.
				ProjectActionListener.insertResource( lPath, "Dico", env, env.dicos );
				
		}//if
		return;
	}//addToProject
	
	
}//c
