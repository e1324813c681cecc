// Stand-in for the argument of a function adapter.
package functions;

public class Argument {
}
