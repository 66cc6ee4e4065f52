package asn1;

import org.spongycastle.asn1.DEROctetString;

/** Stands for org.spongycastle.asn1.DEROctetString. */
public class EncryptedPayload extends DEROctetString {
    public EncryptedPayload(byte[] octets) { super(octets); }
}
