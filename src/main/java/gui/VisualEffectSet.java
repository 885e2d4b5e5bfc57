package gui;

import java.awt.Graphics;
import java.util.HashSet;

/**
 * Extends a HashSet of VisualEffect objects. Allows the animation to run once, then remove the effect.
 * */
public class VisualEffectSet extends HashSet<VisualEffect>{
	/**
	 * Finished effects are collected here and removed after the loop. Removing from the set while
	 * iterating it would throw ConcurrentModificationException.
	 */
	private HashSet<VisualEffect> toRemove;
	public VisualEffectSet(){
		toRemove = new HashSet<VisualEffect>();
	}
	/** Draws the sprites contained in this VisualEffectSet. */
	public void drawSelf(Graphics g){
		for(VisualEffect s:this)
			s.drawSelf(g);
	}
	/** Calls incrIfPlaying() on each effect, removing if finished. */
	public void updateAnimations(){
		for(VisualEffect e:this){
			if(e.incrIfPlaying())
				toRemove.add(e);
			
		}
		for(VisualEffect e:toRemove)
			remove(e);
		// Emptied so the next call starts fresh.
		toRemove.clear();
	}
}
