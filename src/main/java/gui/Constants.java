package gui;

import java.awt.Font;

/** Constants shared by the GUI. */
public class Constants {
	/** Font of the text overlay, sized for its 30 px high box */
	public static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 30);
}
