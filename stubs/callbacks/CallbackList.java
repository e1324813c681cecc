// Stands in for the camera library's list of session state callbacks.
package callbacks;

import java.util.List;

public class CallbackList {
    public final List callbacks;

    public CallbackList(List callbacks) {
        this.callbacks = callbacks;
    }
}
