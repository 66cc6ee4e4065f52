package f6;

import com.google.android.gms.tasks.OnFailureListener;

/** Stands for com.google.android.gms.tasks.OnFailureListener. */
public interface d_2 extends OnFailureListener {
    void g(Exception exception);

    @Override
    default void onFailure(Exception exception) { g(exception); }
}
