// Stands in for the Play services location client: its bound service, features and listeners.
package location;

import java.util.HashMap;
import java.util.Map;

public class LocationClient {
    private final LocationService service;
    private final Feature[] features;
    public final Map<Object, Object> listeners = new HashMap<>();

    public LocationClient(LocationService service, Feature[] features) {
        this.service = service;
        this.features = features;
    }

    public Feature[] features() {
        return features;
    }

    public Object service() {
        return service;
    }
}
