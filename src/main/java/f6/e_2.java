package f6;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stands for com.google.android.gms.tasks.OnSuccessListener. */
public interface e_2 extends OnSuccessListener<Object> {
    void c(Object result);

    @Override
    default void onSuccess(Object result) { c(result); }
}
