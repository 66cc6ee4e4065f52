package provision;

import javax.inject.Provider;

/** Stands for javax.inject.Provider. */
public interface InstanceSource extends Provider<Object> {
}
