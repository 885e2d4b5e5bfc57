package gui;

/** A checked exception for game resources that cannot be loaded. */
public class GameException extends Exception{
	private static final long serialVersionUID = 1L;

	/**
	 * The cause is kept, so its stack trace comes with the message.
	 */
	public GameException(String message, Throwable cause){
		super(message, cause);
	}
}
