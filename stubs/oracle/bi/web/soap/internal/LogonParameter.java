// Stand-in for the presentation server client's named logon parameter.
package oracle.bi.web.soap.internal;

public class LogonParameter extends NamedValue
{
   private static final long serialVersionUID = 1L;
}
