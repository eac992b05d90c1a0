// Stand-in for the platform security layer's context factory.
package oracle.security.jps;

public interface ContextFactory
{
   JpsContext getContext() throws JpsException;
}
