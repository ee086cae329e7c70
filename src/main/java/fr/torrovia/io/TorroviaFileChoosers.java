package fr.torrovia.io;

import fr.torrovia.config.TorroviaPreferences;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The file choosers of Torrovia, each started in the data path and
 * filtered on its kind of file.
 *
 */

public class TorroviaFileChoosers {

	public static JFileChooser getOpenTextFileChooser(){

		return getChooser("Texts (.txt, .html, .gz)", new String[]{".txt", ".html", ".htm", ".gz"});

	}//gOTFC

	public static JFileChooser getSaveAsTextFileChooser(){

		return getOpenTextFileChooser();

	}//gSATFC

	public static JFileChooser getOpenTextFsaFileChooser(){

		return getChooser("Text automata (.fsa)", new String[]{".fsa"});

	}//gOTFsaFC

	public static JFileChooser getOpenDicoFileChooser(){

		return getChooser("Dictionaries (.dic, .dic.xml.gz)", new String[]{".dic", ".dic.xml.gz"});

	}//gODFC

	public static JFileChooser getOpenIdxDicoFileChooser(){

		return getChooser("Indexed dictionaries (.idx)", new String[]{".idx"});

	}//gOIDFC

	public static JFileChooser getSaveAsDicoFileChooser(){

		return getOpenDicoFileChooser();

	}//gSADFC

	/**
	 * A chooser in the data path showing the folders and the files
	 * whose name ends with one of the suffixes.
	 */
	private static JFileChooser getChooser(final String description, final String[] suffixes){

		JFileChooser chooser = new JFileChooser(TorroviaPreferences.torroviaDataPath);

		chooser.setFileFilter(new FileFilter(){
			public boolean accept(File f){

				for (String suffix : suffixes){
					if (f.getName().endsWith(suffix)) return true;
				}//for
				return f.isDirectory();

			}//accept

			public String getDescription(){

				return description;

			}//gD
		});

		return chooser;

	}//getChooser

}//c
