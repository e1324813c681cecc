// Stands in for Play services' listener registration, which carries the listener key.
package api;

public class ListenerRegistration {
    public Object key;

    public ListenerRegistration(Object key) {
        this.key = key;
    }
}
