// Stand-in for a capture result value.
package d0;

public class m0_2 {
}
