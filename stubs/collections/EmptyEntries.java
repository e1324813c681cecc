// Stands in for Kotlin's internal empty set.
package collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyEntries extends AbstractSet<Object> {
    public static final EmptyEntries INSTANCE = new EmptyEntries();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
