package fr.torrovia.dictionaries;

import java.io.File;

/**
 * This class represent a dictionary object backed up by a dictionary 
 * file on the disk and a priority.
 * 
 *
 */

public class Dico {

	//default priority for dictionary inclusion	
	public static int DEFAULT_PRIORITY = 10;
	
	/**
	 * Identity is the path alone, so path must not be null; equals and hashCode dereference it.
	 */
	private String  path;	//path to the dictionary file
	private int priority;	//a priority...
	
	public Dico(String path){
		
		this.path = path;
		priority = DEFAULT_PRIORITY;
		
	}//ctor1
	
	/**
	 * The priority arrives as text and is parsed by setPriority.
	 */
	public Dico(String path, String priority){
		
		this.path = path;
		setPriority(priority);
		
	}//ctor2
	
	//default get/set methods
	
	public int getPriority(){
		
		return priority;
		
	}//getPriority
	
	/**
	 * Text that is null or not an integer falls back to DEFAULT_PRIORITY instead of throwing.
	 */
	public void setPriority (String priority){
		
		try{
			this.priority = Integer.parseInt(priority);
		}catch(NumberFormatException ex){
			this.priority = DEFAULT_PRIORITY;
		}
		
	}//setPriority
	
	public String getPath(){
		
		return path;
	
	}//getPath
	
	/**
	 * Shows only the file name, e.g. "/a/fr.dic" with priority 5 gives "fr.dic (5)".
	 */
	public String toString(){
		
		return (new File(path)).getName()+ " ("+priority +")";
		
	}//toString
	
	/**
	 * We consider a dico object to be equal to an other if they
	 * have the same path.
	 */
	public boolean equals(Object obj){
	
		if ( (obj == null) )
			return false;
		
		if (obj instanceof Dico ){
			//if they have the same path they are the same!
			Dico dic = (Dico) obj;
			// Priority is ignored, so two entries differing only in priority count as one.
			return  ( path.equals( dic.path ) );
	
		}else{
		
			return false;
			
		}//if

	}//equals
	
	/**
	 * Kept consistent with equals, which compares paths only.
	 */
	public int hashCode(){
		
		return path.hashCode();
		
	}//hashCode
	
}//c
