/*
 * Stand-in for the native library libDSSDKEncrypt (not served): a Robolectric shadow that
 * implements the six natives of com.syravex.paysdk.jni.DSSDKNativeSupport with PayCrypto; the
 * class's own code runs as written. Registered in robolectric.properties (shadows=), so tests
 * and runs under Robolectric use it. One random session key per instance, as the library holds
 * one; keys handed in to decryptBody are the Base64 text of a key wrapped for the environment.
 */
package standin.payserver;

import com.syravex.paysdk.jni.DSSDKNativeSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.GeneralSecurityException;
import java.util.Base64;

@Implements(DSSDKNativeSupport.class)
public class ShadowDSSDKNativeSupport {
    private int environment;
    private final byte[] sessionKey = PayCrypto.newKey();

    @Implementation
    protected void initEnvironment(int flag) {
        environment = flag;
    }

    @Implementation
    protected byte[] getEncryptKey() {
        try {
            return PayCrypto.wrapKey(environment, sessionKey);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected byte[] encryptBody(byte[] content) {
        try {
            return PayCrypto.encrypt(sessionKey, content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected byte[] decryptBody(byte[] content, byte[] key) {
        try {
            return PayCrypto.decrypt(PayCrypto.unwrapKey(environment, Base64.getDecoder().decode(key)), content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected byte[] getSHA1SignStr(byte[] content) {
        try {
            return PayCrypto.sign(environment, content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected byte[] getEncryptSHA1ContentStr(byte[] content) {
        try {
            return PayCrypto.encryptDigest(environment, content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
