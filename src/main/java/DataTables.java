/*
 * Loads groups of int arrays from a numbered record into static fields and releases them again.
 * load opens the record for an id, skips one leading byte, then reads arrays one after another
 * through IntArrayReader, assigning each array to the field named in that id's case. unload sets
 * that same set of fields back to null. Fields stay null until their id has been loaded, so code
 * reading a table depends on load having run for the matching id first, and each id's case in load
 * and unload must name the same fields.
 */
import java.io.DataInputStream;
import java.io.IOException;

public final class DataTables implements Loadable
{
	/**
	 * A table holds the array last read for the id whose case assigns it, or null before that load
	 * or after the matching unload.
	 */
	public static int[] dataTable01;
	public static int[] dataTable02;
	public static int[] dataTable03;
	public static int[] dataTable04;
	public static int[] dataTable05;
	public static int[] dataTable06;
	public static int[] dataTable07;
	public static int[] dataTable08;
	public static int[] dataTable09;
	public static int[] dataTable10;
	public static int[] dataTable11;
	public static int[] dataTable12;
	public static int[] dataTable13;
	public static int[] dataTable14;
	public static int[] dataTable15;
	public static int[] dataTable16;
	public static int[] dataTable17;
	public static int[] dataTable18;
	public static int[] dataTable19;
	public static int[] dataTable20;
	public static int[] dataTable21;
	public static int[] dataTable22;
	public static int[] dataTable23;
	public static int[] dataTable24;
	public static int[] dataTable25;
	public static int[] dataTable26;
	public static int[] dataTable27;
	public static int[] dataTable28;
	public static int[] dataTable29;
	public static int[] dataTable30;
	public static int[] dataTable31;
	public static int[] dataTable32;
	public static int[] dataTable33;
	public static int[] dataTable34;
	public static int[] dataTable35;
	public static int[] dataTable36;
	public static int[] dataTable37;
	public static int[] dataTable38;
	public static int[] dataTable39;
	public static int[] dataTable40;
	public static int[] dataTable41;
	public static int[] dataTable42;
	public static int[] dataTable43;
	public static int[] dataTable44;
	public static int[] dataTable45;
	public static int[] dataTable46;
	public static int[] dataTable47;
	public static int[] dataTable48;
	public static int[] dataTable49;
	public static int[] dataTable50;
	public static int[] dataTable51;
	public static int[] dataTable52;
	public static int[] dataTable53;
	public static int[] dataTable54;
	public static int[] dataTable55;
	public static int[] dataTable56;
	public static int[] dataTable57;
	public static int[] dataTable58;
	public static int[] dataTable59;
	public static int[] dataTable60;
	public static int[] dataTable61;
	public static int[] dataTable62;
	public static int[] dataTable63;
	public static int[] dataTable64;
	public static int[] dataTable65;
	public static int[] dataTable66;
	public static int[] dataTable67;
	public static int[] dataTable68;
	public static int[] dataTable69;
	public static int[] dataTable70;
	public static int[] dataTable71;
	public static int[] dataTable72;
	public static int[] dataTable73;
	public static int[] dataTable74;

