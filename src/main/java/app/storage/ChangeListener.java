/*
 * Callback pair: one reports a DataSet event with a payload, the other a LayoutNode moved to an
 * index.
 */
package app.storage;

import data.DataSet;

import java.util.ArrayList;

public interface ChangeListener {
    void onEvent(DataSet dataSet, Object payload);

    void onNodeMoved(LayoutNode node, int index, ArrayList list, LayoutNode other);
}
