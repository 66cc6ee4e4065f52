package id;

import org.spongycastle.asn1.ASN1Encodable;

/** Stands for org.spongycastle.asn1.ASN1Encodable. */
public interface e_2 extends ASN1Encodable {
}
