/*
 * Configures Koin when passed as the startKoin lambda. invoke binds the Android context, then
 * loads dataModule, whose dependencies are all singletons except the view models. The database
 * supplies four DAOs, and DocsRepository and the view models are built from dependencies resolved
 * by type, so screens share one database and one repository.
 */
package di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.repository.DocsRepository
import app.viewmodel.FilesViewModel
import app.viewmodel.DocsViewModel
import app.viewmodel.RepositoryViewModel
import arr.documentreadertwo.data.database.DocsDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Koin start-up for the application: `GlobalContext.INSTANCE.startKoin(new KoinSetup(app))`
 * (or `startKoin(KoinSetup(app))`). Hands Koin the application context and [modules].
 */
class KoinSetup(private val app: Application) : (KoinApplication) -> Unit {

    override fun invoke(koin: KoinApplication) {
        // The context must be set before modules are used, because the preferences and database
        // definitions call androidContext().
        koin.androidContext(app)
        koin.modules(modules)
    }

    companion object {
        /** Preferences, the Room database with its DAOs, the repository and the view models. */
        @JvmField
        val dataModule = module {
            single<SharedPreferences> { androidContext().getSharedPreferences("docs_prefs", Context.MODE_PRIVATE) }
            // One shared Editor means edits from different callers collect in the same editor
            // until someone calls apply or commit.
            single<SharedPreferences.Editor> { get<SharedPreferences>().edit() }
            // Created lazily on first request; every DAO below comes from this one database
            // instance.
            single { Room.databaseBuilder(androidContext(), DocsDatabase::class.java, "docs_database").build() }
            single { get<DocsDatabase>().docsItemDao() }
            single { get<DocsDatabase>().pageNumberFileDao() }
            single { get<DocsDatabase>().recentFavouriteDao() }
            single { get<DocsDatabase>().pageDao() }
            single { DocsRepository(get(), get(), get(), get(), get(), get()) }
            // viewModel definitions give each owner its own instance, unlike single.
            viewModel { DocsViewModel(get()) }
            viewModel { RepositoryViewModel(get()) }
            viewModel { FilesViewModel(get()) }
        }

        /**
         * JvmField lets Java read KoinSetup.modules directly.
         */
        @JvmField
        val modules = listOf(dataModule)
    }
}