	/**
	 * Throws IOException from opening or reading the record. An id with no case still opens the
	 * record, skips its first byte and closes it, leaving every table unchanged. Loading the same
	 * id again replaces its tables with freshly read arrays.
	 */
	public static void load(int id) throws IOException
	{
		DataInputStream stream = RecordStore.open(id);

		// Every record starts with one byte that is read and dropped, so the array reads below
		// begin just past it.
		stream.readByte();

		// Arrays come off the stream in order, so the sequence of assignments inside a case is the
		// record's layout, and swapping two lines would put each array in the other's field. For
		// example, id 550 yields two arrays: the first goes to dataTable01 and the second to
		// dataTable71.
		switch (id)
		{
			case 550:
				dataTable01 = IntArrayReader.read(stream);
				dataTable71 = IntArrayReader.read(stream);
				break;
			case 552:
				dataTable11 = IntArrayReader.read(stream);
				dataTable41 = IntArrayReader.read(stream);
				break;
			// Ids 709, 444, 410 and 416 each fill ten tables, and 489 fills seven. Their
			// assignment order does not follow the field numbering, so it has to stay exactly as
			// written.
			case 709:
				dataTable15 = IntArrayReader.read(stream);
				dataTable23 = IntArrayReader.read(stream);
				dataTable04 = IntArrayReader.read(stream);
				dataTable21 = IntArrayReader.read(stream);
				dataTable33 = IntArrayReader.read(stream);
				dataTable58 = IntArrayReader.read(stream);
				dataTable03 = IntArrayReader.read(stream);
				dataTable18 = IntArrayReader.read(stream);
				dataTable53 = IntArrayReader.read(stream);
				dataTable36 = IntArrayReader.read(stream);
				break;
			case 432:
				dataTable38 = IntArrayReader.read(stream);
				dataTable55 = IntArrayReader.read(stream);
				dataTable54 = IntArrayReader.read(stream);
				break;
			case 611:
				dataTable27 = IntArrayReader.read(stream);
				dataTable24 = IntArrayReader.read(stream);
				break;
			case 402:
				dataTable39 = IntArrayReader.read(stream);
				dataTable66 = IntArrayReader.read(stream);
				break;
			case 625:
				// This id's array is read but not kept, so no table changes and unload has nothing
				// to clear for it. The same holds for ids 421, 355, 622, 358, 343 and 390, where
				// 622, 343 and 390 each read two arrays.
				IntArrayReader.read(stream);
				break;
			case 526:
				dataTable22 = IntArrayReader.read(stream);
				dataTable31 = IntArrayReader.read(stream);
				break;
			case 444:
				dataTable09 = IntArrayReader.read(stream);
				dataTable50 = IntArrayReader.read(stream);
				dataTable47 = IntArrayReader.read(stream);
				dataTable08 = IntArrayReader.read(stream);
				dataTable26 = IntArrayReader.read(stream);
				dataTable69 = IntArrayReader.read(stream);
				dataTable05 = IntArrayReader.read(stream);
				dataTable14 = IntArrayReader.read(stream);
				dataTable16 = IntArrayReader.read(stream);
				dataTable30 = IntArrayReader.read(stream);
				break;
			case 421:
				IntArrayReader.read(stream);
				break;
			case 599:
				dataTable34 = IntArrayReader.read(stream);
				dataTable49 = IntArrayReader.read(stream);
				break;
			case 355:
				IntArrayReader.read(stream);
				break;
			case 622:
				IntArrayReader.read(stream);
				IntArrayReader.read(stream);
				break;
			case 600:
				dataTable28 = IntArrayReader.read(stream);
				dataTable64 = IntArrayReader.read(stream);
				break;
			case 454:
				dataTable44 = IntArrayReader.read(stream);
				break;
			case 410:
				dataTable17 = IntArrayReader.read(stream);
				dataTable02 = IntArrayReader.read(stream);
				dataTable74 = IntArrayReader.read(stream);
				dataTable25 = IntArrayReader.read(stream);
				dataTable61 = IntArrayReader.read(stream);
				dataTable20 = IntArrayReader.read(stream);
				dataTable45 = IntArrayReader.read(stream);
				dataTable42 = IntArrayReader.read(stream);
				dataTable46 = IntArrayReader.read(stream);
				dataTable60 = IntArrayReader.read(stream);
				break;
			case 489:
				dataTable10 = IntArrayReader.read(stream);
				dataTable68 = IntArrayReader.read(stream);
				dataTable07 = IntArrayReader.read(stream);
				dataTable13 = IntArrayReader.read(stream);
				dataTable35 = IntArrayReader.read(stream);
				dataTable70 = IntArrayReader.read(stream);
				dataTable12 = IntArrayReader.read(stream);
				break;
			case 460:
				dataTable56 = IntArrayReader.read(stream);
				dataTable06 = IntArrayReader.read(stream);
				dataTable29 = IntArrayReader.read(stream);
				break;
			case 358:
				IntArrayReader.read(stream);
				break;
			case 343:
				IntArrayReader.read(stream);
				IntArrayReader.read(stream);
				break;
			case 416:
				dataTable51 = IntArrayReader.read(stream);
				dataTable73 = IntArrayReader.read(stream);
				dataTable37 = IntArrayReader.read(stream);
				dataTable59 = IntArrayReader.read(stream);
				dataTable65 = IntArrayReader.read(stream);
				dataTable72 = IntArrayReader.read(stream);
				dataTable63 = IntArrayReader.read(stream);
				dataTable19 = IntArrayReader.read(stream);
				dataTable43 = IntArrayReader.read(stream);
				dataTable40 = IntArrayReader.read(stream);
				break;
			case 576:
				dataTable52 = IntArrayReader.read(stream);
				break;
			case 584:
				dataTable62 = IntArrayReader.read(stream);
				dataTable32 = IntArrayReader.read(stream);
				break;
			case 564:
				dataTable67 = IntArrayReader.read(stream);
				break;
			case 390:
				IntArrayReader.read(stream);
				IntArrayReader.read(stream);
				break;
			case 338:
				dataTable48 = IntArrayReader.read(stream);
				break;
			case 667:
				dataTable57 = IntArrayReader.read(stream);
				break;
		}

		// The stream goes back to RecordStore once this id's arrays are read; any bytes after them
		// are left unread.
		RecordStore.close(stream);
	}

