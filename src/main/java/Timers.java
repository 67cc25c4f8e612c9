/**
 * Five countdown timers kept in parallel arrays. start arms a timer with a duration, and tick
 * subtracts elapsed time, reporting expiry once remaining reaches zero; a positive reload rearms
 * it, otherwise it stops. isActive checks timer 0 only.
 */
public final class Timers
{
	private static boolean[] active = new boolean[5];
	private static int[] remaining = new int[5];
	private static int[] reload = new int[5];

	public static boolean isActive()
	{
		return active[0];
	}

	public static void start(int timer, int duration)
	{
		reload[timer] = 0;
		remaining[timer] = duration;
		active[timer] = true;
	}

	public static void startDefault()
	{
		start(1, 250);
		reload[1] = 250;
	}

	public static boolean tick(int timer, int elapsed)
	{
		boolean expired = false;

		if (active[timer])
		{
			remaining[timer] -= elapsed;

			if (remaining[timer] <= 0)
			{
				if (reload[timer] > 0)
				{
					remaining[timer] += reload[timer];
				}
				else
				{
					active[timer] = false;
				}

				expired = true;
			}
		}

		return expired;
	}
}
