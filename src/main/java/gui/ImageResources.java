/*
 * Loads every image the game's GUI uses into public static fields, once, when the class is first
 * used: the static block at the end calls loadAllImages and exits the program if that throws an
 * IOException. Paths are built as File objects under /img, with red, blue and numbers subfolders,
 * then looked up as classpath resources by loadImage. Sprite sheets are cut into equal-width
 * frames by the Sprite, PlayerSprite and VisualEffect constructors, and the resulting objects act
 * as templates that GamePanel copies with a position. The copies share the template's frame array,
 * so resizeBulletImages changes only bullets made from the new templates afterwards.
 */
package gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageResources {
	/**
	 * Radii that mean scale 1.0 in resizeBulletImages, which divides each requested radius by its
	 * default here; for example, a spread radius of 45 gives 45 / 30 = 1.5.
	 */
	public static final int DEFAULT_BUBBLE_RADIUS = 70;
	public static final int DEFAULT_TRAIL_RADIUS = 50;
	public static final int DEFAULT_SPREAD_RADIUS = 30;
	public static final int DEFAULT_POWER_RADIUS = 16;

	/** Base image directory */
	public static final File IMG_DIR = new File("/img");
	/** img/blue directory */
	public static final File BLUE_DIR = new File(IMG_DIR,"blue");
	/** img/red directory */
	public static final File RED_DIR = new File(IMG_DIR,"red");
	/**
	 * Holds the digit images 0.png to 9.png that fill NUMBERS.
	 */
	public static final File NUM_DIR = new File(IMG_DIR,"numbers");
	
	/** background image filename */
	public static final String BG_IMG="bg.jpg";
	public static final String BOMBS_IMG="bombs.png";
	public static final String SCORE_IMG="score.png";
	public static final String COLOR_IMG="color.png";
	public static final String LIVES_IMG="lives.png";
	public static final String PANEL_BG="panel.png";
	public static final String BUBBLE_IMG="bubble.png";
	public static final String TRAIL_IMG="trail.png";
	public static final String SPREAD_IMG="spread.png";
	public static final String PLAYER_IMG="player.png";
	public static final String STAR_IMG="star.png";
	/**
	 * Loaded for each colour as R_BOMB_P and B_BOMB_P, which GamePanel passes to its bomb
	 * overlays.
	 */
	public static final String BOMB_P_IMG="bomb_portrait.png";
	public static final String POWER_IMG="power.png";
	public static final String UFO_IMG="ufo.png";
	public static final String SPLASH_BIG_IMG = "splash_big.png";
	public static final String SPLASH_MEDIUM_IMG = "splash_medium.png";
	public static final String SPLASH_SMALL_IMG = "splash_small.png";

	/**
	 * Not final because loadAllImages fills them and resizeBulletImages replaces the six bullet
	 * sprites.
	 */
	public static PlayerSprite RED_PLAYER;
	public static PlayerSprite BLUE_PLAYER;
	public static Sprite RED_BUBBLE;
	public static Sprite BLUE_BUBBLE;
	public static Sprite RED_TRAIL;
	public static Sprite BLUE_TRAIL;
	public static Sprite RED_SPREAD;
	public static Sprite BLUE_SPREAD;
	
	public static Sprite POWER;
	public static Sprite UFO;
	
	public static VisualEffect SMALL_SPLASH;
	public static VisualEffect MEDIUM_SPLASH;
	public static VisualEffect BIG_SPLASH;

	
	public static BufferedImage BG;
	public static BufferedImage RED_STAR;
	public static BufferedImage BLUE_STAR;
	/**
	 * Indexed by digit value, so NUMBERS[7] is the image loaded from 7.png.
	 */
	public static BufferedImage[] NUMBERS;
	public static BufferedImage RED;
	public static BufferedImage BLUE;
	public static BufferedImage RED_BG;
	public static BufferedImage BLUE_BG;
	
	public static BufferedImage B_BOMBS;
	public static BufferedImage B_LIVES;
	public static BufferedImage B_SCORE;
	
	public static BufferedImage R_BOMBS;
	public static BufferedImage R_LIVES;
	public static BufferedImage R_SCORE;
	
	public static BufferedImage R_BOMB_P;
	public static BufferedImage B_BOMB_P;
	
	public static BufferedImage R_POWER;
	public static BufferedImage B_POWER;
	
	
	/** Loads all images contained in the GUI */
	public static void loadAllImages() throws IOException{

		BG = loadImage(IMG_DIR,BG_IMG);
		
		// The frame count splits the sheet's width evenly: a 4-frame sheet 200 pixels wide gives
		// four 50-pixel frames. The boolean sets which way PlayerSprite mirrors the player
		// relative to its opponent.
		RED_PLAYER = loadPlayer(RED_DIR,PLAYER_IMG,4, true);
		BLUE_PLAYER= loadPlayer(BLUE_DIR,PLAYER_IMG,4, false);
		RED_BUBBLE = loadSprite(RED_DIR, BUBBLE_IMG,1);
		BLUE_BUBBLE = loadSprite(BLUE_DIR,BUBBLE_IMG,1);
		RED_TRAIL = loadSprite(RED_DIR,TRAIL_IMG,1);
		BLUE_TRAIL= loadSprite(BLUE_DIR,TRAIL_IMG,1);
		RED_SPREAD=loadSprite(RED_DIR,SPREAD_IMG,1);
		BLUE_SPREAD=loadSprite(BLUE_DIR,SPREAD_IMG,1);
		POWER = loadSprite(IMG_DIR,POWER_IMG,1);
		UFO= loadSprite(IMG_DIR,UFO_IMG,4);
		
		RED_STAR=loadImage(RED_DIR,STAR_IMG);
		BLUE_STAR=loadImage(BLUE_DIR,STAR_IMG);
		RED = loadImage(RED_DIR, COLOR_IMG);
		BLUE = loadImage(BLUE_DIR, COLOR_IMG);
		RED_BG=loadImage(RED_DIR,PANEL_BG);
		BLUE_BG=loadImage(BLUE_DIR, PANEL_BG);
		
		B_SCORE=loadImage(BLUE_DIR,SCORE_IMG);
		B_BOMBS=loadImage(BLUE_DIR,BOMBS_IMG);
		B_LIVES = loadImage(BLUE_DIR,LIVES_IMG);
		
		B_BOMB_P=loadImage(BLUE_DIR,BOMB_P_IMG);
		B_POWER=loadImage(BLUE_DIR,POWER_IMG);
		
		R_SCORE=loadImage(RED_DIR,SCORE_IMG);
		R_BOMBS=loadImage(RED_DIR,BOMBS_IMG);
		R_LIVES = loadImage(RED_DIR,LIVES_IMG);
		
		R_BOMB_P=loadImage(RED_DIR, BOMB_P_IMG);
		R_POWER=loadImage(RED_DIR,POWER_IMG);
		
		// Builds the names "0.png" through "9.png".
		NUMBERS = new BufferedImage[10];
		for(int i=0;i<10;i++){
			NUMBERS[i] = loadImage(NUM_DIR,Integer.toString(i)+".png");
		}
		
		// VisualEffectSet removes an effect once it reaches its last frame, so more frames makes a
		// splash last longer: 4, 7 and 16 here.
		SMALL_SPLASH = loadEffect(IMG_DIR,SPLASH_SMALL_IMG,4);
		MEDIUM_SPLASH = loadEffect(IMG_DIR,SPLASH_MEDIUM_IMG,7);
		BIG_SPLASH = loadEffect(IMG_DIR,SPLASH_BIG_IMG,16);
	}
	/**
	 * Loads the image from <code>File(dir,image)</code>.
	 * */
	public static BufferedImage loadImage(File dir, String image) throws IOException{
		File fullPath = new File(dir,image);
		// Replaces the platform separator with '/' because Class.getResource expects '/'-separated
		// names; a Windows path such as \img\bg.jpg would otherwise not be found.
		URL url = ImageResources.class.getResource(fullPath.getPath().replace(File.separatorChar, '/'));
		return ImageIO.read(url);
	}

	/**
	 * Loads the image from <code>File(dir,image)</code> as a Sprite with <code>frames</code> number of frames.
	 * */
	public static Sprite loadSprite(File dir, String image, int frames) throws IOException{
		BufferedImage im = ImageResources.loadImage(dir, image);
		return new Sprite(im,frames);
	}
	/**
	 * Loads the image from <code>File(dir,image)</code> as a PlayerSprite with <code>frames</code> number of frames.
	 * */
	public static PlayerSprite loadPlayer(File dir, String image, int frames, boolean red) throws IOException {
		BufferedImage im = ImageResources.loadImage(dir, image);
		return new PlayerSprite(im,frames, red);
	}
	/**
	 * Loads the image from <code>File(dir,image)</code> as a VisualEffect with <code>frames</code> number of frames.
	 * */
	public static VisualEffect loadEffect(File dir, String image, int frames) throws IOException {
		BufferedImage im = ImageResources.loadImage(dir, image);
		return new VisualEffect(im,frames);
	}
	
	/**
	 * Loads the image from <code>File(dir,image)</code> as a Sprite with <code>frames</code> number of frames.
	 * Then scales the image by <code>scale</code>.
	 * */
	public static Sprite loadSprite(File dir, String image, int frames, double scale) throws IOException{
		BufferedImage im = loadImage(dir,image);
		return new Sprite(im,frames,scale);
	}
	/**
	 * Reloads each image from its resource instead of rescaling the current sprite, so the scale
	 * is always measured against the file's own size and repeated calls do not compound. The float
	 * cast stops integer division: 45 / 30 would give 1 instead of 1.5.
	 */
	public static void resizeBulletImages(int spreadRadius, int trailRadius, int bubbleRadius) throws IOException{
		double scaleSpread = ((float)spreadRadius)/DEFAULT_SPREAD_RADIUS;
		double scaleTrail = ((float)trailRadius)/DEFAULT_TRAIL_RADIUS;
		double scaleBubble = ((float)bubbleRadius)/DEFAULT_BUBBLE_RADIUS;
		
		RED_SPREAD=loadSprite(RED_DIR,SPREAD_IMG,1,scaleSpread);
		RED_TRAIL = loadSprite(RED_DIR,TRAIL_IMG,1,scaleTrail);
		RED_BUBBLE = loadSprite(RED_DIR, BUBBLE_IMG,1,scaleBubble);
		
		BLUE_SPREAD=loadSprite(BLUE_DIR,SPREAD_IMG,1,scaleSpread);
		BLUE_TRAIL = loadSprite(BLUE_DIR,TRAIL_IMG,1,scaleTrail);
		BLUE_BUBBLE = loadSprite(BLUE_DIR,BUBBLE_IMG,1, scaleBubble);
	}
	static{ //Load on class initialization
		// Runs once, when the class is initialized, so every field is filled before any other code
		// in this class can read it.
		try {
			loadAllImages();
		} catch (IOException e) {
			System.err.println("ERROR: Couldn't load images for sprites.");
			e.printStackTrace();
			System.exit(1);
		}
	}
}
