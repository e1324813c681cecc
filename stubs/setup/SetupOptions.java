// Stands in for a library's setup options.
package setup;

public class SetupOptions {
}
