package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Player sprite that faces its linked opponent by swapping to horizontally mirrored frames.
 */
public class PlayerSprite extends Sprite{
	private BufferedImage[] imagesMirrored;
	private PlayerSprite opposite;
	private boolean isRed;
	public PlayerSprite(BufferedImage spriteSheet, int frames, boolean red) throws IOException {
		super(spriteSheet,frames);
		isRed=red;
		imagesMirrored=new BufferedImage[frames];
		for(int i=0;i<frames;i++){
			//Flip horizontally.
		    AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
		    // The -1 scale flips x, and the translation moves it back by the frame width, so pixel
		    // w-x lands at x and the image stays in range.
		    tx.translate(-images[i].getWidth(null), 0);
		    AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		    imagesMirrored[i] = op.filter(images[i], null);
		}
	}
	
	public PlayerSprite(PlayerSprite other, int x, int y){
		super(other,x,y);
		// Mirrored frames are shared with the template. The opponent link is not copied, so
		// setOpposite must be called on each copy.
		imagesMirrored=other.imagesMirrored;
		isRed=other.isRed;
	}
	
	public void setOpposite(PlayerSprite p){
		opposite=p;
	}
	@Override
	public BufferedImage getImage(){
		if(opposite==null)
			return images[curFrame];
		else if(isRed){  //Red is mirrored while left of the opposite player
			if(x<opposite.x)
				return imagesMirrored[curFrame];
			return images[curFrame];
		}else{ //Blue is mirrored while right of the opposite player
			if(x>opposite.x)
				return imagesMirrored[curFrame];
			return images[curFrame];
		}
	}
	/** Draws the sprite and a small dot at its position **/
	@Override
	public void drawSelf(Graphics g) {
		super.drawSelf(g);
		g.setColor(Color.WHITE);
		// The dot's top-left corner is at (x,y), and it extends 6 px right and down.
		g.fillOval(x, y, 6, 6);
	}
}
