import java.util.Random;

public final class Utils
{
	private static Random random = new Random(System.currentTimeMillis());

	public static int randomBit()
	{
		return 0 + (random.nextInt() >>> 1) / (Integer.MAX_VALUE / 2 + 1);
	}

	public static int binarySearch(int[] array, int key, int low, int high)
	{
		int i = high;
		int j = low;

		while (j <= i)
		{
			// Shift binds looser than +, so this is the midpoint (j + i) >> 1.
			int k = j + i >> 1;

			int m = array[k];

			if (key < m)
			{
				i = k - 1;
			}
			else if (key > m)
			{
				j = k + 1;
			}
			else
			{
				return k;
			}
		}

		// Returned when the key is absent.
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
