package fr.torrovia.process;

import java.util.ArrayList;

/**
 * One step of a process: a program with its arguments, the first
 * argument being the program itself.
 *
 */

public class Command {

	public static final int PROGRAM = 0;	//an external program, the default
	public static final int FILE = 1;		//a file operation: "mv" SRC DST
	public static final int TORROVIA = 2;	//an action of Torrovia itself

	private String prog;
	private int type = PROGRAM;
	private ArrayList<String> arguments = new ArrayList<String>();

	public void setProg(String prog){

		this.prog = prog;

	}//setProg

	public String getProg(){

		return prog;

	}//getProg

	public void setType(int type){

		this.type = type;

	}//setType

	public int getType(){

		return type;

	}//getType

	public void addArgument(String argument){

		arguments.add(argument);

	}//addArgument

	public ArrayList<String> getArguments(){

		return arguments;

	}//getArguments

}//c
