// Thin name for the live data that Room's invalidation tracker makes (androidx.room's RoomTrackingLiveData is
// package-private): it hands on every value of that live data.
package g1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class s_2<T> extends MediatorLiveData<T> {
    public s_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
