package enums

/** The column a document list is sorted on; the ordinal is the DAO sort key (0 date, 1 name, 2 size). */
enum class SortField { DATE, NAME, SIZE }
