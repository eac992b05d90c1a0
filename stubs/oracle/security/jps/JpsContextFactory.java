// Stand-in for the platform security layer's static context factory.
package oracle.security.jps;

public class JpsContextFactory implements ContextFactory
{
   private static final JpsContextFactory INSTANCE = new JpsContextFactory();

   public static JpsContextFactory getContextFactory() throws JpsException
   {
      return INSTANCE;
   }

   @Override
   public JpsContext getContext() throws JpsException
   {
      return new JpsContext();
   }
}
