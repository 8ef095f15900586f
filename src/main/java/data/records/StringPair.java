/*
 * Mutable holder of two strings, both null until they are assigned.
 */
package data.records;

public class StringPair {
  public String first;
  public String second;

}
