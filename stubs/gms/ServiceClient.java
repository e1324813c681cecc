// Stand-in for Play services' client (the process side): getService() gives the connected service.
package gms;

public class ServiceClient {
	private final RemoteService service;

	public ServiceClient(RemoteService service) {
		this.service = service;
	}

	public Object getService() {
		return service;
	}
}
