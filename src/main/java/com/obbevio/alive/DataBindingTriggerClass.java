package com.obbevio.alive;

/**
 * Declares nothing and is meant to stay that way; see the note inside.
 */
public class DataBindingTriggerClass {
  /**
   * This Class makes sure that Data Binding is generated.
   */
}
