import javax.microedition.lcdui.Graphics;

public final class Game
{
	private static final int FRAME_PERIOD = 50;

	public static int screenWidth;
	public static int screenHeight;
	public static int centerX;

	public static boolean[] toggles = new boolean[3];
	public static char[] hintText;

	public static volatile boolean paused;
	static volatile boolean running = true;
	static GameCanvas canvas;

	public static void resize(int width, int height)
	{
		screenWidth = width;
		screenHeight = height;
		centerX = width / 2;
	}

	public static void pause()
	{
		paused = true;
	}

	public static void resume()
	{
		paused = false;
	}

	/**
	 * Runs a frame each FRAME_PERIOD ms until the MIDlet is destroyed. Keys and paints come on the
	 * host's event thread, so a frame's logic, Input.setKeyState and paint all hold the Game lock.
	 * While paused, Menu gets no input or time, and the first key resumes the game.
	 */
	public static void mainLoop()
	{
		long last = System.currentTimeMillis();

		while (running)
		{
			long now = System.currentTimeMillis();

			synchronized (Game.class)
			{
				if (!paused)
				{
					// now - last is the ms since the previous frame, about 50 once the loop
					// settles.
					Menu.handleInput((int) (now - last));
				}
				else if (Input.pressedKeys != 0)
				{
					resume();
				}

				// This clears every frame, paused or not, so a key that resumes the game never
				// reaches Menu.
				Input.pressedKeys = 0;
			}

			last = now;
			canvas.repaint();
			// This runs outside the lock because serviceRepaints waits for paint, and paint takes
			// the Game lock.
			canvas.serviceRepaints();
			// This sleeps the rest of the 50 ms period, and a frame that overran sleeps 0.
			Utils.sleep(Math.max(0, FRAME_PERIOD - (System.currentTimeMillis() - now)));
		}
	}

	public static synchronized void paint(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		Menu.paint(g);
	}
}
