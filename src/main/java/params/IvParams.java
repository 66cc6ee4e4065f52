package params;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ParametersWithIV;

/** Stands for org.spongycastle.crypto.params.ParametersWithIV. */
public class IvParams extends ParametersWithIV {
    public IvParams(CipherParameters parameters, byte[] iv) { super(parameters, iv); }
}
