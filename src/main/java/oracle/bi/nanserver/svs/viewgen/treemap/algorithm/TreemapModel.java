package oracle.bi.nanserver.svs.viewgen.treemap.algorithm;

import oracle.bi.nanserver.svs.model.tree.TreeModel;

/**
 * Treemap model.  The model is a tree structure with each node storing
 * sizing values useful when generating a Treemap.
 * Methods are not provided to add children to a node or to populate the model.  Those tasks are
 * left to implementations of this interface.  Users of implementations need
 * only know about the structure and the size/color properties at each node.
 */
public interface TreemapModel extends TreeModel<TreemapNode>, TreemapNode
{

}