	/**
	 * Only drops references, so reading one of this id's tables afterwards gives null until it is
	 * loaded again. Unknown ids, and the ids whose arrays load discards, change nothing here.
	 */
	public static void unload(int id)
	{
		switch (id)
		{
			case 550:
				dataTable01 = null;
				dataTable71 = null;
				break;
			case 552:
				dataTable11 = null;
				dataTable41 = null;
				break;
			case 709:
				dataTable15 = null;
				dataTable23 = null;
				dataTable04 = null;
				dataTable21 = null;
				dataTable33 = null;
				dataTable58 = null;
				dataTable03 = null;
				dataTable18 = null;
				dataTable53 = null;
				dataTable36 = null;
				break;
			case 432:
				dataTable38 = null;
				dataTable55 = null;
				dataTable54 = null;
				break;
			case 611:
				dataTable27 = null;
				dataTable24 = null;
				break;
			case 402:
				dataTable39 = null;
				dataTable66 = null;
				break;
			case 625:
				break;
			case 526:
				dataTable22 = null;
				dataTable31 = null;
				break;
			case 444:
				dataTable09 = null;
				dataTable50 = null;
				dataTable47 = null;
				dataTable08 = null;
				dataTable26 = null;
				dataTable69 = null;
				dataTable05 = null;
				dataTable14 = null;
				dataTable16 = null;
				dataTable30 = null;
				break;
			case 421:
				break;
			case 599:
				dataTable34 = null;
				dataTable49 = null;
				break;
			case 355:
				break;
			case 622:
				break;
			case 600:
				dataTable28 = null;
				dataTable64 = null;
				break;
			case 454:
				dataTable44 = null;
				break;
			case 410:
				dataTable17 = null;
				dataTable02 = null;
				dataTable74 = null;
				dataTable25 = null;
				dataTable61 = null;
				dataTable20 = null;
				dataTable45 = null;
				dataTable42 = null;
				dataTable46 = null;
				dataTable60 = null;
				break;
			case 489:
				dataTable10 = null;
				dataTable68 = null;
				dataTable07 = null;
				dataTable13 = null;
				dataTable35 = null;
				dataTable70 = null;
				dataTable12 = null;
				break;
			case 460:
				dataTable56 = null;
				dataTable06 = null;
				dataTable29 = null;
				break;
			case 358:
				break;
			case 343:
				break;
			case 416:
				dataTable51 = null;
				dataTable73 = null;
				dataTable37 = null;
				dataTable59 = null;
				dataTable65 = null;
				dataTable72 = null;
				dataTable63 = null;
				dataTable19 = null;
				dataTable43 = null;
				dataTable40 = null;
				break;
			case 576:
				dataTable52 = null;
				break;
			case 584:
				dataTable62 = null;
				dataTable32 = null;
				break;
			case 564:
				dataTable67 = null;
				break;
			case 390:
				break;
			case 338:
				dataTable48 = null;
				break;
			case 667:
				dataTable57 = null;
				break;
		}
	}
}
