import javax.microedition.lcdui.Graphics;

public final class Menu
{
	public static Font font;
	static private CustomView source;
	static private Object[] items;

	static int[] itemIndices;

	static private int timeout;

	public static int state;
	public static boolean ready;

	static private char[] titleText;
	static private char[] subText;

	public static boolean highlighted = false;

	public static int left;
	public static int top;
	public static int width;
	public static int height;

	static private int flags;

	static private int[] layoutResult = new int[2];

	public static int selectedIndex;

	static private char[][] lines;
	static private int visibleLines;
	static private int scrollRange;
	static private int scrollOffset;

	public static boolean animated = true;
	static private byte cursorAnimationFrame = 0;
	static private int textY;

	static private int lastPaintedItemWidth = 0;
	static private int lastSelectedIndex = -1;

	static int pendingIndex = -1;

	public static void reset(int state)
	{
		Menu.state = state;
		ready = false;

		left = 0;
		top = 0;
		width = Game.screenWidth;
		height = Game.screenHeight;

		flags = 0;

		source = null;
		items = null;
		lines = null;

		setTexts(null, null);
	}

	public static void showList(String[] items, int enabledItemsBitmask, String titleText, String subText)
	{
		reset(1);

		int stringCount = Math.min(items.length, 32);

		int enabledCount = 0;

		for (int i = 0; i < stringCount; i++)
		{
			int bitMask = BitMasks.bits[i];

			if ((enabledItemsBitmask & bitMask) == bitMask)
			{
				enabledCount++;
			}
		}

		Object[] enabledItems = new Object[enabledCount];
		int[] itemIndices = new int[enabledCount];

		enabledCount = 0;

		for (int i = 0; i < stringCount; i++)
		{
			int bitMask = BitMasks.bits[i];

			if ((enabledItemsBitmask & bitMask) == bitMask)
			{
				enabledItems[enabledCount] = items[i];
				itemIndices[enabledCount++] = i;
			}
		}

		Menu.items = enabledItems;
		Menu.itemIndices = itemIndices;

		selectedIndex = 0;
		lastSelectedIndex = -1;

		setTexts(titleText, subText);

		layout();
	}

	private static void setTexts(String titleText, String subText)
	{
		Menu.titleText = null;
		Menu.subText = null;

		if (titleText != null)
		{
			Menu.titleText = titleText.toCharArray();
		}

		if (subText != null)
		{
			Menu.subText = subText.toCharArray();
		}
	}

	public static void showMessage(String body, String title)
	{
		reset(2);
		items = new String[] { body };
		setTexts(title, null);
		layout();
	}

	public static void showWait()
	{
		reset(3);
		timeout = 0;
		setTexts(null, null);
		layout();
	}

	public static void showCustom(CustomView customView)
	{
		reset(4);
		source = customView;
		timeout = 3000;
		layout();
	}

	private static void layout()
	{
		String itemsText = null;

		if (GameAssets.currentScreen != 19)
		{
			selectedIndex = 0;
		}

		switch (state)
		{
			case 1: // list
				StringBuffer stringBuffer = new StringBuffer(500);

				for (int i = 0; i < items.length; i++)
				{
					stringBuffer.append('\u000b').append(items[i]).append('\n');
				}

				itemsText = stringBuffer.toString();
				break;
			case 2: // message
				itemsText = (String) items[0];
				break;
			case 3: // wait
				layoutAxis(width, height);
				break;
			case 4: // custom view
				layoutAxis(source.getWidth(), source.getHeight());
				break;
		}

		if (itemsText != null)
		{
			layoutText(itemsText);
		}

		ready = true;
	}

