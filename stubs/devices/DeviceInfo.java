// Stand-in for the camera device's info: features it supports alone, how many it combines.
package devices;

public class DeviceInfo {
	public final java.util.Set features = new java.util.HashSet();
	public int maxGroupSize = Integer.MAX_VALUE;
}
