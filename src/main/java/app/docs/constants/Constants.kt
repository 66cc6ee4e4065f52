package app.docs.constants

/** The document extensions the app lists (the same set as OfficeFileFilter). */
@JvmField
val extensions = arrayOf(
    "pdf", "docx", "doc", "dot", "dotx", "dotm", "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm", "ppt", "pptx", "pptm",
    "pot", "potx", "potm", "txt", "rtf", "xml", "html", "htm", "zip", "rar",
)

/** The MIME types of those documents, for the media store query. */
@JvmField
val mimeTypes = arrayOf(
    "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.template", "application/vnd.ms-word.template.macroenabled.12",
    "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.template", "application/vnd.ms-excel.template.macroenabled.12",
    "application/vnd.ms-excel.sheet.macroenabled.12", "application/vnd.ms-powerpoint", "application/mspowerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    "application/vnd.ms-powerpoint.presentation.macroenabled.12", "application/vnd.openxmlformats-officedocument.presentationml.template",
    "application/vnd.ms-powerpoint.template.macroenabled.12", "text/plain", "application/rtf", "text/rtf", "text/xml",
    "application/xml", "text/html", "application/zip", "application/x-rar-compressed", "application/vnd.rar",
)
