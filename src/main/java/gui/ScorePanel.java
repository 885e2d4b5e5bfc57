/*
 * Stacks a red ColorPanel above a blue one, each given half the height, and forwards each score,
 * lives, bombs, power and charge update to the panel of the matching colour.
 */
package gui;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ScorePanel extends JPanel{
	private static final long serialVersionUID = 1L;

	private ColorPanel redPanel;
	private ColorPanel bluePanel;
	public ScorePanel(int width, int height) throws GameException{
		// Integer halving drops the odd pixel: a height of 601 gives each panel 300. The last
		// argument is true for the red panel only.
		redPanel = new ColorPanel(ImageResources.RED_BG, ImageResources.RED,width,height/2,true);
		bluePanel = new ColorPanel(ImageResources.BLUE_BG, ImageResources.BLUE,width,height/2,false);
		
		BoxLayout layout = new BoxLayout(this,BoxLayout.Y_AXIS);
		setLayout(layout);
		
		add(redPanel);
		add(bluePanel);
	}
	
	
	
	public void changeSize(int width, int height){
		redPanel.changeSize(width, height/2);
		bluePanel.changeSize(width,height/2);
	}
	public void setRedScore(int s){
		redPanel.setScore(s);
	}
	public void setBlueScore(int s){
		bluePanel.setScore(s);
	}
	/**
	 * Passes back ColorPanel's result unchanged.
	 */
	public boolean setRedLives(int l){
		return redPanel.setLives(l);
	}
	public boolean setBlueLives(int l){
		return bluePanel.setLives(l);
	}
	public void setRedBombs(int b){
		redPanel.setBombs(b);
	}
	public void setBlueBombs(int b){
		bluePanel.setBombs(b);
	}
	public void setRedPower(int p){
		redPanel.setPower(p);
	}
	public void setBluePower(int p){
		bluePanel.setPower(p);
	}
	public void setRedCharge(int c){
		redPanel.setCharge(c);
	}
	public void setBlueCharge(int c){
		bluePanel.setCharge(c);
	}
	/**
	 * Sets score, power and charge to 0 and lives and bombs to the given values for both colours,
	 * ignoring the results of setLives.
	 */
	public void resetToDefaults(int l, int b){
		setRedScore(0);
		setBlueScore(0);
		setRedLives(l);
		setBlueLives(l);
		setRedBombs(b);
		setBlueBombs(b);
		setRedPower(0);
		setBluePower(0);
		setRedCharge(0);
		setBlueCharge(0);
	}
	
}
