package fr.torrovia.config;

/**
 * Contains the data path for the application
 * 
 *
 */

public class TorroviaPreferences {

	/**
	 * Static and mutable, so one change applies across the whole application.
	 */
	public static String torroviaDataPath = "/home/jdoe/data";

}
