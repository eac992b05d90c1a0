// Stand-in for the outside data-view library's NumberConverter: the hook that turns a number into display text.
package oracle.dss.util.format;

public interface NumberConverter
{
  String getAsString(Object obj);
}
