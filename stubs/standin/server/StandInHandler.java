// Stand-in presentation server: one service area's answers, registered with the server core by name.
package standin.server;

/**
 * A handler registers its answers with {@link StandInServer#addSoapHandler} (an object whose
 * public methods are named and shaped like the port operations it serves) and
 * {@link StandInServer#addRpcMethod} (one function per RPC server method).
 */
public interface StandInHandler
{
   void register(StandInServer server);
}
