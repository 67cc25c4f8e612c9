/**
 * Fills bits so bits[i] is 1 << i, i 0 to 31.
 */
public final class BitMasks
{
	public static int[] bits = new int[32];

	static
	{
		for (int i = 0; i < 32; i++)
		{
			bits[i] = 1 << i;
		}
	}
}
