// Stand-in for the presentation server client's message table of a sandbox.
package oracle.bi.web.soap.internal;

public class WebMessageTable implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;
}
