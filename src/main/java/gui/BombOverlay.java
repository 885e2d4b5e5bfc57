package gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

/** A bomb portrait that sweeps across the game field from left to right. */
public class BombOverlay {
	/** Number of 30 ms steps the sweep takes (about a second) */
	private static final int STEPS = 33;
	private BufferedImage portrait;
	/** The field size */
	private int height, width;
	/** The portrait's width, scaled to the field height */
	private int portraitWidth;
	/** The portrait's current x coordinate */
	private int x;
	/** Creates an overlay of <code>portrait</code> for a field of size <code>(width,height)</code>. */
	public BombOverlay(BufferedImage portrait, int height, int width) throws IOException{
		this.portrait=portrait;
		this.height=height;
		this.width=width;
		// Multiplying before dividing keeps the aspect ratio in integers. For example, a 300x600
		// portrait on a 480 high field gives 300*480/600 = 240.
		portraitWidth=portrait.getWidth()*height/portrait.getHeight();
		reset();
	}
	/** Moves the portrait back to the left of the field. */
	public void reset(){
		// The sweep starts with the portrait wholly off the left edge.
		x=-portraitWidth;
	}
	/** Advances the sweep. Returns true once the portrait has left the field. */
	public boolean step(){
		// The +1 keeps the step positive, so the sweep always ends. For example, (640+240)/33+1 =
		// 27, and 880/27 rounds up to 33 steps.
		x+=(width+portraitWidth)/STEPS+1;
		return x>=width;
	}
	/** Draws the portrait at its current position. */
	public void drawSelf(Graphics g){
		g.drawImage(portrait, x, 0, portraitWidth, height, null);
	}
}
