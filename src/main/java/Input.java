import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

public final class Input
{
	/**
	 * The keys pressed since the last frame: 256 up, 128 down, 1 any other key.
	 */
	public static int pressedKeys;
	private static int heldKeys;

	/**
	 * A key counts once per press, however long it is held, and stays counted until the frame.
	 */
	public static void setKeyState(int keyCode, boolean down)
	{
		// Up is -1 or key 2 and down is -2 or key 8; every other key shares bit 1.
		int bit = keyCode == -1 || keyCode == Canvas.KEY_NUM2 ? 256 : keyCode == -2 || keyCode == Canvas.KEY_NUM8 ? 128 : 1;

		synchronized (Game.class)
		{
			if (!down)
			{
				// Release clears only the held bit, so a press already counted survives until the
				// frame clears it.
				heldKeys &= ~bit;
			}
			else if ((heldKeys & bit) == 0)
			{
				heldKeys |= bit;
				pressedKeys |= bit;
			}
		}
	}

	public static boolean isPressed(int bits)
	{
		return (pressedKeys & bits) != 0;
	}

	public static void handleCommand(Command command)
	{
		synchronized (Game.class)
		{
			// A command counts as any other key, with no held state.
			pressedKeys |= 1;
		}
	}
}
