package engines;

import org.spongycastle.crypto.engines.AESFastEngine;

/** Stands for org.spongycastle.crypto.engines.AESFastEngine. */
public class BlockEngine extends AESFastEngine {
}
