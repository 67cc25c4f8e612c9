import javax.microedition.lcdui.Graphics;

/**
 * The game's text, measured and drawn with the host's default font.
 */
public final class Font
{
	private javax.microedition.lcdui.Font font = javax.microedition.lcdui.Font.getDefaultFont();

	public int getHeight()
	{
		return font.getHeight();
	}

	public int charWidth(char c)
	{
		return font.charWidth(c);
	}

	public int textWidth(char[] text)
	{
		return font.charsWidth(text, 0, text.length);
	}

	public int textWidth(String text)
	{
		return font.stringWidth(text);
	}

	/**
	 * Breaks the text into lines no wider than width, at '\n' or before the word that would pass
	 * it. Returns { the text's chars, each line's start, each line's length, each line's width }.
	 * A line may start with '\u000b' (centre) or '\f' (right); that marker counts in the line's
	 * start and length but not in its width.
	 */
	public char[][] wrapText(String text, int width)
	{
		char[] chars = text.toCharArray();
		char[][] found = new char[4][chars.length];
		int count = 0;

		for (int start = 0; start < chars.length; count++)
		{
			int textStart = chars[start] == '\u000b' || chars[start] == '\f' ? start + 1 : start;
			int end = textStart;

			while (end < chars.length && chars[end] != '\n')
			{
				int wordEnd = end + 1;

				while (wordEnd < chars.length && chars[wordEnd] != ' ' && chars[wordEnd] != '\n')
				{
					wordEnd++;
				}

				if (end > textStart && font.charsWidth(chars, textStart, wordEnd - textStart) > width)
				{
					break;
				}

				end = wordEnd;
			}

			found[1][count] = (char) start;
			found[2][count] = (char) (end - start);
			found[3][count] = (char) font.charsWidth(chars, textStart, end - textStart);

			// The '\n' or space that ended the line belongs to neither line.
			start = end < chars.length && (chars[end] == '\n' || chars[end] == ' ') ? end + 1 : end;
		}

		char[][] lines = { chars, new char[count], new char[count], new char[count] };

		for (int i = 1; i < 4; i++)
		{
			System.arraycopy(found[i], 0, lines[i], 0, count);
		}

		return lines;
	}

	/**
	 * Draws the text centred on x, its top at y.
	 */
	public void drawText(Graphics graphics, char[] text, int x, int y)
	{
		graphics.drawChars(text, 0, text.length, x, y, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Draws that part of the text at x, y with the anchor given, inside the clip rectangle, then
	 * restores the clip it found.
	 */
	public void drawTextClipped(Graphics graphics, char[] text, int offset, int length, int x, int y, int clipX, int clipY,
			int clipWidth, int clipHeight, int anchor)
	{
		int oldX = graphics.getClipX();
		int oldY = graphics.getClipY();
		int oldWidth = graphics.getClipWidth();
		int oldHeight = graphics.getClipHeight();

		graphics.clipRect(clipX, clipY, clipWidth, clipHeight);
		graphics.drawChars(text, offset, length, x, y, anchor);
		graphics.setClip(oldX, oldY, oldWidth, oldHeight);
	}
}
