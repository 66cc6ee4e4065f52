package asn1;

import java.io.IOException;
import java.io.InputStream;

import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Primitive;

/** Stands for org.spongycastle.asn1.ASN1InputStream. */
public class DerReader extends ASN1InputStream {
    public DerReader(InputStream input) { super(input); }

    public ASN1Primitive readNext() throws IOException { return readObject(); }
}
