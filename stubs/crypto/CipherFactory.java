// Stand-in for the crypto library's cipher engine factory, handed on to the JCE.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory {
	public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
	}
}
