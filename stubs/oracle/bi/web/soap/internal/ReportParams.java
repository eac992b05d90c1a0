// Stand-in for the presentation server client's report parameters.
package oracle.bi.web.soap.internal;

public class ReportParams implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;
}
