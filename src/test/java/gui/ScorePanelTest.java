/*
 * Checks, on a real GameFrame's ScorePanel, that each of the ten setters changes the painted
 * image, that charge and score land where expected, that the lives setters report zero lives, and
 * that a taller size is filled.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import gui.Probe.Pixels;

class ScorePanelTest {
	@Test
	void eachValueReachesItsTeamsHalf() throws GameException{
		GameFrame frame = new GameFrame();
		ScorePanel score = frame.getScorePanel();
		score.resetToDefaults(3, 2);
		Pixels before = new Pixels(score);
		assertTrue(before.at(190, 230).getRed() > 50 && before.at(190, 250).getBlue() > 50, "red above blue");

		List<Runnable> setters = List.of(() -> score.setRedScore(1250), () -> score.setBlueScore(1250),
				() -> score.setRedLives(1), () -> score.setBlueLives(1), () -> score.setRedBombs(1),
				() -> score.setBlueBombs(1), () -> score.setRedPower(8), () -> score.setBluePower(8),
				() -> score.setRedCharge(50), () -> score.setBlueCharge(50));
		// Each image is compared with the one after the previous setter, so a setter that paints
		// nothing fails at its own index.
		for(int i = 0; i < setters.size(); i++){
			setters.get(i).run();
			Pixels after = new Pixels(score);
			assertFalse(after.sameAs(before), "setter " + i + " shows");
			before = after;
		}
		assertTrue(before.red(95, 180) && !before.red(105, 180), "half charge fills half the bar");
		assertTrue(before.grey(138, 11) && !before.grey(141, 11), "four digits of score");

		// Zero lives reports true, and one life reports false.
		assertTrue(score.setBlueLives(0));
		assertFalse(score.setRedLives(1));

		score.changeSize(GameFrame.SCORE_WIDTH, 600);
		frame.pack();
		assertEquals(600, score.getHeight());
		assertTrue(new Pixels(score).at(190, 590).getBlue() > 50, "the blue half fills the taller panel");
	}
}
