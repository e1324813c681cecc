// Stands in for a library's index check.
package shared;

import java.util.Objects;

public class Checks {
    public static void checkIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }
}
