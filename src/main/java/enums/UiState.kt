package enums

/** Look of the main screen's bars: LIGHT on the home page, DARK on the others. */
enum class UiState { LIGHT, DARK }
