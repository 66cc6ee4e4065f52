package entity

/** One row of the Room table PageNumberFile: the page last shown for a file (also a captured picture and its slot). */
class CapturedItem(@JvmField var filePath: String, @JvmField var pageNumber: Int)
