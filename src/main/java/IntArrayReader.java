import java.io.DataInputStream;
import java.io.IOException;

public final class IntArrayReader
{
	/**
	 * Reads an int count, then that many ints.
	 */
	public static int[] read(DataInputStream stream) throws IOException
	{
		// A negative count throws NegativeArraySizeException, and a short stream throws
		// EOFException.
		int[] array = new int[stream.readInt()];

		for (int i = 0; i < array.length; i++)
		{
			array[i] = stream.readInt();
		}

		return array;
	}
}
