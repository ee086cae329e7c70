package fr.torrovia.process;

import fr.torrovia.TorroviaEnvironment;
import fr.torrovia.config.TorroviaParameters;
import fr.torrovia.texts.TextFsa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Actions that run the toolkit's programs: "tfsaview" draws the chosen
 * sentence of the TextFsa in the selected tab and shows it there.
 *
 */

public class ProcessActionListener implements ActionListener {

	private String action;
	private TorroviaEnvironment env;

	/**
	 * @param data not read by "tfsaview", which passes null
	 */
	public ProcessActionListener(String action, TorroviaEnvironment env, Object data){

		this.action = action;
		this.env = env;

	}//ctor

	public void actionPerformed(ActionEvent evt){

		Component compo = env.contentPane.getSelectedComponent();

		if (!action.equals("tfsaview") || !(compo instanceof TextFsa)) return;

		TextFsa textFsa = (TextFsa) compo;
		int sentence;
		try{
			sentence = textFsa.getSentence();
		}catch(NumberFormatException ex){
			JOptionPane.showMessageDialog(env.mainFrame, "The sentence number must be a whole number", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// the image goes beside the automaton, where setSentenceImage reads it
		ArrayList comList = new ArrayList();
		Command com = new Command();
		com.setProg("fsa-sentence");
		com.addArgument(TorroviaParameters.BINDIR + "/fsa-sentence");
		com.addArgument(textFsa.getPath());
		com.addArgument(String.valueOf(sentence));
		com.addArgument(new File(textFsa.getPath()).getParent() + "/sentence.png");
		comList.add(com);

		com = new Command();
		com.setProg("showsentence");
		com.setType(Command.TORROVIA);
		com.addArgument("showsentence");
		com.addArgument(textFsa.getPath());
		comList.add(com);

		new ProcessInfo(comList, env).start();

	}//actPerf

}//c
