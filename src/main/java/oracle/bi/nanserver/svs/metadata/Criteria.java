package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.svs.metadata.filter.Filter;

@ClientModel
@ClientModelAlias("ICriteria")
public interface Criteria extends XMLizable<Criteria> { 

  public String getSubjectArea();
  
  // tri-state: may be null
  public Boolean getWithinHierarchy();  
  
  public Filter getFilter();

  // helper methods
  public Column getColumn( String name);
  
  public List<Column> getColumns();
 
  public boolean hasHierarchicalColumn();  

  /**
   * determine whether this criteria is simple
   * or not
   * @return true for simple criteria
   */
  public boolean isSimple();
  
 }
