// Stands in for the crypto library's AES key parameters.
package keys;

public class KeyParameters {
    public final int keySize;
    public final KeyVariant variant;

    public KeyParameters(int keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
