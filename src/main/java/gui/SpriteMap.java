package gui;

import java.awt.Graphics;
import java.util.HashMap;

/**
 * Sprites keyed by id. Drawing follows HashMap order, so overlapping sprites have no fixed
 * stacking. Callers supply the locking.
 */
public class SpriteMap extends HashMap<Integer,Sprite>{
	private static final long serialVersionUID = 7186787662347599734L;

	/** Draws the sprites contained in this SpriteMap. */
	public void drawSelf(Graphics g){
		for(Sprite s:values())
			s.drawSelf(g);
		
	}
	/** Sets the sprite with id i to location (x,y). */
	public void setLoc(int i, int x, int y){
		Sprite s = get(i);
		// An unknown id is ignored.
		if(s == null)
			return;
		s.setLoc(x,y);
	}
	/** Returns the location of the sprite with id i. */
	public Point getLoc(int i){
		// Unlike setLoc, an unknown id here throws NullPointerException.
		return get(i).getLocation();
	}
	/** Calls incrFrame() on every sprite stored. */
	public void updateAnimations(){
		for(Sprite s:values())
			s.incrFrame();
	}
}
