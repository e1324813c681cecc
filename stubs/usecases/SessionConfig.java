// Stand-in for the camera session config: its features and use cases.
package usecases;

public class SessionConfig {
	public java.util.Set features;
	public java.util.List useCases;
}
