package app.ui2;

import ec.a_2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default callback for on dismiss
 */
public final class DefaultCallback extends Lambda implements a_2 {
 public static final DefaultCallback instance = new DefaultCallback();

 public DefaultCallback() {
  super(0);
 }

 /**
  * Does nothing and always returns Unit.INSTANCE.
  */
 @Override
 public final Object i() {
  return Unit.INSTANCE;
 }
}
