package enums

/** Sort direction; ordinal 0 (DESC) picks the descending queries. */
enum class SortOrder2 { DESC, ASC }
