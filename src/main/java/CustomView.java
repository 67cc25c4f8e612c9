/*
 * A sized box that paints itself at a given x, y.
 */
import javax.microedition.lcdui.Graphics;

/**
 * What Menu.showCustom shows.
 */
public interface CustomView
{
	int getWidth();

	int getHeight();

	void paint(Graphics graphics, int x, int y);
}
