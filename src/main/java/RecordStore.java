/*
 * open throws IOException rather than returning null when no resource exists for the id, and each
 * stream it opens should go back through close.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The game's records: jar resources named by their id.
 */
public final class RecordStore
{
	public static DataInputStream open(int id) throws IOException
	{
		InputStream stream = RecordStore.class.getResourceAsStream("/" + id);

		if (stream == null)
		{
			throw new IOException("No record " + id);
		}

		return new DataInputStream(stream);
	}

	public static void close(DataInputStream stream) throws IOException
	{
		stream.close();
	}
}
