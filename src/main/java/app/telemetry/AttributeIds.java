/*
 * Exposes a single-element int array of attribute ids under one static field.
 */
package app.telemetry;

public final class AttributeIds {
  public static final int[] attributeIds = {2130969059};
}
