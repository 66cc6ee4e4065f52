package app.ui2;

import ec.a_2;

import fc.i_2;

import ub.h_2;

/**
 * Default callback for on dismiss
 */
public final class DefaultCallback extends i_2 implements a_2 {
 public static final DefaultCallback instance = new DefaultCallback();

 public DefaultCallback() {
  super(0);
 }

 /**
  * Does nothing and always returns h_2.a.
  */
 @Override
 public final Object i() {
  return h_2.a;
 }
}
