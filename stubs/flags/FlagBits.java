// Stands in for a set of flag bits.
package flags;

import android.util.SparseBooleanArray;

public class FlagBits {
    public final SparseBooleanArray flags;

    public FlagBits(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
