package app.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default callback for on dismiss
 */
public final class DefaultCallback extends Lambda implements Function0 {
 public static final DefaultCallback instance = new DefaultCallback();

 public DefaultCallback() {
  super(0);
 }

 /**
  * Does nothing and always returns Unit.INSTANCE.
  */
 @Override
 public final Object invoke() {
  return Unit.INSTANCE;
 }
}
