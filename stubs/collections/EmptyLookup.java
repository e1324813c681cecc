// Stands in for Kotlin's internal empty map; only its instance is read.
package collections;

public final class EmptyLookup {
    public static final EmptyLookup INSTANCE = new EmptyLookup();
}
