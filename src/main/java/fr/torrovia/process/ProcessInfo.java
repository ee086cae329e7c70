package fr.torrovia.process;

import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.config.TorroviaParameters;
import fr.torrovia.dictionaries.DicoActionListener;
import fr.torrovia.texts.TextFsa;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Runs a list of commands in order, writing each command and its output
 * to the process pane and to the log file. The run ends at the first
 * command that fails.
 *
 */

public class ProcessInfo extends Thread {

	private ArrayList commands;
	private TorroviaEnvironment env;
	private PrintWriter log;

	public ProcessInfo(ArrayList commands, TorroviaEnvironment env){

		this.commands = commands;
		this.env = env;

	}//ctor

	public void run(){

		try{
			log = new PrintWriter(new FileWriter(TorroviaParameters.LOGFILE, true), true);
		}catch(IOException ex){
			System.out.println("Cannot write the log file " + TorroviaParameters.LOGFILE);
		}

		for (Object com : commands){
			if (!execute((Command) com)) break;
		}//for

		if (log != null) log.close();

	}//run

	/**
	 * @return true when the command succeeded
	 */
	private boolean execute(Command com){

		final ArrayList<String> args = com.getArguments();
		print("> " + String.join(" ", args));

		if (com.getType() == Command.FILE){

			//"mv" SRC DST
			if (new File(args.get(1)).renameTo(new File(args.get(2)))) return true;
			print("Cannot rename " + args.get(1) + " to " + args.get(2));
			return false;

		}//if

		if (com.getType() == Command.TORROVIA){

			SwingUtilities.invokeLater(new Runnable(){
				public void run(){

					runTorrovia(args.get(0), args.get(1));

				}//run
			});
			return true;

		}//if

		try{
			Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
			BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line = output.readLine(); line != null; line = output.readLine()){
				print(line);
			}//for

			int code = process.waitFor();
			if (code == 0) return true;
			print(com.getProg() + " failed with exit code " + code);
		}catch(IOException ex){
			print("Cannot run " + com.getProg() + ": " + ex.getMessage());
		}catch(InterruptedException ex){
			print(com.getProg() + " interrupted");
		}

		return false;

	}//execute

	/**
	 * Torrovia's own commands, on the Swing thread: "opendic" PATH opens a
	 * dictionary tab; "showsentence" PATH shows the sentence drawn in the
	 * TextFsa tabs of PATH.
	 */
	private void runTorrovia(String prog, String path){

		if (prog.equals("opendic")){
			DicoActionListener.openDico(path, env, true);
		}//if

		if (prog.equals("showsentence")){
			for (Component tab : env.contentPane.getComponents()){
				if (tab instanceof TextFsa && ((TextFsa) tab).getPath().equals(path)){
					((TextFsa) tab).setSentenceImage();
				}//if
			}//for
		}//if

	}//runTorrovia

	private void print(final String line){

		if (log != null) log.println(line);

		SwingUtilities.invokeLater(new Runnable(){
			public void run(){

				env.mainPanel.processPane.append(line + "\n");

			}//run
		});

	}//print

}//c
