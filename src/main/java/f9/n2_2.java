// Thin name for the PDF library's reader as first-commit lines call it: com.lowagie.text.pdf.PdfReader
// (OpenPDF has no partial-read mode, so the flag is taken and the document read whole).
package f9;

import java.io.IOException;

import com.lowagie.text.pdf.PdfReader;

public class n2_2 extends PdfReader {
    /** PdfReader(filename, ownerPassword). */
    public n2_2(String filename, byte[] ownerPassword, boolean partial) throws IOException {
        super(filename, ownerPassword);
    }
}
