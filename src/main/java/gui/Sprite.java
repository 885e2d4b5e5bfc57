package gui;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A horizontal strip of equal-width frames plus a position. Copies made with the (Sprite,x,y)
 * constructor share the frame array.
 */
public class Sprite{
	/** The frames of the sprite */
	protected BufferedImage[] images;
	/** Number of frames */
	protected int frames;
	/** Current frame */
	protected int curFrame;
	/** Sprite position (x) */
	protected int x;
	/** Sprite position (y) */
	protected int y;
	/** Creates a new Sprite from spriteSheet with the stated number of frames. */
	public Sprite(BufferedImage spriteSheet, int frames) throws IOException{
		images=new BufferedImage[frames];
		int frameHeight=spriteSheet.getHeight();
		// Integer division: a 250-wide sheet with 4 frames gives 62-px frames and leaves the last
		// 2 columns unused. frames must be at least 1.
		int frameWidth=spriteSheet.getWidth()/frames;
		int x=0, y = 0;
		for(int i=0;i<frames;i++){
			images[i]=spriteSheet.getSubimage(x, y, frameWidth, frameHeight);
			x+=frameWidth;
		}
		setLoc(4,2);
		this.frames=frames;
		curFrame=0;
	}
	/** Creates a new Sprite from spriteSheet with the stated number of frames, scaling the images by scaleFactor. */
	public Sprite(BufferedImage spriteSheet, int frames, double scaleFactor) throws IOException{
		// Frames are sliced first, then each frame is scaled.
		this(spriteSheet,frames);
		AffineTransform trans = new AffineTransform();
		trans.scale(scaleFactor, scaleFactor);
		AffineTransformOp op = new AffineTransformOp(trans,AffineTransformOp.TYPE_BILINEAR);
		for(int i=0;i<images.length;i++){
			images[i]=op.filter(images[i], null);
		}
	}
	
	public Sprite(Sprite other, int x, int y){
		// The frame array is shared, not copied. The copy starts on the source's current frame.
		this.images=other.images;
		this.frames=other.frames;
		this.curFrame=other.curFrame;
		this.x=x;
		this.y=y;
	}
	/** Sets the sprite's drawing coordinates. */
	public void setLoc(int x, int y){
		this.x=x;
		this.y=y;
	}
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public Point getLocation(){
		return new Point(x,y);
	}
	/** Returns the current BufferedImage. */
	public BufferedImage getImage(){
		return images[curFrame];
	}
	/** Increments the current frame, looping at the end */
	public void incrFrame(){
		// With 4 frames this runs 0, 1, 2, 3, 0, ...
		curFrame=(curFrame+1)%frames;
	}
	/** Draws the sprite centered at its (x,y) coordinate. */
	public void drawSelf(Graphics g) {
		BufferedImage im = getImage();
		// (x,y) is the centre: an 84-wide frame at x=100 starts drawing at 58.
		g.drawImage(im,x-im.getWidth()/2,y-im.getHeight()/2,null);
		
	}
}
