package enums

/** Field and direction together, as kept in prefs "sortData" (declaration order is read by ordinal). */
enum class SortOrder { DATE_DESC, DATE_ASC, NAME_ASC, NAME_DESC, SIZE_ASC, SIZE_DESC }
