/*
 * Mutable static settings shared by the whole application: the current project, directory paths,
 * language name and log file.
 */
package fr.torrovia.config;

import fr.torrovia.projects.TorroviaProject;

/**
 * Torrovia parameters
 *
 */

public class TorroviaParameters {
	
	public static TorroviaProject currentProject;
	public static String LINGDIR 	= "/home/jdoe/torrovia/olivex";
	public static String BINDIR 	= "/home/jdoe/torrovia/olivex/bin";
	public static String LANGUAGE 	= "french";
	public static String LOGFILE	= "/home/jdoe/torrovia.log";


}//c
