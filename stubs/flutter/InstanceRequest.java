// Stand-in for a pigeon new-instance request: the caller's reply callback.
package flutter;

public class InstanceRequest {
	public Object callback;
}
