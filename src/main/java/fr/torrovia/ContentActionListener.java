package fr.torrovia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Actions on the content pane itself: "closetab" closes the selected tab.
 *
 */

public class ContentActionListener implements ActionListener {

	private String action;
	private TorroviaContentPane contentPane;

	public ContentActionListener(String action, TorroviaContentPane contentPane){

		this.action = action;
		this.contentPane = contentPane;

	}//ctor

	public void actionPerformed(ActionEvent evt){

		int selected = contentPane.getSelectedIndex();

		if (action.equals("closetab") && selected >= 0){

			contentPane.removeTabAt(selected);

		}//if

	}//actPerf

}//c
