/*
 * Holds one process-wide mutable flag that Java code reads as a static field.
 */
package app.config

object AppConstant {
    /** False while a PDF is being built from pictures. */
    @JvmField
    var BG_SERVICE_FOREGROUND_DISABLE: Boolean = true
}
