import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet
{
	/**
	 * Creates the game on the first call only; a call after a pause finds it made.
	 */
	protected void startApp()
	{
		if (Game.canvas == null)
		{
			Menu.font = new Font();
			GameAssets.create();
			Game.canvas = new GameCanvas();
			Display.getDisplay(this).setCurrent(Game.canvas);
			// This is sized after setCurrent, and sizeChanged resizes again later.
			Game.resize(Game.canvas.getWidth(), Game.canvas.getHeight());
			new Thread(Game.canvas).start();
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		// mainLoop reads this once per frame and stops after the current one.
		Game.running = false;
	}
}