	private static void layoutText(String text)
	{
		if (text != null)
		{
			lines = font.wrapText(text, width - 4 - 4 - 10);

			visibleLines = Math.min(lines[1].length, availableHeight() / font.getHeight());

			scrollRange = lines[1].length - visibleLines + 1;
			scrollOffset = 0;

			int actualWidth = 0;

			if ((flags & 0x40) != 0)
			{
				for (int i = 0; i < lines[3].length; i++)
				{
					int lineWidth = lines[3][i];

					if (lines[2][i] <= 2)
					{
						lineWidth += font.charWidth('1');
					}

					actualWidth = Math.max(lineWidth, actualWidth);
				}
			}
			else
			{
				actualWidth = width;
			}

			layoutAxis(actualWidth + 4 + 4, visibleLines * font.getHeight() + 4);
		}
	}

	public static void moveSelection(int newIndex)
	{
		if (state == 1)
		{
			selectedIndex = (newIndex + items.length) % items.length;

			if (selectedIndex < scrollOffset)
			{
				scrollOffset = selectedIndex;
			}
			else if (selectedIndex >= scrollOffset + visibleLines)
			{
				scrollOffset = selectedIndex - visibleLines + 1;
			}
		}
	}

	public static void handleInput(int dt)
	{
		if (!ready)
		{
			return;
		}

		boolean fire = Input.pressedKeys != 0;
		boolean up = Input.isPressed(256);
		boolean down = Input.isPressed(128);

		switch (state)
		{
			case 1: // list
				if (up)
				{
					moveSelection(selectedIndex - 1);
				}
				else if (down)
				{
					moveSelection(selectedIndex + 1);
				}

				break;
			case 2: // message
				if (up)
				{
					scrollOffset = Math.max(0, scrollOffset - 1);
				}
				else if (down)
				{
					scrollOffset = Math.min(scrollOffset + 1, scrollRange - 1);
				}

				break;
			case 4: // custom view
				if (!Timers.isActive())
				{
					Timers.start(0, timeout);
					return;
				}

				if (Timers.tick(0, dt) || fire)
				{
					state = 6;
				}

				break;
		}
	}

