// Stands in for Kotlin's internal empty list.
package collections;

import java.util.AbstractList;

public final class EmptyElements extends AbstractList<Object> {
    public static final EmptyElements INSTANCE = new EmptyElements();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
