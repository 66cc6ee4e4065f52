/*
 * Predicate over File used as a Kotlin function value, returning a Boolean. The extension is the
 * text after the last dot of the name, so 'a.tar.zip' is checked as zip. A name without a dot
 * gives an empty extension that never matches. The comparison is exact and case-sensitive, so
 * 'REPORT.PDF' is rejected.
 */
package app.docs.support;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Accepts files whose extension is one of the supported document types.
public final class OfficeFileFilter extends Lambda implements Function1 {
   /**
    * The filter has no state, so this one instance serves every caller.
    */
   public static final OfficeFileFilter instance = new OfficeFileFilter();

   public OfficeFileFilter(){
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      File file = (File) o;
      Intrinsics.checkNotNullParameter(file, "it");
      // Holds the same 25 extensions as the list in FileUtilsKt's static block, in a different
      // order; a type added to one has to be added to the other to keep them alike.
      return Intrinsics.areEqual(FilesKt.getExtension(file), "doc") || Intrinsics.areEqual(FilesKt.getExtension(file), "docx") || Intrinsics.areEqual(FilesKt.getExtension(file), "dot") || Intrinsics.areEqual(FilesKt.getExtension(file), "dotx") || Intrinsics.areEqual(FilesKt.getExtension(file), "dotm") || Intrinsics.areEqual(FilesKt.getExtension(file), "xls") || Intrinsics.areEqual(FilesKt.getExtension(file), "xlsx") || Intrinsics.areEqual(FilesKt.getExtension(file), "xlt") || Intrinsics.areEqual(FilesKt.getExtension(file), "xltx") || Intrinsics.areEqual(FilesKt.getExtension(file), "xlsm") || Intrinsics.areEqual(FilesKt.getExtension(file), "xltm") || Intrinsics.areEqual(FilesKt.getExtension(file), "ppt") || Intrinsics.areEqual(FilesKt.getExtension(file), "pptx") || Intrinsics.areEqual(FilesKt.getExtension(file), "pot") || Intrinsics.areEqual(FilesKt.getExtension(file), "pptm") || Intrinsics.areEqual(FilesKt.getExtension(file), "potx") || Intrinsics.areEqual(FilesKt.getExtension(file), "potm") || Intrinsics.areEqual(FilesKt.getExtension(file), "txt") || Intrinsics.areEqual(FilesKt.getExtension(file), "pdf") || Intrinsics.areEqual(FilesKt.getExtension(file), "rtf") || Intrinsics.areEqual(FilesKt.getExtension(file), "xml") || Intrinsics.areEqual(FilesKt.getExtension(file), "html") || Intrinsics.areEqual(FilesKt.getExtension(file), "htm") || Intrinsics.areEqual(FilesKt.getExtension(file), "zip") || Intrinsics.areEqual(FilesKt.getExtension(file), "rar");
   }
}
