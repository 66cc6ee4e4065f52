// Stand-in for the office-document engine (arr.docviewer): its table of messages by key.
package arr.docviewer.res;

import java.util.HashMap;
import java.util.Map;

public final class ResKit {
    private static final ResKit kit = new ResKit();
    private final Map<String, String> strings = new HashMap<>();

    private ResKit() {
        strings.put("DIALOG_FIND_NOT_FOUND", "Not found");
        strings.put("DIALOG_FORMAT_ERROR", "Bad file format");
        strings.put("DIALOG_LOADING", "Loading...");
    }

    public static ResKit instance() {
        return kit;
    }

    /** The message for the key, or the key itself when it has none. */
    public String getLocalString(String resName) {
        String value = strings.get(resName);
        return value != null ? value : resName;
    }
}
