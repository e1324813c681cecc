// Stands in for a holder of one value.
package wrappers;

public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
