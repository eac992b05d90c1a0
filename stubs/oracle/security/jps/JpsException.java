// Stand-in for the platform security layer's error.
package oracle.security.jps;

public class JpsException extends Exception
{
   private static final long serialVersionUID = 1L;

   public JpsException(String message)
   {
      super(message);
   }
}
