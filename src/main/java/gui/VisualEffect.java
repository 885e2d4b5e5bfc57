package gui;

import java.awt.image.BufferedImage;
import java.io.IOException;

/** A sprite that appears once, at a given location, and then vanishes */
public class VisualEffect extends Sprite{
	public VisualEffect(BufferedImage spriteSheet, int frames)
			throws IOException {
		super(spriteSheet, frames);
	}
	public VisualEffect(VisualEffect source, int x, int y){
		super(source,x,y);
	}
	/** VisualEffects should not loop. */
	@Override
	public void incrFrame(){
		// Stops on the last frame instead of wrapping.
		if(curFrame<frames-1)
			curFrame++;
	}
	/** Advances the animation unless it is on its last frame. Returns true if it has finished. */
	public boolean incrIfPlaying(){
		incrFrame();
		// Finished means the last frame has been reached. Since GamePanel draws before it updates,
		// a 4-frame effect shows frames 0 to 2, and a 1-frame effect is removed after one draw.
		if(curFrame==frames-1)
			return true;
		return false;
	}
}
