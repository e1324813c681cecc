// Stands in for the crypto library's key variant.
package keys;

public class KeyVariant {
}
