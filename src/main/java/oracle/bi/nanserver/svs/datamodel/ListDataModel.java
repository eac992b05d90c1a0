package oracle.bi.nanserver.svs.datamodel;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.TypeUtil;

/**
 * Interface contract for list data model.
 *
 */
@ClientModel
@ClientModelAlias("IListDataModel")
public interface ListDataModel extends DataModel {

  /**
   * Returns list item at index <code>index</code>.
   *
   * @param index
   * @return ListItem
   */
  public ListItem getItemAt(int index);

  /**
   * Returns size of list.
   *
   * @return size of the list
   */
  public int getSize();

  /**
   * Add item <code>item</code>.
   *
   * @param item
   */
  public void addItem(ListItem item);

  /**
   * Add an item <code>item</code> at index <code>index</code>.
   *
   * @param item
   * @param index
   */
  public void addItemAt(ListItem item, int index);

  /**
   * Remove the item <code>item</code>.
   *
   * @param item
   * @return true if item exists in the list
   */
  public boolean removeItem(ListItem item);

  /**
   * Remove the item at index <code>index</code>.
   *
   * @param index
   */
  public void removeItemAt(int index);

  /**
   * Returns the current selected item.
   *
   * @return ListItem
   */
  public ListItem getSelectedItem();

  /**
   * Returns all the selected items.
   * @return ListItem
   */
  public List<ListItem> getSelectedItems();

  /**
   * Returns all the list items for this model.
   * @return all the list items for this model
   */
  public List<ListItem> getItems();

  /**
   * Set current selected index.
   *
   * @param idx
   */
  public void setSelectedIndex(int idx);

  /**
   * Sets all the selected indices.
   *
   * @param idxs
   */
  public void setSelectedIndices(List<Integer> idxs);

  /**
   * Returns the current selected index.
   *
   * @return selected index
   */
  public int getSelectedIndex();

  /**
   * Returns all the selected indices.
   *
   * @return selected indices else null
   */
  public List<Integer> getSelectedIndices();

  /**
   * Returns true if this data model supports multiple selection.
   *
   * @return multi select
   */
  public boolean isMultiSelect();

  /**
   * Clear all the selected indices.
   */
  public void clearSelections();

  /**
   * Set the dataType for this list of items. By default, it is set to String.
   *
   * @param dType
   */
  public void setDataType(TypeUtil.DataType dType);

  /**
   * Get the dataType for this list of items.
   * @return DataType
   */
  public TypeUtil.DataType getDataType();

}
