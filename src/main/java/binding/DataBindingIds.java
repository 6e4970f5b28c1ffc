/*
 * Fixed ids for the data-binding variables, counting up from _all at 0.
 */
package binding;

public final class DataBindingIds {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int onClick = 2;
    public static final int viewModel = 3;
}
