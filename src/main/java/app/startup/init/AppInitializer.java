/*
 * Finds startup components listed in a metadata Bundle and creates each one once, dependencies
 * first, keeping the created objects in a process-wide singleton. discoverComponents collects the
 * Initializer classes and then calls doInitialize for each of them. doInitialize creates an
 * Initializer's dependencies recursively before calling its create with the application context,
 * and caches each result by class. A set of classes currently being created, shared across the
 * recursion, is used to detect cycles.
 */
package app.startup.init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import word.office.documentreader.docxreader.officeviewer.R;

public final class AppInitializer {

   /**
    * Guards creation of the singleton in getInstance.
    */
   public static final Object LOCK = new Object();
   /**
    * Declared volatile so that a thread which skips the lock still sees a fully constructed
    * instance.
    */
   public static volatile AppInitializer instance;
   public final Context appContext;
   /**
    * Holds the classes found by discoverComponents; because it is a set, a class listed twice is
    * added only once.
    */
   public final HashSet discoveredComponents;
   /**
    * Maps each created component class to the object its create returned, and a class present here
    * is never created again.
    */
   public final HashMap initializedComponents;

   public AppInitializer(Context context) {
      // Keeps the application context rather than the caller's context, so the singleton does not
      // hold on to the passed one.
      this.appContext = context.getApplicationContext();
      this.discoveredComponents = new HashSet();
      this.initializedComponents = new HashMap();
   }

   public final Object doInitialize(Class component, HashSet initializing) {
      boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
      try {
         if (tracingEnabled) {
            Trace.beginSection(component.getSimpleName());
         }
         // A class already in the in-progress set depends on itself, directly or indirectly. For
         // example, if A needs B and B needs A, the call fails when A is reached the second time.
         if (initializing.contains(component)) {
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
         }
         Object result;
         if (!this.initializedComponents.containsKey(component)) {
            initializing.add(component);
            try {
               // A no-argument constructor is required. Anything thrown from here on, including a
               // dependency's cycle error or StartupException, is wrapped in a new
               // StartupException, so failures deep in a chain arrive nested.
               Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  Iterator dependencyIterator = dependencies.iterator();

                  while (dependencyIterator.hasNext()) {
                     Class dependency = (Class) dependencyIterator.next();
                     // Dependencies that are already created are skipped; the others recurse with
                     // the same in-progress set.
                     if (!this.initializedComponents.containsKey(dependency)) {
                        this.doInitialize(dependency, initializing);
                     }
                  }
               }

               result = initializer.create(this.appContext);
               // The class leaves the in-progress set only after create succeeds; if create fails,
               // the exception propagates and the class stays in the set.
               initializing.remove(component);
               this.initializedComponents.put(component, result);
            } catch (Throwable throwable) {
               throw new StartupException(throwable);
            }
         } else {
            // The cached object is returned even when create returned null, because containsKey
            // still finds the key.
            result = this.initializedComponents.get(component);
         }
         return result;
      } finally {
         // The section is always closed, also when tracing was not enabled
         Trace.endSection();
      }
   }

   /**
    * Null metadata does nothing. Every key whose value equals the androidx_startup string is taken
    * as a class name, and classes not implementing Initializer are ignored. All keys are
    * scanned before any component is created, so an unknown class aborts before initialization
    * starts.
    */
   public final void discoverComponents(Bundle metadata) {
      String startupValue = this.appContext.getString(R.string.androidx_startup);
      if (metadata != null) {
         try {
            // One in-progress set is shared by every top-level doInitialize call in this discovery
            // pass.
            HashSet initializing = new HashSet();
            Iterator keys = metadata.keySet().iterator();

            while (keys.hasNext()) {
               String key = (String) keys.next();
               // getString with a null default returns null for values that are not Strings, so
               // such keys never match.
               if (startupValue.equals(metadata.getString(key, null))) {
                  Class component = Class.forName(key);
                  if (Initializer.class.isAssignableFrom(component)) {
                     this.discoveredComponents.add(component);
                  }
               }
            }

            // Components are created in HashSet iteration order, which is unspecified, but each
            // component's declared dependencies are still created before it.
            HashSet discovered = this.discoveredComponents;
            Iterator components = discovered.iterator();

            while (components.hasNext()) {
               this.doInitialize((Class) components.next(), initializing);
            }

         } catch (ClassNotFoundException e) {
            throw new StartupException((Throwable) e);
         }
      }
   }

   /**
    * Double-checked locking: the unlocked read avoids the lock once the instance is set, and the
    * second read under LOCK stops two threads from both creating one. Only the first caller's
    * context is used, and later contexts are ignored.
    */
   public static AppInitializer getInstance(Context context) {
      AppInitializer current = instance;
      if (current == null) {

         synchronized (LOCK) {
            current = AppInitializer.instance;
            if (current == null) {
               current = new AppInitializer(context);
               instance = current;
            }
         }
      }

      return current;
   }
}
