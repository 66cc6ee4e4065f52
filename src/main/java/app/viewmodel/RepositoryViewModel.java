/*
 * Holds one DocsRepository, supplied at construction and exposed as a final field, for this
 * ViewModel's consumers.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.DocsRepository;

public final class RepositoryViewModel extends ViewModel {
    public final DocsRepository repository;

    public RepositoryViewModel(DocsRepository pRepo) {
        super();
        repository = pRepo;
    }
}