	public static void paint(Graphics graphics)
	{
		if (!ready)
		{
			return;
		}

		if (!animated)
		{
			Utils.sleep(85L);
			return;
		}

		int x = left;
		int y = top;
		int actualWidth = width;
		int actualHeight = height;

		int titleY = y;
		int subY = y;

		int subTextHeight = font.getHeight() + 2;

		if (subText != null)
		{
			subY = y - subTextHeight;
		}

		if (titleText != null)
		{
			titleY = subY - subTextHeight;
		}

		textY = titleY;

		switch (state)
		{
			case 1: // list
			case 2: // message
				int extraHeight = 0;

				int boxX = x;
				int boxY = y;

				if (lines != null)
				{
					int itemsHeight = actualHeight;

					if (titleText != null)
					{
						itemsHeight += font.getHeight() + 4;
					}

					if (subText != null)
					{
						itemsHeight += font.getHeight() + 4;
					}

					int maxHeight = 44;

					if (itemsHeight > maxHeight)
					{
						extraHeight = itemsHeight - maxHeight;
					}

					if (highlighted)
					{
						graphics.setColor(0x345700);
						graphics.fillRoundRect(boxX, boxY, width - 4 - 4 + 15, availableHeight() + 9, 2, 2);
						graphics.setColor(0x71d93b);
						graphics.drawRoundRect(boxX, boxY, width - 4 - 4 + 15 - 1, availableHeight() + 9 - 1, 2, 2);
					}
					else if (extraHeight > 0)
					{
						GameAssets.frameTop.draw(graphics, 9, textY - 3);

						for (int i = 0; i < extraHeight + 5; i++)
						{
							GameAssets.frameMiddle.draw(graphics, 9, (textY + 22) - 3 + i);
						}

						GameAssets.frameBottom.draw(graphics, 9, ((textY + extraHeight) + 22) - 3 + 5);
					}
					else
					{
						GameAssets.frameTop.draw(graphics, 9, ((textY + (actualHeight >> 1)) - 22) + 5);
						GameAssets.frameBottom.draw(graphics, 9, (textY + (actualHeight >> 1)) + 5);
					}

					graphics.setColor(0xffffff);

					if (scrollRange > 1)
					{
						int availableHeight = availableHeight();
						int handleHeight = Math.max(10, availableHeight / scrollRange);

						graphics.fillRect(120, (boxY + 2) + (((availableHeight - handleHeight) * 100) * scrollOffset / (scrollRange - 1)) / 100, 3,
								handleHeight);

						if (scrollOffset != 0)
						{
							GameAssets.scrollUpArrow.draw(graphics, Game.centerX - (GameAssets.scrollUpArrow.getWidth() >> 1), boxY);
						}

						if (scrollOffset != scrollRange - 1)
						{
							GameAssets.scrollDownArrow.draw(graphics, Game.centerX - (GameAssets.scrollUpArrow.getWidth() >> 1),
									(boxY + actualHeight) - GameAssets.scrollDownArrow.getHeight());
						}

						boxY += GameAssets.scrollDownArrow.getHeight();
					}
					else
					{
						boxX += 2;
						if ((GameAssets.currentScreen == 18)
								|| (GameAssets.currentScreen == 19))
						{
							actualWidth -= 4;
						}
					}

					int lineX = 0;
					int lineY = boxY + 2;
					int drawLineFlag = 1;

					for (int i = scrollOffset; i < scrollOffset + visibleLines; i++)
					{
						if ((GameAssets.currentScreen == 18)
								&& (Game.toggles[0]))
						{
							if (i == 1 + (Game.toggles[2] ? 1 : 0))
							{
								cursorAnimationFrame++;
								if (cursorAnimationFrame >= 4)
								{
									drawLineFlag = 0;
									if (cursorAnimationFrame == 7)
									{
										cursorAnimationFrame = 0;
									}
								}
							}
							else
							{
								drawLineFlag = 1;
							}
						}

						int lineAlignment = Graphics.TOP | Graphics.LEFT;
						int markerOffset = 0;
						lineX = boxX + 2;

						char[] text = lines[0];
						char[] lineStartIndices = lines[1];
						char[] lineLengths = lines[2];

						switch (text[lineStartIndices[i]])
						{
							case '\u000b':
								lineAlignment = Graphics.TOP | Graphics.HCENTER;
								lineX = (boxX + actualWidth / 2) - 2 * (actualWidth % 2);
								markerOffset = 1;
								break;
							case '\f':
								lineAlignment = Graphics.TOP | Graphics.RIGHT;
								lineX += width - 4 - 4;
								markerOffset = 1;
								break;
						}

						if (state == 2)
						{
							lineX += 7;
						}

						if (GameAssets.currentScreen == 39)
						{
							lineX += 3;
							if (GameAssets.itemUnlocked[i]) {
								if ((GameAssets.itemHasState[i])
										&& (!Options.hideItemState)) {
									if (GameAssets.itemChecked[i]) {
										GameAssets.checkedIcon.draw(graphics, lineX - 12, lineY);
									}
									else {
										GameAssets.uncheckedIcon.draw(graphics, lineX - 12, lineY);
									}
								}
							} else {
								GameAssets.lockedIcon.draw(graphics, lineX - 12, lineY);
							}
						}

						if (drawLineFlag != 0)
						{
							font.drawTextClipped(graphics, text, lineStartIndices[i] + markerOffset, lineLengths[i] - markerOffset, lineX, lineY, boxX, boxY, actualWidth, actualHeight, lineAlignment);
						}

						lineY += font.getHeight();

						if (selectedIndex != lastSelectedIndex)
						{
							lastSelectedIndex = selectedIndex;
							lastPaintedItemWidth = font
									.textWidth(new StringBuffer()
									.append(new String(text).substring(lineStartIndices[selectedIndex] + markerOffset,
									lineStartIndices[selectedIndex] + markerOffset + (lineLengths[selectedIndex] - markerOffset)))
									.append('W').toString());

							if (GameAssets.currentScreen == 39)
							{
								lastPaintedItemWidth += (GameAssets.checkedIcon.getWidth() << 1);
							}
						}
					}

					graphics.setColor(0xf2b700);
					int selectionY = selectedIndex - scrollOffset;

					if ((GameAssets.currentScreen == 4)
							|| (GameAssets.currentScreen == 5))
					{
						boxY += 3;
					}

					if ((state != 2)
							&& (state != 5))
					{
						GameAssets.selectionArrow.draw(graphics, lineX + (lastPaintedItemWidth >> 1),
								((boxY + selectionY * font.getHeight()) + 3));
						GameAssets.selectionArrow.draw(graphics, lineX - (lastPaintedItemWidth >> 1) - GameAssets.selectionArrow.getFrameWidth(),
								((boxY + selectionY * font.getHeight()) + 3));
					}
				}

				break;
			case 3: // wait
				break;
			case 4: // custom view
				source.paint(graphics, x, y);

				if (Game.toggles[2])
				{
					font.drawText(graphics, Game.hintText, 64 - (font.textWidth(Game.hintText) >> 1), 120);
				}

				break;
		}

		if (titleText != null)
		{
			font.drawText(graphics, titleText, Game.centerX, titleY);
		}

		if (subText != null)
		{
			font.drawText(graphics, subText, Game.centerX, subY);
		}
	}

