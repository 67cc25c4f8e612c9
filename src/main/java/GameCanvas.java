/*
 * Full-screen canvas that forwards platform callbacks into the game. Key presses and releases go
 * to Input, commands go to Input, painting, resizing and the run loop go to Game, and visibility
 * changes pause or resume Game while its paused flag is clear.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable, CommandListener
{
	public GameCanvas()
	{
		setFullScreenMode(true);
	}

	public final void hideNotify()
	{
		if (!Game.paused)
		{
			Game.pause();
		}
	}

	public final void showNotify()
	{
		if (!Game.paused)
		{
			Game.resume();
		}
	}

	public final void keyPressed(int keyCode)
	{
		Input.setKeyState(keyCode, true);
	}

	public final void keyReleased(int keyCode)
	{
		Input.setKeyState(keyCode, false);
	}

	/**
	 * Asks the platform to open the URL and then ends the midlet; any exception is swallowed, so a
	 * failed request leaves the midlet running.
	 */
	public static void launchUrl(MIDlet midlet, String url)
	{
		try
		{
			midlet.platformRequest(url);
			midlet.notifyDestroyed();
		}
		catch (Exception e)
		{
		}
	}

	public final void run()
	{
		Game.mainLoop();
	}

	public final void paint(Graphics g)
	{
		Game.paint(g);
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		Input.handleCommand(command);
	}

	public final void sizeChanged(int width, int height)
	{
		Game.resize(width, height);
	}

	public final void pointerDragged(int x, int y)
	{
	}

	public final void pointerPressed(int x, int y)
	{
	}

	public final void pointerReleased(int x, int y)
	{
	}
}
