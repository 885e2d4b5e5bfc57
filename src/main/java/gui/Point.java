package gui;

/** An (x,y) location on the game field. */
public class Point extends java.awt.Point{
	private static final long serialVersionUID = 1L;

	/**
	 * This adds nothing to java.awt.Point. equals compares x and y, which the tests rely on.
	 */
	public Point(int x, int y){
		super(x,y);
	}
}
