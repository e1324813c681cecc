// Stands in for the transport backend's settings.
package backend;

public class BackendSettings {
}
