/*
 * Drives the running program in MicroEmulator's headless host: start launches GameMidlet once for
 * the class, then each test changes menu or game state inside onGame and feeds keys through the
 * canvas. press waits until a frame has cleared Input.pressedKeys, so asserts after it see that
 * frame's result. The tests share one program, so some of them put back what they change, such as
 * the screen size, currentScreen and toggles[2].
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the program as GameMidlet starts it in MicroEmulator's headless host; the tests share it.
 */
public class GameTest
{
	/**
	 * Input maps -1 and KEY_NUM2 to its up bit and -2 and KEY_NUM8 to its down bit.
	 */
	static final int UP = -1;
	static final int DOWN = -2;

	static MIDlet midlet;
	static Display display;

	@BeforeClass
	public static void start()
	{
		Headless.main(new String[] { "--usesystemclassloader", "GameMidlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		display = Display.getDisplay(midlet);
		// Returns once the host shows a displayable, which startApp's setCurrent provides.
		waitFor(() -> display.getCurrent() != null);
	}

	static void waitFor(BooleanSupplier condition)
	{
		// Polls every 5 ms for up to 5000 ms; fail throws, so a timeout ends the test.
		long end = System.currentTimeMillis() + 5000;

		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				fail("timed out");
			}

			Utils.sleep(5);
		}
	}

	/**
	 * Presses and releases a key on the canvas, then waits for the frame that takes it.
	 */
	static void press(int keyCode)
	{
		Game.canvas.keyPressed(keyCode);
		Game.canvas.keyReleased(keyCode);
		// mainLoop zeroes pressedKeys under the Game lock after each frame, so zero means a frame
		// has taken the key.
		waitFor(() -> Input.pressedKeys == 0);
	}

	/**
	 * Runs between two frames, as the game's own calls do.
	 */
	static void onGame(Runnable action)
	{
		synchronized (Game.class)
		{
			// The Game lock keeps mainLoop's input step and Game.paint from running during the
			// action.
			action.run();
		}
	}

	/**
	 * Waits until the host's event thread has run what was queued before.
	 */
	static void sync() throws InterruptedException
	{
		CountDownLatch latch = new CountDownLatch(1);
		// callSerially queues the countdown behind the events already waiting on the event thread.
		display.callSerially(latch::countDown);
		assertTrue(latch.await(5, TimeUnit.SECONDS));
	}

	static int menuField(String name) throws Exception
	{
		// Reads a private static int of Menu, such as visibleLines or scrollOffset.
		Field field = Menu.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(null);
	}

	static void showList(int count)
	{
		String[] items = new String[count];

		for (int i = 0; i < count; i++)
		{
			items[i] = "Item " + i;
		}

		// A mask of -1 has every bit set, so all items stay.
		onGame(() -> Menu.showList(items, -1, "Title", "Sub"));
	}

	@Test
	public void startShowsTheCanvasAndRunsTheLoop()
	{
		assertTrue(midlet instanceof GameMidlet);
		assertSame(Game.canvas, display.getCurrent());
		assertEquals(Game.canvas.getWidth(), Game.screenWidth);
		assertEquals(Game.canvas.getHeight(), Game.screenHeight);

		showList(3);
		press(DOWN);
		assertEquals(1, Menu.selectedIndex);
	}

	@Test
	public void listKeepsEnabledItemsAndMovesOneItemAPress() throws Exception
	{
		// 0x1b is binary 11011, bit 2 clear, so item c drops and itemIndices keeps 0, 1, 3 and 4.
		onGame(() -> Menu.showList(new String[] { "a", "b", "c", "d", "e" }, 0x1b, "Title", "Sub"));
		assertArrayEquals(new int[] { 0, 1, 3, 4 }, Menu.itemIndices);
		assertEquals(1, Menu.state);

		// DOWN and KEY_NUM8 both set the down bit, so two presses go from 0 to 2.
		press(DOWN);
		press(Canvas.KEY_NUM8);
		assertEquals(2, Menu.selectedIndex);

		// Held down: the key comes again in a later frame before it is released, and still moves one item.
		Game.canvas.keyPressed(DOWN);
		waitFor(() -> Input.pressedKeys == 0);
		Game.canvas.keyPressed(DOWN);
		waitFor(() -> Input.pressedKeys == 0);
		Game.canvas.keyReleased(DOWN);
		// Input counts a key again only after its release, so the second keyPressed adds nothing
		// and selection goes from 2 to 3 only.
		assertEquals(3, Menu.selectedIndex);

		// Down from the last of four items wraps to 0, and up wraps back to 3.
		press(DOWN);
		assertEquals(0, Menu.selectedIndex);
		press(UP);
		assertEquals(3, Menu.selectedIndex);
		press(Canvas.KEY_NUM2);
		assertEquals(2, Menu.selectedIndex);

		showList(30);
		int visibleLines = menuField("visibleLines");
		assertTrue(visibleLines < 30);
		// Up from item 0 wraps to 29 and scrolls so the last visibleLines items show; down then
		// wraps to 0 and scrolls back to the top.
		press(UP);
		assertEquals(29, Menu.selectedIndex);
		assertEquals(30 - visibleLines, menuField("scrollOffset"));
		press(DOWN);
		assertEquals(0, menuField("scrollOffset"));
	}

