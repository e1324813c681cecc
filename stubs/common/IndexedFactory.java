// Stands in for a multi-role factory whose index selects what it produces.
package common;

public class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
