/*
 * Shared helpers: a time-seeded random source, an integer binary search and a sleep that ignores
 * interruption.
 */
import java.util.Random;

public final class Utils
{
	private static Random random = new Random(System.currentTimeMillis());

	public static int randomBit()
	{
		// The unsigned shift clears the sign, giving 0 to 2^31-1, and dividing by 2^30 leaves 0 or
		// 1.
		return (random.nextInt() >>> 1) / (Integer.MAX_VALUE / 2 + 1);
	}

	/**
	 * Needs array sorted ascending between low and high inclusive; returns the matching index, or
	 * -1 if none.
	 */
	public static int binarySearch(int[] array, int key, int low, int high)
	{
		while (low <= high)
		{
			// Shift binds looser than +, so this is the midpoint (low + high) >> 1.
			int middle = low + high >> 1;

			int value = array[middle];

			if (key < value)
			{
				high = middle - 1;
			}
			else if (key > value)
			{
				low = middle + 1;
			}
			else
			{
				return middle;
			}
		}

		return -1;
	}

	public static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
		}
	}
}
