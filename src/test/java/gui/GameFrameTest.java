/*
 * Builds a GameFrame and checks that the music starts, that the window shows and exits on close,
 * and that the score panel sits right of the game panel at the same height beside a painted field.
 */
package gui;

import static gui.Probe.eventually;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;

import gui.Probe.Pixels;

class GameFrameTest {
	@Test
	void windowShowsTheFieldBesideTheScorePanelAndStartsTheMusic() throws Exception{
		// Silence beforehand, so the line found next is this frame's music.
		assertTrue(eventually(() -> !Probe.soundPlaying()));
		GameFrame frame = new GameFrame();
		assertTrue(eventually(Probe::soundPlaying), "the background music plays");
		assertTrue(frame.isVisible());
		assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());

		GamePanel game = frame.getGamePanel();
		ScorePanel score = frame.getScorePanel();
		assertTrue(SwingUtilities.isDescendingFrom(game, frame) && SwingUtilities.isDescendingFrom(score, frame));
		assertEquals(game.getX() + game.getWidth(), score.getX());
		assertEquals(game.getHeight(), score.getHeight());

		Pixels p = new Pixels(game);
		assertTrue(p.field(game.getWidth() - 5, game.getHeight() - 5), "the background fills the field");
		// These points fall on the starting sprites and are read through the flat test colours of
		// Probe.Pixels.
		assertTrue(p.blue(84, 74) && p.red(168, 74) && p.grey(126, 168), "the sprites the field starts with");
	}
}
