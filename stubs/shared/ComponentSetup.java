// Stands in for a library's one-time component setup.
package shared;

public class ComponentSetup {
    public static Object instance;

    public static synchronized void ensureInitialized() {
        if (instance == null) {
            instance = new Object();
        }
    }
}
