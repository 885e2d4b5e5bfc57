/*
 * Drives the panel of one shared GameFrame through players, sprites, bullets, splashes, the bomb
 * sweep, the text overlay and resizing. Each result is checked by painting the panel into
 * Probe.Pixels and testing single points against its flat colours. The window opens once for the
 * class and the panel is reset before every test, so no test sees another's sprites.
 */
package gui;

import static gui.Probe.eventually;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import gui.Probe.Pixels;

/** The game field's jobs, on the GamePanel of a real GameFrame. */
class GamePanelTest {
	/**
	 * One window serves all tests, so any test that resizes it must restore 640 by 480.
	 */
	private static GameFrame frame;
	private static GamePanel game;

	@BeforeAll
	static void openWindow() throws GameException{
		frame = new GameFrame();
		game = frame.getGamePanel();
	}
	@BeforeEach
	void newGame(){
		game.reset();
	}
	@Test
	void linkedPlayersFaceEachOtherBySide(){
		game.addPlayer(1, 100, 300, ImageResources.RED_PLAYER);
		game.addPlayer(2, 300, 300, ImageResources.BLUE_PLAYER);
		Pixels p = new Pixels(game);
		assertTrue(p.red(100, 290) && p.blue(300, 290));
		// Lighter at x+8 than at x-8 marks the unmirrored frame; linking reverses this below.
		assertTrue(p.lighter(108, 92, 290), "unlinked, a player shows its own frame");
		assertEquals(Color.WHITE, p.at(102, 302), "the player's dot");

		game.linkPlayers(1, 2);
		p = new Pixels(game);
		assertTrue(p.lighter(92, 108, 290), "red, left of blue, is mirrored");
		assertTrue(p.lighter(292, 308, 290), "blue, right of red, is mirrored");

		// At 400, red is right of blue at 300, so both facings flip back.
		game.moveSprite(1, 400, 300);
		assertEquals(new Point(400, 300), game.getLoc(1));
		p = new Pixels(game);
		assertTrue(p.red(400, 290) && p.field(100, 290));
		assertTrue(p.lighter(408, 392, 290), "red, right of blue, is not mirrored");
		assertTrue(p.lighter(308, 292, 290), "blue, left of red, is not mirrored");
	}
	@Test
	void removedSpriteLeavesAMediumSplashAndUnknownIdsAreIgnored(){
		game.addSprite(10, 200, 200, ImageResources.UFO);
		game.moveSprite(10, 250, 200);
		Pixels p = new Pixels(game);
		assertTrue(p.grey(268, 200) && p.field(200, 200));

		game.removeSprite(10);
		p = new Pixels(game);
		assertTrue(p.field(268, 200), "the 40 px wide UFO is gone");
		assertTrue(p.grey(250, 214), "a 32 px splash stands where it was");
		assertDoesNotThrow(() -> game.removeSprite(99));
	}
	@Test
	void bulletsAreScaledToTheRadiiMoveAndLeaveASmallSplash() throws IOException{
		// Each image comes out twice its radius wide: 30, 50 and 70.
		ImageResources.resizeBulletImages(15, 25, 35);
		assertEquals(30, ImageResources.RED_SPREAD.getImage().getWidth());
		assertEquals(50, ImageResources.BLUE_TRAIL.getImage().getWidth());
		assertEquals(70, ImageResources.RED_BUBBLE.getImage().getWidth());

		game.addBullet(5, 200, 100, ImageResources.BLUE_SPREAD);
		game.moveBullet(5, 300, 100);
		Pixels p = new Pixels(game);
		// The bullet reads as centred at 300 and reaching 15 px right: 312 is inside it and 317 is
		// outside.
		assertTrue(p.blue(312, 100) && p.field(317, 100) && p.field(200, 100));

		game.removeBullet(5);
		p = new Pixels(game);
		assertTrue(p.field(312, 100), "the bullet is gone");
		assertTrue(p.grey(300, 100), "a small splash stands where it was");
	}
	@Test
	void splashEffectsPlayOnceAndVanish() throws InterruptedException{
		game.addEffect(500, 400, ImageResources.BIG_SPLASH);
		assertTrue(new Pixels(game).grey(500, 400));
		assertTrue(eventually(() -> new Pixels(game).field(500, 400)));

		game.addPlayer(3, 100, 400, ImageResources.BLUE_PLAYER);
		game.addPlayerSplash(3);
		assertTrue(new Pixels(game).grey(125, 400), "a 64 px splash around the 32 px player");
		assertTrue(eventually(() -> new Pixels(game).field(125, 400)));
	}
	@Test
	void bombPortraitCrossesTheFieldInAboutASecondAndEnds() throws Exception{
		game.addBombEffect(true);
		assertTrue(eventually(() -> new Pixels(game).red(320, 10)));
		assertTrue(eventually(() -> {
			Pixels p = new Pixels(game);
			return p.field(320, 10) && p.field(630, 10);
		}));

		// The loop counts calls to step() until it reports the portrait gone, capped at 100. For
		// example, a portrait scaled to 160 px moves (640+160)/33+1 = 25 px a step from x -160 and
		// passes 640 on step 32.
		BombOverlay overlay = new BombOverlay(ImageResources.B_BOMB_P, 480, 640);
		overlay.reset();
		int steps = 1;
		while(!overlay.step() && steps < 100)
			steps++;
		// At 30 ms a step, 26 to 39 steps is roughly one second.
		assertTrue(steps > 25 && steps < 40, steps + " steps of 30 ms");
	}
	@Test
	void textOverlayShowsACentredBoxUntilCleared(){
		game.setTextOverlay("Red wins");
		assertEquals(Color.WHITE, new Pixels(game).at(320, 185));
		game.clearTextOverlay();
		assertTrue(new Pixels(game).field(320, 185));
	}
	@Test
	void resetClearsTheFieldAndChangeSizeRescalesIt(){
		game.addSprite(20, 500, 100, ImageResources.POWER);
		game.addBullet(21, 500, 200, ImageResources.RED_TRAIL);
		game.setTextOverlay("Red wins");
		game.reset();
		Pixels p = new Pixels(game);
		assertTrue(p.field(500, 100) && p.field(500, 200) && p.field(320, 185));

		game.changeSize(800, 600);
		frame.pack();
		assertTrue(new Pixels(game).field(790, 590), "the background fills the larger field");
		// Back to 640 by 480, so the shared frame keeps the size the other tests expect.
		game.changeSize(640, 480);
		frame.pack();
	}
}
