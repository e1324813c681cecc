// Stands in for a library's state snapshot: a map of values.
package state;

import java.util.Collections;
import java.util.Map;

public class StateSnapshot {
    public static final StateSnapshot DEFAULT = new StateSnapshot(Collections.emptyMap());

    public final Map<?, ?> values;

    public StateSnapshot(Map<?, ?> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StateSnapshot && values.equals(((StateSnapshot) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
