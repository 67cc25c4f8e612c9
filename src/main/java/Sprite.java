/*
 * Wraps one Image as a CustomView: paint and draw both put the image's top-left corner at x, y,
 * and the width, height and frame width all come from the image.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite implements CustomView
{
	private Image image;

	public Sprite(Image image)
	{
		this.image = image;
	}

	public void draw(Graphics graphics, int x, int y)
	{
		graphics.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void paint(Graphics graphics, int x, int y)
	{
		draw(graphics, x, y);
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}

	/**
	 * Each sprite has a single frame, as wide as its image.
	 */
	public int getFrameWidth()
	{
		return image.getWidth();
	}
}
