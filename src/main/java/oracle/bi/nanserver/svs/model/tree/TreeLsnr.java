/*
 * Callbacks for a created tree model or node and its associated objects, plus an isAddOutline
 * query.
 */
package oracle.bi.nanserver.svs.model.tree;

public interface TreeLsnr
{
  void modelCreated(final TreeModel<?> pModel, Object[] pAssociateObjs);
  void nodeCreated(final TreeNode<?> pNode, Object[] pAssociateObjs);
  boolean isAddOutline();
}
