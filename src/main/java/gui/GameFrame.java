package gui;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import sound.AudioManager;

/** The main window: the game field beside the score panel. */
public class GameFrame extends JFrame{
	private static final long serialVersionUID = 1L;

	/** Size of the game field at start */
	public static final int GAME_WIDTH = 640, GAME_HEIGHT = 480;
	/** Width of the score panel */
	public static final int SCORE_WIDTH = 200;
	/** The game's sound effects and music, made when the frame is built */
	public static AudioManager audio;

	private GamePanel gamePanel;
	private ScorePanel scorePanel;
	/** Builds and shows the window and starts the background music. */
	public GameFrame() throws GameException{
		super("Red vs Blue");
		// The audio is static, so each new frame replaces the one built before.
		audio = new AudioManager();
		gamePanel = new GamePanel(GAME_WIDTH, GAME_HEIGHT);
		scorePanel = new ScorePanel(SCORE_WIDTH, GAME_HEIGHT);
		add(gamePanel, BorderLayout.CENTER);
		// EAST puts the score panel to the right of the field. CENTER gives the field any extra
		// space.
		add(scorePanel, BorderLayout.EAST);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// This sizes the window to the panels' preferred sizes: 640+200 by 480.
		pack();
		setVisible(true);
		audio.playBGM();
	}
	public GamePanel getGamePanel(){
		return gamePanel;
	}
	public ScorePanel getScorePanel(){
		return scorePanel;
	}
}
