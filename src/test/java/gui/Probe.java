package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.swing.JComponent;

/** What the tests read of the program: its painted pixels, its sound lines, and time. */
final class Probe {
	/** Polls <code>condition</code> for up to three seconds. */
	static boolean eventually(BooleanSupplier condition) throws InterruptedException{
		// 150 polls of 20 ms make about three seconds, plus the time the condition takes.
		for(int i = 0; i < 150; i++){
			// The condition is checked before the first sleep, so one already true returns at
			// once.
			if(condition.getAsBoolean())
				return true;
			Thread.sleep(20);
		}
		return false;
	}
	/** True while a sound line is open on any mixer */
	static boolean soundPlaying(){
		for(Mixer.Info info : AudioSystem.getMixerInfo())
			if(AudioSystem.getMixer(info).getSourceLines().length > 0)
				return true;
		return false;
	}
	/** A component painted into an image, read in the flat colours of the placeholder art. */
	static final class Pixels {
		private final BufferedImage image;

		Pixels(JComponent c){
			// Pixels the component leaves unpainted read as black, which field() accepts.
			image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = image.createGraphics();
			c.print(g); // print, unlike paint, does not share the window's back buffer
			g.dispose();
		}
		Color at(int x, int y){
			return new Color(image.getRGB(x, y));
		}
		boolean red(int x, int y){
			Color c = at(x, y);
			// The thresholds leave room for the colour blends at scaled edges.
			return c.getRed() > 150 && c.getGreen() < 100 && c.getBlue() < 100;
		}
		boolean blue(int x, int y){
			Color c = at(x, y);
			return c.getBlue() > 150 && c.getRed() < 100;
		}
		/** The light grey of the UFO, power item, digit and splash placeholders */
		boolean grey(int x, int y){
			Color c = at(x, y);
			// Green is not checked. Red must be bright, with blue within 20 of it.
			return c.getRed() > 150 && Math.abs(c.getRed() - c.getBlue()) < 20;
		}
		/** The dark background of the field */
		boolean field(int x, int y){
			Color c = at(x, y);
			return c.getRed() < 80 && c.getGreen() < 80 && c.getBlue() < 80;
		}
		/** True if (x1,y) is lighter than (x2,y) */
		boolean lighter(int x1, int x2, int y){
			Color a = at(x1, y), b = at(x2, y);
			// This compares the sums of the three channels.
			return a.getRed() + a.getGreen() + a.getBlue() > b.getRed() + b.getGreen() + b.getBlue();
		}
		boolean sameAs(Pixels other){
			// other must be at least this image's size, or getRGB throws.
			for(int x = 0; x < image.getWidth(); x++)
				for(int y = 0; y < image.getHeight(); y++)
					if(image.getRGB(x, y) != other.image.getRGB(x, y))
						return false;
			return true;
		}
	}
}
