package tuples;

/** Stands for androidx.core.util.Pair. */
public class Pair<F, S> extends androidx.core.util.Pair<F, S> {
    public Pair(F first, S second) { super(first, second); }
}
