// Stand-in for a Play services API handle.
package gms;

public class ApiHandle {
}
