// Stand-in presentation server: the answer function of one RPC server method.
package standin.server;

public interface RpcMethod
{
   RpcReply handle(RpcRequest request) throws Exception;
}
