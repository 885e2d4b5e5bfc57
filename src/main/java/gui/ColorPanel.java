package gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/** One team's half of the ScorePanel: its score, lives, bombs, power and charge. */
public class ColorPanel extends JPanel{
	private static final long serialVersionUID = 1L;

	/** Margin around the items, in background image pixels */
	private static final int PAD = 10;
	/** Distance between two rows of items, in background image pixels */
	private static final int ROW = 40;
	/** Height of the charge bar, in background image pixels */
	private static final int BAR_HEIGHT = 20;

	/** The panel width */
	private int width;
	/** The panel height */
	private int height;
	/** The background image, scaled to the panel; the items scale with it */
	private BufferedImage bg;
	/** The team's colour image, drawn as the charge bar */
	private BufferedImage color;
	private BufferedImage star;
	private BufferedImage scoreLabel;
	private BufferedImage livesLabel;
	private BufferedImage bombsLabel;
	private BufferedImage powerLabel;

	private int score;
	private int lives;
	private int bombs;
	private int power;
	/** Charge, out of 100 */
	private int charge;
	/** Creates the Red (<code>isRed</code>) or Blue team's panel with size <code>(width,height)</code>. */
	public ColorPanel(BufferedImage bg, BufferedImage color, int width, int height, boolean isRed){
		this.bg=bg;
		this.color=color;
		star = isRed ? ImageResources.RED_STAR : ImageResources.BLUE_STAR;
		scoreLabel = isRed ? ImageResources.R_SCORE : ImageResources.B_SCORE;
		livesLabel = isRed ? ImageResources.R_LIVES : ImageResources.B_LIVES;
		bombsLabel = isRed ? ImageResources.R_BOMBS : ImageResources.B_BOMBS;
		powerLabel = isRed ? ImageResources.R_POWER : ImageResources.B_POWER;
		// This sets the preferred size as well, so the layout can size the new panel.
		changeSize(width,height);
	}
	/** Resizes the panel to (width,height). */
	public void changeSize(int width, int height){
		this.width=width;
		this.height=height;
		setPreferredSize(new Dimension(width,height));
		// The parent must be laid out again, as by pack(), before the new size takes effect.
		invalidate();
		repaint();
	}
	public void setScore(int s){
		score=s;
		repaint();
	}
	/** Sets the lives. Returns true if the team has no lives left. */
	public boolean setLives(int l){
		lives=l;
		repaint();
		// Zero or fewer lives counts as out.
		return l<=0;
	}
	public void setBombs(int b){
		bombs=b;
		repaint();
	}
	public void setPower(int p){
		power=p;
		repaint();
	}
	public void setCharge(int c){
		charge=c;
		repaint();
	}
	/** UI paint method */
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		// Scaling a copy keeps the change off the caller's Graphics. The copy is disposed at the
		// end.
		Graphics2D g2d = (Graphics2D) g.create();
		// From here on, all coordinates are in background image pixels, so every item scales with
		// the panel.
		g2d.scale((double) width / bg.getWidth(), (double) height / bg.getHeight());
		g2d.drawImage(bg, 0, 0, null);
		drawNumber(g2d, score, drawLabel(g2d, scoreLabel, PAD), PAD);
		drawStars(g2d, lives, drawLabel(g2d, livesLabel, PAD+ROW), PAD+ROW);
		drawStars(g2d, bombs, drawLabel(g2d, bombsLabel, PAD+2*ROW), PAD+2*ROW);
		drawNumber(g2d, power, drawLabel(g2d, powerLabel, PAD+3*ROW), PAD+3*ROW);
		// The bar fills charge percent of the width inside the margins. For example, a 200 px
		// background at charge 50 gives (200-20)*50/100 = 90 px.
		g2d.drawImage(color, PAD, PAD+4*ROW, (bg.getWidth()-2*PAD)*charge/100, BAR_HEIGHT, null);
		g2d.dispose();
	}
	/** Draws a label at height y, returning the x coordinate its value starts at. */
	private int drawLabel(Graphics g, BufferedImage label, int y){
		g.drawImage(label, PAD, y, null);
		// The value starts one PAD after the label's right edge.
		return 2*PAD+label.getWidth();
	}
	/** Draws n in digit images from (x,y). */
	private void drawNumber(Graphics g, int n, int x, int y){
		// n must not be negative, because '-' would give an index below zero.
		for(char c : Integer.toString(n).toCharArray()){
			BufferedImage digit = ImageResources.NUMBERS[c-'0'];
			g.drawImage(digit, x, y, null);
			x+=digit.getWidth();
		}
	}
	/** Draws n stars from (x,y). */
	private void drawStars(Graphics g, int n, int x, int y){
		// A count of zero or less draws no stars.
		for(int i=0;i<n;i++)
			g.drawImage(star, x+i*star.getWidth(), y, null);
	}
}
