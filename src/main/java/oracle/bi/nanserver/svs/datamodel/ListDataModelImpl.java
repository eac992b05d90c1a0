package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * List data model.
 * <p>
 * This is a simple list data model where list items can either be a String or primitive or any java.lang.Object.
 * List data model also supports simple and multiple selection.
 *
 */
@ClientModel
@ClientModelAlias("ListDataModel")
public class ListDataModelImpl extends DataModelImpl implements ListDataModel, Externalizable {

  /**
   * List of list items.
   */
  private List<ListItem> items = new ArrayList<ListItem>();

  /**
   * Supports multiple selection.
   */
  private boolean multiSelect = false;

  /**
   * List containing selected indices.
   */
  private List<Integer> selIndices;

  /**
   * Default datatype is String.
   */
  private TypeUtil.DataType dType = TypeUtil.DataType.CHAR;

  /**
   * {@inheritDoc}
   */
  @Override
  public void addItem(ListItem item) {
    this.items.add(item);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addItemAt(ListItem item, int index) {
    this.items.add(index, item);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ListItem getItemAt(int index) {
    return this.items.get(index);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getSelectedIndex() {
    // Selection is a list whose first entry is the primary index; -1 means no selection, both when
    // the list was never created and when it is empty.
    if (this.selIndices == null || this.selIndices.size() == 0) {
      return -1;
    }

    return this.selIndices.get(0);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Integer> getSelectedIndices() {
    // Null instead of an empty list, so callers must null-check; a non-empty result is the live
    // internal list, not a copy.
    if (this.selIndices == null || this.selIndices.size() == 0) {
      return null;
    }

    return this.selIndices;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ListItem getSelectedItem() {
    int selIndex = getSelectedIndex();
    if (selIndex == -1) {
      return null;
    }

    return this.items.get(selIndex);
  }

  @Override
  public List<ListItem> getItems() {
    // An empty model gives null rather than an empty list; a non-empty one returns the backing
    // list itself, so changes to it change the model.
    if ((this.items == null) || (this.items.size()==0)) {
      return null;
    }
    return this.items;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ListItem> getSelectedItems() {

    if (this.selIndices == null || this.selIndices.size() == 0) {
      return null;
    }

    List<ListItem> selItems = new ArrayList<ListItem>(this.selIndices.size());

    // Items come out in selection order, not list order, and a duplicate index yields the same
    // item twice.
    for (int index : this.selIndices) {
      selItems.add(this.items.get(index));
    }

    return selItems;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getSize() {
    return this.items.size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isMultiSelect() {
    return this.multiSelect;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeItem(ListItem item) {
    int index = this.items.indexOf(item);
    if (index == -1) {
      return false;
    }
    removeItemAt(index);
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeItemAt(int index) {
    // Removing an item drops its selected index and shifts later selected indices down by one.
    this.items.remove(index);
    if (this.selIndices != null) {
      for (int i = this.selIndices.size() - 1; i >= 0; i--) {
        int sel = this.selIndices.get(i);
        if (sel == index) {
          this.selIndices.remove(i);
        } else if (sel > index) {
          this.selIndices.set(i, sel - 1);
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setSelectedIndex(int idx) {
    if (this.selIndices == null) {
      this.selIndices = new ArrayList<Integer>();
    }

    // On a multi-select list, inserts at the front so earlier indices stay selected behind the new
    // primary one; a single-select list keeps only the new index.
    if (!this.multiSelect) {
      this.selIndices.clear();
    }
    this.selIndices.add(0, idx);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setSelectedIndices(List<Integer> idxs) {
    // The caller's list is kept as is, not copied; a later clearSelections or setSelectedIndex
    // changes that same list.
    this.selIndices = idxs;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clearSelections() {
    if (this.selIndices != null) {
      this.selIndices.clear();
    }
  }

  /**
   * Returns the datatype for this list of items. By default, it is set to String.
   * @return DataType
   */
  public TypeUtil.DataType getDataType() {
    return this.dType;
  }

  /**
   * Set the dataType for this list of items. By default, it is set to String.
   *
   * @param dType
   */
  public void setDataType(TypeUtil.DataType dType) {
    this.dType = dType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // Fields are read in exactly the order writeExternal writes them (dType, items, multiSelect,
    // selIndices, then the superclass); the two must change together.
    this.dType = (TypeUtil.DataType)Serializer.readObject(input, false, new double[0]);
    // The class and field names tell Serializer the generic element type, so they must match this
    // class and field if either is renamed.
    this.items = (List<ListItem>)Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.ListDataModelImpl", "items", false, new double[0]);
    this.multiSelect = Serializer.readBoolean(input, false, new double[0]);
    this.selIndices = (List<Integer>)Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.ListDataModelImpl", "selIndices", false, new double[0]);
    super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // Same field order as readExternal; the superclass state goes last on both sides.
    Serializer.writeObject(output, this.dType, false, new double[0]);
    Serializer.writeObject(output, this.items, false, new double[0]);
    Serializer.writeBoolean(output, this.multiSelect, false, new double[0]);
    Serializer.writeObject(output, this.selIndices, false, new double[0]);
    super.writeExternal(output);
  }
}
