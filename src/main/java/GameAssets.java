/*
 * Keeps shared statics: a screen number, nine sprites and three 32-entry flag arrays indexed by
 * list line. Every sprite field stays null until create runs, and GameMidlet.startApp calls it
 * once, before it makes the canvas.
 */
import javax.microedition.lcdui.Image;

public final class GameAssets
{
	public static int currentScreen;

	public static Sprite frameTop;
	public static Sprite frameMiddle;
	public static Sprite frameBottom;
	public static Sprite scrollUpArrow;
	public static Sprite scrollDownArrow;
	public static Sprite checkedIcon;
	public static Sprite uncheckedIcon;
	public static Sprite lockedIcon;
	public static Sprite selectionArrow;

	/**
	 * One per list line on screen 39.
	 */
	public static boolean[] itemUnlocked = new boolean[32];
	public static boolean[] itemHasState = new boolean[32];
	public static boolean[] itemChecked = new boolean[32];

	/**
	 * No art ships: each sprite is a blank, fully transparent placeholder sized to fit Menu.paint.
	 */
	public static void create()
	{
		frameTop = blank(110, 22);
		frameMiddle = blank(110, 1);
		frameBottom = blank(110, 5);
		scrollUpArrow = blank(7, 4);
		scrollDownArrow = blank(7, 4);
		checkedIcon = blank(8, 8);
		uncheckedIcon = blank(8, 8);
		lockedIcon = blank(8, 8);
		selectionArrow = blank(5, 7);
	}

	private static Sprite blank(int width, int height)
	{
		// Image.createRGBImage reads the ints as ARGB, one per pixel row by row, so the array
		// needs exactly width * height entries.
		return new Sprite(Image.createRGBImage(new int[width * height], width, height, true));
	}
}
