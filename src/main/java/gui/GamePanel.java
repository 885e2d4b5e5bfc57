package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JPanel;

import sound.AudioManager;

/**
 * Game view. Layers are drawn bottom to top: background, bullets, sprites, effects, text overlay,
 * then bomb overlays. Two threads started here animate and repaint it.
 */
public class GamePanel extends JPanel{
	private static final long serialVersionUID = 1L;

	/** The panel width */
	private int width;
	/** The panel height */
	private int height;
	
	private SpriteMap sprites;
	private SpriteMap bullets;
	
	private VisualEffectSet effects;
	
	/**
	 * One overlay per team. Each is sized to the panel, so changeSize builds both again.
	 */
	private BombOverlay redOverlay;
	private BombOverlay blueOverlay;
	/** The scaled background image */
	private BufferedImage bg;
	/** True while the Red player is animating a bomb */
	private boolean redBombing;
	/** True while the Blue player is animating a bomb */
	private boolean blueBombing;
	
	/** Sync lock for sprites */
	private Object spriteLock;
	/** Sync lock for bullets*/
	private Object bulletLock;
	/** Sync lock for effects */
	private Object effectLock;
	/** Overlay text -- set to empty string when no overlay is present. */
	private String textOverlay;
	/** Creates a new GamePanel with size <code>(width,height)</code> */
	public GamePanel(int width, int height){
		this.width=width;
		this.height=height;
		setPreferredSize(new Dimension(width,height));

		sprites=new SpriteMap();
		spriteLock=new Object();
		bullets=new SpriteMap();
		bulletLock=new Object();
		effects = new VisualEffectSet();
		effectLock = new Object();
		// paintComponent compares this with "" rather than null, so it has to stay non-null.
		textOverlay = "";
		
		
		// Must come after height is set, since the background is scaled from it.
		scaleBG();
		try {
			// BombOverlay takes height before width.
			redOverlay = new BombOverlay(ImageResources.R_BOMB_P, this.height, this.width);
			blueOverlay = new BombOverlay(ImageResources.B_BOMB_P, this.height, this.width);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// These sprites stay until reset() clears the map or removeSprite takes their id out.
		addSprite(42, 84, 84, ImageResources.BLUE_PLAYER);
		addSprite(84, 168, 84, ImageResources.RED_PLAYER);
		addSprite(126, 126, 168, ImageResources.UFO);
		
		// Advances every sprite one frame each 125 ms, about 8 frames per second.
		Runnable aniRun=new Runnable(){
			
			@Override
			public void run() {
				while(true){
					try {
						// An interrupt is only logged and the loop goes on, so neither thread ever
						// ends.
						Thread.sleep(125);
					} catch (InterruptedException ie) {
						System.err.println("Sleep interrupted.");
					}
					updateAnimations();
				}
			}
		};
		
		// About every 30 ms (around 33 per second) this queues a repaint on the event thread and
		// steps the bomb overlays.
		Runnable painterRun = new Runnable(){
			@Override
			public void run() {
				while(true){
					try {
						Thread.sleep(30);
					} catch (InterruptedException ie) {
						System.err.println("Sleep interrupted.");
					}
					repaint();
					updateBombOverlays();
				}
			}
		};
		
		Thread animationThread = new Thread(aniRun);
		Thread painterThread = new Thread(painterRun);
		animationThread.start();
		painterThread.start();
		
	}
	/** Scales the background image to match the current panel height. */
	private void scaleBG(){
		// Scale depends on height alone and keeps the aspect ratio. A 600-high panel and a
		// 1200-high image give 0.5, so the width halves too and need not match the panel width.
		double scaleFactor = (double) height / ImageResources.BG.getHeight();
		AffineTransform trans = new AffineTransform();
	    trans.scale(scaleFactor, scaleFactor);
	    AffineTransformOp op = new AffineTransformOp(trans, AffineTransformOp.TYPE_BILINEAR);
	    bg = op.filter(ImageResources.BG,null);
	}
	/**
	 * Resizes the panel to (width,height).
	 * */
	public void changeSize(int width, int height) {
		this.height=height;
		this.width=width;
		setPreferredSize(new Dimension(width,height));
		scaleBG();
		try {
			redOverlay = new BombOverlay(ImageResources.R_BOMB_P, this.height, this.width);
			blueOverlay = new BombOverlay(ImageResources.B_BOMB_P, this.height, this.width);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/** Clears out the bullet and sprite maps and the text overlay to prepare for a new game. */
	public void reset(){
		// Each map is cleared under its own lock, one after the other, so the two locks are never
		// held together.
		synchronized (bulletLock) {
			bullets.clear();
		}
		synchronized (spriteLock){
			sprites.clear();		
		}
		clearTextOverlay();
	}
	/** UI paint method */
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(bg, 0, 0, null);
		// Bullets come first, so sprites are drawn over them.
		synchronized(bulletLock){
			bullets.drawSelf(g);
		}
		synchronized(spriteLock){
			sprites.drawSelf(g);
		}
		synchronized(effectLock){
			effects.drawSelf(g);
			// Effects move on one frame per paint, not per animation tick, so their speed follows
			// the repaint rate. This call removes finished effects, so it has to stay under
			// effectLock.
			effects.updateAnimations();
		}
		if(!textOverlay.equals(""))
			drawTextOverlay(g);
		if(redBombing)
			redOverlay.drawSelf(g);
		if(blueBombing)
			blueOverlay.drawSelf(g);
	}
	/**
	 * Adds a non-player sprite to the sprite map.
	 * @param id - The id of the sprite
	 * @param x - X coord to place at
	 * @param y - Y coord to place at
	 * @param source - A reference to a static Sprite object from ImageResources
	 * */
	public void addSprite(int id, int x, int y, Sprite source){
		synchronized (spriteLock){
			// The copy shares the template's frames but keeps its own position and frame index. A
			// sprite already under this id is replaced.
			Sprite toAdd = new Sprite(source,x,y);
			sprites.put(id, toAdd);
		}
	}
	/**
	 * Adds a player to the sprite map.
	 * @param id - The id of the player
	 * @param x - X coord to place at
	 * @param y - Y coord to place at
	 * @param source - A reference to a static PlayerSprite object from ImageResources
	 * */
	public void addPlayer(int id, int x, int y, PlayerSprite source){
		synchronized (spriteLock){
			PlayerSprite toAdd = new PlayerSprite(source, x, y);
			sprites.put(id,toAdd);
		}
	}
	/**
	 * Links two players (on opposite teams) to cause the "looking" of each to follow the other.
	 * */
	public void linkPlayers(int id1, int id2){
		synchronized (spriteLock){
			Sprite s1 = sprites.get(id1);
			Sprite s2 = sprites.get(id2);
			// Unknown ids do nothing, and so does a pair that is not two PlayerSprites.
			if(s1 == null || s2 == null)
				return;
			if(s1 instanceof PlayerSprite && s2 instanceof PlayerSprite){
				PlayerSprite red = (PlayerSprite)s1;
				PlayerSprite blue = (PlayerSprite)s2;
				red.setOpposite(blue);
				blue.setOpposite(red);
			}
		}
	}
	/**
	 * Removes the sprite with id <code>id</code> from the sprite map.
	 * Adds a VisualEffect at the location as a side-effect.
	 * */
	public void removeSprite(int id){
		Sprite s;
		synchronized (spriteLock){
			// The splash is added after spriteLock is let go, so it is never held together with
			// effectLock.
			s=sprites.remove(id);
		}
		if(s == null)
			return;
		addEffect(s.getX(),s.getY(),ImageResources.MEDIUM_SPLASH);
	}
	/** Adds a visual effect at <code>(x,y)</code>. */
	public void addEffect(int x, int y, VisualEffect source){
		synchronized (effectLock){
			VisualEffect toAdd = new VisualEffect(source,x,y);
			effects.add(toAdd);
		}
	}
	/** Adds a large splash effect at the location of the player with id=id */
	public void addPlayerSplash(int id){
		addEffect(sprites.get(id).getX(),sprites.get(id).getY(),ImageResources.BIG_SPLASH);
	}
	/** Adds a bullet with id <code>id</code> at position <code>(x,y)</code>. */
	public void addBullet(int id, int x, int y, Sprite source){
		synchronized(bulletLock){
			Sprite toAdd = new Sprite(source,x,y);
			bullets.put(id,toAdd);
		}
	}
	/** Moves the bullet with id <code>id</code> to (x,y). */
	public void moveBullet(int id, int x, int y){
		bullets.setLoc(id,x,y);
	}
	/**
	 * Removes the bullet with id <code>id</code> from the bullet map.
	 * Adds a small VisualEffect at the location as a side-effect.
	 * */
	public void removeBullet(int id){
		Sprite s;
		synchronized(bulletLock){
			s=bullets.remove(id);
		}
		if(s == null)
			return;
		addEffect(s.getX(),s.getY(),ImageResources.SMALL_SPLASH);
	}
	/** Calls <code>updateAnimations()</code> on the sprite map. */
	public void updateAnimations(){
		sprites.updateAnimations();
	}
	/**
	 * Moves the sprite with id <code>id</code> to location <code>(x,y)</code>.
	 * */
	public void moveSprite(int id, int x, int y) {
		sprites.setLoc(id,x,y);
	}
	/**
	 * Restarts the team's overlay from the beginning and plays the bomb sound. Calling it while a
	 * bomb is already showing starts it over.
	 */
	public void addBombEffect(boolean red) {
		if(red){
			redOverlay.reset();
			redBombing=true;
		}else{
			blueOverlay.reset();
			blueBombing=true;
		}
		GameFrame.audio.playSE(AudioManager.BOMB_SE);
	}
	/** Sets textOverlay to s, to be drawn on top of the game. */
	public void setTextOverlay(String s){
		textOverlay = s;
	}
	/** Sets textOverlay to "", clearing any drawn text */
	public void clearTextOverlay(){
		textOverlay = "";
	}
	/** Draws the text overlay, centered on the screen. */
	private void drawTextOverlay(Graphics g) {
		// pad is the margin around the text. 30 is the box height allowed for one line above the
		// baseline.
		int pad = 20;

		g.setColor(Color.WHITE);

		int stringWidth=g.getFontMetrics(Constants.TEXT_FONT).stringWidth(textOverlay);

		// Centres the text across the panel: with width 800 and text 200 wide, x is 300. stringY
		// is the baseline, and the box runs from 30+pad above it to pad below it.
		int stringX=(width-stringWidth)/2;
		int stringY=(height - pad)/2;
		
		g.fillRoundRect(stringX-pad, stringY-pad-30, stringWidth + 2*pad, 30 + 2* pad, 10, 10);
		
		g.setColor(Color.BLACK);
		g.drawRoundRect(stringX-pad, stringY-pad-30, stringWidth + 2*pad, 30 + 2* pad, 10, 10);
		g.setFont(Constants.TEXT_FONT);
		g.drawString(textOverlay,stringX, stringY);
	}
	/** Steps the bomb overlay(s) if necessary */
	public void updateBombOverlays() {
		// Each overlay is stepped until step() returns true, and after that it is no longer drawn.
		if(redBombing){
			boolean done=redOverlay.step();
			if(done)
				redBombing=false;
		}
		if(blueBombing){
			boolean done=blueOverlay.step();
			if(done)
				blueBombing=false;
		}
		

	}
	/**
	 * The id must be in the sprite map (see SpriteMap.getLoc).
	 */
	public Point getLoc(int id) {
		return sprites.getLoc(id);
	}
}
