// Stand-in for kotlinx's internal marker symbol.
package h8;

public class f_2 {
}
