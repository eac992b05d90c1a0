// Stand-in for the presentation server's user personalization service port (no operation is called).
package oracle.bi.web.soap.internal;

public interface UserPersonalizationServiceSoap
{
}
