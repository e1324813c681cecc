// Stands in for Play services' listener key.
package api;

public class RegistrationKey {
    private final Object listener;
    private final String type;

    public RegistrationKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    public String idString() {
        return type + "@" + System.identityHashCode(listener);
    }
}
