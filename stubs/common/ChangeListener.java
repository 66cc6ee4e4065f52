// Stand-in for the localization library's locale-change listener (not served by any registry reached here).
package common;

public interface ChangeListener {
    void onChange();
}
