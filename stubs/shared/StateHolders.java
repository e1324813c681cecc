// Stands in for the camera library's holder of session state callbacks.
package shared;

import callbacks.CallbackList;
import java.util.List;

public class StateHolders {
    public static CallbackList create(List callbacks) {
        return new CallbackList(callbacks);
    }
}
