/*
 * Contract for a metadata filter that exposes its expression and subject area, and can drop the
 * terms that intermediate prompt steps added.
 */
package oracle.bi.nanserver.svs.metadata.filter;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
@ClientModelAlias(value = "IFilter")
public interface Filter
  extends MetadataObjDefn
{
  Expression getExpression();
  
  void removeIntermediatePromptSteps();
  
  String getSubjectArea();
}
