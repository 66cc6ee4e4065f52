package params;

import org.spongycastle.crypto.params.KeyParameter;

/** Stands for org.spongycastle.crypto.params.KeyParameter. */
public class SecretKeyParam extends KeyParameter {
    public SecretKeyParam(byte[] key) { super(key); }
}
