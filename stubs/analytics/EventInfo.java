// Stands in for the analytics library's event info.
package analytics;

public class EventInfo {
}
