package sound;

import gui.GameException;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/** A sound (WAV or AU) read into memory, which can be played any number of times. */
public class SoundEffect {
	/** The format of the sound */
	private AudioFormat format;
	/** The sound's samples */
	private byte[] data;
	/**
	 * Reads the sound at <code>url</code>.
	 * @throws GameException if the sound cannot be read
	 * */
	public SoundEffect(URL url) throws GameException{
		try(AudioInputStream in = AudioSystem.getAudioInputStream(url)){
			format = in.getFormat();
			// The whole sound is held in memory, so the stream can close and every play reuses the
			// data.
			data = in.readAllBytes();
		}catch(UnsupportedAudioFileException | IOException e){
			throw new GameException("Couldn't read sound " + url, e);
		}
	}
	/** Plays the sound once, returning when it has ended. */
	public void play(){
		// Each play opens its own line. The try closes it after draining, which frees it.
		try(SourceDataLine line = AudioSystem.getSourceDataLine(format)){
			line.open(format);
			line.start();
			line.write(data, 0, data.length);
			// This blocks until the samples are played, so play() takes as long as the sound.
			line.drain();
		}catch(LineUnavailableException | IllegalArgumentException e){
			// Failures are only printed, so a missing audio device does not stop the game.
			e.printStackTrace();
		}
	}
}
