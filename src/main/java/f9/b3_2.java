package f9;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

/** Stands for com.lowagie.text.pdf.PdfWriter, holding the writer it made: F is getInstance, M is setEncryption. */
public class b3_2 {
    public final PdfWriter writer;

    public b3_2(PdfWriter writer) { this.writer = writer; }

    public static b3_2 F(Document document, OutputStream os) throws DocumentException { return new b3_2(PdfWriter.getInstance(document, os)); }

    public void M(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionType) throws DocumentException { writer.setEncryption(userPassword, ownerPassword, permissions, encryptionType); }
}
