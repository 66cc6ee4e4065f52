/*
 * Lists the theme choices; changing their order changes what the sheet's Done button selects.
 */
package enums;

/** The theme chosen in the theme sheet; the order is the one the sheet's Done button maps to night modes. */
public enum ThemeMode {
    SYSTEM_DEFAULT,
    LIGHT,
    DARK
}
