// Stand-in for the presentation server's HTML view service port (no operation is called).
package oracle.bi.web.soap.internal;

public interface HtmlViewServiceSoap
{
}
