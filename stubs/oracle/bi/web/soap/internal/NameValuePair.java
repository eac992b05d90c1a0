// Stand-in for the presentation server client's name/value pair (catalog item property).
package oracle.bi.web.soap.internal;

public class NameValuePair extends NamedValue
{
   private static final long serialVersionUID = 1L;
}
