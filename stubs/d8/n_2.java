// Stand-in for Play services' task that a continuation follows.
package d8;

public class n_2 {
}
