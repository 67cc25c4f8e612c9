/**
 * Holds hideItemState, a shared flag that starts false.
 */
public final class Options
{
	public static boolean hideItemState;
}
