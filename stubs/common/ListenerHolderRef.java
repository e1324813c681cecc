// Stands in for Play services' listener holder, which points at the current registration.
package common;

import api.ListenerRegistration;

public class ListenerHolderRef {
    public Object registration;

    public ListenerHolderRef(Object registration) {
        this.registration = registration;
    }

    public synchronized ListenerRegistration holder() {
        return (ListenerRegistration) registration;
    }
}
