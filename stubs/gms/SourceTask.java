// Stand-in for Play services' task that a continuation follows.
package gms;

public class SourceTask {
}
