package fr.torrovia;

/**
 * An error of Torrovia itself, with a message for the user
 *
 */

public class TorroviaException extends Exception {

	public TorroviaException(String message){

		super(message);

	}//ctor

	public String what(){

		return getMessage();

	}//what

}//c
