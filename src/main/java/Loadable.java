/**
 * Marks a class that fills its tables from records; its methods are static, so this declares none.
 */
public interface Loadable
{
}
