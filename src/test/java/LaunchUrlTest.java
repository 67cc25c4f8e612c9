import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;
import org.microemu.log.Logger;

/**
 * Ends the program it starts, so Surefire runs it in a JVM of its own.
 */
public class LaunchUrlTest
{
	@Test
	public void launchUrlAsksTheHostThenDestroysTheMidlet()
	{
		boolean[] asked = new boolean[1];
		// The appender records whether the host logged the URL it was asked to open.
		Logger.addAppender(event -> asked[0] |= String.valueOf(event.getMessage()).contains("http://localhost/"));
		GameTest.start();
		assertSame(GameTest.midlet, MIDletBridge.getCurrentMIDlet());

		GameCanvas.launchUrl(GameTest.midlet, "http://localhost/");
		GameTest.waitFor(() -> asked[0]);
		// MicroEmulator's Launcher becomes current once the game's MIDlet is destroyed.
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
