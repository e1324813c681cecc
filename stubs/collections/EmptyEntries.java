// Stands in for Kotlin's internal empty set; only its instance is read.
package collections;

public final class EmptyEntries {
    public static final EmptyEntries INSTANCE = new EmptyEntries();
}
