/*
 * Stand-in for the game's engine, which is not part of this project. It builds the real
 * GameFrame and applies the script file named on the command line to its panels,
 * ImageResources and GameFrame.audio, one call a line. A bad line is reported on stderr
 * and skipped.
 */
import gui.GameFrame;
import gui.GamePanel;
import gui.ImageResources;
import gui.Point;
import gui.ScorePanel;
import gui.Sprite;
import gui.VisualEffect;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ScriptedEngine {
	public static void main(String[] args) throws Exception{
		GameFrame frame = new GameFrame();
		List<String> lines = Files.readAllLines(Paths.get(args[0]));
		for(int i=0;i<lines.size();i++){
			String line = lines.get(i).trim();
			if(line.isEmpty() || line.startsWith("#"))
				continue;
			try{
				apply(frame, line.split("\\s+"), line);
			}catch(Exception e){
				System.err.println("line " + (i+1) + ": " + line + ": " + e.getMessage());
			}
		}
	}
	/** Applies the call of one line, split into words <code>w</code>. */
	private static void apply(GameFrame frame, String[] w, String line) throws Exception{
		GamePanel game = frame.getGamePanel();
		ScorePanel score = frame.getScorePanel();
		switch(w[0]){
		case "size":
			game.changeSize(n(w,1), n(w,2));
			score.changeSize(GameFrame.SCORE_WIDTH, n(w,2));
			frame.pack();
			break;
		case "radii": ImageResources.resizeBulletImages(n(w,1), n(w,2), n(w,3)); break;
		case "reset":
			game.reset();
			score.resetToDefaults(n(w,1), n(w,2));
			break;
		case "player":
			game.addPlayer(n(w,1), n(w,3), n(w,4), red(w[2]) ? ImageResources.RED_PLAYER : ImageResources.BLUE_PLAYER);
			break;
		case "link": game.linkPlayers(n(w,1), n(w,2)); break;
		case "sprite": game.addSprite(n(w,1), n(w,3), n(w,4), sprite(w[2])); break;
		case "move": game.moveSprite(n(w,1), n(w,2), n(w,3)); break;
		case "remove": game.removeSprite(n(w,1)); break;
		case "where":
			Point p = game.getLoc(n(w,1));
			System.out.println(w[1] + " " + p.x + " " + p.y);
			break;
		case "bullet": game.addBullet(n(w,1), n(w,4), n(w,5), bullet(red(w[2]), w[3])); break;
		case "movebullet": game.moveBullet(n(w,1), n(w,2), n(w,3)); break;
		case "removebullet": game.removeBullet(n(w,1)); break;
		case "effect": game.addEffect(n(w,2), n(w,3), effect(w[1])); break;
		case "splash": game.addPlayerSplash(n(w,1)); break;
		case "bomb": game.addBombEffect(red(w[1])); break;
		case "text": game.setTextOverlay(line.substring(4).trim()); break;
		case "cleartext": game.clearTextOverlay(); break;
		case "score": if(red(w[1])) score.setRedScore(n(w,2)); else score.setBlueScore(n(w,2)); break;
		case "lives":
			if(red(w[1]) ? score.setRedLives(n(w,2)) : score.setBlueLives(n(w,2)))
				System.out.println(w[1] + " is out of lives");
			break;
		case "bombs": if(red(w[1])) score.setRedBombs(n(w,2)); else score.setBlueBombs(n(w,2)); break;
		case "power": if(red(w[1])) score.setRedPower(n(w,2)); else score.setBluePower(n(w,2)); break;
		case "charge": if(red(w[1])) score.setRedCharge(n(w,2)); else score.setBlueCharge(n(w,2)); break;
		case "se": GameFrame.audio.playSE(n(w,1)); break;
		case "wait": Thread.sleep(n(w,1)); break;
		default: throw new IllegalArgumentException("unknown word " + w[0]);
		}
	}
	/** The number at word i. */
	private static int n(String[] w, int i){
		if(i>=w.length)
			throw new IllegalArgumentException("missing value");
		return Integer.parseInt(w[i]);
	}
	private static boolean red(String team){
		if(!team.equals("red") && !team.equals("blue"))
			throw new IllegalArgumentException("red or blue expected, not " + team);
		return team.equals("red");
	}
	private static Sprite sprite(String kind){
		switch(kind){
		case "ufo": return ImageResources.UFO;
		case "power": return ImageResources.POWER;
		default: throw new IllegalArgumentException("ufo or power expected, not " + kind);
		}
	}
	private static Sprite bullet(boolean red, String kind){
		switch(kind){
		case "spread": return red ? ImageResources.RED_SPREAD : ImageResources.BLUE_SPREAD;
		case "trail": return red ? ImageResources.RED_TRAIL : ImageResources.BLUE_TRAIL;
		case "bubble": return red ? ImageResources.RED_BUBBLE : ImageResources.BLUE_BUBBLE;
		default: throw new IllegalArgumentException("spread, trail or bubble expected, not " + kind);
		}
	}
	private static VisualEffect effect(String kind){
		switch(kind){
		case "small": return ImageResources.SMALL_SPLASH;
		case "medium": return ImageResources.MEDIUM_SPLASH;
		case "big": return ImageResources.BIG_SPLASH;
		default: throw new IllegalArgumentException("small, medium or big expected, not " + kind);
		}
	}
}
