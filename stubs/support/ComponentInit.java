// Stands in for a library's one-time component init.
package support;

public class ComponentInit {
    public static Object instance;

    public static synchronized void ensureInitialized() {
        if (instance == null) {
            instance = new Object();
        }
    }
}
