package fr.torrovia;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * The tabs of the opened documents
 *
 */

public class TorroviaContentPane extends JTabbedPane {

	public void addPanel(String title, Component panel){

		addTab(title, panel);

	}//addPanel

}//c
