/**
 * Holds a capacity set at construction, a target starting at -1, and a dirty flag.
 */
public final class Slot
{
	int target = -1;
	int capacity;
	boolean dirty;

	public Slot(int capacity)
	{
		this.capacity = capacity;
	}
}
