package a9;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;

/** Stands for com.lowagie.text.Document: i is the page size, a() opens, c() starts a new page, e(element) adds. */
public class i_2 extends Document {
    public e0_2 getI() { return new e0_2(getPageSize()); }

    public void a() { open(); }

    public boolean c() { return newPage(); }

    public boolean e(Element element) throws DocumentException { return add(element); }
}
