package ciphers;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;

/** Stands for org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher (PKCS7 padding). */
public class PaddedBlockBuffer extends PaddedBufferedBlockCipher {
    public PaddedBlockBuffer(BlockCipher cipher) { super(cipher); }

    public int doFinal(byte[] out) throws InvalidCipherTextException { return doFinal(out, 0); }
}
