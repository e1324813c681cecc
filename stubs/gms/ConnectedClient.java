// Stand-in for Play services' connected client: hands out the bound service it holds.
package gms;

public class ConnectedClient {
	private final Object service;

	public ConnectedClient(Object service) {
		this.service = service;
	}

	public Object getService() {
		return service;
	}
}
