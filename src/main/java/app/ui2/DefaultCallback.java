package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for on dismiss
 */
public final class DefaultCallback extends Lambda<Unit> implements Function0<Unit> {
 public static final DefaultCallback instance = new DefaultCallback();

 public DefaultCallback() {
  super(0);
 }

 /**
  * Does nothing and always returns Unit.
  */
 @Override
 public final Unit invoke() {
  return Unit.INSTANCE;
 }
}
