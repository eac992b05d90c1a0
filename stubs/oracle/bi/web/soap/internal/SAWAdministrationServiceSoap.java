// Stand-in for the presentation server's administration service port (no operation is called).
package oracle.bi.web.soap.internal;

public interface SAWAdministrationServiceSoap
{
}
