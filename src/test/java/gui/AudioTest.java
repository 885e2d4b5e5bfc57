/*
 * Plays each sound effect id below AudioManager.NUM_SE, waiting for silence before each one, and
 * checks that reading an image as a sound throws GameException.
 */
package gui;

import static gui.Probe.eventually;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import sound.AudioManager;
import sound.SoundEffect;

class AudioTest {
	@Test
	void eachSoundEffectPlaysToItsEnd() throws Exception{
		new GameFrame();
		for(int id = 0; id < AudioManager.NUM_SE; id++){
			// Silence comes first, so the check below sees this effect's own line.
			assertTrue(eventually(() -> !Probe.soundPlaying()));
			GameFrame.audio.playSE(id);
			assertTrue(eventually(Probe::soundPlaying), "effect " + id + " plays");
		}
		assertTrue(eventually(() -> !Probe.soundPlaying()));
	}
	@Test
	void aFileThatIsNoSoundIsAGameException(){
		assertThrows(GameException.class, () -> new SoundEffect(getClass().getResource("/img/bg.jpg")));
	}
}