	@Test
	public void messageScrollsALineAKeyAndStopsAtTheLast() throws Exception
	{
		StringBuffer body = new StringBuffer();

		for (int i = 0; i < 30; i++)
		{
			body.append("Line ").append(i).append('\n');
		}

		onGame(() -> Menu.showMessage(body.toString(), "Title"));
		// The highest offset leaves the last line at the bottom: with 8 lines visible it is 30 - 8
		// = 22.
		int last = 30 - menuField("visibleLines");
		assertTrue(last > 0);

		press(DOWN);
		assertEquals(1, menuField("scrollOffset"));

		// These presses go past the end, and the offset stays at last.
		for (int i = 0; i < last + 2; i++)
		{
			press(DOWN);
		}

		assertEquals(last, menuField("scrollOffset"));
		press(UP);
		assertEquals(last - 1, menuField("scrollOffset"));
	}

	@Test
	public void customViewEndsAfterItsTimeOrAtAKey()
	{
		long shown = System.currentTimeMillis();
		onGame(() -> Menu.showCustom(GameAssets.frameTop));
		assertEquals(4, Menu.state);
		waitFor(() -> Menu.state == 6);
		// With no key the view ends on its own; the 50 ms allowance under 3000 is one frame
		// period.
		assertTrue(System.currentTimeMillis() - shown >= 2950);

		onGame(() -> Menu.showCustom(GameAssets.frameTop));
		waitFor(Timers::isActive);
		// KEY_NUM5 sets Input's bit 1, the bit for any key that is not up or down.
		press(Canvas.KEY_NUM5);
		assertEquals(6, Menu.state);
	}

	@Test
	public void waitIgnoresKeys()
	{
		onGame(Menu::showWait);
		assertTrue(Menu.ready);

		// Neither press changes the state or the box showWait set.
		press(DOWN);
		press(Canvas.KEY_NUM5);
		assertEquals(3, Menu.state);
		assertEquals(Game.screenHeight, Menu.height);
	}

	@Test
	public void paintDrawsTheItemsInTheTextColour()
	{
		Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
		Graphics graphics = image.getGraphics();
		int rowsHeight = 3 * Menu.font.getHeight();
		int[] rows = new int[Game.screenWidth * rowsHeight];

		onGame(() ->
		{
			// showList takes the Game lock again inside onGame, which Java's reentrant locks
			// allow.
			showList(3);
			Game.paint(graphics);
		});
		// Copies the screen-wide rows from y 2, three font lines tall, to look for white text
		// there.
		image.getRGB(rows, 0, Game.screenWidth, 0, 2, Game.screenWidth, rowsHeight);
		assertTrue(contains(rows, 0xffffff));

		onGame(() ->
		{
			try
			{
				// Paints a screen 39 list with item flags set, then a custom view with toggles[2]
				// and hintText set; these checks pass as long as painting throws nothing.
				GameAssets.currentScreen = 39;
				GameAssets.itemUnlocked[0] = true;
				GameAssets.itemHasState[0] = true;
				GameAssets.itemUnlocked[1] = true;
				GameAssets.itemHasState[1] = true;
				GameAssets.itemChecked[1] = true;
				showList(4);
				Game.paint(graphics);

				Game.toggles[2] = true;
				Game.hintText = "Hint".toCharArray();
				Menu.showCustom(GameAssets.frameTop);
				Game.paint(graphics);
			}
			finally
			{
				// Put back even if painting throws, since later tests share these statics.
				GameAssets.currentScreen = 0;
				Game.toggles[2] = false;
			}
		});
	}

	static boolean contains(int[] pixels, int rgb)
	{
		for (int i = 0; i < pixels.length; i++)
		{
			// Masks off alpha so only red, green and blue are compared.
			if ((pixels[i] & 0xffffff) == rgb)
			{
				return true;
			}
		}

		return false;
	}