	private static int availableHeight()
	{
		int availableHeight = height - 4;

		int subTextHeight = font.getHeight() + 2;

		if (titleText != null)
		{
			availableHeight -= subTextHeight;
		}

		if (subText != null)
		{
			availableHeight -= subTextHeight;
		}

		return availableHeight;
	}

	public static void setBounds(int x, int y, int width, int height, int flags)
	{
		Menu.left = x;
		Menu.top = y;
		Menu.width = width;
		Menu.height = height;
		Menu.flags = flags;

		resolveAxis(Menu.left, Menu.width, Game.screenWidth, (Menu.flags & 0x10) != 0, (Menu.flags & 2) != 0, (Menu.flags & 0x100) != 0,
				(Menu.flags & 0x40) != 0);

		Menu.left = layoutResult[0];
		Menu.width = layoutResult[1];

		resolveAxis(Menu.top, Menu.height, Game.screenHeight, (Menu.flags & 0x20) != 0, (Menu.flags & 8) != 0,
				(Menu.flags & 0x200) != 0, (Menu.flags & 0x80) != 0);

		Menu.top = layoutResult[0];
		Menu.height = layoutResult[1];

		layout();
	}

	private static void layoutAxis(int width, int height)
	{
		alignAxis(Menu.left, Menu.width, width, (Menu.flags & 0x10) != 0, (Menu.flags & 2) != 0, (Menu.flags & 0x40) != 0);

		Menu.left = layoutResult[0];
		Menu.width = layoutResult[1];

		alignAxis(Menu.top, Menu.height, height, (Menu.flags & 0x20) != 0, (Menu.flags & 8) != 0,
				(Menu.flags & 0x80) != 0);

		Menu.top = layoutResult[0];
		Menu.height = layoutResult[1];

		Menu.flags = 0;
	}

	private static void resolveAxis(int position, int size, int limit, boolean center,
			boolean end, boolean fill, boolean fitContent)
	{
		if ((fill) || (fitContent))
		{
			size = center ? limit :
					end ? position :
					limit - position;
		}

		position = center ? position - size / 2 :
				end ? position - size :
				position;

		layoutResult[0] = position;
		layoutResult[1] = size;
	}

	private static void alignAxis(int position, int size, int scaledSize, boolean center,
			boolean end, boolean align)
	{
		if (align)
		{
			position = center ? position + (size - scaledSize) / 2 :
					end ? size - scaledSize :
					position;

			size = scaledSize;
		}

		layoutResult[0] = position;
		layoutResult[1] = size;
	}

	public static void scrollDown()
	{
		top += 30;
	}
}
