package f6;

import com.google.android.gms.tasks.OnCanceledListener;

/** Stands for com.google.android.gms.tasks.OnCanceledListener. */
public interface b_2 extends OnCanceledListener {
    void e();

    @Override
    default void onCanceled() { e(); }
}