	@Test
	public void setBoundsPlacesTheBoxByItsFlags()
	{
		onGame(() ->
		{
			Menu.showWait();
			// These flags centre the box on the point: 88 - 100 / 2 = 38 and 110 - 50 / 2 = 85.
			Menu.setBounds(88, 110, 100, 50, 0x10 | 0x20);
			assertBox(38, 85, 100, 50);
			// These put the point at the box's bottom-right: 100 - 60 = 40 and 120 - 40 = 80.
			Menu.setBounds(100, 120, 60, 40, 2 | 8);
			assertBox(40, 80, 60, 40);
			// These stretch the box from the point to the screen's right and bottom edges.
			Menu.setBounds(10, 20, 0, 0, 0x100 | 0x200);
			assertBox(10, 20, Game.screenWidth - 10, Game.screenHeight - 20);

			Menu.showList(new String[] { "Options", "Help" }, -1, null, null);
			// These size the box to the list: the widest item plus 8, and two font lines plus 4.
			Menu.setBounds(10, 20, 0, 0, 0x40 | 0x80);
			assertBox(10, 20, Menu.font.textWidth("Options") + 8, 2 * Menu.font.getHeight() + 4);

			Menu.scrollDown();
			assertEquals(50, Menu.top);
		});
	}

	static void assertBox(int left, int top, int width, int height)
	{
		// Compares all four together so a failure shows every field.
		assertArrayEquals(new int[] { left, top, width, height }, new int[] { Menu.left, Menu.top, Menu.width, Menu.height });
	}

	@Test
	public void hidingPausesAndTheNextKeyOnlyResumes() throws Exception
	{
		showList(3);
		display.setCurrent(new Form("Other"));
		// Showing another displayable hides the canvas, and the test waits until that sets
		// Game.paused.
		waitFor(() -> Game.paused);

		// A key sent while the form shows does not reach the menu, so selection stays 0.
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(DOWN);
		sync();
		assertEquals(0, Menu.selectedIndex);

		display.setCurrent(Game.canvas);
		sync();
		// Showing the canvas again leaves the game paused.
		assertTrue(Game.paused);

		// mainLoop turns the first key into a resume without calling Menu.handleInput, so only the
		// second press moves the selection.
		press(DOWN);
		assertFalse(Game.paused);
		assertEquals(0, Menu.selectedIndex);
		press(DOWN);
		assertEquals(1, Menu.selectedIndex);
	}

	@Test
	public void sizeChangedResizesTheGame()
	{
		int width = Game.screenWidth;
		int height = Game.screenHeight;

		Game.canvas.sizeChanged(200, 150);
		// centerX is width / 2, here 200 / 2 = 100.
		assertArrayEquals(new int[] { 200, 150, 100 }, new int[] { Game.screenWidth, Game.screenHeight, Game.centerX });
		// Puts back the host's size so the other tests keep their layout.
		Game.canvas.sizeChanged(width, height);
	}

	@Test
	public void dataTablesLoadInReadOrderAndUnload() throws Exception
	{
		DataTables.load(550);
		assertArrayEquals(new int[] { 1, 2, 3 }, DataTables.dataTable01);
		assertArrayEquals(new int[] { 4, 5 }, DataTables.dataTable71);
		DataTables.unload(550);

		DataTables.load(625);

		for (Field field : DataTables.class.getFields())
		{
			// After loading record 625, every public static field of DataTables must be null.
			assertNull(field.getName(), field.get(null));
		}

		try
		{
			// The test expects IOException, the type RecordStore.open throws for an id with no
			// resource.
			DataTables.load(552);
			fail("loaded a missing record");
		}
		catch (IOException e)
		{
		}
	}

	@Test
	public void timersExpireOnceOrRepeatWithOvershoot()
	{
		Timers.start(2, 100);
		// Timer 2 runs 100 ms once: 60 leaves 40, 50 more expires it, and later ticks return
		// false.
		assertFalse(Timers.tick(2, 60));
		assertTrue(Timers.tick(2, 50));
		assertFalse(Timers.tick(2, 1000));

		Timers.startDefault();
		// These asserts fix timer 1 at a 250 ms repeat: 280 ms passes it by 30, the 30 carries
		// over, so 219 more reach 249 and one more reaches 250.
		assertFalse(Timers.tick(1, 200));
		assertTrue(Timers.tick(1, 80));
		assertFalse(Timers.tick(1, 219));
		assertTrue(Timers.tick(1, 1));
	}

	@Test
	public void utilsSearchAndRandomBit()
	{
		int[] keys = { 1, 3, 5, 7, 9 };
		assertEquals(3, Utils.binarySearch(keys, 7, 0, 4));
		// -1 means not found, both for a missing key and for one outside the searched range.
		assertEquals(-1, Utils.binarySearch(keys, 4, 0, 4));
		assertEquals(-1, Utils.binarySearch(keys, 7, 0, 2));
		// 50 and 0 break the sort order but lie outside the range; the index returned counts from
		// the start of the whole array.
		assertEquals(1, Utils.binarySearch(new int[] { 50, 2, 4, 6, 0 }, 2, 1, 3));

		boolean[] seen = new boolean[2];

		for (int i = 0; i < 1000; i++)
		{
			int bit = Utils.randomBit();
			assertTrue(bit == 0 || bit == 1);
			seen[bit] = true;
		}

		// After a thousand draws, a working randomBit has surely given both 0 and 1.
		assertTrue(seen[0] && seen[1]);
	}
}
