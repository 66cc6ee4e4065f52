package modes;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.modes.CBCBlockCipher;

/** Stands for org.spongycastle.crypto.modes.CBCBlockCipher. */
public class ChainedMode extends CBCBlockCipher {
    public ChainedMode(BlockCipher cipher) { super(cipher); }
}
